/*
 * Binds the item_call_theme card: a CardView root with a maskLocked container and an included
 * item_view_theme block, which bind wraps in an ItemViewThemeBinding so callers reach the inner
 * views through viewTheme. The root is exposed twice, through getRoot and through the public root
 * field.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import io.jalmezo.R;

public final class ItemCallThemeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout maskLocked;

  /**
   * The same object as rootView; no lookup is done for it.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final ItemViewThemeBinding viewTheme;

  private ItemCallThemeBinding(@NonNull CardView rootView, @NonNull LinearLayout maskLocked,
      @NonNull CardView root, @NonNull ItemViewThemeBinding viewTheme) {
    this.rootView = rootView;
    this.maskLocked = maskLocked;
    this.root = root;
    this.viewTheme = viewTheme;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maskLocked;
      LinearLayout maskLocked = rootView.findViewById(id);
      if (maskLocked == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by id, so this step has no missing-view
      // check.
      CardView root = (CardView) rootView;

      id = R.id.viewTheme;
      View viewTheme = rootView.findViewById(id);
      if (viewTheme == null) {
        break missingId;
      }
      // Runs only after maskLocked and the include are both found; missing views inside the
      // include make ItemViewThemeBinding.bind throw its own NullPointerException.
      ItemViewThemeBinding binding_viewTheme = ItemViewThemeBinding.bind(viewTheme);

      return new ItemCallThemeBinding((CardView) rootView, maskLocked, root, binding_viewTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
