package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Each spacer fixes one axis from a theme token and leaves the other at zero, so a horizontal
 * spacer adds no height to its parent.
 */
object Spacers {
    /**
     * Modifier.weight exists only inside ColumnScope, so the caller passes its scope and with()
     * brings it in. Weight 1f takes the height left after unweighted siblings, split by ratio with
     * any other weighted children.
     */
    @Composable
    fun columnWeightSpacer(columnScope: ColumnScope) {
        Spacer(modifier = with(columnScope) { Modifier.weight(1f) })
    }

    @Composable
    fun horizontalScreenPaddingSpacer() {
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

    /**
     * Works like the column variant, but along the row's width.
     */
    @Composable
    fun rowWeightSpacer(rowScope: RowScope) {
        Spacer(modifier = with(rowScope) { Modifier.weight(1f) })
    }

    /**
     * Sets both width and height, unlike the one-axis spacers.
     */
    @Composable
    fun sizedSpacer16dp() {
        Spacer(modifier = Modifier.size(AppTheme.tokens.dp16))
    }

    @Composable
    fun verticalScreenPaddingSpacer() {
        Spacer(modifier = Modifier.height(AppTheme.tokens.screenPadding))
    }

    @Composable
    fun verticalSpacer12dp() {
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
}
