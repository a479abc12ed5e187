package de.torvonia.common.ui.compose.components.buttons

/** The name some screens give to [Buttons] (`DefaultButtons.primary.Button(...)`). */
typealias DefaultButtons = Buttons
