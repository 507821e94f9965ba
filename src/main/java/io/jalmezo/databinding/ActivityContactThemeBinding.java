/*
 * Binds the activity_contact_theme layout's app bar, rvList, toolbar and tvEmpty to typed fields.
 * inflate creates the view tree detached, optionally adds it to a parent, and hands it to bind.
 * bind finds each child by id and returns a binding only when all four are present.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import io.jalmezo.R;

public final class ActivityContactThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvEmpty;

  private ActivityContactThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvList, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvEmpty) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form leaves the view detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent, not the new root, so the view is
    // added by hand afterwards and bind still gets the root; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.activity_contact_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactThemeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Each null lookup jumps past the return to the error path, with id still holding the failing
    // view's id.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      AppCompatTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout's root is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new ActivityContactThemeBinding((ConstraintLayout) rootView, appBarLayout, rvList,
          toolbar, tvEmpty);
    }
    // The message names the missing view by resource name; if the tvEmpty lookup fails, it ends in
    // id/tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
