/*
 * Binds the item_contact_theme row, a LinearLayout holding a checkbox, two image views, ivContact
 * and ivTheme, and name and phone text views, five children in all. It matches
 * ItemContactSelectBinding view for view except for the added ivTheme, and follows the same
 * inflate-then-bind path. bind fills the fields in one pass over the ids and never builds a
 * partial binding: any absent child ends in a NullPointerException.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import io.jalmezo.R;

public final class ItemContactThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbContact;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatImageView ivTheme;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvContactPhone;

  private ItemContactThemeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbContact, @NonNull AppCompatImageView ivContact,
      @NonNull AppCompatImageView ivTheme, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvContactPhone) {
    this.rootView = rootView;
    this.cbContact = cbContact;
    this.ivContact = ivContact;
    this.ivTheme = ivTheme;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment, if requested, is a separate addView
    // on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.item_contact_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactThemeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share the single throw at the end; id is
    // reassigned before each findViewById so it names the last view tried.
    missingId: {
      id = R.id.cbContact;
      MaterialCheckBox cbContact = rootView.findViewById(id);
      if (cbContact == null) {
        break missingId;
      }

      id = R.id.ivContact;
      AppCompatImageView ivContact = rootView.findViewById(id);
      if (ivContact == null) {
        break missingId;
      }

      // The only lookup this row adds over the select row; a layout lacking ivTheme fails here
      // even if the other four children exist.
      id = R.id.ivTheme;
      AppCompatImageView ivTheme = rootView.findViewById(id);
      if (ivTheme == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      AppCompatTextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvContactPhone;
      AppCompatTextView tvContactPhone = rootView.findViewById(id);
      if (tvContactPhone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast to LinearLayout.
      return new ItemContactThemeBinding((LinearLayout) rootView, cbContact, ivContact, ivTheme,
          tvContactName, tvContactPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
