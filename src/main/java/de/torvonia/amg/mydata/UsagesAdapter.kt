/*
 * RecyclerView adapter that lists bank connection usages, one row per usage showing its value
 * text. setUsages replaces the whole list and redraws every row. Rows are bound by position from
 * the current list.
 */
package de.torvonia.amg.mydata

import android.annotation.SuppressLint
import android.view.ViewGroup
import de.torvonia.amg.mydata.databinding.ViewBankConnectionUsagesListItemBinding
import banking.BankConnectionUsage
import de.torvonia.amg.base.core.extensions.inflateBinding

class UsagesAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<UsagesAdapter.UsageViewHolder>() {
    /**
     * Empty until setUsages is called, so no rows are shown before then.
     */
    private var usages = listOf<BankConnectionUsage>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageViewHolder {
        return UsageViewHolder(parent.inflateBinding(ViewBankConnectionUsagesListItemBinding::inflate))
    }

    override fun onBindViewHolder(holder: UsageViewHolder, position: Int) {
        holder.bind(usages[position])
    }

    override fun getItemCount(): Int {
        return usages.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setUsages(members: List<BankConnectionUsage>) {
        usages = members
        // Without this notification the view would keep the old rows. It redraws everything rather
        // than reporting per-item changes, which is what the lint suppression covers.
        notifyDataSetChanged()
    }

    class UsageViewHolder(private val binding: ViewBankConnectionUsagesListItemBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {
        fun bind(usage: BankConnectionUsage) {
            binding.usageValue.text = usage.value
        }
    }
}
