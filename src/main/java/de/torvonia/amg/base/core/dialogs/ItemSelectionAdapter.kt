/*
 * Shows a list of items as rows whose text is each item's toString(), and reports the tapped item
 * to a SelectionListener. The adapter hands the same listener to every view holder it creates, and
 * each bind sets both the row text and a debounced click handler for that position.
 */
package de.torvonia.amg.base.core.dialogs

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.ItemSelectionBinding
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener

class ItemSelectionAdapter<T>(
    private var items: List<T>,
    private val adapterListener: SelectionListener<T>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SelectionListener<T> {
        fun onItemSelected(selectedItem: T)
    }

    class SelectionViewHolder<T>(
        private val binding: ItemSelectionBinding,
        private val adapterListener: SelectionListener<T>,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(item: T) {
            binding.text.text = item.toString()
            // The click listener is replaced on every bind, so a recycled row reports the item it
            // shows now, not one it showed before.
            itemView.setDebouncedClickListener {
                adapterListener.onItemSelected(item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SelectionViewHolder(parent.inflateBinding(ItemSelectionBinding::inflate), adapterListener)
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (viewHolder as? SelectionViewHolder<T>)?.bindItem(items[position])
    }

    override fun getItemCount(): Int = items.size
}
