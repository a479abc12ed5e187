package de.torvonia.amg.base.core.dialogs

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.CategorySelectionItemBinding
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener

/**
 * Dient als ein RecyclerView.Adapter für Kategorien, die ausgewählt werden können.
 * Dabei wird das vorausgewählte Item mit einer separaten View markiert.
 * Der Adapter stellt einen Click listener an jedes erstellte View für den Wert vom Typ T bereit.
 */
class CategorySelectionAdapter<T>(
    private var items: List<T>,
    private var preSelectedItem: T?,
    private val adapterListener: ItemSelectionAdapter.SelectionListener<T>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as? CategorySelectionViewHolder<T>)?.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder gets the preSelectedItem the adapter holds at creation time.
        return CategorySelectionViewHolder(parent.inflateBinding(CategorySelectionInflater), preSelectedItem, adapterListener)
    }

    class CategorySelectionViewHolder<T>(
        private val binding: CategorySelectionItemBinding,
        private val preSelectedItem: T?,
        private val adapterListener: ItemSelectionAdapter.SelectionListener<T>
    ): RecyclerView.ViewHolder(binding.root) {
        //Bindet den Wert an die Ansicht
        fun bind(item: T) =
            binding.run {
                // The label is the item's toString().
                selectionItem.text = item.toString()
                //Nur das vorausgewählte Item zeigt die Markierung
                val visibility = if (item == preSelectedItem) View.VISIBLE else View.INVISIBLE
                selectionItemImage.visibility = visibility
                // The listener is set again on every bind, so a recycled view reports its current
                // item.
                itemView.setDebouncedClickListener {adapterListener.onItemSelected(item) }
            }
    }
}
