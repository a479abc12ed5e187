package chart

import androidx.compose.ui.graphics.Color
import de.torvonia.amg.odatamodel.model.EpqOverview

/**
 * The colour of a service-area group in the ePQ cost chart and list; the total and unknown groups
 * are grey.
 */
fun EpqOverview.getColor(): Color = when (serviceAreaGroup) {
    EpqOverview.MEDICAL_SERVICES_GROUP_CODE -> Color(0xFF1E88E5)
    EpqOverview.DENTAL_SERVICES_GROUP_CODE -> Color(0xFF43A047)
    EpqOverview.COMPENSATION_SERVICES_GROUP_CODE -> Color(0xFFFB8C00)
    EpqOverview.HOSPITAL_CURES_SERVICES_GROUP_CODE -> Color(0xFF8E24AA)
    EpqOverview.PRESCRIBED_SERVICES_GROUP_CODE -> Color(0xFFE53935)
    EpqOverview.OTHER_SERVICES_GROUP_CODE -> Color(0xFF00897B)
    else -> Color(0xFF9E9E9E)
}
