/*
 * Holds references for one row of the item_contact_select layout: a LinearLayout root with a
 * MaterialCheckBox, an image view and name and phone text views. inflate loads the row, optionally
 * adds it to a parent, and passes it to bind, which searches the root for the four children in a
 * fixed order and constructs the binding once all are present. The first absent child is reported
 * by resource name in a NullPointerException.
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

public final class ItemContactSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox cbContact;

  @NonNull
  public final AppCompatImageView ivContact;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvContactPhone;

  private ItemContactSelectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox cbContact, @NonNull AppCompatImageView ivContact,
      @NonNull AppCompatTextView tvContactName, @NonNull AppCompatTextView tvContactPhone) {
    this.rootView = rootView;
    this.cbContact = cbContact;
    this.ivContact = ivContact;
    this.tvContactName = tvContactName;
    this.tvContactPhone = tvContactPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the row root is what bind receives; when a parent is passed it
    // still supplies the row's layout params.
    View root = inflater.inflate(R.layout.item_contact_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is checkbox, image, name, phone; if several are missing, only the first of
    // these appears in the error.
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

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemContactSelectBinding((LinearLayout) rootView, cbContact, ivContact,
          tvContactName, tvContactPhone);
    }
    // Reached only through a break, with id naming the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
