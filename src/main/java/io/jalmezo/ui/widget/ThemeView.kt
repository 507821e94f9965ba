/*
 * Shows a full-screen incoming-call screen that plays a themed video behind the caller's details
 * and answer and reject buttons. bindInfo only stores the cover URL, video file, number and
 * callback, and onAttachedToWindow reads them to load the cover, look up the contact, style the
 * buttons and start playback. So bindInfo must run before the view is attached, or the video file
 * is still null when playback starts. Playback and the optional strobe last from attach to detach,
 * and detach releases the player and stops the strobe. A player listener hides the cover once the
 * video is ready and shows it again when the player goes idle.
 */
package io.jalmezo.ui.widget

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.google.android.exoplayer2.Player

import io.jalmezo.GlideApp
import io.jalmezo.R
import io.jalmezo.data.flash.CameraImpl
import io.jalmezo.data.model.CallStyle
import io.jalmezo.data.prefs.PreferenceStorage
import io.jalmezo.databinding.ViewThemeBinding
import io.jalmezo.databinding.ViewThemeInformationBinding
import io.jalmezo.extension.answerCall
import io.jalmezo.extension.canReadContact
import io.jalmezo.extension.gone
import io.jalmezo.extension.margins
import io.jalmezo.extension.rejectCall
import io.jalmezo.extension.size
import io.jalmezo.extension.visible
import io.jalmezo.ui.contact.CONTACT_NAME_COLUMN

import java.io.File

class ThemeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                          defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private var videoCoverUrl: String? = null
    private var videoFile: File? = null
    lateinit var binding: ViewThemeBinding
    private lateinit var infoBinding: ViewThemeInformationBinding
    /**
     * Nullable because onDetachedFromWindow releases and drops it.
     */
    private var player: PlayerHolder? = null
    private var cameraImpl: CameraImpl? = null
    private var phoneNumber: String? = null
    private var callback: CallThemeCallback? = null
    /**
     * The same PlayerState object is handed to every PlayerHolder this view creates.
     */
    private val playerState by lazy { PlayerState() }
    private val preferenceStorage = PreferenceStorage(context)

    init {
        // Inflates the themed layout with this view as its parent.
        binding = ViewThemeBinding.inflate(LayoutInflater.from(context), this)
        infoBinding = binding.infoView
        // Made here so the first attach reuses it; a new one is only built after a detach.
        player = PlayerHolder(context, playerState, binding.playerView)
        cameraImpl = CameraImpl(context)
        // The system UI flags are applied once, at construction.
        hideUI()
    }

    /**
     * Nothing is drawn here. The values take effect on the next attach, so calling this while
     * already attached changes nothing on screen.
     */
    fun bindInfo(phoneNumber: String?, videoCoverUrl: String, file: File,
                 cb: CallThemeCallback) {
        this.videoCoverUrl = videoCoverUrl
        this.videoFile = file
        this.phoneNumber = phoneNumber
        this.callback = cb
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Glide.with(this) ties the request to this view.
        GlideApp.with(this).load(videoCoverUrl).into(binding.ivVideoCover)
        infoBinding.pulsator.start()
        contactInfos()
        setupCallButton()
        // A detach released the player, so each later attach makes a new one.
        if (player == null) player = PlayerHolder(context, playerState, binding.playerView)
        // Each new player needs the listener added again.
        player?.addListener(playerListener)
        player?.start(Uri.fromFile(videoFile))
        // The strobe starts only when the preference is on, but detach stops it either way.
        if (preferenceStorage.isFlashEnable) cameraImpl?.toggleStroboscope()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        player?.release()
        player = null
        cameraImpl?.stopStroboscope()
    }

    private fun contactInfos() {
        // A missing number is shown as the literal text "Null".
        infoBinding.tvPhoneNumber.text = if (!phoneNumber.isNullOrEmpty()) phoneNumber else "Null"
        // Without contacts permission or a number, no lookup is made, and the letter avatar gets
        // key 100 and an empty name, so it shows "#".
        if (!context.canReadContact() || phoneNumber.isNullOrEmpty()) {
            infoBinding.tvContactName.text = "Unknown"
            setAvatarDrawable(100, "")
        } else {
            // Uri.encode escapes characters such as '+' so the number survives as one path segment
            // of the lookup URI.
            val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber))
            context.contentResolver.query(uri,
                    arrayOf(ContactsContract.PhoneLookup._ID, CONTACT_NAME_COLUMN,
                            ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI)
                    , null, null, null)
                    .use {
                        // The query may return null, and use accepts a null cursor. Only the first
                        // matching row is read.
                        if (it != null && it.moveToFirst()) {
                            val id = it.getLong(it.getColumnIndex(ContactsContract.PhoneLookup._ID))
                            val name = it.getString(it.getColumnIndex(CONTACT_NAME_COLUMN))
                            val photoUri = it.getString(it.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_THUMBNAIL_URI))
                            // A stored thumbnail is loaded circle-cropped. Otherwise a letter
                            // avatar is coloured by the contact's row id.
                            if (!photoUri.isNullOrEmpty()) GlideApp.with(context).load(Uri.parse(photoUri)).circleCrop().into(infoBinding.ivAvarta)
                            else setAvatarDrawable(id, name)
                            infoBinding.tvContactName.text = name
                        } else {
                            infoBinding.tvContactName.text = "Unknown"
                            setAvatarDrawable(100, "")
                        }
                    }
        }
    }

    /**
     * Uses the first character of the name, so "Anna" gives "A", or "#" for an empty name.
     * ColorGenerator.MATERIAL maps the id to a fixed palette colour, so the same contact always
     * gets the same colour.
     */
    private fun setAvatarDrawable(id: Long, contactName: String) {
        val drawable = TextDrawable.builder()
                .buildRound(if (contactName.isNotEmpty()) contactName[0].toString() else "#", ColorGenerator.MATERIAL.getColor(id))
        infoBinding.ivAvarta.setImageDrawable(drawable)
    }

    private fun setupCallButton() {
        // Every style sets the reject image, the accept animation, the accept size and the third
        // margin argument. The three DEFAULT styles share one margin dimension, and NEON and TECH
        // share another.
        when (preferenceStorage.callStyle) {
            CallStyle.DEFAULT -> {
                infoBinding.btnReject.setImageResource(R.drawable.decline)
                infoBinding.btnAccept.setAnimation(R.raw.accept)
                val size = resources.getDimensionPixelSize(R.dimen.size_accept_default)
                // getDimensionPixelOffset truncates to whole pixels. NEON and TECH use
                // getDimensionPixelSize, which rounds and gives at least 1 px for a non-zero
                // value.
                val margin = resources.getDimensionPixelOffset(R.dimen.margin_start_end_accept_default)
                infoBinding.btnAccept.size(size)
                infoBinding.btnAccept.margins(null, null, margin, null)
            }
            CallStyle.DEFAULT1 -> {
                infoBinding.btnReject.setImageResource(R.drawable.decline)
                infoBinding.btnAccept.setAnimation(R.raw.accept_call)
                val size = resources.getDimensionPixelSize(R.dimen.size_accept_default_1)
                val margin = resources.getDimensionPixelOffset(R.dimen.margin_start_end_accept_default)
                infoBinding.btnAccept.size(size)
                infoBinding.btnAccept.margins(null, null, margin, null)
            }
            CallStyle.DEFAULT2 -> {
                infoBinding.btnReject.setImageResource(R.drawable.decline)
                infoBinding.btnAccept.setAnimation(R.raw.accept_call_2)
                val size = resources.getDimensionPixelSize(R.dimen.size_accept_default_2)
                val margin = resources.getDimensionPixelOffset(R.dimen.margin_start_end_accept_default)
                infoBinding.btnAccept.size(size)
                infoBinding.btnAccept.margins(null, null, margin, null)
            }
            CallStyle.NEON -> {
                infoBinding.btnReject.setImageResource(R.drawable.decline_neon)
                infoBinding.btnAccept.setAnimation(R.raw.accept_neon)
                val margin = resources.getDimensionPixelSize(R.dimen.margin_start_end_call)
                val size = resources.getDimensionPixelSize(R.dimen.size_accept_neon)
                infoBinding.btnAccept.size(size)
                infoBinding.btnAccept.margins(null, null, margin, null)
            }
            CallStyle.TECH -> {
                infoBinding.btnReject.setImageResource(R.drawable.decline_tech)
                infoBinding.btnAccept.setAnimation(R.raw.accept_tech)
                val size = resources.getDimensionPixelSize(R.dimen.size_accept_tech)
                val margin = resources.getDimensionPixelSize(R.dimen.margin_start_end_call)
                infoBinding.btnAccept.size(size)
                infoBinding.btnAccept.margins(null, null, margin, null)
            }
        }
        // Listeners are attached on every attach, replacing any earlier ones on the same buttons.
        infoBinding.btnAccept.setOnClickListener(::onAcceptClick)
        infoBinding.btnReject.setOnClickListener(::onRejectClick)
    }

    /**
     * The call is answered first, and only then is the host told that a button was pressed. Reject
     * keeps the same order.
     */
    private fun onAcceptClick(view: View) {
        context.answerCall()
        callback?.onClickCallButton()
    }

    private fun onRejectClick(view: View) {
        context.rejectCall()
        callback?.onClickCallButton()
    }

    private fun hideUI() {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists only from API 19 (KITKAT). Older versions get the
        // same flags without it.
        systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        else View.SYSTEM_UI_FLAG_LOW_PROFILE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    /**
     * Only READY and IDLE change the cover. Buffering and ended states leave it as it is.
     */
    private val playerListener = object : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            when (playbackState) {
                Player.STATE_READY -> {
                    binding.ivVideoCover.gone()
                }

                Player.STATE_IDLE -> {
                    binding.ivVideoCover.visible()
                }
            }
        }
    }

}
