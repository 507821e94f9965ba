/*
 * Holds typed references to a panel of seven child views under a FrameLayout root: a Lottie
 * animation, two images, a nested FrameLayout, a PulsatorLayout and two text views. Views reach
 * bind either through the inflate overloads or from ViewThemeBinding, which passes the view it
 * finds under R.id.infoView. bind checks the seven ids in a fixed order and builds the binding
 * only when every one of them is found.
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

import io.jalmezo.R;
import io.jalmezo.ui.widget.PulsatorLayout;

public final class ViewThemeInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView btnAccept;

  @NonNull
  public final AppCompatImageView btnReject;

  @NonNull
  public final FrameLayout flCall;

  @NonNull
  public final AppCompatImageView ivAvarta;

  @NonNull
  public final PulsatorLayout pulsator;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvPhoneNumber;

  private ViewThemeInformationBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView btnAccept, @NonNull AppCompatImageView btnReject,
      @NonNull FrameLayout flCall, @NonNull AppCompatImageView ivAvarta,
      @NonNull PulsatorLayout pulsator, @NonNull AppCompatTextView tvContactName,
      @NonNull AppCompatTextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.flCall = flCall;
    this.ivAvarta = ivAvarta;
    this.pulsator = pulsator;
    this.tvContactName = tvContactName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root carries no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps root as the layout's own view, so bind
    // searches from it; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.view_theme_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves the block with id set to that view's id. For example, a missing
    // ivAvarta after btnAccept, btnReject and flCall were found reports R.id.ivAvarta.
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

      id = R.id.pulsator;
      PulsatorLayout pulsator = rootView.findViewById(id);
      if (pulsator == null) {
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

      // The cast means the view passed in, including the one ViewThemeBinding finds under
      // R.id.infoView, must be a FrameLayout.
      return new ViewThemeInformationBinding((FrameLayout) rootView, btnAccept, btnReject, flCall,
          ivAvarta, pulsator, tvContactName, tvPhoneNumber);
    }
    // Only the first missing id in lookup order is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
