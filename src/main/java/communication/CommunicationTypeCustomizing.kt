/*
 * Unless passed in, the communication type is looked up from the type key.
 */
package communication

import de.torvonia.amg.odatamodel.model.communication.CommunicationType

data class CommunicationTypeCustomizing(
    val type: String,
    val text: String,
    val communicationType: CommunicationType = CommunicationType.fromKey(type)
)
