package mapping

import de.torvonia.amg.odatamodel.model.EpqOverview

/**
 * The ePQ overview rows that the backend sends for a period hold one total row (group and area
 * [EpqOverview.TOTAL_SERVICE_AREA_GROUP_CODE]), one row per service area group (area
 * [EpqOverview.TOTAL_SERVICE_AREA_CODE]) and the single services of each group (any other area).
 */

/** The service area groups, each with its sum, as the overview lists them. */
fun List<EpqOverview>.toServiceAreaList(): List<EpqOverview> = filter {
    it.serviceArea == EpqOverview.TOTAL_SERVICE_AREA_CODE &&
        it.serviceAreaGroup != EpqOverview.TOTAL_SERVICE_AREA_GROUP_CODE
}

/** The single services of all groups, which the detail screen lists under their group. */
fun List<EpqOverview>.toServiceList(): List<EpqOverview> = filter {
    it.serviceArea != EpqOverview.TOTAL_SERVICE_AREA_CODE
}

/** The total of the period, or null when the backend sends none. */
fun List<EpqOverview>.toTotalOverview(): EpqOverview? = firstOrNull {
    it.serviceAreaGroup == EpqOverview.TOTAL_SERVICE_AREA_GROUP_CODE &&
        it.serviceArea == EpqOverview.TOTAL_SERVICE_AREA_CODE
}
