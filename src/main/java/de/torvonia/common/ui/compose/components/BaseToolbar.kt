/*
 * Draws a Material top app bar whose background color and elevation can follow the on-screen
 * position of a scroll component, with an optional back button, action icons that can carry
 * badges, and a progress strip underneath. During layout, render() writes the bar's root bounds
 * into the shared `bounds` state. The two scroll helpers read those bounds together with the
 * scroll component's window position, so each bounds write leads to a recomposition that
 * recomputes color and elevation. The chosen background also sets the status bar color and picks
 * the tint of the back icon.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.scrollableimage.StatusBarColorController
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.Back
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposableContent
import resources.R

/**
 * `bounds` starts as Rect.Zero, so both scroll helpers return null until the first layout pass
 * reports a real height. A caller can pass its own state here to observe the bar's bounds.
 */
internal data class BaseToolbar(
    val title: @Composable () -> Unit = {},
    val onBackClick: (() -> Unit)? = null,
    val actions: List<ToolbarAction> = emptyList(),
    val bounds: MutableState<Rect> = mutableStateOf(Rect.Zero),
    val elevation: Dp? = null,
    val progress: Int? = null,
    val backgroundColor: Color? = null,
    val scrollComponent: State<ToolbarScrollComponent?> = mutableStateOf(null),
) : ComposableContent {

    @Composable
    private fun getScrollComponentElevation(
        scrollComponent: ToolbarScrollComponent?,
        bounds: Rect,
    ): Dp? {
        // A zero height means the bar has not been laid out yet, and it would also make the
        // division below undefined. Returning null lets render() fall back to the explicit or
        // default elevation.
        if (scrollComponent == null || bounds.height == 0f) return null
        // This is how far the component's top sits above the bar's bottom, measured in bar
        // heights. Example: bottom 200, height 56, component y 172 gives 0.5, which is half the
        // default elevation. A component top at or below 200 clamps to 0, meaning no shadow, and a
        // top at or above 144 clamps to 1, meaning full elevation.
        val offsetCompensated =
            (bounds.bottom - scrollComponent.positionInWindow.y) / bounds.height
        val calculated =
            AppBarDefaults.TopAppBarElevation * (offsetCompensated.coerceIn(0f, 1f))
        return calculated
    }

    @Composable
    private fun getScrollComponentBackground(
        scrollComponent: ToolbarScrollComponent?,
        bounds: Rect,
    ): Color? {
        if (scrollComponent == null || bounds.height == 0f) return null
        val currentBackgroundColor = this@BaseToolbar.backgroundColor
            ?: AppTheme.colors.surface.toolbar
        // This is the gap between the bar's bottom and the component's bottom edge. Example:
        // bottom 200, height 56, component y 100 and height 80 give a distance of 20. That is a
        // ratio of about 0.36, so the fraction is about 0.64 and the component color is about 64%
        // opaque. A component bottom at or below the bar's bottom gives a fraction of 1. A gap of
        // one full bar height or more gives 0, which leaves the plain background.
        val distance =
            (bounds.bottom - scrollComponent.positionInWindow.y) - scrollComponent.size.height
        val fraction = 1f - (distance / bounds.height).coerceIn(0f, 1f)
        val gradientStart = scrollComponent.color.copy(alpha = fraction)
        // The partly transparent component color is blended over the base color, so the bar fades
        // from the component's color to its own color.
        return gradientStart.compositeOver(currentBackgroundColor)
    }

    @Composable
    private fun BadgeContainer(badgeCount: Int?, content: @Composable () -> Unit) {
        if (badgeCount == null) {
            content()
        } else {
            // Counts above 99 are shown as "99+". Zero and negative values are shown unchanged.
            val badgeContent = if (badgeCount > 99) "99+" else badgeCount.toString()
            BadgedBox(
                badge = {
                    Badge(
                        modifier = Modifier.offset(x = (-8).dp, y = 8.dp),
                        containerColor = AppTheme.colors.foreground.badge,
                    ) {
                        Texts.caption2.Text(
                            text = badgeContent,
                            color = AppTheme.colors.foreground.onBadge,
                        )
                    }
                }
            ) {
                content()
            }
        }
    }

    @Composable
    private fun ProgressIndicator(size: Int) {
        Box(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.screenPadding)
                .background(
                    color = AppTheme.colors.surface.progressTrack,
                    shape = RoundedCornerShape(
                        AppTheme.dimens.radiusMedium + AppTheme.dimens.radiusSmall
                    )
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) {
            Spacer(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.accent.main,
                        shape = RoundedCornerShape(
                            AppTheme.dimens.radiusMedium + AppTheme.dimens.radiusSmall
                        )
                    )
                    .height(AppTheme.dimens.progressBarHeight)
                    .fillMaxWidth(size / 100f)
            )
        }
    }

    @Composable
    private fun ToolbarActions(actions: List<ToolbarAction>) {
        // Custom actions draw their own content and Icon actions go through ToolbarIcon. Any other
        // ToolbarAction subtype draws nothing.
        actions.forEach { action ->
            when (action) {
                is ToolbarAction.Custom -> {
                    action.content()
                }

                is ToolbarAction.Icon -> {
                    ToolbarIcon(action)
                }

                else -> {}
            }
        }
    }

    @Composable
    private fun ToolbarIcon(action: ToolbarAction.Icon) {
        val context = LocalContext.current
        val iconContent = action.name.get(context).toString()
        val iconDescription = action.contentDescription?.get(context)?.toString()
        val onIconClick = action.onClick
        val isEnabled = action.enabled
        IconButton(
            onClick = onIconClick,
            modifier = Modifier.clearAndSetSemantics {
                role = Role.Button
                if (!isEnabled) disabled()
                contentDescription = iconContent + (iconDescription?.let { ", $it" } ?: "")
                // The accessibility click action checks isEnabled itself and returns it to report
                // whether the click was handled. Without this check, a disabled action could still
                // fire through the replaced semantics.
                onClick(label = iconContent) {
                    if (isEnabled) action.onClick()
                    isEnabled
                }
            },
            enabled = isEnabled,
        ) {
            BadgeContainer(action.badgeCount) {
                Icon(
                    painter = action.image,
                    contentDescription = null,
                    modifier = action.modifier,
                    tint = action.tint,
                )
            }
        }
    }

    // The result is a lambda so it can fill TopAppBar's navigationIcon slot. A luminance threshold
    // of 0.5 picks the tint, so a white background (luminance 1) gets the dark icon.
    private fun getBackNavigationIcon(
        onBackClick: () -> Unit,
        backgroundColor: Color,
    ): @Composable () -> Unit = {
        val foreground = AppTheme.colors.foreground
        // Dark icon on light backgrounds, light icon on dark ones
        val tint = if (backgroundColor.luminance() > 0.5) foreground.dark else foreground.light
        IconButton(
            onClick = onBackClick
        ) {
            Icon(
                imageVector = AppIcons.OutlinedStyle.Back,
                contentDescription = stringResource(R.string.back),
                tint = tint,
            )
        }
    }

    @Composable
    override fun render() {
        // The scroll-derived color wins over the explicit backgroundColor, which in turn wins over
        // the theme's toolbar surface.
        val calculatedBackgroundColor = getScrollComponentBackground(scrollComponent.value, bounds.value)
            ?: backgroundColor
        val currentBackgroundColor = calculatedBackgroundColor
            ?: AppTheme.colors.surface.toolbar
        // Elevation runs in the opposite order: an explicit value wins over the scroll-derived
        // one, and the theme default is the last fallback.
        val currentElevation =
            elevation ?: getScrollComponentElevation(scrollComponent.value, bounds.value)
                ?: AppBarDefaults.TopAppBarElevation

        // The status bar color follows the resolved toolbar color on every recomposition.
        currentBackgroundColor.StatusBarColorController()

        // The Column's background also paints the area behind the progress strip, so the strip
        // sits on the bar's color.
        Column(
            modifier = Modifier.background(currentBackgroundColor)
        ) {
            TopAppBar(
                title = title,
                modifier = Modifier.onGloballyPositioned {
                    // Writing this state triggers recomposition of every reader, including this
                    // render, whenever the bar's position or size changes.
                    bounds.value = it.boundsInRoot()
                },
                navigationIcon = onBackClick?.let { backAction ->
                    getBackNavigationIcon(backAction, currentBackgroundColor)
                },
                actions = {
                    ToolbarActions(actions)
                },
                backgroundColor = currentBackgroundColor,
                elevation = if (progress != null) 0.dp else currentElevation
            )
            // A null progress hides the strip, while 0 shows an empty track.
            progress?.let {
                ProgressIndicator(it)
            }
        }
    }
}
