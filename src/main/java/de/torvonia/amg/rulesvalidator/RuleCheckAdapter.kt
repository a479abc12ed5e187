/*
 * Shows CheckedRules in a RecyclerView, one row per rule with its message and a success or error
 * icon. submitRules swaps the whole list and redraws every row, while onBindViewHolder and
 * getItemCount both read the same current list.
 */
package de.torvonia.amg.rulesvalidator

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.torvonia.amg.base.core.extensions.inflateBinding
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import app.rules.databinding.ItemRuleBinding

class RuleCheckAdapter : RecyclerView.Adapter<RuleCheckAdapter.RuleViewHolder>() {

    inner class RuleViewHolder(private val binding: ItemRuleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(rule: CheckedRules) {
            binding.apply {
                text.text = rule.errorText
                // The same message is also set as the spoken description for screen readers.
                with(AccessibilityUtils) { text.setSpokenDescription(rule.errorText, false, true) }
                // A passing rule gets the success icon, and a failing one gets the error icon.
                val iconRes = if (rule.isValid) R.drawable.ic_rule_success else R.drawable.ic_rule_error
                icon.setImageResource(iconRes)
            }
        }
    }

    /**
     * Starts empty, so no rows show until submitRules is called.
     */
    private var rules = emptyList<CheckedRules>()

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.bind(rules[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val binding = parent.inflateBinding(ItemRuleBinding::inflate)
        return RuleViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitRules(list: List<CheckedRules>) {
        // The given list is kept as passed, and a full refresh is used since no item diff is
        // computed.
        rules = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = rules.size

}
