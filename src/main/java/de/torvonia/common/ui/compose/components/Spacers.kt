/*
 * Provides fixed-size and weighted blank space for Compose layouts, all as composables on one
 * stateless object. Each fixed spacer reads its size from AppTheme.tokens when it composes, so
 * sizes follow whatever theme is active. Width-only spacers separate items in a Row, height-only
 * ones in a Column, and the size-based one works in both. The weight spacers borrow the weight
 * modifier from a layout scope the caller passes in. The aliases at the end add no behaviour and
 * only forward to the base spacers.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.theme.AppTheme

object Spacers {
    @Composable
    fun columnWeightSpacer(columnScope: ColumnScope) {
        // Modifier.weight exists only inside ColumnScope, hence the with block, so pass the scope
        // of the Column that directly holds this spacer. The spacer shares leftover height with
        // the other weighted children by ratio. For example, two such spacers with 60dp left over
        // take 30dp each and centre what lies between them.
        Spacer(modifier = with(columnScope) { Modifier.weight(1f) })
    }

    @Composable
    fun horizontalScreenPaddingSpacer() {
        // The width comes from the screenPadding token rather than a numeric step, so it follows
        // that token wherever it is changed.
        Spacer(modifier = Modifier.width(AppTheme.tokens.screenPadding))
    }

    @Composable
    fun horizontalSpacer12dp() {
        Spacer(modifier = Modifier.width(AppTheme.tokens.dp12))
    }

    @Composable
    fun horizontalSpacer16dp() {
        Spacer(modifier = Modifier.width(AppTheme.tokens.dp16))
    }

    @Composable
    fun horizontalSpacer4dp() {
        Spacer(modifier = Modifier.width(AppTheme.tokens.dp4))
    }

    @Composable
    fun horizontalSpacer8dp() {
        Spacer(modifier = Modifier.width(AppTheme.tokens.dp8))
    }

    @Composable
    fun rowWeightSpacer(rowScope: RowScope) {
        // This works like columnWeightSpacer but along the Row's width. With one fixed item on
        // each side, a single such spacer pushes them to opposite ends.
        Spacer(modifier = with(rowScope) { Modifier.weight(1f) })
    }

    @Composable
    fun sizedSpacer16dp() {
        // size sets width and height together, giving a square gap that separates items in a Row
        // or a Column alike.
        Spacer(modifier = Modifier.size(AppTheme.tokens.dp16))
    }

    @Composable
    fun verticalScreenPaddingSpacer() {
        Spacer(modifier = Modifier.height(AppTheme.tokens.screenPadding))
    }

    @Composable
    fun verticalSpacer12dp() {
        // This spacer sets only height, so inside a Row it has zero width and adds no horizontal
        // gap.
        Spacer(modifier = Modifier.height(AppTheme.tokens.dp12))
    }

    @Composable
    fun verticalSpacer16dp() {
        Spacer(modifier = Modifier.height(AppTheme.tokens.dp16))
    }

    @Composable
    fun verticalSpacer20dp() {
        Spacer(modifier = Modifier.height(AppTheme.tokens.dp20))
    }

    @Composable
    fun verticalSpacer24dp() {
        Spacer(modifier = Modifier.height(AppTheme.tokens.dp24))
    }

    @Composable
    fun verticalSpacer32dp() {
        Spacer(modifier = Modifier.height(AppTheme.tokens.dp32))
    }

    @Composable
    fun verticalSpacer40dp() {
        Spacer(modifier = Modifier.height(AppTheme.tokens.dp40))
    }

    @Composable
    fun verticalSpacer48dp() {
        Spacer(modifier = Modifier.height(AppTheme.tokens.dp48))
    }

    @Composable
    fun verticalSpacer4dp() {
        Spacer(modifier = Modifier.height(AppTheme.tokens.dp4))
    }

    @Composable
    fun verticalSpacer8dp() {
        Spacer(modifier = Modifier.height(AppTheme.tokens.dp8))
    }
    // Names the screens give to the same spacers, on the spacing scale extraSmall 4, small 8,
    // medium 16, large 24, extraLarge 32 (dp). The plain names space a column.
    @Composable fun VerticalSpacer4dp() = verticalSpacer4dp()
    @Composable fun VerticalExtraSmall() = verticalSpacer4dp()
    @Composable fun VerticalXs() = verticalSpacer4dp()
    @Composable fun XSmall() = verticalSpacer4dp()
    @Composable fun ExtraSmall() = verticalSpacer4dp()
    @Composable fun LineGap() = verticalSpacer4dp()
    @Composable fun VerticalSpacer8dp() = verticalSpacer8dp()
    @Composable fun VerticalSmall() = verticalSpacer8dp()
    @Composable fun VerticalSpacerSmall() = verticalSpacer8dp()
    @Composable fun verticalSpacerSmall() = verticalSpacer8dp()
    @Composable fun VerticalS() = verticalSpacer8dp()
    @Composable fun Small() = verticalSpacer8dp()
    @Composable fun SmallVertical() = verticalSpacer8dp()
    @Composable fun smallSpacer() = verticalSpacer8dp()
    @Composable fun Spacer8Dp() = verticalSpacer8dp()
    /**
     * Item forwards to the 8dp step, not to 16dp like Gap and Vertical below.
     */
    @Composable fun Item() = verticalSpacer8dp()
    @Composable fun VerticalSpacer16dp() = verticalSpacer16dp()
    @Composable fun VerticalMedium() = verticalSpacer16dp()
    @Composable fun VerticalSpacerMedium() = verticalSpacer16dp()
    @Composable fun verticalSpacerMedium() = verticalSpacer16dp()
    @Composable fun VerticalM() = verticalSpacer16dp()
    @Composable fun Medium() = verticalSpacer16dp()
    @Composable fun MediumVertical() = verticalSpacer16dp()
    @Composable fun mediumSpacer() = verticalSpacer16dp()
    @Composable fun Spacer16Dp() = verticalSpacer16dp()
    /**
     * Vertical resolves to 16dp while Horizontal resolves to 8dp, so swapping one for the other
     * changes the gap size as well as its direction.
     */
    @Composable fun Vertical() = verticalSpacer16dp()
    @Composable fun verticalSpacer() = verticalSpacer16dp()
    @Composable fun Gap() = verticalSpacer16dp()
    /**
     * Edge uses the screenPadding token rather than a numeric step, yet it still spaces a column
     * by height.
     */
    @Composable fun Edge() = verticalScreenPaddingSpacer()
    @Composable fun VerticalSpacer24dp() = verticalSpacer24dp()
    @Composable fun VerticalLarge() = verticalSpacer24dp()
    @Composable fun VerticalSpacerLarge() = verticalSpacer24dp()
    @Composable fun verticalSpacerLarge() = verticalSpacer24dp()
    @Composable fun VerticalL() = verticalSpacer24dp()
    @Composable fun Large() = verticalSpacer24dp()
    @Composable fun Section() = verticalSpacer24dp()
    @Composable fun SectionGap() = verticalSpacer24dp()
    /**
     * This is the only spacer here with a literal size: 28.dp does not come from AppTheme.tokens,
     * so token changes leave it unchanged.
     */
    @Composable fun VerticalSpacer28dp() = Spacer(modifier = Modifier.height(28.dp))
    @Composable fun VerticalSpacer32dp() = verticalSpacer32dp()
    @Composable fun VerticalExtraLarge() = verticalSpacer32dp()
    @Composable fun VerticalXl() = verticalSpacer32dp()
    @Composable fun XLarge() = verticalSpacer32dp()
    @Composable fun ExtraLarge() = verticalSpacer32dp()
    @Composable fun VerticalXxl() = verticalSpacer40dp()
    @Composable fun ExtraExtraLarge() = verticalSpacer40dp()
    @Composable fun VerticalHuge() = verticalSpacer48dp()
    /**
     * From here on the aliases space a Row by width, and HorizontalMedium is the only one at the
     * 16dp step.
     */
    @Composable fun Horizontal() = horizontalSpacer8dp()
    @Composable fun horizontalSpacer() = horizontalSpacer8dp()
    @Composable fun HorizontalSmall() = horizontalSpacer8dp()
    @Composable fun HorizontalSpacerSmall() = horizontalSpacer8dp()
    @Composable fun SmallHorizontal() = horizontalSpacer8dp()
    @Composable fun IconGap() = horizontalSpacer8dp()
    @Composable fun HorizontalMedium() = horizontalSpacer16dp()
}
