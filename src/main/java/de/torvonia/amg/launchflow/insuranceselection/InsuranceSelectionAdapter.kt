/*
 * Lists insurance companies in a RecyclerView and reports taps to the callback given at
 * construction. setCompanies replaces the whole list and redraws every row. Each view holder shows
 * the company name with a debounced click listener and an accessibility description. It also sets
 * the row's list position using the adapter's current item count.
 */
package de.torvonia.amg.launchflow.insuranceselection

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.extensions.setAccessibilityListPosition
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import onboarding.binding.ItemInsuranceSelectionBinding
import de.torvonia.amg.libraries.jalsaria.RootConfig

class InsuranceSelectionAdapter(
    private val onItemClicked: (company: RootConfig.InsuranceCompany) -> Unit,
) : RecyclerView.Adapter<InsuranceSelectionAdapter.InsuranceViewHolder>() {

    private var companies: List<RootConfig.InsuranceCompany> = listOf()

    override fun onBindViewHolder(holder: InsuranceViewHolder, position: Int) {
        // getOrNull leaves the holder unbound instead of throwing when the position lies past the
        // end of the list.
        companies.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InsuranceViewHolder = InsuranceViewHolder(
        parent.inflateBinding(ItemInsuranceSelectionBinding::inflate),
        onItemClicked,
    )

    /**
     * Declared inner so that bind can read the adapter's itemCount.
     */
    inner class InsuranceViewHolder(
        private val binding: ItemInsuranceSelectionBinding,
        private val onItemClicked: (RootConfig.InsuranceCompany) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(insuranceCompany: RootConfig.InsuranceCompany) = with(binding) {
            text.text = insuranceCompany.name
            // The listener is set again on every bind, so a recycled row reports the company it
            // now shows and not the one it showed before.
            text.setDebouncedClickListener { onItemClicked(insuranceCompany) }
            with(AccessibilityUtils) {
                text.setSpokenDescription(insuranceCompany.name)
            }
            // The total item count is passed along with the holder, so the position set on a row
            // depends on the list size at bind time.
            this@InsuranceViewHolder.setAccessibilityListPosition(text, itemCount)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCompanies(newCompanies: List<RootConfig.InsuranceCompany>) {
        // The lists are compared element by element, so handing in an equal list skips the full
        // redraw.
        if (newCompanies == companies) return
        companies = newCompanies
        // Every row is rebound, because no per-item diff is computed; the lint warning about this
        // is suppressed above.
        notifyDataSetChanged()
    }

    override fun getItemCount() = companies.size

}
