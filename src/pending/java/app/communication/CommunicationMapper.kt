package app.communication

import de.torvonia.amg.odata.model.communication.CommunicationEntity
import de.torvonia.amg.odatamodel.model.communication.Communication

object CommunicationMapper {
    /**
     * Copies each ...Copy property into the Communication field of the same name, with no
     * conversion or defaults. New fields must be added here by hand.
     */
    fun toCommunication(communication: CommunicationEntity): Communication {
        return Communication(
            type = communication.typeCopy,
            uniqueId = communication.uniqueIdCopy,
            counter = communication.counterCopy,
            value = communication.valueCopy,
            countryCode = communication.countryCodeCopy,
            isReadOnly = communication.isReadOnlyCopy,
            isDeleteForbidden = communication.isDeleteForbiddenCopy,
            toolTip = communication.toolTipCopy,
            toolTipId = communication.toolTipIdCopy,
            commId = communication.commIdCopy
        )
    }
}
