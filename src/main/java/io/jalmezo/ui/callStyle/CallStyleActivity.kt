/*
 * Shows a screen where the user picks one of five call styles with radio buttons, and shows an
 * interstitial ad before the screen closes. onCreate inflates the layout, applies the theme, sends
 * the toolbar's back arrow to onBackPressed, starts loading the ad, then builds a TabController
 * checked at the stored style. Each new pick is passed by position to the view model. A back press
 * shows the ad if one is held, and the ad callbacks then finish the activity; if no ad is held,
 * the activity finishes at once.
 */
package io.jalmezo.ui.callStyle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.AppUtil
import io.jalmezo.R
import io.jalmezo.databinding.ActivityCallStyleBinding
import io.jalmezo.extension.updateForTheme
import timber.log.Timber

@AndroidEntryPoint
class CallStyleActivity : Hilt_CallStyleActivity() {
    companion object {
        /**
         * A null context launches nothing.
         */
        fun start(context: Context?) {
            context?.run {
                startActivity(Intent(this, CallStyleActivity::class.java))
            }
        }
    }

    private lateinit var binding: ActivityCallStyleBinding

    private val viewModel: CallStyleViewModel by viewModels()

    /**
     * Null until an ad loads and again once it has shown or failed to show, so in those states
     * back simply finishes.
     */
    internal var mInterstitialAd: InterstitialAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCallStyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        updateForTheme(viewModel.currentTheme)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        setUpAds()

        TabController().apply {
            // The order of these buttons fixes the position each one reports, and updateCallStyle
            // matches that position against the CallStyle constants, so reordering changes which
            // style is saved.
            setTabs(viewModel.callStyle, binding.rbDefault, binding.rbDefault1, binding.rbDefault2, binding.rbNeon, binding.rbTech)
            setListener(object : TabController.OnCheckedChangeListener {
                override fun onChanged(checkedId: Int, position: Int) {
                    viewModel.updateCallStyle(position)
                }
            })
        }
    }

    override fun onBackPressed() {
        // When an ad is shown, finish is left to the ad callbacks below instead of happening here.
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        } else {
            finish()
        }
    }

    private fun setUpAds() {
        AppUtil.initAds(this)
        InterstitialAd.load(this, getString(R.string.ads_interstitial_id), AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)

                mInterstitialAd = interstitialAd
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                        super.onAdFailedToShowFullScreenContent(error)
                        // The ad could not show, so the screen closes here, since the back press
                        // would otherwise do nothing.
                        mInterstitialAd = null
                        finish()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        // Clearing the ad once shown keeps it from being shown twice; a later back
                        // press finishes directly.
                        mInterstitialAd = null
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // Closing only after dismissal means the user sees the ad before leaving.
                        finish()
                    }
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                // After a failed load the field stays null, so back just finishes.
                Timber.e("Failed to load ads: ${error.message}")
            }
        })
    }

}
