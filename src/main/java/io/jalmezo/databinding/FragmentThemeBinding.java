/*
 * Binds the fragment_theme layout: a FrameLayout root holding two MaterialButtons, an ExoPlayer
 * PlayerView, an action container, a mask view and an included block. bind looks up the five
 * direct children and the include in order, then wraps the include in its own
 * ViewThemeInformationBinding, so a single call yields references down into the nested layout. A
 * missing view at the outer level ends in a NullPointerException naming its id.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import io.jalmezo.R;

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnApply;

  @NonNull
  public final MaterialButton btnContact;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout vAction;

  @NonNull
  public final View vMask;

  @NonNull
  public final ViewThemeInformationBinding viewThemeInfo;

  private FragmentThemeBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnApply,
      @NonNull MaterialButton btnContact, @NonNull PlayerView playerView,
      @NonNull LinearLayout vAction, @NonNull View vMask,
      @NonNull ViewThemeInformationBinding viewThemeInfo) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnContact = btnContact;
    this.playerView = playerView;
    this.vAction = vAction;
    this.vMask = vMask;
    this.viewThemeInfo = viewThemeInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step, so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    // A true attachToParent needs a non-null parent for this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApply;
      MaterialButton btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnContact;
      MaterialButton btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.vAction;
      LinearLayout vAction = rootView.findViewById(id);
      if (vAction == null) {
        break missingId;
      }

      id = R.id.vMask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // The include is found by its own id on this root; only the include itself is checked here,
      // and its inner views are left to the nested bind.
      id = R.id.viewThemeInfo;
      View viewThemeInfo = rootView.findViewById(id);
      if (viewThemeInfo == null) {
        break missingId;
      }
      // Any failure inside the included layout is left to ViewThemeInformationBinding.bind, which
      // runs only once all outer views are found.
      ViewThemeInformationBinding binding_viewThemeInfo = ViewThemeInformationBinding.bind(viewThemeInfo);

      // Casts the root to FrameLayout; a root of another type throws ClassCastException.
      return new FragmentThemeBinding((FrameLayout) rootView, btnApply, btnContact, playerView,
          vAction, vMask, binding_viewThemeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
