package de.torvonia.common.ui.compose.components.inputs

/** The name the login screen gives to [LabelAnimationMode], the field's required marking. */
typealias InputMode = LabelAnimationMode
