/*
 * Shows a list of call themes as mock incoming-call screens, with one banner ad row placed among
 * them. swap loads the themes, picks the ad's adapter position and fills mapThemeIdPosition with
 * each theme's adapter position. callThemeId and recheckPositionLock use that map to send payload
 * updates that change only the affected row, so before any swap they notify nothing. The row of
 * the applied theme plays its video on a loop through a muted ExoPlayer, while other rows show a
 * still cover. Each theme holder releases its player when it is recycled.
 */
package io.jalmezo.ui.main

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.gms.ads.AdRequest
import io.jalmezo.GlideApp
import io.jalmezo.R
import io.jalmezo.data.Constants
import io.jalmezo.data.model.CallStyle
import io.jalmezo.data.model.CallTheme
import io.jalmezo.databinding.ItemBannerAdsBinding
import io.jalmezo.databinding.ItemCallThemeBinding
import io.jalmezo.extension.gone
import io.jalmezo.extension.margins
import io.jalmezo.extension.size
import io.jalmezo.extension.visible
import java.io.File
import java.util.Random

class CallThemeAdapter(
    private val callback: ThemeAdapterCallback?,
    private val viewModel: MainViewModel
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view type constants go through getItemViewType into onCreateViewHolder. The payload
     * strings are matched in the three-argument onBindViewHolder to pick a partial rebind instead
     * of a full bind.
     */
    companion object {
        private const val TYPE_ADS = 1
        private const val TYPE_ITEM = 2
        private const val PAYLOAD_APPLIED = "payload_applied"
        private const val PAYLOAD_UNAPPLIED = "payload_unapplied"
        private const val PAYLOAD_RECHECK_LOCK = "payload_recheck_lock"
    }

    /**
     * Id of the theme whose row plays video. A full bind compares each item's id against it, so it
     * is still used when the row was not in the map at the time of the change.
     */
    private var appliedCallThemeId: String? = null
    /**
     * Stays false until the first swap, so before that there is no ad row and posAds is ignored.
     */
    private var hasAds: Boolean = false
    private var posAds: Int = -1
    /**
     * Holds only themes. Adapter positions map onto these indexes through exactlyPosition.
     */
    private val items: MutableList<CallTheme> = mutableListOf()
    /**
     * Maps a theme id to its adapter position, which already counts the ad row.
     */
    private val mapThemeIdPosition: MutableMap<String, Int> = mutableMapOf()
    private val random: Random = Random()
    /**
     * The caller number, avatar and name are picked once per adapter, so every row shows the same
     * caller.
     */
    private val dummyPhoneNumber: String =
        Constants.PHONE_NUMBERS[random.nextInt(Constants.PHONE_NUMBERS.size)]
    private val dummyAvatarID: Int =
        Constants.AVATARS[random.nextInt(Constants.AVATARS.size)]
    private val dummyName: String =
        Constants.NAMES[random.nextInt(Constants.NAMES.size)]

    inner class CallThemeViewHolder(val binding: ItemCallThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private lateinit var videoFile: File
        private val viewThemeBinding = binding.viewTheme

        /**
         * One muted player per item holder, attached to its PlayerView. It is made on first use,
         * and again after onViewRecycled released it.
         */
        private var player: ExoPlayer? = null
        /**
         * Makes the player the first time it is read after creation or release, attaches it to the
         * PlayerView and mutes it before storing it. Later reads return the same instance.
         */
        private val exoPlayer: ExoPlayer
            get() = player ?: ExoPlayerFactory.newSimpleInstance(itemView.context, DefaultTrackSelector())
                .apply {
                    viewThemeBinding.playerView.player = this
                }.also {
                    it.volume = 0F
                    player = it
                }

        /**
         * Frees the player's resources. The next read of exoPlayer then builds a fresh player for
         * this holder.
         */
        fun release() {
            player?.release()
            player = null
        }

        /**
         * videoFile must be set here before bindApplied runs, because a payload rebind calls
         * bindApplied without going through bind.
         */
        fun bind(item: CallTheme) {
            videoFile = viewModel.destFile(item.videoUrl)
            viewThemeBinding.tvPhoneNumber.text = dummyPhoneNumber
            viewThemeBinding.tvContactName.text = dummyName
            GlideApp.with(itemView.context)
                .load(dummyAvatarID)
                .circleCrop()
                .into(viewThemeBinding.ivAvarta)

            GlideApp.with(itemView.context)
                .load(item.videoCoverUrl)
                .into(viewThemeBinding.ivVideoCover)

            // The three DEFAULT styles differ only in the accept animation and share the default
            // button size and margin. NEON and TECH have their own button size and share the call
            // margin.
            when (viewModel.callStyle) {
                CallStyle.DEFAULT -> {
                    viewThemeBinding.btnReject.setImageResource(R.drawable.decline)
                    viewThemeBinding.btnAccept.setAnimation(R.raw.accept)
                    val sizeButton =
                        itemView.resources.getDimensionPixelSize(R.dimen.adapter_size_accept_default)
                    val marginStartEndButton =
                        itemView.resources.getDimensionPixelOffset(R.dimen.adapter_margin_start_end_accept_default)
                    viewThemeBinding.btnAccept.size(sizeButton)
                    viewThemeBinding.btnAccept.margins(null, null, marginStartEndButton, null)
                }
                CallStyle.DEFAULT1 -> {
                    viewThemeBinding.btnReject.setImageResource(R.drawable.decline)
                    viewThemeBinding.btnAccept.setAnimation(R.raw.accept_call)
                    val sizeButton =
                        itemView.resources.getDimensionPixelSize(R.dimen.adapter_size_accept_default)
                    val marginStartEndButton =
                        itemView.resources.getDimensionPixelOffset(R.dimen.adapter_margin_start_end_accept_default)
                    viewThemeBinding.btnAccept.size(sizeButton)
                    viewThemeBinding.btnAccept.margins(null, null, marginStartEndButton, null)
                }
                CallStyle.DEFAULT2 -> {
                    viewThemeBinding.btnReject.setImageResource(R.drawable.decline)
                    viewThemeBinding.btnAccept.setAnimation(R.raw.accept_call_2)
                    val sizeButton =
                        itemView.resources.getDimensionPixelSize(R.dimen.adapter_size_accept_default)
                    val marginStartEndButton =
                        itemView.resources.getDimensionPixelOffset(R.dimen.adapter_margin_start_end_accept_default)
                    viewThemeBinding.btnAccept.size(sizeButton)
                    viewThemeBinding.btnAccept.margins(null, null, marginStartEndButton, null)
                }
                CallStyle.NEON -> {
                    viewThemeBinding.btnReject.setImageResource(R.drawable.decline_neon)
                    viewThemeBinding.btnAccept.setAnimation(R.raw.accept_neon)
                    val marginStart =
                        itemView.resources.getDimensionPixelSize(R.dimen.adapter_margin_start_end_call)
                    val sizeButton =
                        itemView.resources.getDimensionPixelSize(R.dimen.adapter_size_accept_neon)
                    viewThemeBinding.btnAccept.size(sizeButton)
                    viewThemeBinding.btnAccept.margins(null, null, marginStart, null)
                }
                CallStyle.TECH -> {
                    viewThemeBinding.btnReject.setImageResource(R.drawable.decline_tech)
                    viewThemeBinding.btnAccept.setAnimation(R.raw.accept_tech)
                    val size =
                        itemView.resources.getDimensionPixelSize(R.dimen.adapter_size_accept_tech)
                    val marginEnd =
                        itemView.resources.getDimensionPixelSize(R.dimen.adapter_margin_start_end_call)
                    viewThemeBinding.btnAccept.size(size)
                    viewThemeBinding.btnAccept.margins(null, null, marginEnd, null)
                }
            }
            // A theme that is locked counts as open once the view model reports its id as
            // unlocked.
            val isLocked = item.isLocked && !viewModel.isUnlocked(item.id)

            // The applied check comes first, so the applied theme never shows the lock mask even
            // if it is still locked.
            when {
                item.id == appliedCallThemeId -> {
                    binding.maskLocked.alpha = 0F
                    bindApplied()
                }
                isLocked -> {
                    bindUnApplied()
                    binding.maskLocked.alpha = 1F
                }
                else -> {
                    bindUnApplied()
                    binding.maskLocked.alpha = 0F
                }
            }

            itemView.setOnClickListener {
                // The position passed on is the adapter position, which counts the ad row, not an
                // index into items.
                callback?.onPreviewTheme(adapterPosition, item)
            }
        }

        fun bindApplied() {
            viewThemeBinding.playerView.visible()
            viewThemeBinding.ivVideoCover.gone()

            // The local video is wrapped as a looping progressive source, so the cover stays
            // hidden while the clip repeats.
            val uri = Uri.fromFile(videoFile)
            val mediaSource = buildMediaSource(uri)
            exoPlayer.prepare(mediaSource)
            exoPlayer.playWhenReady = true
            viewThemeBinding.btnAccept.playAnimation()

        }

        fun bindUnApplied() {
            // Calling stop with reset cleans out the previous source, so a re-bound holder does
            // not keep the last video. Because this goes through exoPlayer, it creates a player if
            // the holder has none.
            exoPlayer.stop(true)
            viewThemeBinding.playerView.gone()
            viewThemeBinding.ivVideoCover.visible()
            viewThemeBinding.btnAccept.pauseAnimation()
        }

        /**
         * This only hides the mask when the theme has become open. It never shows the mask, so a
         * row that becomes locked is masked only by a full bind.
         */
        fun bindUnLock(item: CallTheme) {
            if (!(item.isLocked && !viewModel.isUnlocked(item.id))) {
                binding.maskLocked.alpha = 0F
            }
        }

        /**
         * LoopingMediaSource with no count repeats the wrapped source with no end.
         */
        private fun buildMediaSource(uri: Uri): MediaSource {
            val extractorMediaSource = createExtractorMediaSource(uri)
            return LoopingMediaSource(extractorMediaSource)
        }

        private fun createExtractorMediaSource(uri: Uri): MediaSource {
            return ProgressiveMediaSource
                .Factory(DefaultDataSourceFactory(itemView.context, "exoplayer-colorcall"))
                .createMediaSource(uri)
        }
    }

    inner class AdsViewHolder(val binding: ItemBannerAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A new ad request is sent each time the ad row is bound.
         */
        fun bind() {
            binding.adView.loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * Sends only the lock payload, so the row updates its mask without restarting the video or
     * reloading images.
     */
    fun recheckPositionLock(position: Int) {
        if (validPosition(position)) notifyItemChanged(position, PAYLOAD_RECHECK_LOCK)
    }

    /**
     * The old row is notified before appliedCallThemeId changes and the new row after. Looking up
     * the new position needs the updated id. Setting the same id again does nothing.
     */
    fun callThemeId(id: String) {
        if (appliedCallThemeId != id) {
            // When no theme was applied yet, the id is null and the lookup finds nothing, so
            // validPosition skips the unapply step.
            val posUnApplied = mapThemeIdPosition[appliedCallThemeId]
            if (validPosition(posUnApplied)) {
                notifyItemChanged(posUnApplied!!, PAYLOAD_UNAPPLIED)
            }

            appliedCallThemeId = id

            val posApplied = mapThemeIdPosition[appliedCallThemeId]
            if (validPosition(posApplied)) {
                notifyItemChanged(posApplied!!, PAYLOAD_APPLIED)
            }
        }
    }

    fun swap(data: List<CallTheme>) {
        // An ad row is always added, even for an empty list.
        hasAds = true
        // The ad is always placed at an even position
        // An empty list (no published theme) leaves only the ad row, at 0.
        posAds = if (data.isEmpty()) 0 else Random().nextInt(data.size)
        // Subtracting one from an odd draw keeps the result in range. Zero stays zero.
        if(posAds % 2 != 0) posAds -= 1

        items.clear()
        items.addAll(data)
        data.forEachIndexed { position, item ->
            // Items at or after the ad are shifted by one in the adapter
            mapThemeIdPosition[item.id] =
                if (hasAds && position >= posAds) position + 1 else position
        }
        notifyDataSetChanged()
    }

    fun isAdsPosition(position: Int): Boolean = hasAds && position == posAds

    /**
     * This rejects missing ids and positions outside the current item count.
     */
    private fun validPosition(position: Int?): Boolean =
        position != null && position in 0 until itemCount

    override fun getItemViewType(position: Int): Int {
        return if (hasAds && position == posAds) {
            TYPE_ADS
        } else {
            TYPE_ITEM
        }
    }

    /**
     * Only called for theme rows, so adapterPosition never equals posAds here. With posAds 2,
     * adapter position 3 maps to items[2] and position 1 maps to items[1].
     */
    private fun exactlyPosition(adapterPosition: Int): Int {
        return if (hasAds && adapterPosition >= posAds) {
            adapterPosition - 1
        } else {
            adapterPosition
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ADS -> {
                val binding = ItemBannerAdsBinding.inflate(inflater, parent, false)
                AdsViewHolder(binding)
            }
            TYPE_ITEM -> {
                val binding = ItemCallThemeBinding.inflate(inflater, parent, false)
                CallThemeViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type $viewType")
        }
    }

    /**
     * One extra row is counted for the ad once swap has run.
     */
    override fun getItemCount(): Int = items.size + if (hasAds) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CallThemeViewHolder -> {
                holder.bind(items[exactlyPosition(position)])
            }
            is AdsViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // A recycled row may be dropped from the pool unseen, so its player is released now.
        if (holder is CallThemeViewHolder) holder.release()
    }

    /**
     * An empty payload list means a full rebind. super sends that to the two-argument
     * onBindViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        when {
            holder is CallThemeViewHolder && (payloads.contains(PAYLOAD_APPLIED)) -> {
                holder.bindApplied()
            }
            holder is CallThemeViewHolder && payloads.contains(PAYLOAD_UNAPPLIED) -> {
                holder.bindUnApplied()
            }
            holder is CallThemeViewHolder && payloads.contains(PAYLOAD_RECHECK_LOCK) -> {
                holder.bindUnLock(items[exactlyPosition(position)])
            }
        }
    }

}
