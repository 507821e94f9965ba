/*
 * Lists device contacts that have a phone number, filtered by the search box, and lets the user
 * pick contacts to save through the shared view model. A CursorLoader queries the contacts
 * provider and hands its cursor to the injected ContactAdapter. Each text change restarts the
 * loader, which rebuilds the query from the current search text. The adapter reports the selection
 * count through SelectContactCallback to show or hide the save button, and the view model's
 * contactThemes are pushed into the adapter whenever they change.
 */
package io.jalmezo.ui.contact

import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract.Contacts
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.R
import io.jalmezo.databinding.FragmentSelectContactBinding
import io.jalmezo.extension.doAfterTextChanged
import io.jalmezo.extension.gone
import io.jalmezo.extension.visible
import io.jalmezo.ui.widget.VerticalSpaceItemDecoration
import javax.inject.Inject

@AndroidEntryPoint
class SelectContactFragment : Hilt_SelectContactFragment(), LoaderManager.LoaderCallbacks<Cursor>,
    SelectContactCallback {

    private lateinit var binding: FragmentSelectContactBinding

    @Inject
    lateinit var contactAdapter: ContactAdapter
    /**
     * activityViewModels returns the same instance the host activity creates with viewModels(), so
     * the theme injected there is visible here.
     */
    private val viewModel by activityViewModels<SelectContactViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers this fragment so the adapter can call onSelectSize when the selection changes.
        contactAdapter.setCallback(this)
        with(binding.rvContact) {
            layoutManager = LinearLayoutManager(context)
            adapter = contactAdapter
            addItemDecoration(VerticalSpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.spacing_micro)))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(-1) is true once the list has scrolled away from the
                    // top, which turns the divider shadow on. At the top it is off.
                    binding.vDividerShadow.isActivated = recyclerView.canScrollVertically(-1)
                }
            })
        }

        binding.edSearch.doAfterTextChanged {
            // restartLoader drops the current query and calls onCreateLoader again, which reads
            // the new text. initLoader would keep the old loader.
            LoaderManager.getInstance(this).restartLoader(0, null, this)
        }

        binding.fab.setOnClickListener {
            // Passes the adapter's current selection. The button is hidden while the selection
            // count is zero.
            viewModel.onSave(contactAdapter.selected)
        }

        viewModel.contactThemes.observe(viewLifecycleOwner) {
            contactAdapter.contactThemes(it)
        }
    }

    override fun onSelectSize(size: Int) {
        if (size > 0) {
            binding.fab.show()
        } else {
            binding.fab.hide()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initLoader reuses an existing loader with id 0 after recreation instead of querying
        // again. It shares that id with the restartLoader call above.
        LoaderManager.getInstance(this).initLoader(0, null, this)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        binding.loading.visible()

        val projections = arrayOf(Contacts._ID,Contacts.LOOKUP_KEY,Contacts.PHOTO_THUMBNAIL_URI,CONTACT_NAME_COLUMN)
        // The name filter is bound as a parameter instead of being concatenated into the SQL.
        // Typing "an" gives the pattern %an%, which matches any name containing "an".
        val selection = "${Contacts.HAS_PHONE_NUMBER} > 0 AND $CONTACT_NAME_COLUMN LIKE ?"
        val selectionArgs = arrayOf("%${binding.edSearch.text}%")
        // A detached fragment has no activity and throws here. A null sort order leaves the
        // ordering to the provider.
        return CursorLoader(
            activity ?: throw IllegalStateException(),
            Contacts.CONTENT_URI,
            projections,
            selection,
            selectionArgs,
            null
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        binding.loading.gone()
        // Hides the spinner shown in onCreateLoader and gives the adapter the new cursor.
        contactAdapter.swapCursor(data)
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
        // The loader is about to close its cursor, so the adapter has to stop using it.
        contactAdapter.swapCursor(null)
    }
}
