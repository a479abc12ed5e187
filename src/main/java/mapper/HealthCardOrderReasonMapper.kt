package mapper

import de.torvonia.amg.odata.model.healtchcard.HealthCardOrderReasonEntity
import de.torvonia.amg.odatamodel.model.mydata.HealthCardOrderReason

/**
 * Maps a health card order reason of the OData service to the app's model, field by field.
 */
object HealthCardOrderReasonMapper {
    fun map(entity: HealthCardOrderReasonEntity): HealthCardOrderReason = HealthCardOrderReason(
        order = entity.order,
        reason = entity.reason,
        reasonType = entity.reasonType,
        isAdditionalInfoRequired = entity.isAdditionalInfoRequired,
        isCardReturnRequired = entity.isCardReturnRequired,
    )
}
