/*
 * Wraps the Material 3 floating action buttons so they default to the app's primary theme colors
 * and use the app's own FAB label typography. It also adds scroll-direction checks that can drive
 * the extended button's expanded flag. Each isScrollingUp extension keeps the last seen position
 * in remembered state and compares against it inside derivedStateOf. It overwrites that position
 * on every evaluation, so the result reflects only the latest scroll step. The previews show that
 * one state object must be shared by the scrolling content and the button that reads it.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.components.buttons.ListItemText
import de.torvonia.common.ui.compose.theme.AppTheme

// True while the scroll offset has not grown since the last read.
@Composable
fun ScrollState.isScrollingUp(): Boolean {
    // The key is this, so switching to a different ScrollState resets the baseline. Starting equal
    // to the current value makes the first read true.
    var lastOffset by remember(this) { mutableStateOf(value) }
    return remember(this) {
        // derivedStateOf re-runs when value changes. Using >= means an unchanged offset counts as
        // up. Example: lastOffset 120 and value 80 gives true; a later value of 150 gives false.
        derivedStateOf {
            (lastOffset >= value).also {
                // Writing the baseline inside the derivation means each comparison measures only
                // the step since the previous evaluation, not the distance from the start.
                lastOffset = value
            }
        }
    }.value
}

// True while the first visible item (and its offset) has not moved further down since the last read.
@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // Both baselines are keyed on this, so a new LazyListState restarts them from its current
    // first visible item.
    var lastIndex by remember(this) { mutableStateOf(firstVisibleItemIndex) }
    var lastOffset by remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            (if (lastIndex != firstVisibleItemIndex) {
                // Example: lastIndex 5 and now 3 gives true, meaning the list moved toward its
                // top; now 7 gives false.
                lastIndex > firstVisibleItemIndex
            } else {
                // Same item: an offset going from 40 to 10 gives true, and an equal offset also
                // gives true.
                lastOffset >= firstVisibleItemScrollOffset
            }).also {
                // Index and offset are updated together so the next comparison pairs an index with
                // its own offset.
                lastIndex = firstVisibleItemIndex
                lastOffset = firstVisibleItemScrollOffset
            }
        }
    }.value
}

@Composable
fun ExtendedFloatingActionButton(
    text: @Composable () -> Unit,
    icon: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    expanded: Boolean = true,
    shape: Shape = FloatingActionButtonDefaults.extendedFabShape,
    containerColor: Color = AppTheme.ThemeTokens.primary.color,
    contentColor: Color = AppTheme.ThemeTokens.primary.onColor,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
) {
    // Only labelLarge is replaced, and only inside this nested theme. The rest of the surrounding
    // typography stays as it is, and the override does not leak past this button.
    MaterialTheme(typography = MaterialTheme.typography.copy(labelLarge = AppTheme.typography.extendedFabLabel)) {
        // The call is fully qualified so it reaches the library composable; an unqualified call
        // would resolve to this same-named wrapper and recurse.
        androidx.compose.material3.ExtendedFloatingActionButton(
            onClick = onClick,
            modifier = modifier,
            expanded = expanded,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            elevation = elevation,
            interactionSource = interactionSource,
            icon = icon,
            text = text,
        )
    }
}

@Composable
fun FloatingActionButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = FloatingActionButtonDefaults.shape,
    containerColor: Color = AppTheme.ThemeTokens.primary.color,
    contentColor: Color = AppTheme.ThemeTokens.primary.onColor,
    elevation: FloatingActionButtonElevation = FloatingActionButtonDefaults.elevation(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    content: @Composable () -> Unit,
) {
    // This does the same scoped labelLarge swap as the extended variant, but with fabLabel.
    MaterialTheme(typography = MaterialTheme.typography.copy(labelLarge = AppTheme.typography.fabLabel)) {
        // The call is qualified for the same reason: it avoids calling this wrapper recursively.
        androidx.compose.material3.FloatingActionButton(
            onClick = onClick,
            modifier = modifier,
            shape = shape,
            containerColor = containerColor,
            contentColor = contentColor,
            elevation = elevation,
            interactionSource = interactionSource,
            content = content,
        )
    }
}

@Preview
@Composable
private fun ColumnWithExtendedFloatingActionButtonPreview() {
    // remember keeps the same list across recompositions instead of rebuilding it.
    val items = remember { (1..40).toList() }
    // This single ScrollState is handed both to verticalScroll and to isScrollingUp. Separate
    // states would leave the button blind to the column's scrolling.
    val scrollState = rememberScrollState(0)

    AppTheme {
        BaseScaffold(
            floatingActionButton = {
                ExtendedFloatingActionButton(
                    text = {
                        ListItemText("Test")
                    },
                    icon = { Icon(imageVector = Icons.Filled.Close, contentDescription = "") },
                    onClick = {},
                    expanded = scrollState.isScrollingUp(),
                )
            },
            content = {
                val modifier = Modifier
                    .padding(it)
                    .verticalScroll(state = scrollState)
                Column(modifier = modifier) {
                    // A plain Column composes every row at once, which is why ScrollState rather
                    // than LazyListState drives this preview.
                    items.forEach { item ->
                        ListItemText(text = "$item")
                    }
                }
            }
        )
    }
}

@Preview
@Composable
private fun LazyColumnWithExtendedFloatingActionButtonPreview() {
    val items = remember { (1..100).toList() }
    // The LazyColumn and isScrollingUp must read the same state so that the expanded flag follows
    // the visible list.
    val lazyListState = rememberLazyListState()

    AppTheme {
        // The extended button collapses while the first visible item moves down and expands again
        // when scrolling reverses.
        BaseScaffold(
            floatingActionButton = {
                ExtendedFloatingActionButton(
                    text = {
                        ListItemText("Test")
                    },
                    icon = {
                        Icon(
                            imageVector = Icons.Filled.Close,
                            contentDescription = ""
                        )
                    },
                    onClick = {},
                    expanded = lazyListState.isScrollingUp()
                )
            },
            content = {
                LazyColumn(
                    modifier = Modifier.padding(it),
                    state = lazyListState,
                ) {
                    items(items) { item ->
                        ListItemText(text = "$item")
                    }
                }
            }
        )
    }
}

@Preview
@Composable
private fun LazyColumnWithFloatingActionButtonPreview() {
    // No scroll state is needed here, because the plain FloatingActionButton has no expanded flag.
    val items = remember { (1..100).toList() }

    AppTheme {
        BaseScaffold(
            floatingActionButton = {
                FloatingActionButton(onClick = { }) {
                    Icon(imageVector = Icons.Filled.Add, contentDescription = "")
                }
            },
            content = {
                LazyColumn(
                    modifier = Modifier.padding(it),
                ) {
                    items(items) { item ->
                        ListItemText(text = "$item")
                    }
                }
            }
        )
    }
}
