package app.communication

import de.torvonia.amg.odata.model.communication.CommunicationEntity
import de.torvonia.amg.odatamodel.model.communication.Communication

object CommunicationMapper {
    /**
     * Copies each entity property into the Communication field that holds it, with no conversion
     * or defaults. New fields must be added here by hand.
     */
    fun toCommunication(communication: CommunicationEntity): Communication {
        return Communication(
            type = communication.type,
            uniqueID = communication.uniqueId,
            counter = communication.counter,
            value = communication.value,
            countryCallingCode = communication.countryCode,
            isReadOnly = communication.isReadOnly,
            isDeleteForbidden = communication.isDeleteForbidden,
            tooltip = communication.toolTip,
            tooltipId = communication.toolTipId,
            commId = communication.commId
        )
    }
}
