/*
 * By default a response is global exactly when it carries no unique id.
 */
package communication

import de.torvonia.amg.odatamodel.model.StatusMessage

data class ChangeCommunicationResponse(
    val uniqueID: Int? = null,
    val statusMessage: StatusMessage,
    val isGlobal: Boolean = uniqueID == null
)
