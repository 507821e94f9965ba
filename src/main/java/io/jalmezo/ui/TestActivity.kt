package io.jalmezo.ui

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.data.CallRepository
import io.jalmezo.ui.widget.CallThemeCallback
import io.jalmezo.ui.widget.ThemeView
import javax.inject.Inject

/**
 * Shows the incoming-call screen for the applied theme; finishes on a call button, or at once
 * when no theme is applied.
 */
@AndroidEntryPoint
class TestActivity : Hilt_TestActivity(), CallThemeCallback {

    @Inject
    lateinit var callRepository: CallRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val theme = callRepository.getAppliedTheme()
        if (theme == null) {
            finish()
            return
        }
        val themeView = ThemeView(this)
        themeView.bindInfo(null, theme.videoCoverUrl, callRepository.videoFile(theme.videoUrl), this)
        setContentView(themeView)
    }

    override fun onClickCallButton() {
        finish()
    }
}
