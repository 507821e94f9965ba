/*
 * Lists device contacts from a Cursor as checkable rows and tracks which ones are checked. A row
 * is bound by moving the cursor to its position, mapping that row to a ContactThemeEntity and
 * filling the views. Checked contacts live in the selected map, keyed by contact id, independent
 * of the cursor. Each change to that map reports the new count through the optional callback.
 * Contacts passed to contactThemes start out checked.
 */
package io.jalmezo.ui.contact

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import io.jalmezo.GlideApp
import io.jalmezo.data.db.ContactThemeEntity
import io.jalmezo.databinding.ItemContactSelectBinding
import javax.inject.Inject

class ContactAdapter @Inject constructor(private val contentResolver: ContentResolver) :
    RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {
    /**
     * Null means no data, so getItemCount returns 0.
     */
    private var contactCursor: Cursor? = null

    private var callback: SelectContactCallback? = null

    /**
     * Survives cursor swaps and recycling, so a checked contact stays checked when it scrolls back
     * into view or the cursor is replaced.
     */
    val selected: MutableMap<Long, ContactThemeEntity> = mutableMapOf()

    @SuppressLint("NotifyDataSetChanged")
    fun swapCursor(cursor: Cursor?) {
        contactCursor = cursor
        notifyDataSetChanged()
    }

    fun setCallback(cb: SelectContactCallback) {
        callback = cb
    }

    /**
     * Contacts that already have a theme start checked.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun contactThemes(items: List<ContactThemeEntity>) {
        // A contact id already present is overwritten, and entries not in items are kept.
        items.forEach { selected[it.contactId] = it }
        notifyDataSetChanged()
        // Nothing is reported if setCallback has not been called yet.
        callback?.onSelectSize(selected.size)
    }

    inner class ContactViewHolder(val binding: ItemContactSelectBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ContactThemeEntity) {
            if (!TextUtils.isEmpty(item.photoUri)) {
                GlideApp.with(itemView)
                    .load(Uri.parse(item.photoUri))
                    .circleCrop()
                    .into(binding.ivContact)
            } else {
                // Keyed on the contact id, so a given contact gets the same color on every bind.
                val color = ColorGenerator.MATERIAL.getColor(item.contactId)
                // Uses the first character of the name, or "#" when the name is null or empty.
                val firstLetter = if (!TextUtils.isEmpty(item.displayName)) {
                    "${item.displayName[0]}"
                } else {
                    "#"
                }
                val drawable =
                    TextDrawable.builder().buildRound(
                        firstLetter,
                        color
                    )
                binding.ivContact.setImageDrawable(drawable)
            }
            binding.tvContactName.text = item.displayName
            binding.cbContact.apply {
                // The listener is removed before isChecked is set, because a recycled holder still
                // carries the previous item's listener and would otherwise add or remove that
                // item.
                setOnCheckedChangeListener(null)
                isChecked = selected.containsKey(item.contactId)
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        selected[item.contactId] = item
                    } else {
                        selected.remove(item.contactId)
                    }
                    callback?.onSelectSize(selected.size)
                }
            }
            // Runs a ContentResolver query each time a row is bound.
            val phoneNum = contentResolver.findPhoneNumbers(item.contactId)
            binding.tvContactPhone.text = phoneNum
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = ItemContactSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ContactViewHolder(binding)
    }

    override fun getItemCount() = contactCursor?.count?:0

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // mapToContactThemeEntity reads the current row, so the cursor has to be moved to this
        // position first.
        contactCursor?.moveToPosition(position)
        contactCursor?.mapToContactThemeEntity()?.let {
            holder.bind(it)
        }
    }
}
