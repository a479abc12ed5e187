package de.torvonia.feature.healthcard

import de.torvonia.amg.odatamodel.model.mydata.HealthCardOrderReason

/**
 * The selected reason passed to showOrderReasons may be null, so implementations must handle
 * having no current choice.
 */
interface HealthCardOrderReasonListener {

    /**
     * Displays the list of possible order reasons.
     * @param reasons the list of possible order reasons
     * @param selectedOrderReason the currently selected reason
     */
    fun showOrderReasons(
        reasons: List<HealthCardOrderReason>,
        selectedOrderReason: HealthCardOrderReason?
    )

    /**
     * Called when the reason selection is dismissed.
     */
    fun onDismiss()
}
