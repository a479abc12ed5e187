/*
 * Holds reusable composable lambdas for the child sick report screen: a no-data list item and
 * loading skeletons built from placeholder bars. skeletonColumnContent stacks two SkeletonCard
 * instances and fills each with skeletonCardContent. They are stored as values, not functions, so
 * callers can pass them straight to a LazyItemScope or ColumnScope content slot.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.documentscanner.R
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.SkeletonCard
import de.torvonia.common.ui.compose.util.skeletonPlaceholder

object ChildBrimeToComposables {
    /**
     * Meant for a lazy list when there is no report data. The large spacer separates the message
     * from any item that follows.
     */
    val noDataItem: @Composable LazyItemScope.() -> Unit = {
        Texts.body1.Text(stringResource(R.string.child_sick_report_no_data))
        Spacers.VerticalSpacerLarge()
    }

    // Placeholder lines shown inside a skeleton card while the report is loading
    val skeletonCardContent: @Composable ColumnScope.() -> Unit = {
        skeletonPlaceholder(
            AppTheme.dimensions.lineHeightLarge,
            AppTheme.dimensions.cornerRadiusLarge,
            widthFraction = 0.8f
        )
        Spacers.VerticalSpacerMedium()
        skeletonPlaceholder(
            AppTheme.dimensions.lineHeightMedium,
            AppTheme.dimensions.cornerRadiusMedium,
            widthFraction = 0.5f
        )
        Spacers.VerticalSpacerMedium()
        skeletonPlaceholder(
            AppTheme.dimensions.lineHeightMedium,
            AppTheme.dimensions.cornerRadiusMedium,
            widthFraction = 0.5f
        )
        Spacers.VerticalSpacerLarge()
        skeletonPlaceholder(
            AppTheme.dimensions.spacingMedium + AppTheme.dimensions.lineHeightLarge,
            AppTheme.dimensions.cornerRadiusSmall,
            AppTheme.dimensions.spacingSmall
        )
    }

    /**
     * The range 0..1 is inclusive, so this emits two cards, each followed by a medium spacer.
     */
    val skeletonColumnContent: @Composable ColumnScope.() -> Unit = {
        for (i in 0..1) {
            // Both cards use headerBackground and the same skeletonCardContent, so they render
            // identically.
            SkeletonCard(
                modifier = Modifier.fillMaxWidth(),
                background = headerBackground,
                content = skeletonCardContent
            )
            Spacers.VerticalSpacerMedium()
        }
    }
}
