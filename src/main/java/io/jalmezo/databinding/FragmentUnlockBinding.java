/*
 * Wraps the fragment_unlock layout, whose FrameLayout root must contain one MaterialButton with id
 * btnUnlock; inflate loads the layout and hands it to bind, which fails with a
 * NullPointerException naming that id if the button is absent.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import io.jalmezo.R;

public final class FragmentUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnUnlock;

  private FragmentUnlockBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnUnlock) {
    this.rootView = rootView;
    this.btnUnlock = btnUnlock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind; a true attachToParent
    // then adds it and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUnlock;
      MaterialButton btnUnlock = rootView.findViewById(id);
      if (btnUnlock == null) {
        break missingId;
      }

      // Only one lookup precedes this, so any failure message can name only btnUnlock; a root that
      // is not a FrameLayout fails at this cast instead.
      return new FragmentUnlockBinding((FrameLayout) rootView, btnUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
