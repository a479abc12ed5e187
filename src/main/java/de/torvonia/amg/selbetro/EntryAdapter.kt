/*
 * Shows SelbeTroEntry rows in a RecyclerView list, diffed by docId, and marks a row selected when
 * its position is a key in entryMap. setEntryMap replaces that map and sends each row its
 * selection flag as a Boolean payload, so the payload bind path only toggles itemView.isSelected
 * without rebinding the texts. Clicks hand the holder's position at click time to the callbacks
 * passed into the constructor.
 */
package de.torvonia.amg.selbetro

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.extensions.getString
import de.torvonia.amg.base.core.extensions.layoutInflater
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setOnLongClick
import de.torvonia.amg.base.core.utils.DateTimeUtils
import app.selbetro.SelbeTroEntry
import databinding.ScanArchiveItemBinding
import java.util.Locale

class EntryAdapter(
    private val onItemClicked: (Int) -> Unit,
    private val onItemLongClicked: (Int) -> Unit
) : ListAdapter<SelbeTroEntry, EntryAdapter.EntryViewHolder>(EntryDiffCallback()) {
    /**
     * Keys are adapter positions, not docIds, and the values are never read here; an empty map
     * leaves every row unselected.
     */
    private var entryMap: Map<Int, SelbeTroEntry> = emptyMap()
    private fun hasEntry(position: Int) = entryMap.containsKey(position)

    private fun notifyEntriesChanged(list: List<SelbeTroEntry>) {
        // Every index gets a notification, even if its flag did not change, and the flag itself is
        // the payload.
        list.forEachIndexed { index: Int, _ -> notifyItemChanged(index, hasEntry(index)) }
    }

    override fun onCurrentListChanged(
        previousList: MutableList<SelbeTroEntry>,
        currentList: MutableList<SelbeTroEntry>
    ) {
        // Selection is only refreshed while the number of entries stays the same
        if (previousList.size == currentList.size) {
            // Rows DiffUtil left alone still get the current selection flag here.
            notifyEntriesChanged(currentList)
        }
    }

    override fun onBindViewHolder(holder: EntryViewHolder, position: Int) {
        holder.bind(getItem(position))
        // The full bind reads the map afresh, so rows created or rebound after setEntryMap show
        // the right state.
        holder.updateSelection(hasEntry(position))
    }

    override fun onBindViewHolder(
        holder: EntryViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // The payload will only ever be this type given notifyEntriesChanged
            val hasEntry = payloads.last() as Boolean
            holder.updateSelection(hasEntry)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EntryViewHolder =
        EntryViewHolder(
            binding = ScanArchiveItemBinding.inflate(parent.layoutInflater, parent, false),
            onItemClicked = onItemClicked,
            onItemLongClicked = onItemLongClicked
        )

    inner class EntryViewHolder(
        private val binding: ScanArchiveItemBinding,
        private val onItemClicked: (Int) -> Unit,
        private val onItemLongClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The position is read on each click, not once when the holder is created.
            itemView.setDebouncedClickListener { onItemClicked(bindingAdapterPosition) }
            // If the holder is no longer bound, bindingAdapterPosition is RecyclerView.NO_POSITION
            // (-1), and the callbacks get that value unchanged.
            itemView.setOnLongClick { onItemLongClicked(bindingAdapterPosition) }
        }

        fun bind(entry: SelbeTroEntry) {
            binding.name.text = entry.documentName
            binding.date.text = DateTimeUtils.format(entry.creationDate)
            with(entry.firstName) {
                // A null or blank first name, such as "  ", hides the family member view and uses
                // the two-argument description string; any other name is shown and becomes its
                // third argument.
                if (isNullOrBlank()) {
                    binding.familyMember.visibility = View.GONE
                    // The description lowercases the document name with the German locale.
                    itemView.contentDescription = String.format(
                        getString(R.string.accessibility_scan_archive_entry),
                        binding.name.text.toString().lowercase(Locale.GERMANY), binding.date.text
                    )
                } else {
                    binding.familyMember.visibility = View.VISIBLE
                    binding.familyMember.text = this
                    itemView.contentDescription = String.format(
                        getString(R.string.accessibility_scan_archive_entry_family_member),
                        binding.name.text.toString().lowercase(Locale.GERMANY), binding.date.text,
                        binding.familyMember.text
                    )
                }
            }
        }

        fun updateSelection(hasEntry: Boolean) {
            itemView.isSelected = hasEntry
        }
    }

    /**
     * Two entries with the same docId but different fields count as the same row with changed
     * content, so DiffUtil rebinds it rather than removing and inserting it.
     */
    class EntryDiffCallback : DiffUtil.ItemCallback<SelbeTroEntry>() {
        /**
         * areContentsTheSame compares whole items through equals, while areItemsTheSame compares
         * only their ids.
         */
        override fun areContentsTheSame(oldItem: SelbeTroEntry, newItem: SelbeTroEntry) =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: SelbeTroEntry, newItem: SelbeTroEntry) =
            oldItem.docId == newItem.docId
    }

    /**
     * Callers must key the map by current list positions; the whole list is then told about the
     * new selection.
     */
    fun setEntryMap(entryMap: Map<Int, SelbeTroEntry>) {
        this.entryMap = entryMap
        notifyEntriesChanged(currentList)
    }
}
