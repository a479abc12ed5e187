/*
 * Shows insurance companies in a RecyclerView and hands taps back through the constructor
 * callback. setItems swaps the whole list and asks for a full rebind. onCreateViewHolder inflates
 * one row binding per holder and passes it the same callback. Each holder's bind fills in the
 * name, the debounced click handler and the accessibility description and list position for one
 * company.
 */
package de.torvonia.amg.onboardingflow.steps.selectinsurance

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.extensions.setAccessibilityListPosition
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.libraries.jalsaria.RootConfig
import onboarding.binding.ItemInsuranceSelectionBinding

class InsuranceListAdapter(
    private val onItemClicked: (item: RootConfig.InsuranceCompany) -> Unit
) : RecyclerView.Adapter<InsuranceListAdapter.InsuranceViewHolder>() {

    private var items: List<RootConfig.InsuranceCompany> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceViewHolder {
        val binding = parent.inflateBinding(ItemInsuranceSelectionBinding::inflate)
        return InsuranceViewHolder(binding, onItemClicked)
    }

    override fun onBindViewHolder(holder: InsuranceViewHolder, position: Int) {
        // getOrNull leaves the holder unchanged for a position past the list's end instead of
        // throwing.
        items.getOrNull(position)?.let {
            holder.bind(it)
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<RootConfig.InsuranceCompany>) {
        // The comparison uses content equality, so re-sending an equal list skips the refresh.
        if(list != items) {
            items = list
            // Every row is rebound because no diff is computed.
            notifyDataSetChanged()
        }
    }

    inner class InsuranceViewHolder(
        private val binding: ItemInsuranceSelectionBinding,
        private val onItemClicked: (item: RootConfig.InsuranceCompany) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(insuranceCompany: RootConfig.InsuranceCompany) {
            with(binding) {
                text.text = insuranceCompany.name
                text.setDebouncedClickListener {
                    onItemClicked(insuranceCompany)
                }
                with(AccessibilityUtils) { text.setDescription(insuranceCompany.name) }
                // itemCount belongs to the outer adapter, which this inner class can reach, so the
                // position is reported against the current list size.
                this@InsuranceViewHolder.setAccessibilityListPosition(text, itemCount)
            }
        }
    }
}
