/*
 * Shows university search results in a RecyclerView, followed by one trailing row that opens
 * manual input. setItems replaces the results and redraws the whole list. Each result row reports
 * its adapter position, and the adapter maps that position back to a University before calling
 * onItemClicked. The trailing row calls onInputClicked directly.
 */
package de.torvonia.amg.studentcertificate.universitysearch

import de.torvonia.amg.studentcertificate.R

import app.address.formatAddressLine
import app.address.formatAddressWithPostcode
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setTextOrHide
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.odatamodel.model.University
import app.ui.binding3.ItemSearchInputBinding
import app.ui.binding3.ItemSearchResultBinding

class UniversitySearchAdapter(
    private val onItemClicked: (University) -> Unit,
    private val onInputClicked: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  companion object {
    private const val VIEW_TYPE_RESULT = 0
    private const val VIEW_TYPE_INPUT = 1
  }

  private var items: List<University> = listOf()

  /**
   * Returns null for any out-of-range position, such as the trailing input row or -1 once a holder
   * is no longer bound.
   */
  private fun getItem(position: Int): University? = items.getOrNull(position)

  private fun handleItemClicked(position: Int) {
    getItem(position)?.let(onItemClicked)
  }

  @SuppressLint("NotifyDataSetChanged")
  fun setItems(list: List<University>) {
    items = list
    notifyDataSetChanged()
  }

  /**
   * One extra slot is added for the input row: with 3 results the count is 4, and position 3 is
   * the input row.
   */
  override fun getItemCount(): Int = items.size + 1

  override fun getItemViewType(position: Int) =
      when {
        // Any position at or past items.size maps to the input row, so an empty list still shows
        // the input row alone.
        position >= items.size -> VIEW_TYPE_INPUT
        else -> VIEW_TYPE_RESULT
      }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Input holders carry no data, so only result rows are bound.
    when (holder) {
      is ResultViewHolder -> {
        getItem(position)?.let { holder.bind(it) }
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
      when (viewType) {
        VIEW_TYPE_RESULT ->
            ResultViewHolder(parent.inflateBinding(ItemSearchResultBinding::inflate), ::handleItemClicked)
        VIEW_TYPE_INPUT -> InputViewHolder(parent.inflateBinding(ItemSearchInputBinding::inflate), onInputClicked)
        else -> throw IllegalStateException("Wrong ViewType")
      }

  inner class ResultViewHolder(
      private val binding: ItemSearchResultBinding,
      private val onItemClicked: (position: Int) -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    init {
      // The position is read when the click happens rather than fixed at bind time, so it follows
      // later list changes.
      itemView.setDebouncedClickListener { onItemClicked(adapterPosition) }
    }

    fun bind(item: University) =
        with(binding) {
          resultText.text = item.description
          resultAddress.setTextOrHide(item.formatAddressLine())

          with(AccessibilityUtils) { resultAddress.setSpokenDescription(item.formatAddressWithPostcode()) }
        }
  }

  inner class InputViewHolder(
      binding: ItemSearchInputBinding,
      private val onItemClicked: () -> Unit
  ) : RecyclerView.ViewHolder(binding.root) {

    init {
      with(AccessibilityUtils) { itemView.setActionButton(R.string.university_accessibility_manual_university_input) }
      itemView.setDebouncedClickListener { onItemClicked() }
    }
  }
}
