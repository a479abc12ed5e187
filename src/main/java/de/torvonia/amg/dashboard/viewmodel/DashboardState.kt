package de.torvonia.amg.dashboard.viewmodel

import androidx.compose.runtime.Immutable
import de.torvonia.amg.libraries.jalsaria.InsuranceConfig
import de.torvonia.common.ui.compose.util.ComposableContent

/**
 * Defaults form the initial state: contact shown, no first name, not loading, and no
 * recommendations, promotions or speech bubble; the four dashboard items have their actions.
 */
@Immutable
data class DashboardState(
    val showContact: Boolean = true,
    val firstName: String? = null,
    val isLoading: Boolean = false,
    val recommendations: List<InsuranceConfig.AppRecommendationsInfo> = emptyList(),
    val promotions: List<InsuranceConfig.PromotionBannerInfo> = emptyList(),
    val infoSpeechBubble: ComposableContent? = null,
    val epqActionItem: Boolean = true,
    val scannerHintEnabled: Boolean = true,
    val brimeToActionEnabled: Boolean = true,
    val sickNoteActionEnabled: Boolean = true,
)
