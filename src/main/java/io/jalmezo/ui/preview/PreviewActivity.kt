/*
 * Hosts the preview screen for one call theme read from the launch intent. The theme goes into
 * PreviewViewModel. Its cover URL is loaded into the preview image with Glide, and its navigation
 * events swap the container fragment between the unlock, download and theme screens. As a
 * PreviewCallback, it lets a hosted fragment ask the view model to check state again.
 */
package io.jalmezo.ui.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.AppUtil
import io.jalmezo.GlideApp
import io.jalmezo.R
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.result.EventObserver
import io.jalmezo.databinding.ActivityPreviewBinding
import io.jalmezo.extension.gone

@AndroidEntryPoint
class PreviewActivity : Hilt_PreviewActivity(), PreviewCallback {
  private val viewModel: PreviewViewModel by viewModels()

  private lateinit var binding: ActivityPreviewBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityPreviewBinding.inflate(layoutInflater)
    setContentView(binding.root)
    AppUtil.initAds(this)

    // If the extra is missing, inject is skipped.
    val item = intent.getParcelableExtra<CallTheme>(EXTRA_CALL_THEME)
    item?.let {
      viewModel.inject(it)
    }

    binding.ivBack.setOnClickListener {
      onBackPressed()
    }

    viewModel.videoCoverUrl.observe(this, {
      GlideApp.with(this).load(it).into(binding.ivPreview)
    })
    viewModel.navigateToUnlock.observe(this, EventObserver {
      replaceFragment(UnlockFragment.newInstance(item))
    })
    viewModel.navigateToDownload.observe(this, EventObserver {
      replaceFragment(DownloadFragment.newInstance(item))
    })
    viewModel.navigateToTheme.observe(this, EventObserver {
      // The cover image is hidden before the theme screen is shown. That screen gets the event's
      // payload, not item.
      binding.ivPreview.gone()
      replaceFragment(ThemeFragment.newInstance(it))
    })
  }


  private fun replaceFragment(fragment: Fragment) {
    // replace removes any fragment already in the container and adds no back stack entry, so
    // pressing back leaves the activity.
    supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
  }

  override fun onRecheckState() {
    viewModel.checkState()
  }

  companion object {
    private const val EXTRA_CALL_THEME = "extra_call_theme"

    /**
     * A null context makes start do nothing.
     */
    fun start(context: Context?, item: CallTheme) {
      context?.let {
        val i = Intent(it, PreviewActivity::class.java)
        i.putExtra(EXTRA_CALL_THEME, item)
        it.startActivity(i)
      }
    }
  }
}
