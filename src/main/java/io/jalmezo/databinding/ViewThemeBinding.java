/*
 * Binds a theme preview made of a nested information panel, a cover image and a PlayerView video
 * surface. inflate adds the layout's views directly into the given parent and binds that parent.
 * bind resolves the nested panel through ViewThemeInformationBinding.bind before it checks the
 * remaining two views.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import io.jalmezo.R;

public final class ViewThemeBinding implements ViewBinding {
  /**
   * This root is whatever view was passed to bind, which after inflate is the caller's parent
   * rather than a view created by the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewThemeInformationBinding infoView;

  @NonNull
  public final AppCompatImageView ivVideoCover;

  @NonNull
  public final PlayerView playerView;

  private ViewThemeBinding(@NonNull View rootView,
      @NonNull ViewThemeInformationBinding infoView, @NonNull AppCompatImageView ivVideoCover,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.infoView = infoView;
    this.ivVideoCover = ivVideoCover;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named parent, since the
    // layout is attached to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_theme, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewThemeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.infoView;
      View infoView = rootView.findViewById(id);
      if (infoView == null) {
        break missingId;
      }
      // The nested bind throws its own missing-view exception if the panel lacks any of its
      // children, so ivVideoCover is never checked in that case.
      ViewThemeInformationBinding binding_infoView = ViewThemeInformationBinding.bind(infoView);

      id = R.id.ivVideoCover;
      AppCompatImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      return new ViewThemeBinding(rootView, binding_infoView, ivVideoCover, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
