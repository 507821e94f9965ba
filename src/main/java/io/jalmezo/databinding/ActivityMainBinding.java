/*
 * Binds the activity_main layout, whose root is a DrawerLayout, to typed fields, including a
 * nested LayoutDrawerMainBinding for the layoutDrawer subtree. Views are found by id in a fixed
 * order, and the binding is built only when each one is present. Otherwise a NullPointerException
 * names the first missing id.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import io.jalmezo.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * rootView and drawerLayout refer to the same DrawerLayout object; getRoot returns one and the
   * other is a public field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding built from the view with id layoutDrawer, giving typed access to the views
   * inside that subtree.
   */
  @NonNull
  public final LayoutDrawerMainBinding layoutDrawer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull LayoutDrawerMainBinding layoutDrawer,
      @NonNull RecyclerView rvList, @NonNull SwipeRefreshLayout srlLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.layoutDrawer = layoutDrawer;
    this.rvList = rvList;
    this.srlLayout = srlLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the separate addView keeps root, not the
    // parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup and can't be missing, but this cast
      // throws ClassCastException if the layout root is another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.layoutDrawer;
      // Held as a plain View because only its presence is checked here; its children are resolved
      // by the nested binding.
      View layoutDrawer = rootView.findViewById(id);
      if (layoutDrawer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever the nested bind reports surfaces ahead of a
      // missing rvList, srlLayout or toolbar.
      LayoutDrawerMainBinding binding_layoutDrawer = LayoutDrawerMainBinding.bind(layoutDrawer);

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srlLayout;
      SwipeRefreshLayout srlLayout = rootView.findViewById(id);
      if (srlLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, drawerLayout,
          binding_layoutDrawer, rvList, srlLayout, toolbar);
    }
    // The id left from the failed lookup is turned into a resource name so the message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
