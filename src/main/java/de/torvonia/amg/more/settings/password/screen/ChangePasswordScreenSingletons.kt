package de.torvonia.amg.more.settings.password.screen

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.torvonia.amg.more.R
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.Questionmark
import de.torvonia.common.ui.compose.theme.AppTheme

/** Info icon tinted with the current theme colour. */
internal val infoIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.FilledStyle.Questionmark,
        contentDescription = stringResource(id = R.string.info),
        tint = AppTheme.current.colors.value,
    )
}
