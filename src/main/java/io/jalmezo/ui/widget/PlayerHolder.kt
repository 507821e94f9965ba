/*
 * Wraps a muted SimpleExoPlayer, bound to a PlayerView, that loops one progressive media URI and
 * keeps its place in a shared PlayerState. start prepares the looping source and restores
 * play-when-ready, window and position from that state. stop writes those three values back before
 * resetting the player, so a later start resumes where stop left off. release frees the player;
 * because exoPlayer is created once per holder, the holder cannot play again after that. Listeners
 * can be added or removed around these calls.
 */
package io.jalmezo.ui.widget

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

class PlayerHolder(
    private val context: Context,
    private val playerState: PlayerState,
    private val playerView: PlayerView
) {

    /**
     * Created with the holder and attached to playerView right away, so the view shows this player
     * with no further setup.
     */
    private val exoPlayer: SimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(
        context,
        DefaultTrackSelector()
    ).also {
        playerView.player = it
    }

    init {
        exoPlayer.volume = 0f
    }

    private fun buildMediaSource(uri: Uri): MediaSource {
        val source = createExtractorMediaSource(uri)

        // LoopingMediaSource is built without a loop count, so the clip repeats rather than ending
        // after one pass.
        return LoopingMediaSource(source)
    }

    private fun createExtractorMediaSource(uri: Uri): MediaSource {
        return ProgressiveMediaSource.Factory(DefaultDataSourceFactory(context, "exoplayer-colorcall"))
            .createMediaSource(uri)
    }

    fun start(uri: Uri) {
        exoPlayer.prepare(buildMediaSource(uri))
        exoPlayer.playWhenReady = playerState.whenReady
        // Seeking after prepare restores the saved spot; with a default PlayerState this is window
        // 0 at position 0.
        exoPlayer.seekTo(playerState.window, playerState.position)
        attachLogging(exoPlayer)
    }

    fun stop() {
        playerState.position = exoPlayer.currentPosition
        playerState.window = exoPlayer.currentWindowIndex
        playerState.whenReady = exoPlayer.playWhenReady
        // stop(true) resets the player and drops the prepared source, so start must prepare again.
        // The state is read first because the reset clears the position.
        exoPlayer.stop(true)
    }

    fun release() {
        exoPlayer.release()
    }

    fun addListener(listener: Player.EventListener) {
        exoPlayer.addListener(listener)
    }

    fun removeListener(listener: Player.EventListener) {
        exoPlayer.removeListener(listener)
    }

    private fun attachLogging(exoPlayer: ExoPlayer) {
        exoPlayer.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            }
        })
        exoPlayer.addListener(object : Player.EventListener {
            override fun onPlayerError(error: ExoPlaybackException) {
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            }

            fun getStateString(state: Int): String {
                return when (state) {
                    Player.STATE_IDLE -> "STATE_IDLE"
                    Player.STATE_BUFFERING -> "STATE_BUFFERING"
                    Player.STATE_READY -> "STATE_READY"
                    Player.STATE_ENDED -> "STATE_ENDED"
                    else -> "?"
                }
            }
        })
    }
}
