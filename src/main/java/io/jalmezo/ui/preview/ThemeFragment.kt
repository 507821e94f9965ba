/*
 * Shows a preview of a call theme: a video plays behind a mock incoming-call screen with a
 * randomly picked name, number and avatar, and two buttons apply the theme for all or for one
 * contact. The theme arrives as a Parcelable argument built by newInstance and is handed to
 * ThemeViewModel, whose LiveData drive the UI. isApplied sets the apply button,
 * eventCheckPermission starts a chain of overlay, notification-access and runtime permission
 * prompts, and two navigate events either finish the screen or open contact selection. Results
 * from the settings screens and the permission dialog come back by request code and call
 * recheckCondition. Playback follows onStart and onStop, and an interstitial ad loaded at view
 * creation is shown, if ready, before the activity finishes.
 */
package io.jalmezo.ui.preview

import android.annotation.TargetApi
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.AppUtil
import io.jalmezo.GlideApp
import io.jalmezo.R
import io.jalmezo.data.Constants
import io.jalmezo.data.model.CallStyle
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.result.EventObserver
import io.jalmezo.databinding.FragmentThemeBinding
import io.jalmezo.databinding.ViewThemeInformationBinding
import io.jalmezo.extension.canAccessNotification
import io.jalmezo.extension.canDrawOverlay
import io.jalmezo.extension.granted
import io.jalmezo.extension.isAtLeastM
import io.jalmezo.extension.isPermissionsGranted
import io.jalmezo.extension.margins
import io.jalmezo.extension.permissionsAppRequire
import io.jalmezo.extension.size
import io.jalmezo.ui.contact.SelectContactActivity
import io.jalmezo.ui.widget.PlayerHolder
import io.jalmezo.ui.widget.PlayerState
import io.jalmezo.utils.AnimationUtil
import java.util.Random
import timber.log.Timber

@AndroidEntryPoint
class ThemeFragment : Hilt_ThemeFragment() {

    /**
     * The three request codes must stay distinct, since onActivityResult and
     * onRequestPermissionsResult route on them alone.
     */
    companion object {
        private const val RC_PERMISSIONS = 102
        private const val RC_NOTIFICATION_ACCESS = 103
        private const val RC_DRAW_OVERLAY = 104
        private const val ARG_THEME = "arg_theme"
        /**
         * Stores the theme, which may be null, under ARG_THEME; onViewCreated reads it back under
         * the same key, so the two must stay in step.
         */
        fun newInstance(item: CallTheme?): ThemeFragment {
            val fragment = ThemeFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_THEME, item)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentThemeBinding
    /**
     * Holds an ad only between onAdLoaded and the moment it is shown or fails to show; while it is
     * null, navigateToFinish finishes the activity directly.
     */
    var mInterstitialAd: InterstitialAd? = null
    /**
     * Replaced in each onViewCreated and null before the first view exists, so every use goes
     * through a safe call.
     */
    private var player: PlayerHolder? = null
    private lateinit var themeInfoBinding: ViewThemeInformationBinding
    private val viewModel: ThemeViewModel by viewModels()
    /**
     * Created once per fragment instance and passed to every PlayerHolder built for it, so it
     * outlives any single view.
     */
    private val playerState: PlayerState by lazy {
        PlayerState()
    }

    /**
     * Each dummy value is picked once, when the fragment is constructed, so this instance shows
     * the same fake caller across view recreation. nextInt(size) returns 0 to size-1, e.g. 0..4
     * for five entries; an empty list makes nextInt throw IllegalArgumentException, so each list
     * must be non-empty.
     */
    private val random = Random()
    private val dummyPhoneNumber = Constants.PHONE_NUMBERS[random.nextInt(Constants.PHONE_NUMBERS.size)]
    private val dummyAvatarID = Constants.AVATARS[random.nextInt(Constants.AVATARS.size)]
    private val dummyName = Constants.NAMES[random.nextInt(Constants.NAMES.size)]

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentThemeBinding.inflate(inflater, container, false)
        themeInfoBinding = binding.viewThemeInfo

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAds()
        setDummyInfo()

        // May be null when no theme was passed; the select-contact handler below also captures
        // this value.
        val theme: CallTheme? = arguments?.getParcelable(ARG_THEME)
        // The holder of a previous view of this fragment is released before it is replaced.
        player?.release()
        player = PlayerHolder(requireContext(), playerState, binding.playerView).apply {
            // Errors are only printed; playback is not retried here.
            addListener(object : Player.EventListener {
                override fun onPlayerError(error: ExoPlaybackException) {
                    super.onPlayerError(error)
                    error.printStackTrace()
                }
            })
        }

        // Runs before the click listeners are set, so no apply can reach the view model ahead of
        // the theme.
        viewModel.inject(theme)

        // A visible action panel collapses; any other visibility, gone or invisible, expands it.
        binding.vMask.setOnClickListener {
            if (binding.vAction.visibility == View.VISIBLE) {
                AnimationUtil.collapse(binding.vAction)
            } else {
                AnimationUtil.expand(binding.vAction)
            }
        }

        // Both buttons go through viewModel.apply and differ only in the ApplyFor value; what
        // happens next arrives through the observers below.
        binding.btnApply.setOnClickListener {
            viewModel.apply(ApplyFor.All)
        }
        binding.btnContact.setOnClickListener {
            viewModel.apply(ApplyFor.Contact)
        }

        // Once applied, the button shows a fixed label and is disabled so it cannot be pressed
        // again; false restores the string resource and enables it.
        viewModel.isApplied.observe(viewLifecycleOwner) {
            binding.btnApply.text = if (it) "Applied" else getString(R.string.apply_for_all)
            binding.btnApply.isEnabled = !it
        }
        // Checks run in order and only the first unmet one acts: overlay, then notification
        // access, then runtime permissions. readyApply is called only when all three pass, and
        // each prompt ends this handling until a result callback calls recheckCondition.
        viewModel.eventCheckPermission.observe(viewLifecycleOwner, EventObserver {
            when {
                !requireContext().canDrawOverlay() -> {
                    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog_Theme)
                        .setTitle("Appear on top")
                        .setMessage("Please give us appear on top when incoming call come")
                        .setPositiveButton("Allow") { _, _ ->
                            if (isAtLeastM()) {
                                // Below this check the Allow button only closes the dialog,
                                // because requestManageOverlay needs API 23.
                                requestManageOverlay()
                            }
                        }
                        .show()
                }
                !requireContext().canAccessNotification() -> {
                    MaterialAlertDialogBuilder(requireContext(), R.style.AlertDialog_Theme)
                        .setTitle("Notification access")
                        .setMessage("Please give us access to your notification.")
                        .setPositiveButton("Allow") { _, _ ->
                            requestNotificationAccess()
                        }
                        .show()
                }
                // Asks for every permission in permissionsAppRequire in one request; the answer
                // reaches onRequestPermissionsResult under RC_PERMISSIONS.
                !requireContext().isPermissionsGranted() -> requestPermissions(
                    permissionsAppRequire,
                    RC_PERMISSIONS
                )
                else -> viewModel.readyApply()
            }
        })

        // With an ad ready, finishing is left to its full-screen callback, on dismissal or on
        // failure to show; otherwise the activity finishes at once.
        viewModel.navigateToFinish.observe(viewLifecycleOwner, EventObserver {
            if (mInterstitialAd != null) {
                mInterstitialAd?.show(requireActivity())
            } else {
                activity?.finish()
            }
        })

        viewModel.navigateToSelectContact.observe(viewLifecycleOwner, EventObserver {
            SelectContactActivity.start(context, theme)
        })
    }

    /**
     * Loading is asynchronous: mInterstitialAd stays null until onAdLoaded, so a finish event that
     * comes earlier skips the ad. A load failure is only logged and leaves the field null.
     */
    private fun setUpAds() {
        AppUtil.initAds(requireContext())
        InterstitialAd.load(
            requireContext(),
            getString(R.string.ads_interstitial_id),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    super.onAdLoaded(interstitialAd)
                    mInterstitialAd = interstitialAd
                    // The callback is attached when the ad loads, before any show is possible.
                    mInterstitialAd?.fullScreenContentCallback =
                        object : FullScreenContentCallback() {

                            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                                super.onAdFailedToShowFullScreenContent(error)
                                mInterstitialAd = null
                                activity?.finish()
                            }

                            // The reference is dropped as soon as the ad is on screen so it cannot
                            // be shown twice; finishing waits for dismissal.
                            override fun onAdShowedFullScreenContent() {
                                super.onAdShowedFullScreenContent()
                                mInterstitialAd = null
                            }

                            override fun onAdDismissedFullScreenContent() {
                                super.onAdDismissedFullScreenContent()
                                activity?.finish()
                            }
                        }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                    Timber.e("Failed to load ads: ${adError.message}")
                }
            }
        )
    }

    /**
     * resultCode is not consulted: returning from either settings screen calls recheckCondition
     * whatever the user did there. Other codes pass to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            RC_DRAW_OVERLAY -> viewModel.recheckCondition()
            RC_NOTIFICATION_ACCESS -> viewModel.recheckCondition()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // When grantResults.granted() is false, nothing further happens here.
            RC_PERMISSIONS -> if (grantResults.granted()) {
                viewModel.recheckCondition()
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()
        // Observing with the fragment as owner while it is started makes LiveData deliver the
        // current value at once, so each onStart restarts playback from the latest file, and later
        // changes start the new one.
        viewModel.videoFile.observe(this, {
            player?.apply {
                start(it.toUri())
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // The next onStart observes again, so the observer of this start is removed.
        viewModel.videoFile.removeObservers(this)
        // Playback stops while the fragment is hidden; the holder itself is kept for the next
        // onStart.
        player?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The last holder is released with the fragment; each onViewCreated releases the one
        // before it.
        player?.release()
    }

    /**
     * Settings.ACTION_MANAGE_OVERLAY_PERMISSION exists from API 23, hence the target API. The
     * package URI opens this app's own entry. If no activity can handle the intent, the exception
     * is logged, no result arrives and recheckCondition is not called.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun requestManageOverlay() {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${context?.packageName}")
        )

        try {
            startActivityForResult(intent, RC_DRAW_OVERLAY)
        } catch (e: Exception) {
            Timber.e("Cannot go manage overlay: ${e.message}")
        }
    }

    /**
     * Opens the notification listener settings list, where the user enables the app; a failure to
     * launch is logged and recheckCondition is not called.
     */
    private fun requestNotificationAccess() {
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)

        try {
            startActivityForResult(intent, RC_NOTIFICATION_ACCESS)
        } catch (e: Exception) {
            Timber.e("Cannot go notification access: ${e.message}")
        }

    }

    /**
     * Fills the mock call screen with the dummy caller and shapes the accept and reject buttons by
     * viewModel.callStyle. Each branch sets the reject image, the accept animation, the accept
     * size and its right margin; a style with no branch keeps the layout's defaults.
     */
    private fun setDummyInfo() {
        themeInfoBinding.pulsator.start()
        themeInfoBinding.tvPhoneNumber.text = dummyPhoneNumber
        themeInfoBinding.tvContactName.text = dummyName

        GlideApp.with(requireContext())
            .load(dummyAvatarID)
            .circleCrop()
            .into(themeInfoBinding.ivAvarta)

        when (viewModel.callStyle) {
            CallStyle.DEFAULT -> {
                themeInfoBinding.btnReject.setImageResource(R.drawable.decline)
                themeInfoBinding.btnAccept.setAnimation(R.raw.accept)
                // DEFAULT, DEFAULT1 and DEFAULT2 share one margin dimension and differ only in
                // animation and size. Their margin uses getDimensionPixelOffset, which truncates
                // to whole pixels, while the neon and tech branches use getDimensionPixelSize,
                // which rounds and keeps a non-zero value at least 1 px.
                val sizeAcceptDefault = resources.getDimensionPixelSize(R.dimen.size_accept_default)
                val marginAcceptDefault =
                    resources.getDimensionPixelOffset(R.dimen.margin_start_end_accept_default)

                themeInfoBinding.btnAccept.size(sizeAcceptDefault)
                themeInfoBinding.btnAccept.margins(
                    right = marginAcceptDefault
                )
            }

            CallStyle.DEFAULT1 -> {
                themeInfoBinding.btnReject.setImageResource(R.drawable.decline)
                themeInfoBinding.btnAccept.setAnimation(R.raw.accept_call)
                val sizeAcceptDefault =
                    resources.getDimensionPixelSize(R.dimen.size_accept_default_1)
                val marginAcceptDefault =
                    resources.getDimensionPixelOffset(R.dimen.margin_start_end_accept_default)

                themeInfoBinding.btnAccept.size(sizeAcceptDefault)
                themeInfoBinding.btnAccept.margins(
                    right = marginAcceptDefault
                )
            }

            CallStyle.DEFAULT2 -> {
                themeInfoBinding.btnReject.setImageResource(R.drawable.decline)
                themeInfoBinding.btnAccept.setAnimation(R.raw.accept_call_2)
                val sizeAcceptDefault =
                    resources.getDimensionPixelSize(R.dimen.size_accept_default_2)
                val marginAcceptDefault =
                    resources.getDimensionPixelOffset(R.dimen.margin_start_end_accept_default)

                themeInfoBinding.btnAccept.size(sizeAcceptDefault)
                themeInfoBinding.btnAccept.margins(
                    right = marginAcceptDefault
                )
            }

            // NEON and TECH use their own reject drawables and share the margin_start_end_call
            // dimension.
            CallStyle.NEON -> {
                themeInfoBinding.btnReject.setImageResource(R.drawable.decline_neon)
                themeInfoBinding.btnAccept.setAnimation(R.raw.accept_neon)
                val marginCall = resources.getDimensionPixelSize(R.dimen.margin_start_end_call)
                val sizeAcceptNeon = resources.getDimensionPixelSize(R.dimen.size_accept_neon)

                themeInfoBinding.btnAccept.size(sizeAcceptNeon)
                themeInfoBinding.btnAccept.margins(
                    right = marginCall
                )
            }

            CallStyle.TECH -> {
                themeInfoBinding.btnReject.setImageResource(R.drawable.decline_tech)
                themeInfoBinding.btnAccept.setAnimation(R.raw.accept_tech)
                val sizeAcceptTech = resources.getDimensionPixelSize(R.dimen.size_accept_tech)
                val marginCall = resources.getDimensionPixelSize(R.dimen.margin_start_end_call)

                themeInfoBinding.btnAccept.size(sizeAcceptTech)
                themeInfoBinding.btnAccept.margins(
                    right = marginCall
                )
            }
        }
    }
}
