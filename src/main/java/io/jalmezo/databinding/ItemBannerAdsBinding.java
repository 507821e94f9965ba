/*
 * Gives typed access to the item_banner_ads layout: a LinearLayoutCompat root and the Google
 * Mobile Ads AdView inside it. Callers inflate or bind the layout and then reach the AdView
 * through the public field; bind throws a NullPointerException naming the id when the AdView is
 * absent.
 */
package io.jalmezo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import io.jalmezo.R;

public final class ItemBannerAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AdView adView;

  private ItemBannerAdsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AdView adView) {
    this.rootView = rootView;
    this.adView = adView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without becoming the returned view; attaching, if asked
    // for, is a separate step below.
    View root = inflater.inflate(R.layout.item_banner_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adView;
      AdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so binding a differently typed view throws
      // ClassCastException.
      return new ItemBannerAdsBinding((LinearLayoutCompat) rootView, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
