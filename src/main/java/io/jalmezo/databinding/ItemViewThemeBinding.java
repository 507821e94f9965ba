/*
 * Binds the item_view_theme layout, a FrameLayout holding a Lottie animation view and an image
 * view stored as btnAccept and btnReject, a nested FrameLayout, two more image views, an ExoPlayer
 * PlayerView, and name and phone text views. Besides standalone use through inflate, bind is
 * called by ItemCallThemeBinding on its included viewTheme view, so a missing child here also
 * stops that outer bind. All eight children are required; bind checks them in declaration order
 * and builds nothing until each is found.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;

import io.jalmezo.R;

public final class ItemViewThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LottieAnimationView, so callers get its animation API directly instead of casting.
   */
  @NonNull
  public final LottieAnimationView btnAccept;

  @NonNull
  public final AppCompatImageView btnReject;

  @NonNull
  public final FrameLayout flCall;

  @NonNull
  public final AppCompatImageView ivAvarta;

  @NonNull
  public final AppCompatImageView ivVideoCover;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  private ItemViewThemeBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView btnAccept, @NonNull AppCompatImageView btnReject,
      @NonNull FrameLayout flCall, @NonNull AppCompatImageView ivAvarta,
      @NonNull AppCompatImageView ivVideoCover, @NonNull PlayerView playerView,
      @NonNull AppCompatTextView tvContactName, @NonNull AppCompatTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.flCall = flCall;
    this.ivAvarta = ivAvarta;
    this.ivVideoCover = ivVideoCover;
    this.playerView = playerView;
    this.tvContactName = tvContactName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's FrameLayout root; a true attachToParent
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_view_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewThemeBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one failure exit; id is set before each, so the error names whichever
    // child broke the chain first, for example flCall when btnAccept and btnReject exist but it
    // does not.
    missingId: {
      id = R.id.btnAccept;
      LottieAnimationView btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      AppCompatImageView btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.flCall;
      FrameLayout flCall = rootView.findViewById(id);
      if (flCall == null) {
        break missingId;
      }

      id = R.id.ivAvarta;
      AppCompatImageView ivAvarta = rootView.findViewById(id);
      if (ivAvarta == null) {
        break missingId;
      }

      id = R.id.ivVideoCover;
      AppCompatImageView ivVideoCover = rootView.findViewById(id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The id name matches the PlayerView in FragmentThemeBinding, but each search only covers
      // the view tree under its own root.
      PlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      AppCompatTextView tvContactName = rootView.findViewById(id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      AppCompatTextView tvPhoneNumber = rootView.findViewById(id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // all lookups have passed.
      return new ItemViewThemeBinding((FrameLayout) rootView, btnAccept, btnReject, flCall,
          ivAvarta, ivVideoCover, playerView, tvContactName, tvPhoneNumber);
    }
    // Builds the message from the id's full resource name, so the exception text shows which child
    // of item_view_theme is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
