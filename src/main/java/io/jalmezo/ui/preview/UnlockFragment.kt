/*
 * Shows an unlock button that plays a rewarded video ad and, once the ad has been watched and
 * closed, unlocks the theme passed in the arguments. A load starts as soon as the view exists. A
 * tap either shows the ready ad, or marks a pending request, disables the button behind a spinner
 * and lets the load callback show the ad when it arrives. Closing the ad without a reward, or a
 * failure to show it, drops that ad and loads a new one. When the view model reports the unlock,
 * the host is asked to recheck state through PreviewCallback.
 */
package io.jalmezo.ui.preview

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.github.razir.progressbutton.DrawableButton
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.R
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.result.EventObserver
import io.jalmezo.databinding.FragmentUnlockBinding
import io.jalmezo.extension.shortToast
import timber.log.Timber

@AndroidEntryPoint
class UnlockFragment : Hilt_UnlockFragment() {

    /**
     * Scoped to this fragment; it carries the theme id and the reward flag between the ad
     * callbacks.
     */
    private val viewModel by viewModels<UnlockViewModel>()

    private lateinit var binding: FragmentUnlockBinding

    private var callback: PreviewCallback? = null

    private var rewardedAd: RewardedAd? = null

    // Set when the user tapped unlock before the ad finished loading
    private var started = false

    // Set when the last load failed, so the next tap loads again
    private var loadFailed = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement PreviewCallback leaves callback null, so the unlock event
        // then reaches nobody.
        if (context is PreviewCallback) {
            callback = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUnlockBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read from the bundle built in newInstance; the id stays null when no theme was passed.
        val theme = arguments?.getParcelable<CallTheme>(ARG_THEME)
        viewModel.themeId = theme?.id
        initVideoAds()

        bindProgressButton(binding.btnUnlock)
        binding.btnUnlock.attachTextChangeAnimator()
        binding.btnUnlock.setOnClickListener {
            if (rewardedAd != null) {
                showVideoAds()
            } else {
                started = true
                binding.btnUnlock.showProgress {
                    buttonTextRes = R.string.loading
                    progressColor = Color.WHITE
                    gravity = DrawableButton.GRAVITY_CENTER
                }
                binding.btnUnlock.isEnabled = false
                // While a load is still running no second request is made; its callback sees
                // started and shows the ad or reports the failure.
                if (loadFailed) initVideoAds()
            }
        }

        viewModel.eventRecheckState.observe(viewLifecycleOwner, EventObserver {
            callback?.onRecheckState()
        })
    }

    private fun initVideoAds() {
        loadFailed = false
        val callback = object : FullScreenContentCallback() {
            override fun onAdFailedToShowFullScreenContent(error: AdError?) {
                super.onAdFailedToShowFullScreenContent(error)
                Timber.e("Reward ads failed to show: ${error?.message}")
                hideLoadingAds()
                // A show always follows a tap, so the failure is told. The ad that failed is
                // dropped and a new one loaded, as after a dismissal.
                context?.shortToast("Failed to load video. Please try again!")
                rewardedAd = null
                initVideoAds()
            }

            override fun onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent()
            }

            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                // isRewarded is set only by the reward listener in showVideoAds, so closing the ad
                // early takes the reload branch instead.
                if (viewModel.isRewarded) {
                    viewModel.unlockTheme()
                } else {
                    hideLoadingAds()
                    rewardedAd = null
                    initVideoAds()
                }
            }
        }

        RewardedAd.load(requireContext(),
            getString(R.string.ads_rewarded_id),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ads: RewardedAd) {
                    super.onAdLoaded(ads)
                    rewardedAd = ads
                    // Attached before any show, so show failures and dismissals of this ad reach
                    // the callback above.
                    rewardedAd?.fullScreenContentCallback = callback
                    hideLoadingAds()

                    if (started) {
                        started = false
                        // A pending tap is served as soon as the ad is ready, so the user need not
                        // tap again.
                        showVideoAds()
                    }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    Timber.e("Reward ads failed to load: ${error.message}")
                    loadFailed = true
                    // With no pending tap a failed load stays silent; loadFailed makes the next
                    // tap start a new load.
                    if (started) {
                        started = false
                        hideLoadingAds()
                        context?.shortToast("Failed to load video. Please try again!")
                    }
                }
            })
    }

    private fun showVideoAds() {
        rewardedAd?.show(requireActivity()) {
            // The reward listener only records the reward; the unlock itself runs once the ad is
            // closed.
            viewModel.isRewarded = true
        }
    }

    private fun hideLoadingAds() {
        binding.btnUnlock.isEnabled = true
        // Restores the unlock label and re-enables the button, undoing the loading state set on
        // tap.
        binding.btnUnlock.hideProgress(getString(R.string.unlock))
    }

    companion object {
        private const val ARG_THEME = "arg_theme"
        fun newInstance(item: CallTheme?) = UnlockFragment().apply {
            val args = Bundle()
            args.putParcelable(ARG_THEME, item)
            arguments = args
        }
    }
}
