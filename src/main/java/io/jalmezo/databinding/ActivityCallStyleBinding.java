/*
 * Binds the activity_call_style layout to typed view fields. inflate builds the view tree without
 * attaching it, optionally adds it to a parent, and then calls bind, which looks up each required
 * child by id. A binding is created only when all ten views are found, so every public field is
 * non-null. The root is cast to ConstraintLayout, so a layout with another root type throws
 * ClassCastException.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import io.jalmezo.R;

public final class ActivityCallStyleBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's root container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView declineDefault;

  @NonNull
  public final AppCompatImageView declineNeon;

  @NonNull
  public final AppCompatImageView declineTech;

  @NonNull
  public final AppCompatRadioButton rbDefault;

  @NonNull
  public final AppCompatRadioButton rbDefault1;

  @NonNull
  public final AppCompatRadioButton rbDefault2;

  @NonNull
  public final AppCompatRadioButton rbNeon;

  @NonNull
  public final AppCompatRadioButton rbTech;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCallStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView declineDefault,
      @NonNull AppCompatImageView declineNeon, @NonNull AppCompatImageView declineTech,
      @NonNull AppCompatRadioButton rbDefault, @NonNull AppCompatRadioButton rbDefault1,
      @NonNull AppCompatRadioButton rbDefault2, @NonNull AppCompatRadioButton rbNeon,
      @NonNull AppCompatRadioButton rbTech, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.declineDefault = declineDefault;
    this.declineNeon = declineNeon;
    this.declineTech = declineTech;
    this.rbDefault = rbDefault;
    this.rbDefault1 = rbDefault1;
    this.rbDefault2 = rbDefault2;
    this.rbNeon = rbNeon;
    this.rbTech = rbTech;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters and stays detached.
   */
  @NonNull
  public static ActivityCallStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching is done separately so bind
    // always receives the inflated root, not the parent. A true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_call_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallStyleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Labeled block: any lookup that returns null breaks to the error path below with id still set
    // to the failing view; the block can't fall through because it ends in a return.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing, the first one in this
      // order is the one reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.declineDefault;
      AppCompatImageView declineDefault = rootView.findViewById(id);
      if (declineDefault == null) {
        break missingId;
      }

      id = R.id.declineNeon;
      AppCompatImageView declineNeon = rootView.findViewById(id);
      if (declineNeon == null) {
        break missingId;
      }

      id = R.id.declineTech;
      AppCompatImageView declineTech = rootView.findViewById(id);
      if (declineTech == null) {
        break missingId;
      }

      id = R.id.rbDefault;
      AppCompatRadioButton rbDefault = rootView.findViewById(id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rbDefault1;
      AppCompatRadioButton rbDefault1 = rootView.findViewById(id);
      if (rbDefault1 == null) {
        break missingId;
      }

      id = R.id.rbDefault2;
      AppCompatRadioButton rbDefault2 = rootView.findViewById(id);
      if (rbDefault2 == null) {
        break missingId;
      }

      id = R.id.rbNeon;
      AppCompatRadioButton rbNeon = rootView.findViewById(id);
      if (rbNeon == null) {
        break missingId;
      }

      id = R.id.rbTech;
      AppCompatRadioButton rbTech = rootView.findViewById(id);
      if (rbTech == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCallStyleBinding((ConstraintLayout) rootView, appBarLayout, declineDefault,
          declineNeon, declineTech, rbDefault, rbDefault1, rbDefault2, rbNeon, rbTech, toolbar);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message, and it throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // This signals a layout that doesn't match the binding, such as a layout variant lacking one
    // of the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
