/*
 * Keeps typed references to the six required child views of the fragment_select_contact layout and
 * to its CoordinatorLayout root, so callers reach the search field, contact list, progress bar,
 * floating button, content container and divider without their own lookups. Both inflate overloads
 * end in bind, which searches the root for each child and builds an instance only when every one
 * is found. The first missing child stops the search and raises a NullPointerException that names
 * its id.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import io.jalmezo.R;

public final class FragmentSelectContactBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatEditText edSearch;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final View vDividerShadow;

  /**
   * Private, so bind is the only way to build an instance, and every field is known to be
   * non-null.
   */
  private FragmentSelectContactBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatEditText edSearch,
      @NonNull ExtendedFloatingActionButton fab, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvContact, @NonNull View vDividerShadow) {
    this.rootView = rootView;
    this.content = content;
    this.edSearch = edSearch;
    this.fab = fab;
    this.loading = loading;
    this.rvContact = rvContact;
    this.vDividerShadow = vDividerShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root; passing true would return
    // the parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_select_contact, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectContactBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block id still holds the
    // view that was not found; the first miss ends the walk and later views go unchecked.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.edSearch;
      AppCompatEditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvContact;
      RecyclerView rvContact = rootView.findViewById(id);
      if (rvContact == null) {
        break missingId;
      }

      id = R.id.vDividerShadow;
      View vDividerShadow = rootView.findViewById(id);
      if (vDividerShadow == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, otherwise this cast throws ClassCastException.
      return new FragmentSelectContactBinding((CoordinatorLayout) rootView, content, edSearch, fab,
          loading, rvContact, vDividerShadow);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
