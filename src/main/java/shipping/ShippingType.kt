/*
 * Holds a shipping type, its text and a status message.
 */
package shipping

import de.torvonia.amg.odatamodel.model.StatusMessage

data class ShippingType(
    val type: String,
    val text: String,
    val statusMessage: StatusMessage,
)
