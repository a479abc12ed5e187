/*
 * Holds immutable state: a progress flag, quarters with an optional chosen range, overview lists,
 * a total and an optional link.
 */
package de.torvonia.amg.epq.viewmodel

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Immutable
import chart.getColor
import de.torvonia.amg.odatamodel.model.EpqOverview
import de.torvonia.amg.odatamodel.model.EpqQuarter
import java.math.BigDecimal

@Immutable
data class EpqData(
    val showProgress: Boolean = false,
    val quarterList: List<EpqQuarter> = emptyList(),
    val startQuarter: EpqQuarter? = null,
    val endQuarter: EpqQuarter? = null,
    val serviceAreaList: List<EpqOverview> = emptyList(),
    val serviceList: List<EpqOverview> = emptyList(),
    val overviewList: List<EpqOverview> = emptyList(),
    val totalOverview: EpqOverview? = null,
    val webLink: String? = null
) {
    /**
     * Recomputed on each access from serviceAreaList, in its order; a null serviceCosts becomes
     * zero, so every area still yields a pair.
     */
    val serviceCostPairs: List<Pair<BigDecimal, Color>>
        get() = serviceAreaList.map {
            (it.serviceCosts ?: BigDecimal.ZERO) to it.getColor()
        }
}
