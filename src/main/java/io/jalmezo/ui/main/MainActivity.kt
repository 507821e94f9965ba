/*
 * Shows a two-column grid of call themes with a side drawer of settings, and connects these views
 * to MainViewModel. State flows one way: the view model's LiveData (themes, loading, applied theme
 * id, messages, app theme) is pushed into the adapter and views. User actions (refresh, preview,
 * switches, menu) call view model methods, which answer with events the activity turns into
 * navigation, dialogs or permission requests. A preview runs from onPreviewTheme to preview, then
 * eventCheckPermission, then a storage check or request, then readyPreview, and finally
 * navigatePreviewTheme opens PreviewActivity.
 */
package io.jalmezo.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.GravityCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.AppUtil
import io.jalmezo.GlideApp
import io.jalmezo.R
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.result.EventObserver
import io.jalmezo.databinding.ActivityMainBinding
import io.jalmezo.databinding.LayoutDrawerMainBinding
import io.jalmezo.extension.canReadWriteExternal
import io.jalmezo.extension.granted
import io.jalmezo.extension.hasCameraPermission
import io.jalmezo.extension.rateApp
import io.jalmezo.extension.shareApp
import io.jalmezo.extension.shortToast
import io.jalmezo.extension.takeColor
import io.jalmezo.extension.updateForTheme
import io.jalmezo.ui.callStyle.CallStyleActivity
import io.jalmezo.ui.contact.ContactThemeActivity
import io.jalmezo.ui.preview.PreviewActivity
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), ThemeAdapterCallback {

    companion object {
        /**
         * These request codes let onRequestPermissionsResult tell storage results from camera
         * results; any other code is passed to super.
         */
        private const val RC_STORAGE_PERMISSION = 101
        private const val RC_CAMERA_PERMISSION = 102
    }

    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned at the drawer setup in onCreate; setUpAppEnable and setUpFlashEnable read it, so
     * they must run after that assignment.
     */
    private lateinit var drawerBinding: LayoutDrawerMainBinding
    private val viewModel by viewModels<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers the view model as an observer of this activity's lifecycle, so it receives the
        // activity's lifecycle callbacks.
        lifecycle.addObserver(viewModel)

        // Applies the stored theme during creation; later changes arrive through the theme
        // observer further down.
        updateForTheme(viewModel.currentTheme)

        AppUtil.initAds(this)

        binding.toolbar.title = getString(R.string.app_name)
        setSupportActionBar(binding.toolbar)
        // The navigation icon toggles the drawer: it closes it when open and opens it otherwise.
        binding.toolbar.setNavigationOnClickListener {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }

        binding.srlLayout.run {
            setColorSchemeColors(
                context.takeColor(R.color.red),
                context.takeColor(R.color.black),
                context.takeColor(R.color.colorPrimary)
            )

            // Only asks for a reload; the spinner is shown and hidden by the loading observer, not
            // here.
            setOnRefreshListener {
                viewModel.refresh()
            }
        }

        val adapter = CallThemeAdapter(this, viewModel)
        val manager = GridLayoutManager(this, 2)
        // Ad items take the full row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // For example, if position 4 is an ad, it spans both columns, and ordinary themes fill
            // rows in pairs around it.
            override fun getSpanSize(position: Int): Int = if (adapter.isAdsPosition(position)) 2 else 1
        }

        binding.rvList.run {
            layoutManager = manager
            this.adapter = adapter
        }

        drawerBinding = binding.layoutDrawer
        GlideApp.with(this)
            .load(R.mipmap.ic_launcher)
            .apply(RequestOptions.circleCropTransform())
            .override(150, 150)
            .into(drawerBinding.ivAppIcon)

        drawerBinding.run {
            tvAppVersion.text = "Version 1.20211001"
            ivClose.setOnClickListener {
                onBackPressed()
            }
            btnCallStyle.setOnClickListener {
                CallStyleActivity.start(this@MainActivity)
            }
            btnContactTheme.setOnClickListener {
                ContactThemeActivity.start(this@MainActivity)
            }
            btnShare.setOnClickListener {
                this@MainActivity.shareApp()
                viewModel.logSetting("Share app")
            }
            btnRate.setOnClickListener {
                this@MainActivity.rateApp()
                viewModel.logSetting("Rate app")
            }
        }

        setUpAppEnable(viewModel.appEnable)
        setUpFlashEnable(viewModel.flashEnable)

        // The menu's theme item reaches the view model, which answers with this event to show the
        // theme setting dialog.
        viewModel.navigateToThemeSelector.observe(this, EventObserver {
            ThemeSettingDialogFragment.newInstance().show(supportFragmentManager, "dialog_theme_setting")
        })

        viewModel.isAppEnableChanged.observe(this, Observer {
            setUpAppEnable(it)
        })

        viewModel.isFlashEnableChanged.observe(this, Observer {
            setUpFlashEnable(it)
        })

        viewModel.navigatePreviewTheme.observe(this, EventObserver {
            PreviewActivity.start(this, it)
        })

        // Starts the preview only if storage access already exists; otherwise the grant result
        // continues it in onRequestPermissionsResult.
        viewModel.eventCheckPermission.observe(this, EventObserver {
            if (canReadWriteExternal()) {
                viewModel.readyPreview()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    RC_STORAGE_PERMISSION
                )
            }
        })

        viewModel.eventRefreshAdapter.observe(this, EventObserver {
            // Redraws every row, for changes the adapter cannot track item by item.
            adapter.notifyDataSetChanged()
        })

        viewModel.eventRecheckThemeLock.observe(this, EventObserver {
            // Passes the event's value to the adapter so it can re-evaluate the lock state it
            // refers to.
            adapter.recheckPositionLock(it)
        })

        // Tells the adapter which theme is applied, so rows can mark it.
        viewModel.appliedCallThemeId.observe(this, Observer { adapter.callThemeId(it) })
        viewModel.theme.observe(this, Observer { updateForTheme(it) })
        viewModel.message.observe(this, Observer { shortToast(it) })
        viewModel.loading.observe(this, Observer { binding.srlLayout.isRefreshing = it })
        viewModel.themes.observe(this, Observer { adapter.swap(it) })

        // Runs the title animation only on a fresh start, not when the activity is recreated from
        // saved state.
        if (savedInstanceState == null) {
            animateToolbar()
        }
    }

    /**
     * Called by the adapter when a theme is tapped; the position goes along so the view model can
     * refer back to that row.
     */
    override fun onPreviewTheme(adapterPosition: Int, item: CallTheme) {
        viewModel.preview(item, adapterPosition)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            RC_STORAGE_PERMISSION -> {
                // If storage access is denied, nothing happens and no preview opens.
                if (grantResults.granted()) {
                    viewModel.readyPreview()
                }
            }
            RC_CAMERA_PERMISSION -> {
                if (grantResults.granted()) {
                    // A camera grant is only logged; the flash switch was already set off when the
                    // request was made, so the user must turn it on again.
                    Timber.d("CAMERA permission granted")
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Any other item falls through to super without extra handling.
            R.id.menu_theme -> viewModel.onThemeSettingClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back closes an open drawer first; otherwise it finishes the activity directly instead of
     * calling super.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Recycling every row releases the players of the theme list.
        binding.rvList.adapter = null
        super.onDestroy()
    }

    private fun setUpAppEnable(enable: Boolean) {
        drawerBinding.tvAppEnable.text = if (enable) getString(R.string.color_phone_enable) else getString(R.string.color_phone_disable)
        // The listener is removed before isChecked is set, so this programmatic update does not
        // call setAppEnable and echo back through isAppEnableChanged.
        drawerBinding.swAppEnable.setOnCheckedChangeListener(null)
        drawerBinding.swAppEnable.isChecked = enable
        drawerBinding.swAppEnable.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAppEnable(isChecked)
        }
    }

    private fun setUpFlashEnable(enable: Boolean) {
        drawerBinding.swFlash.setOnCheckedChangeListener(null)
        drawerBinding.swFlash.isChecked = enable
        drawerBinding.swFlash.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Without flash hardware, enabling is refused: an alert is shown and false is
                // stored instead.
                if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                    MaterialAlertDialogBuilder(this).run {
                        setTitle(R.string.error)
                        setMessage(R.string.alert_no_flash)
                        setPositiveButton(android.R.string.ok, null)
                        show()
                    }
                    viewModel.setFlashEnable(false)
                    return@setOnCheckedChangeListener
                }

                // Without camera permission, false is stored and the request is made only after
                // the user taps OK in the dialog.
                if (!hasCameraPermission()) {
                    MaterialAlertDialogBuilder(this).run {
                        setTitle(R.string.alert_camera_permission_title)
                        setMessage(R.string.alert_camera_permission_message)
                        setPositiveButton(android.R.string.ok) { dialog, _ ->
                            dialog.dismiss()
                            ActivityCompat.requestPermissions(this@MainActivity, arrayOf(Manifest.permission.CAMERA), RC_CAMERA_PERMISSION)
                        }
                        show()
                    }
                    viewModel.setFlashEnable(false)
                    return@setOnCheckedChangeListener
                }
            }

            // Reached when the switch is turned off, or when it is turned on and both checks have
            // passed.
            viewModel.setFlashEnable(isChecked)
        }
    }

    private fun animateToolbar() {
        // Treats the toolbar's first child as the title; if that child is not a TextView, no
        // animation runs.
        val titleTv = binding.toolbar.getChildAt(0)
        if (titleTv is TextView) {
            titleTv.alpha = 0f
            titleTv.scaleX = 0.8f

            // The title fades from alpha 0 to 1 and grows from 0.8 to full width over 900 ms,
            // starting after a 300 ms delay.
            titleTv.animate()
                .alpha(1f)
                .scaleX(1f)
                .setStartDelay(300)
                .setDuration(900)
                .interpolator = FastOutSlowInInterpolator()
        }
    }
}
