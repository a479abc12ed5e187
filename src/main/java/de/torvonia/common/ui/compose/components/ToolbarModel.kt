package de.torvonia.common.ui.compose.components

/** The toolbar model (title, back click, actions) under the name some screens use for [Toolbar]. */
typealias ToolbarModel = Toolbar
