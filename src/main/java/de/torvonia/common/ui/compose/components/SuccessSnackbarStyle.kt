/*
 * Success-themed SnackbarStyle: the action and background colours come from AppTheme's action and
 * success groups, and the text colour is fixed to black. The getters are composable, so they must
 * be read during composition.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import de.torvonia.common.ui.compose.theme.AppTheme

class SuccessSnackbarStyle : SnackbarStyle {
    override val actionColor: Color
        @Composable
        get() {
            return AppTheme.common.action.bgCtrl
        }

    override val textColor: Color
        @Composable
        get() {
            return Color.Black
        }

    override val background: Color
        @Composable
        get() {
            return AppTheme.common.success.bg
        }
}
