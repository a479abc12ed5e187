/*
 * Holds a shipping type and its text, with no status message.
 */
package shipping

data class ShippingTypeCustomizing(
    val type: String,
    val text: String,
)
