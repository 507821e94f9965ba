/*
 * Lets the user pick a theme in a single-choice dialog. onCreateDialog builds an empty adapter.
 * onCreate observes the view model's available themes, which refill that adapter, and its current
 * theme; either change re-checks the matching row. A tap sends the row's theme to the view model
 * and closes the dialog.
 */
package io.jalmezo.ui.main

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.R
import io.jalmezo.data.model.Theme

/**
 * Lists the app themes this Android version offers, the current one checked; a pick stores it and
 * closes the dialog.
 */
@AndroidEntryPoint
class ThemeSettingDialogFragment : Hilt_ThemeSettingDialogFragment() {

    private val viewModel: ThemeSettingViewModel by viewModels()

    private lateinit var listAdapter: ArrayAdapter<ThemeHolder>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Starts empty; the availableThemes observer fills it.
        listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice)
        // The -1 leaves no row checked until updateSelectedItem finds the current theme. A tapped
        // row whose item is null is skipped but still closes the dialog.
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.theme)
            .setSingleChoiceItems(listAdapter, -1) { dialog, position ->
                listAdapter.getItem(position)?.let { viewModel.setTheme(it.theme) }
                dialog.dismiss()
            }
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers bound to the fragment deliver only once it is started, which comes after
        // onCreateDialog has set listAdapter.
        viewModel.availableThemes.observe(this) { themes ->
            listAdapter.clear()
            listAdapter.addAll(themes.map { ThemeHolder(it) })
            // Refilling the list drops the checked row, and the theme may have arrived before its
            // row existed, so the check is applied again.
            updateSelectedItem(viewModel.theme.value)
        }
        viewModel.theme.observe(this) { updateSelectedItem(it) }
    }

    private fun updateSelectedItem(selected: Theme?) {
        // Finds the first row whose theme equals selected. A null selected, or no match, yields
        // null.
        val position = (0 until listAdapter.count).firstOrNull { listAdapter.getItem(it)?.theme == selected }
        // When there is no match, the current check stays. The cast yields null if the dialog is
        // not yet an AlertDialog, and then nothing is checked.
        if (position != null) {
            (dialog as? AlertDialog)?.listView?.setItemChecked(position, true)
        }
    }

    private class ThemeHolder(val theme: Theme) {
        /**
         * Lowercases the name, turns underscores into spaces and capitalises the first letter, so
         * a name like FOLLOW_SYSTEM shows as "Follow system".
         */
        override fun toString() =
            theme.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
    }

    companion object {
        fun newInstance() = ThemeSettingDialogFragment()
    }
}
