/*
 * A layout that sums up a set of rule checks. A status line tells whether all rules pass, colored
 * green or as an error, beside a label from the conditionsLabel attribute, and an expandable list
 * shows each rule. setRules and setExpanded update state, and both end in updateStrengthView,
 * which redraws everything from the label, expanded and allRulesValid fields.
 */
package de.torvonia.amg.rulesvalidator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import de.torvonia.amg.base.core.extensions.getStringRes
import de.torvonia.amg.base.core.extensions.setVisible
import app.rules.databinding.ViewRulesValidatorBinding

class RulesValidatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewRulesValidatorBinding

    private var conditionsLabel: String = ""
    private var expanded = false
    /**
     * Starts false, so the status reads not met until setRules is called.
     */
    private var allRulesValid = false

    private val greenTextColor = ContextCompat.getColor(context, R.color.text_color_green_text)
    private val errorTextColor = ContextCompat.getColor(context, R.color.text_color_error_text)

    private val ruleAdapter by lazy { RuleCheckAdapter() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rules_vaildator, this, true).also {
            // Attributes are read before the first updateStrengthView so the label is already set
            // when it renders.
            readStyleAttributes(attrs)

            // In the layout editor binding is never assigned and nothing is rendered.
            if (!isInEditMode) {
                binding = ViewRulesValidatorBinding.bind(it)
                setupRuleList()
                updateStrengthView()
            }
        }
    }

    private fun readStyleAttributes(attrs: AttributeSet?) {
        context.theme.obtainStyledAttributes(attrs, R.styleable.RulesValidatorView, 0, 0)
            .apply {
                try {
                    conditionsLabel = getString(R.styleable.RulesValidatorView_conditionsLabel) ?: ""
                } finally {
                    // The TypedArray is recycled in finally even if reading the string fails.
                    recycle()
                }
            }
    }

    private fun setupRuleList() {
        binding.ruleList.adapter = ruleAdapter
        binding.ruleList.layoutManager = LinearLayoutManager(binding.ruleList.context)
    }

    private fun updateStrengthView() {
        val textRes = if (allRulesValid) R.string.strength_conditions_met else R.string.strength_conditions_not_met
        val status = getStringRes(textRes)
        binding.ruleStatus.apply {
            setText(textRes)
            setTextColor(if (allRulesValid) greenTextColor else errorTextColor)
        }

        binding.ruleText.text = conditionsLabel
        // Label and status text are joined into one description for screen readers.
        binding.ruleTextWrapper.contentDescription = "$conditionsLabel $status"

        // The summary is hidden only while collapsed with all rules valid.
        binding.ruleTextWrapper.setVisible(expanded || !allRulesValid)
        binding.ruleList.setVisible(expanded)
    }

    fun setExpanded(expand: Boolean) {
        this.expanded = expand
        updateStrengthView()
    }

    fun setRules(rules: List<CheckedRules>) {
        // An empty list makes all() true, so zero rules reads as conditions met.
        allRulesValid = rules.all { it.isValid }
        ruleAdapter.submitRules(rules)
        updateStrengthView()
    }
}
