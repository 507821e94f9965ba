/*
 * Shows the saved contact themes and lets the user delete some of them. The view model holds the
 * state and drives the screen through four observed values: edit mode, the list, a finish event
 * and toast messages. The single menu item has two roles. In normal mode it enters edit mode, and
 * in edit mode it deletes the adapter's selected items. Both the back key and the toolbar's back
 * arrow go to the view model, and the activity finishes only when that model sends
 * navigateToFinish.
 */
package io.jalmezo.ui.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.R
import io.jalmezo.data.result.EventObserver
import io.jalmezo.databinding.ActivityContactThemeBinding
import io.jalmezo.extension.gone
import io.jalmezo.extension.shortToast
import io.jalmezo.extension.updateForTheme
import io.jalmezo.extension.visible
import io.jalmezo.ui.widget.VerticalSpaceItemDecoration
import javax.inject.Inject

@AndroidEntryPoint
class ContactThemeActivity : Hilt_ContactThemeActivity() {
    companion object {
        fun start(context: Context?) {
            context?.apply {
                startActivity(Intent(this, ContactThemeActivity::class.java))
            }
        }
    }

    private lateinit var binding: ActivityContactThemeBinding

    @Inject
    lateinit var contactThemeAdapter: ContactThemeAdapter
    private val viewModel: ContactThemeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContactThemeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Applied after setContentView, using the theme the view model holds.
        updateForTheme(viewModel.currentTheme)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // Kept local so the edit-mode observer can pass the first visible position to the adapter.
        val layoutManager = LinearLayoutManager(this)
        binding.rvList.layoutManager = layoutManager
        binding.rvList.adapter = contactThemeAdapter
        binding.rvList.addItemDecoration(
            VerticalSpaceItemDecoration(
                binding.rvList.resources.getDimensionPixelOffset(
                    R.dimen.spacing_micro
                )
            )
        )
        viewModel.isEditMode.observe(this) {
            // Makes onPrepareOptionsMenu run again, so the menu title follows the mode.
            invalidateOptionsMenu()
            contactThemeAdapter.changeEditMode(it, layoutManager.findFirstVisibleItemPosition())
        }
        viewModel.contactThemes.observe(this) {
            contactThemeAdapter.swap(it)
            // The empty-state text is shown only when the list has no items.
            if (it.isEmpty()) {
                binding.tvEmpty.visible()
            } else {
                binding.tvEmpty.gone()
            }
        }
        viewModel.navigateToFinish.observe(this, EventObserver { finish() })
        viewModel.message.observe(this) { shortToast(it) }
    }

    override fun onBackPressed() {
        // super is not called, so pressing back never finishes the activity by itself. Finishing
        // happens only through the navigateToFinish observer.
        viewModel.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_contact_theme, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // A value that has not been set counts as normal mode.
        val isEditMode = viewModel.isEditMode.value ?: false
        menu?.findItem(R.id.menu_action)?.run {
            title = if (isEditMode) "Delete" else "Edit"
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action -> {
                val isEditMode = viewModel.isEditMode.value ?: false
                // The first tap enters edit mode. The next tap deletes the selected items.
                if (!isEditMode) {
                    viewModel.toggleMenuAction()
                } else {
                    viewModel.delete(contactThemeAdapter.selected)
                }
            }
        }

        // Returns true for every item, including ones this method does not handle.
        return true
    }
}
