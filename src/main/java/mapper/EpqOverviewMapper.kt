package mapper

import de.torvonia.amg.odata.model.epq.EpqOverviewEntity
import de.torvonia.amg.odatamodel.model.EpqOverview
import de.torvonia.amg.odatamodel.model.toStatusMessage

/**
 * Maps an ePQ overview entry of the OData service to the app's model, field by field.
 */
object EpqOverviewMapper {
    fun toEpqOverview(entity: EpqOverviewEntity): EpqOverview = EpqOverview(
        serviceAreaGroup = entity.serviceAreaGroup,
        serviceArea = entity.serviceArea,
        description = entity.description,
        serviceCosts = entity.serviceCosts,
        currency = entity.currency,
        percentageShare = entity.percentageShare,
        servicesFrom = entity.servicesFrom,
        servicesTo = entity.servicesTo,
        statusMessage = entity.status?.toStatusMessage(),
        percentageText = entity.percentageText,
    )
}
