/*
 * Shows contacts that have a call theme as RecyclerView rows, each with an avatar, phone numbers,
 * a theme cover and a checkbox that appears only in edit mode. `swap` replaces the whole list and
 * rebinds every row. `changeEditMode` flips a shared flag and notifies rows with a payload, so
 * rows only change checkbox visibility. Checked rows are collected in `selected`, keyed by
 * contactId, which outlives rebinds and is exposed for callers.
 */
package io.jalmezo.ui.contact

import android.content.ContentResolver
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import io.jalmezo.GlideApp
import io.jalmezo.data.db.ContactThemeEntity
import io.jalmezo.databinding.ItemContactThemeBinding
import io.jalmezo.extension.visibleOrGone
import io.jalmezo.ui.preview.PreviewActivity
import timber.log.Timber
import javax.inject.Inject

class ContactThemeAdapter @Inject constructor(
    private val contentResolver: ContentResolver
) : RecyclerView.Adapter<ContactThemeAdapter.ContactThemeViewHolder>() {
    /**
     * Read by both `bind` and the holder's `changeEditMode`, so it must be set before rows are
     * notified.
     */
    private var isEditMode = false
    private val items = mutableListOf<ContactThemeEntity>()

    /**
     * Keyed by contactId, so one contact is stored once however often it is checked; `swap` never
     * clears it.
     */
    val selected = mutableMapOf<Long, ContactThemeEntity>()

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * the next swap.
     */
    fun swap(newItems: List<ContactThemeEntity>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * `firstVisiblePosition` is only logged.
     */
    fun changeEditMode(isEditMode: Boolean, firstVisiblePosition: Int) {
        // Passing the current mode does nothing, so repeated emissions of the same value cause no
        // rebinds.
        if (this.isEditMode != isEditMode) {
            Timber.i("changeEditMode ${this.isEditMode} from $firstVisiblePosition")
            this.isEditMode = isEditMode
            // The payload lets rows only toggle checkbox visibility through changeEditMode()
            // instead of rebinding images and phone numbers.
            // Every row is notified, since cached rows above the first visible one show again
            // without a full rebind.
            notifyItemRangeChanged(0, itemCount, PAYLOAD_EDIT_MODE_CHANGE)
        }
    }

    private val PAYLOAD_EDIT_MODE_CHANGE = "payload_edit_mode_change"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactThemeViewHolder {
        val binding =
            ItemContactThemeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactThemeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: ContactThemeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * An empty payload list goes to `super`, which calls the two-argument overload for a full
     * bind; a non-empty list without the edit-mode key leaves the row as it was.
     */
    override fun onBindViewHolder(
        holder: ContactThemeViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else if (payloads.contains(PAYLOAD_EDIT_MODE_CHANGE)) {
            holder.changeEditMode()
        }

    }

    inner class ContactThemeViewHolder(val binding: ItemContactThemeBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContactThemeEntity) {
            binding.tvContactName.text = item.displayName
            // An empty photoUri falls back to a letter avatar.
            if (!TextUtils.isEmpty(item.photoUri)) {
                GlideApp.with(itemView).load(Uri.parse(item.photoUri)).circleCrop()
                    .into(binding.ivContact)
            } else {
                // For example, "Anna" gives "A" and an empty name gives "#"; the colour comes from
                // contactId, so a contact gets the same colour on every bind.
                val drawable = TextDrawable.builder()
                    .buildRound(
                        if (!TextUtils.isEmpty(item.displayName)) item.displayName[0].toString() else "#",
                        ColorGenerator.MATERIAL.getColor(item.contactId)
                    )
                binding.ivContact.setImageDrawable(drawable)
            }

            // Phone numbers are looked up through the ContentResolver on each bind rather than
            // stored in the entity.
            binding.tvContactPhone.text = contentResolver.findPhoneNumbers(item.contactId)

            // With a theme, the cover loads and a tap opens the preview for that theme.
            item.callTheme?.let { callTheme ->
                GlideApp.with(itemView).load(callTheme.videoCoverUrl).into(binding.ivTheme)
                binding.ivTheme.setOnClickListener {
                    PreviewActivity.start(itemView.context, callTheme)
                }
            } ?: run {
                // A recycled row must not keep the previous contact's theme.
                GlideApp.with(itemView).clear(binding.ivTheme)
                binding.ivTheme.setOnClickListener(null)
            }

            val isContactSelected = selected.containsKey(item.contactId)

            binding.cbContact.visibleOrGone(isEditMode)
            // The old listener is removed first so that setting the checked state of a recycled
            // row does not add or remove the previous contact.
            binding.cbContact.setOnCheckedChangeListener(null)
            binding.cbContact.isChecked = isContactSelected

            // The listener captures this item, so a toggle updates the selection for the contact
            // now bound.
            binding.cbContact.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    selected[item.contactId] = item
                } else {
                    selected.remove(item.contactId)
                }
            }
        }

        /**
         * Only visibility changes; the checked state stays as the last bind left it.
         */
        fun changeEditMode() {
            binding.cbContact.visibleOrGone(isEditMode)
        }

    }
}
