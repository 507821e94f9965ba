/*
 * Hosts the contact picker: it reads an optional CallTheme from its launch intent, hands it to a
 * view model it shares with SelectContactFragment, and styles itself with that view model's
 * current theme. An interstitial ad is requested at creation. The back press, the toolbar's
 * navigation button and navigateToFinish events all go through showAds. The activity therefore
 * finishes once the ad is dismissed or fails to show, or at once when no ad has loaded.
 */
package io.jalmezo.ui.contact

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
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.result.EventObserver
import io.jalmezo.databinding.ActivitySelectContactBinding
import io.jalmezo.extension.updateForTheme
import timber.log.Timber

@AndroidEntryPoint
class SelectContactActivity : Hilt_SelectContactActivity() {

    private lateinit var binding: ActivitySelectContactBinding
    private val viewModel: SelectContactViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectContactBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When the extra is missing, inject is not called. This includes the case where start was
        // given a null item.
        intent.getParcelableExtra<CallTheme>(EXTRA_CALL_THEME)?.let {
            viewModel.inject(it)
        }

        // This is read after inject, so a theme passed in the intent has already reached the view
        // model.
        updateForTheme(viewModel.currentTheme)
        setSupportActionBar(binding.toolbar)
        // Toolbar navigation is routed through onBackPressed so it also shows the ad before
        // leaving.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        viewModel.navigateToFinish.observe(this, EventObserver {
            showAds()
        })

        setUpAds()

        // On recreation the fragment manager restores the existing fragment, and replacing it
        // again would create a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, SelectContactFragment())
                .commit()
        }
    }

    /**
     * super is not called, so back never finishes directly. Finishing happens in showAds or in the
     * ad callbacks.
     */
    override fun onBackPressed() {
        showAds()
    }

    // Shows the interstitial if one is loaded; the activity finishes once it is dismissed.
    private fun showAds() {
        if (mInterstitialAd != null) {
            mInterstitialAd?.show(this)
        } else
            finish()
    }

    /**
     * This is non-null only between a successful load and the moment the ad shows. Clearing it on
     * show makes a later showAds call finish instead of showing the same ad again.
     */
    private var mInterstitialAd: InterstitialAd? = null
    private fun setUpAds() {
        AppUtil.initAds(this)
        val adRequest = AdRequest.Builder().build()
        // Loading is asynchronous. Until onAdLoaded runs, showAds finds null and finishes
        // immediately.
        InterstitialAd.load(this, getString(R.string.ads_interstitial_id), adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                mInterstitialAd = interstitialAd
                mInterstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        mInterstitialAd = null
                        // Finishing here keeps the user from being stuck when the ad cannot be
                        // displayed.
                        finish()
                    }

                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        mInterstitialAd = null
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        // The field was already cleared in onAdShowedFullScreenContent, so only
                        // finishing remains.
                        finish()
                    }
                }
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                // The field stays null, so every later exit finishes without an ad.
                Timber.e("Failed to load ads: ${adError.message}")
            }
        })
    }

    companion object {
        private const val EXTRA_CALL_THEME = "extra_call_theme"
        fun start(context: Context?, item: CallTheme?) {
            // A null context returns without starting anything. A null item is still put as the
            // extra and is read back as absent.
            context ?: return
            val intent = Intent(context, SelectContactActivity::class.java)
            intent.putExtra(EXTRA_CALL_THEME, item)
            context.startActivity(intent)
        }
    }
}
