/*
 * Shows each selected university as a row with its name, its address and a delete button, and
 * reports the row's position to the callback when that button is clicked. ListAdapter compares
 * each newly submitted list with the previous one through UniversityDiffCallback, so only changed
 * rows are rebound.
 */
package de.torvonia.amg.studentcertificate.universityselection

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.address.formatAddressLine
import app.address.formatAddressWithPostcode
import de.torvonia.amg.base.core.extensions.layoutInflater
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.odatamodel.model.University
import app.ui.binding3.ItemSelectionResultBinding

class UniversityListAdapter(
  private val onItemClicked: (position: Int) -> Unit,
) : ListAdapter<University, UniversityListAdapter.UniversityViewHolder>(UniversityDiffCallback()) {

  override fun onBindViewHolder(holder: UniversityViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    UniversityViewHolder(
      ItemSelectionResultBinding.inflate(parent.layoutInflater, parent, false),
      onItemClicked,
    )

  class UniversityViewHolder(
    private val binding: ItemSelectionResultBinding,
    private val onItemClicked: (position: Int) -> Unit,
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: University) {
      // The whole row gets one spoken label of the name plus the address with postcode, while the
      // visible address line uses the shorter format.
      binding.universityLayout.contentDescription =
        "${item.description}. ${item.formatAddressWithPostcode()}"

      binding.universityTitle.text = item.description
      binding.universityAddress.text = item.formatAddressLine()
      with(AccessibilityUtils) {
        binding.universityAddress.setDescription(item.formatAddressWithPostcode())
      }
      binding.universityDeleteButton.setDebouncedClickListener {
        // bindingAdapterPosition is read when the click happens rather than captured in bind, so
        // it follows the row if the row moves without being rebound.
        onItemClicked.invoke(bindingAdapterPosition)
      }
    }
  }

  class UniversityDiffCallback : DiffUtil.ItemCallback<University>() {

    /**
     * Rows are matched by universityId, and University equality then decides whether a matched row
     * is rebound.
     */
    override fun areItemsTheSame(oldItem: University, newItem: University): Boolean =
      oldItem.universityId == newItem.universityId

    override fun areContentsTheSame(oldItem: University, newItem: University): Boolean =
      oldItem == newItem
  }
}
