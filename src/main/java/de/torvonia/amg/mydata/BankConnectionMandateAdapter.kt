/*
 * Shows a list of banking mandates in a RecyclerView, with one row per Mandate. setMandates
 * replaces the whole list and redraws every row. onCreateViewHolder builds a row from its view
 * binding, and onBindViewHolder passes the mandate at that position to the holder, which fills
 * three text fields. The list starts empty, so no rows appear until setMandates has been called.
 */
package de.torvonia.amg.mydata

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.extensions.hide
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.extensions.setTextFocusable
import de.torvonia.amg.base.core.extensions.show
import de.torvonia.amg.mydata.databinding.ViewBankConnectionMandateListItemBinding
import banking.Mandate

@StabilityInferred(parameters = 0)
internal class BankConnectionMandateAdapter :
    RecyclerView.Adapter<BankConnectionMandateAdapter.BankConnectionMandateViewHolder>() {

    /**
     * getItemCount and onBindViewHolder both read this reference. After setMandates they see the
     * same list, so a bound position is always below the reported size.
     */
    private var mandates: List<Mandate> = emptyList()

    @StabilityInferred(parameters = 0)
    class BankConnectionMandateViewHolder(private val binding: ViewBankConnectionMandateListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // Reference number, description and id are handled the same way. A null or empty value
        // hides its view; any other value shows the view, makes it text-focusable and sets the
        // text. Both branches are needed because RecyclerView reuses holders: a view hidden for
        // one mandate must be shown again for the next. For example, an id of "" hides
        // mandateIdValue while the other two fields can still appear.
        fun bind(mandate: Mandate) {

            if (mandate.referenceNumber.run { !isNullOrEmpty() }) {
                binding.mandateReferenceNumberValue.show()
                binding.mandateReferenceNumberValue.setTextFocusable()
                binding.mandateReferenceNumberValue.text = mandate.referenceNumber
            } else {
                binding.mandateReferenceNumberValue.hide()
            }

            if (mandate.description.run { !isNullOrEmpty() }) {
                binding.mandateDescriptionValue.show()
                binding.mandateDescriptionValue.setTextFocusable()
                binding.mandateDescriptionValue.text = mandate.description
            } else {
                binding.mandateDescriptionValue.hide()
            }

            if (mandate.id.run { !isNullOrEmpty() }) {
                binding.mandateIdValue.show()
                binding.mandateIdValue.setTextFocusable()
                binding.mandateIdValue.text = mandate.id
            } else {
                binding.mandateIdValue.hide()
            }
        }


    }

    /**
     * The given list is stored as it is, and every row is rebound rather than only the changed
     * items.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setMandates(members: List<Mandate>) {
        mandates = members
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mandates.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BankConnectionMandateViewHolder {

        val binding = parent.inflateBinding(ViewBankConnectionMandateListItemBinding::inflate)
        return BankConnectionMandateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BankConnectionMandateViewHolder, position: Int) {

        // RecyclerView only passes positions from 0 up to getItemCount() - 1, so this index stays
        // inside mandates.
        holder.bind(mandates[position])
    }
}
