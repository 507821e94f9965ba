/*
 * Holds typed references to the drawer layout's ten child views and its LinearLayout root, built
 * in one pass over the inflated view tree. Both inflate overloads inflate
 * R.layout.layout_drawer_main without attaching it, optionally add the result to the parent, then
 * hand it to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all ten are present. Every field is final and set once, so a binding keeps
 * pointing at the same views for its whole life.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import io.jalmezo.R;

public final class LayoutDrawerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCallStyle;

  @NonNull
  public final MaterialButton btnContactTheme;

  @NonNull
  public final MaterialButton btnRate;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SwitchMaterial swAppEnable;

  @NonNull
  public final SwitchMaterial swFlash;

  @NonNull
  public final MaterialButton tvAppEnable;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  private LayoutDrawerMainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCallStyle, @NonNull MaterialButton btnContactTheme,
      @NonNull MaterialButton btnRate, @NonNull MaterialButton btnShare,
      @NonNull AppCompatImageView ivAppIcon, @NonNull AppCompatImageView ivClose,
      @NonNull SwitchMaterial swAppEnable, @NonNull SwitchMaterial swFlash,
      @NonNull MaterialButton tvAppEnable, @NonNull AppCompatTextView tvAppVersion) {
    this.rootView = rootView;
    this.btnCallStyle = btnCallStyle;
    this.btnContactTheme = btnContactTheme;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.swAppEnable = swAppEnable;
    this.swFlash = swFlash;
    this.tvAppEnable = tvAppEnable;
    this.tvAppVersion = tvAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes are not resolved against any
    // container, so the caller must supply layout params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding by hand keeps root as the inflated view
    // rather than the parent, so bind receives the layout root; parent still shapes its layout
    // params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if btnRate is absent after btnCallStyle and btnContactTheme were found, id is
    // R.id.btnRate, and only that first missing view is reported.
    missingId: {
      id = R.id.btnCallStyle;
      MaterialButton btnCallStyle = rootView.findViewById(id);
      if (btnCallStyle == null) {
        break missingId;
      }

      id = R.id.btnContactTheme;
      MaterialButton btnContactTheme = rootView.findViewById(id);
      if (btnContactTheme == null) {
        break missingId;
      }

      id = R.id.btnRate;
      MaterialButton btnRate = rootView.findViewById(id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      MaterialButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      AppCompatImageView ivAppIcon = rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.swAppEnable;
      SwitchMaterial swAppEnable = rootView.findViewById(id);
      if (swAppEnable == null) {
        break missingId;
      }

      id = R.id.swFlash;
      SwitchMaterial swFlash = rootView.findViewById(id);
      if (swFlash == null) {
        break missingId;
      }

      id = R.id.tvAppEnable;
      MaterialButton tvAppEnable = rootView.findViewById(id);
      if (tvAppEnable == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      AppCompatTextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the passed root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new LayoutDrawerMainBinding((LinearLayout) rootView, btnCallStyle, btnContactTheme,
          btnRate, btnShare, ivAppIcon, ivClose, swAppEnable, swFlash, tvAppEnable, tvAppVersion);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, which
    // is reported as a NullPointerException because findViewById returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
