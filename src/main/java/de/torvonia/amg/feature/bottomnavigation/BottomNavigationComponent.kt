/*
 * Draws the app's bottom navigation bar in Jetpack Compose as a row of four tab items with a
 * circular expand button between the second and third. BottomNavigationBar puts its children
 * inside NavigationBar, which supplies the surface, shadow, system insets, fixed height and
 * selectable group. Each tab is a BottomNavigationBarItem that shows a filled or outlined icon
 * depending on whether it matches the selected item, and a BadgedIcon when its count is positive.
 * Clicks go straight to caller lambdas, and the only state held here is the expand button's
 * interaction source, which drives its pressed shadow.
 */
package de.torvonia.amg.feature.bottomnavigation

import androidx.annotation.StringRes
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.common.ui.compose.components.speechBubbleAnchor
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.GearSettings
import de.torvonia.common.ui.compose.icons.filled.House
import de.torvonia.common.ui.compose.icons.filled.Letter
import de.torvonia.common.ui.compose.icons.filled.Login
import de.torvonia.common.ui.compose.icons.outlined.House
import de.torvonia.common.ui.compose.icons.outlined.Mail
import de.torvonia.common.ui.compose.icons.outlined.Plus
import de.torvonia.common.ui.compose.icons.outlined.Profile
import de.torvonia.common.ui.compose.icons.outlined.Settings
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.backgroundShadow
import de.torvonia.common.ui.compose.theme.AppTheme

object BottomNavigationComponent {

    /**
     * Each tab's selected flag comes from comparing selectedItem with one enum constant, so a
     * value matching none of the four highlights no tab. Only the mailbox tab receives a badge
     * count, and every click callback defaults to a no-op.
     */
    @Composable
    fun BottomNavigationBar(
        selectedItem: BottomMenu.NavigationItem,
        mailboxBadgeCount: Int,
        onDashboardClick: () -> Unit = {},
        onMailboxClick: () -> Unit = {},
        onExpandClick: () -> Unit = {},
        onMyDataClick: () -> Unit = {},
        onMoreClick: () -> Unit = {}
    ) {
        NavigationBar {
            BottomNavigationBarItem(
                label = stringResource(
                    R.string.nav_button_dashboard_description
                ),
                iconSelected = AppIcons.FilledStyle.House,
                iconNotSelected = AppIcons.OutlinedStyle.House,
                selected = selectedItem == BottomMenu.NavigationItem.DASHBOARD,
                onClick = onDashboardClick
            )
            BottomNavigationBarItem(
                label = stringResource(
                    R.string.nav_button_mailbox_description
                ),
                iconSelected = AppIcons.FilledStyle.Letter,
                iconNotSelected = AppIcons.OutlinedStyle.Mail,
                selected = selectedItem == BottomMenu.NavigationItem.MAILBOX,
                badgeCount = mailboxBadgeCount,
                onClick = onMailboxClick
            )

            // The expand button is a plain clickable Box rather than a NavigationBarItem, so it
            // never takes part in the selection state and always looks the same.
            ExpandButton(
                onClick = onExpandClick
            )

            // This is the only tab given a tooltipKey, which makes it an anchor for a speech
            // bubble through speechBubbleAnchor.
            BottomNavigationBarItem(
                label = stringResource(
                    R.string.nav_button_mydata_description
                ),
                iconSelected = AppIcons.FilledStyle.Login,
                iconNotSelected = AppIcons.OutlinedStyle.Profile,
                selected = selectedItem == BottomMenu.NavigationItem.MY_DATA,
                onClick = onMyDataClick,
                tooltipKey = "BottomBarMyData"
            )
            BottomNavigationBarItem(
                label = stringResource(
                    R.string.nav_button_more_description
                ),
                iconSelected = AppIcons.FilledStyle.GearSettings,
                iconNotSelected = AppIcons.OutlinedStyle.Settings,
                selected = selectedItem == BottomMenu.NavigationItem.MORE,
                onClick = onMoreClick
            )
        }
    }

    /**
     * The outer Box takes a weight of 1 like each NavigationBarItem, so the button gets an equal
     * share of the row's width and centers a 48dp circle in it. Callers can rotate the plus icon
     * with rotation and replace the spoken label with descriptionRes.
     */
    @Composable
    fun RowScope.ExpandButton(
        onClick: () -> Unit,
        rotation: Float = 0F,
        @StringRes descriptionRes: Int = R.string.nav_button_expand_description
    ) {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1F),
            contentAlignment = Alignment.Center
        ) {
            // The same remembered source feeds both the elevation and the clickable, so the press
            // that clickable reports is what raises the shadow. Without remember, each
            // recomposition would create a new source and the pressed state would be lost.
            val interactionSource = remember { MutableInteractionSource() }
            // The shadow only appears while the button is pressed
            val elevation = FloatingActionButtonDefaults.elevation(
                defaultElevation = 0.dp,
                pressedElevation = 4.dp
            ).elevation(interactionSource).value
            // The order of modifiers matters here: the shadow is drawn first, outside the clip,
            // and the clip comes before clickable so the ripple indication stays inside the
            // circle.
            Box(
                modifier = Modifier
                    .shadow(
                        elevation = elevation,
                        shape = CircleShape
                    )
                    .background(
                        color = AppTheme.colors.interactive.container,
                        shape = CircleShape
                    )
                    .clip(CircleShape)
                    .size(
                        size = 48.dp
                    )
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        onClick = onClick
                    )
                    .contentDescription(
                        description = stringResource(descriptionRes),
                        role = Role.Button
                    )
            ) {
                // The icon has no description of its own because the surrounding Box already
                // carries the label with Role.Button, and a screen reader would otherwise read it
                // twice.
                Icon(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .rotate(rotation),
                    imageVector = AppIcons.OutlinedStyle.Plus,
                    tint = AppTheme.colors.interactive.default,
                    contentDescription = null
                )
            }
        }
    }

    /**
     * The Surface draws a black shadow at 13 percent alpha offset 5dp downward. The Row is padded
     * by the system navigation bar insets, uses the theme's fixed height and spaces its children
     * evenly. selectableGroup marks the children as one group of selectable items for
     * accessibility services.
     */
    @Composable
    fun NavigationBar(content: @Composable RowScope.() -> Unit) {
        Surface(
            modifier = Modifier
                .backgroundShadow(color = Color.Black.copy(alpha = 0.13F), offsetY = 5.dp),
            color = AppTheme.colors.navigation.background,
            contentColor = AppTheme.colors.text.primary,
            tonalElevation = NavigationBarDefaults.Elevation
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .windowInsetsPadding(NavigationBarDefaults.windowInsets)
                    .height(AppTheme.dimensions.navigationBarHeight)
                    .selectableGroup(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                content()
            }
        }
    }

    /**
     * Counts above 99 are capped in the text, so 150 shows as "99+" while 42 shows as "42".
     * Nothing here rejects zero or negative values; only the item's check keeps them from reaching
     * this function.
     */
    @Composable
    fun BadgedIcon(count: Int, icon: ImageVector) {
        BadgedBox(
            badge = {
                Badge(
                    containerColor = AppTheme.colors.badge.default,
                    contentColor = AppTheme.colors.interactive.default
                ) {
                    val badgeNumber = if (count > 99) "99+" else count.toString()
                    Text(text = badgeNumber, style = AppTheme.typography.bodySmall)
                }
            }
        ) {
            Icon(imageVector = icon, contentDescription = null)
        }
    }

    @Composable
    fun RowScope.BottomNavigationBarItem(
        label: String,
        badgeCount: Int? = null,
        iconSelected: ImageVector,
        iconNotSelected: ImageVector,
        selected: Boolean,
        tooltipKey: String? = null,
        onClick: () -> Unit
    ) {
        // The label is built on every call, with a null count treated as 0 for the plural
        // resource, but it is only attached to the label when the badge count is positive.
        val semanticsLabel = "$label. ${
                stringResource(
                    R.string.navigation_unread_messages_ax,
                    badgeCount ?: 0
                )
        }"

        // When tooltipKey is null, the item gets an empty Modifier and is not a speech-bubble
        // anchor.
        NavigationBarItem(
            modifier = tooltipKey?.let { Modifier.speechBubbleAnchor(it) } ?: Modifier,
            selected = selected,
            onClick = onClick,
            icon = {
                val imageVector = if (selected) iconSelected else iconNotSelected

                imageVector.let {
                    when {
                        // A null, zero or negative count falls through to a plain icon, so no
                        // empty or "0" badge is ever shown.
                        badgeCount != null && badgeCount > 0 -> BadgedIcon(badgeCount, imageVector)
                        else -> Icon(imageVector, contentDescription = null)
                    }
                }
            },
            label = {
                Text(
                    modifier = Modifier
                        .addIf(
                            condition = badgeCount?.let { it > 0 } ?: false,
                            action = { semantics { contentDescription = semanticsLabel } }
                        ),
                    text = label,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodyXSmall
                )
            },
            alwaysShowLabel = true,
            colors = getNavigationBarColors()
        )
    }

    /**
     * Selected icon and text share the navigation.selected color, and the selection indicator uses
     * background.primary. Unselected icon and text use text.primary, the same color the Surface
     * sets as its content color.
     */
    @Composable
    private fun getNavigationBarColors(): NavigationBarItemColors {
        return NavigationBarItemDefaults.colors(
            selectedIconColor = AppTheme.colors.navigation.selected,
            selectedTextColor = AppTheme.colors.navigation.selected,
            indicatorColor = AppTheme.colors.background.primary,
            unselectedIconColor = AppTheme.colors.text.primary,
            unselectedTextColor = AppTheme.colors.text.primary,
        )
    }
}
