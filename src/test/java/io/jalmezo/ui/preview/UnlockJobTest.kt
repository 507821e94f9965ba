/*
 * Checks the unlock step with rewarded ads served through MobileAds.server. serveRewarded installs
 * a server whose loadRewarded hands the load callback to the test's lambda, so each test decides
 * whether an ad loads and how its show behaves. After each test the server is reset to
 * AdServer.NO_FILL, which the first test runs under. The theme is unlocked only when the reward is
 * earned, and the preview then moves on to the download step.
 */
package io.jalmezo.ui.preview

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.*
import com.google.android.gms.ads.*
import com.google.android.gms.ads.rewarded.*
import io.jalmezo.*
import io.jalmezo.data.prefs.PreferenceStorage
import org.junit.*
import org.junit.Assert.*
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

/** Job 6: unlock by a rewarded ad (stand-in MobileAds.server). */
@RunWith(RobolectricTestRunner::class)
class UnlockJobTest {
    @get:Rule val tmp = TemporaryFolder()
    private val prefs = PreferenceStorage(RuntimeEnvironment.getApplication())

    @After fun noFill() { MobileAds.server = AdServer.NO_FILL }

    private fun serveRewarded(ad: (RewardedAdLoadCallback) -> Unit) {
        MobileAds.server = object : AdServer {
            override fun loadRewarded(c: Context, id: String, r: AdRequest, callback: RewardedAdLoadCallback) = ad(callback)
        }
    }

    private fun tapUnlock(a: Activity) {
        a.findViewById<Button>(R.id.btnUnlock).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun job6_noAdFillKeepsThemeLocked() {
        val a = openPreview(theme(tmp.root, "ocean", locked = true))
        waitUntil { step(a) is UnlockFragment }
        tapUnlock(a) // loads again, fails again
        // After the failed load the button is enabled again, so the user can retry.
        assertTrue(a.findViewById<Button>(R.id.btnUnlock).isEnabled)
        assertEquals("Failed to load video. Please try again!", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.isUnlockedTheme("ocean"))
        assertTrue(step(a) is UnlockFragment)
    }

    @Test
    fun job6_failedShowIsToldAndAnotherAdLoaded() {
        var loads = 0
        // Every load is counted and loads an ad whose show fails at once through its full-screen
        // callback.
        serveRewarded { loads++; it.onAdLoaded(object : RewardedAd() {
            override fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(AdError("Not ready."))
        }) }
        val a = openPreview(theme(tmp.root, "ocean", locked = true))
        waitUntil { step(a) is UnlockFragment }
        tapUnlock(a)
        assertEquals("Failed to load video. Please try again!", ShadowToast.getTextOfLatestToast())
        // Two loads: one made before the tap, and another after the failed show.
        assertEquals(2, loads)
        assertFalse(prefs.isUnlockedTheme("ocean"))
    }

    @Test
    fun job6_earnedRewardStoresUnlockAndMovesToDownload() {
        serveRewarded { it.onAdLoaded(object : RewardedAd() {
            override fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
                // The reward is earned before the ad is dismissed.
                listener.onUserEarnedReward(RewardItem(1, "reward"))
                fullScreenContentCallback.onAdDismissedFullScreenContent()
            }
        }) }
        val t = theme(tmp.root, "ocean", locked = true).also { java.io.File(java.net.URI(it.videoUrl)).delete() /* download fails, stays */ }
        val a = openPreview(t)
        waitUntil { step(a) is UnlockFragment }
        assertFalse(prefs.isUnlockedTheme("ocean"))
        tapUnlock(a)
        // With the reward stored, the preview moves to the download step, where the failing
        // download keeps it.
        waitUntil { step(a) is DownloadFragment }
        assertTrue(prefs.isUnlockedTheme("ocean"))
    }
}
