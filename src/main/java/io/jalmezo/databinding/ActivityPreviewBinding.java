/*
 * Binds the activity_preview layout, a FrameLayout root holding a container and two image views,
 * to typed fields. inflate produces a detached tree and optionally adds it to a parent. bind finds
 * container, ivBack and ivPreview by id and throws a NullPointerException naming the first one
 * missing.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import io.jalmezo.R;

public final class ActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPreview;

  /**
   * Same object as rootView, exposed as a public field, while rootView is reached through getRoot.
   */
  @NonNull
  public final FrameLayout root;

  private ActivityPreviewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPreview,
      @NonNull FrameLayout root) {
    this.rootView = rootView;
    this.container = container;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, so it can't be missing, but the cast
      // throws ClassCastException if the layout root isn't a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;

      return new ActivityPreviewBinding((FrameLayout) rootView, container, ivBack, ivPreview, root);
    }
    // id still holds the failed lookup here, such as the ivPreview id if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
