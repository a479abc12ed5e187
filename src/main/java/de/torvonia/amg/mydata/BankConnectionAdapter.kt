/*
 * Shows a list of bank connections as cards, each with nested, collapsible lists of usages and
 * mandates. The fragment passes a whole list to setBankConnections, and onBindViewHolder hands
 * each connection, its position and the total count to the holder's bind. bind fills the counter
 * and bank name and picks either IBAN/BIC or account number and bank identifier with matching
 * labels. It then binds usages before mandates, each into its own nested RecyclerView, and both
 * nested lists use a divider that adds no gap after their final row.
 */
package de.torvonia.amg.mydata

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import banking.BankConnection
import banking.Mandate
import banking.BankConnectionUsage
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.extensions.setCompoundDrawables
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.toggleVisibility
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.mydata.databinding.ViewBankConnectionListItemBinding

class BankConnectionAdapter : RecyclerView.Adapter<BankConnectionAdapter.BankConnectionViewHolder>() {

    /**
     * Replaced as a whole by setBankConnections; it starts empty, so the adapter reports zero rows
     * until the first list arrives.
     */
    private var connections: List<BankConnection> = emptyList()

    override fun getItemCount() = connections.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ) = BankConnectionViewHolder(parent.inflateBinding(ViewBankConnectionListItemBinding::inflate))

    override fun onBindViewHolder(
        holder: BankConnectionViewHolder,
        position: Int,
    ) {
        // Passing the total lets each card show its own counter: position 0 in a list of 3
        // connections is shown as entry 1 of 3.
        holder.bind(connections[position], position, connections.size)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBankConnections(bankConnections: List<BankConnection>) {
        this.connections = bankConnections
        // The list is swapped without any diffing, so every visible card is bound again.
        notifyDataSetChanged()
    }

    /**
     * A holder can be bound again for another connection, so bind sets every text and description
     * on each call instead of relying on an earlier bind.
     */
    class BankConnectionViewHolder(private val binding: ViewBankConnectionListItemBinding) :
        RecyclerView.ViewHolder(
            binding.root,
        ) {

        fun bind(
            bankConnection: BankConnection,
            position: Int,
            itemCount: Int,
        ) {
            val context = itemView.context

            // The counter is shown only when there are at least two connections; with a single
            // connection, itemCount 1 hides it.
            binding.bankConnectionsEntries.setVisibility(if (itemCount > 1) View.VISIBLE else View.GONE)
            // The position is shifted to start at 1, so position 2 of 5 connections formats with
            // the arguments 3 and 5.
            binding.bankConnectionsEntries.text = context.getString(
                R.string.my_data_entries,
                position + 1,
                itemCount,
            )

            binding.bankNameValue.text = bankConnection.bankName

            // The fallback to account number and bank identifier is taken only when both IBAN and
            // BIC are null or blank; if either one has text, the IBAN/BIC branch runs even when
            // the other is empty.
            if ((bankConnection.iban.isNullOrBlank()) && (bankConnection.bic.isNullOrBlank())) {
                binding.ibanValue.text = bankConnection.accountNumber
                binding.bicValue.text = bankConnection.bankIdentifier
                // Both descriptions are cleared because this holder may still carry the IBAN and
                // BIC descriptions from a connection it showed earlier.
                binding.ibanValue.contentDescription = null
                binding.bicValue.contentDescription = null
                binding.ibanLabel.text =
                    context.getString(R.string.my_data_bank_connection_account_label)
                binding.bicLabel.text =
                    context.getString(R.string.my_data_bank_connection_bankidentifier_label)
            } else {
                binding.ibanValue.text = bankConnection.iban
                // The screen-reader text comes from AccessibilityUtils.spaceOutCodes; a null IBAN
                // leaves the description null.
                binding.ibanValue.contentDescription =
                    bankConnection.iban?.let { AccessibilityUtils.spaceOutCodes(it) }
                binding.bicValue.text = bankConnection.bic
                binding.bicValue.contentDescription =
                    bankConnection.bic?.let { AccessibilityUtils.spaceOutCodes(it) }
                binding.ibanLabel.text =
                    context.getString(R.string.my_data_bank_connection_iban_label)
                binding.bicLabel.text =
                    context.getString(R.string.my_data_bank_connection_bic_label)
            }
            // Each section hides itself when its list is empty, so a connection without usages or
            // mandates shows neither section.
            bindUsages(bankConnection.usages)
            bindMandates(bankConnection.mandates)
        }

        private fun createItemDecoration(context: Context): RecyclerView.ItemDecoration {
            return LastDividerDecoration(context)
        }

        /**
         * A new mandate adapter is built on every bind, so the nested list never keeps rows from a
         * connection this holder showed before.
         */
        private fun bindMandates(list: List<Mandate>) {
            val mandateAdapter = BankConnectionMandateAdapter()
            with(binding) {
                mandateAdapter.setMandates(list)

                // An empty list hides the whole mandate section and sets no click listener on its
                // button.
                if (list.isEmpty()) {
                    mandateRootLayout.setVisibility(View.GONE)
                } else {
                    mandateRootLayout.setVisibility(View.VISIBLE)
                    mandatesButton.setDebouncedClickListener {
                        // The check runs before toggleVisibility, so a visible list is about to be
                        // hidden and gets the down arrow; a hidden list is about to open and gets
                        // the up arrow.
                        if (mandateList.visibility == View.VISIBLE) {
                            mandatesButton.setCompoundDrawables(
                                endDrawableId = R.drawable.ic_outlined_arrow_down,
                            )
                        } else {
                            mandatesButton.setCompoundDrawables(
                                endDrawableId = R.drawable.ic_outlined_arrow_up,
                            )
                        }
                        mandateList.toggleVisibility()
                    }
                }
                mandateList.adapter = mandateAdapter
                // The layout manager is set on every bind, together with the new adapter.
                mandateList.layoutManager =
                    LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                // Rebinding reuses the list, so the divider is only added once
                if (mandateList.itemDecorationCount == 0) {
                    mandateList.addItemDecoration(createItemDecoration(itemView.context))
                }
            }
        }

        /**
         * Works like bindMandates, except that the usages are handed to the adapter after it is
         * attached to the nested list.
         */
        private fun bindUsages(list: List<BankConnectionUsage>) {
            with(binding) {
                if (list.isEmpty()) {
                    usagesRootLayout.setVisibility(View.GONE)
                } else {
                    usagesRootLayout.setVisibility(View.VISIBLE)
                    usagesButton.setDebouncedClickListener {
                        if (usagesList.visibility == View.VISIBLE) {
                            usagesButton.setCompoundDrawables(
                                endDrawableId = R.drawable.ic_outlined_arrow_down,
                            )
                        } else {
                            usagesButton.setCompoundDrawables(
                                endDrawableId = R.drawable.ic_outlined_arrow_up,
                            )
                        }
                        usagesList.toggleVisibility()
                    }
                }
                // Built fresh on each bind for the same reason as the mandate adapter.
                val usagesAdapter = UsagesAdapter()

                usagesList.adapter = usagesAdapter
                usagesList.layoutManager =
                    LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                // Rebinding reuses the list, so the divider is only added once
                if (usagesList.itemDecorationCount == 0) {
                    usagesList.addItemDecoration(createItemDecoration(itemView.context))
                }
                usagesAdapter.setUsages(list)
            }
        }

        // Vertical divider that leaves out the space after the last item
        private class LastDividerDecoration(context: Context) :
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL) {

            /**
             * The row at the adapter's last position gets an empty rect, so no divider gap follows
             * it; every other row keeps the default divider offsets. With 3 usages, only position
             * 2 gets zero offsets.
             */
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                val position = parent.getChildAdapterPosition(view)

                val adapter = parent.adapter
                // Without an adapter there is no item count to compare against, so the default
                // offsets are used.
                if ((adapter != null) && (position == adapter.itemCount - 1)) {
                    outRect.setEmpty()
                } else {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }
    }
}
