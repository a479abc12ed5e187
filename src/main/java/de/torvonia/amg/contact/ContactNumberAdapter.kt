/*
 * Lists phone numbers in a RecyclerView, one button per entry. setItems replaces the whole list
 * and redraws every row. Each view holder sets the button's text, accessibility description,
 * tinted phone icon and phone link from one InsuranceConfig.PhoneNumberInfo.
 */
package de.torvonia.amg.contact

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.getString
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.extensions.linkifyPhone
import de.torvonia.amg.base.core.extensions.setCompoundDrawables
import de.torvonia.amg.base.core.extensions.spaceOut
import contactbinding.ItemContactNumberBinding
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig

class ContactNumberAdapter : RecyclerView.Adapter<ContactNumberAdapter.ContactNumberViewHolder>() {
    /**
     * Starts empty, so getItemCount returns zero and nothing is drawn until setItems is called.
     */
    private var items: List<InsuranceConfig.PhoneNumberInfo> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContactNumberViewHolder {
        return ContactNumberViewHolder(
            parent.inflateBinding(ItemContactNumberBinding::inflate)
        )
    }

    override fun onBindViewHolder(holder: ContactNumberViewHolder, position: Int) {
        with(items[position]) {
            holder.bindItem(this)
        }
    }

    /**
     * There is no diffing, so every visible row is rebound even when only one number changed; the
     * lint suppression covers this.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<InsuranceConfig.PhoneNumberInfo>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    class ContactNumberViewHolder(private val binding: ItemContactNumberBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItem(contactNumber: InsuranceConfig.PhoneNumberInfo) {
            binding.button.apply {
                text = contactNumber.number
                // The visible text keeps the raw number, while the spoken description joins the
                // contact_phone label with the number passed through spaceOut.
                contentDescription = getString(R.string.contact_phone).concat(contactNumber.number.spaceOut())
                setCompoundDrawables(
                    R.drawable.ic_outlined_phone,
                    tintColorId = R.color.element_color_interactive_elements,
                )
                // Applied last, after the text and icon are set on the same button.
                linkifyPhone()
            }
        }
    }
}
