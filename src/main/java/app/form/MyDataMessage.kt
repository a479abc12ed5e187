/*
 * Pairs a message area with an optional region id and status message; only the area is required.
 */
package app.form

import de.torvonia.amg.odatamodel.model.StatusMessage

data class MyDataMessage(
    val regionId: String? = null,
    val messageArea: MessageArea,
    val statusMessage: StatusMessage? = null
) {
    enum class MessageArea {
        ADDRESS_DATA,
        BANK_DATA,
        COMMUNICATION_DATA,
        NAME_DATA,
        UNKNOWN
    }
}
