/*
 * Group names shared by the preview annotations, so that previews sort into matching groups.
 */
package de.torvonia.common.ui.compose.components.tooling

object PreviewGroups {
    const val lightModeGroup = "Light Mode"
    const val darkModeGroup = "Dark Mode"
    const val scalingGroup = "Scaling"
}
