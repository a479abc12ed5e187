/*
 * Builds checkbox, radio and switch rows with text labels, where the whole row takes the clicks
 * and the accessibility semantics, not the small control. Each callback variant builds a row
 * modifier from one of the accessibility extensions at the end of the file, puts the caller's
 * modifier inside it, and passes the result to LabelCompoundButton or MaxWidthLabelCompoundButton
 * for layout. The inner control gets a null click callback, so it only shows the state it is
 * given. MutableState overloads read the value, forward to the callback overload and write back
 * whatever value the row reports. Disabled rows draw their label at half alpha.
 */
package de.torvonia.common.ui.compose.components.buttons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Switch
import androidx.compose.material.SwitchColors
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.theme.AppTheme
import resources.R

/**
 * Reading checked.value here subscribes this call to the state, so a toggle that writes to it
 * recomposes the row with the new value.
 */
@Composable
fun LabelCheckBox(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = AppTheme.textStyles.body1,
    checked: MutableState<Boolean>,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = interactiveColor(),
        uncheckedColor = interactiveColor(),
    ),
) {
    LabelCheckBox(
        modifier = modifier,
        text = text,
        textStyle = textStyle,
        checked = checked.value,
        enabled = enabled,
        colors = colors,
        onCheckedChange = { checked.value = it },
    )
}

@Composable
fun LabelCheckBox(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = AppTheme.textStyles.body1,
    checked: Boolean,
    enabled: Boolean = true,
    colors: CheckboxColors = CheckboxDefaults.colors(
        checkedColor = interactiveColor(),
        uncheckedColor = interactiveColor(),
    ),
    onCheckedChange: (Boolean) -> Unit,
) {

    // The toggle modifier comes first and the caller's modifier comes inside it, so the touch area
    // covers everything the caller's modifier adds, such as padding.
    val modifierWithAccessibility = Modifier.checkboxAx(
        text = text,
        checked = checked,
        enabled = enabled,
        onCheck = onCheckedChange,
    ).then(modifier)

    LabelCompoundButton(
        modifier = modifierWithAccessibility,
        text = text,
        textStyle = textStyle,
        enabled = enabled,
    ) {
        // The extra top padding grows with font scale but never goes negative: at fontScale 1.5 it
        // adds 0.5 × spacingMedium, and at 0.85 the scale is clamped to 1, which adds zero. The
        // row's checkboxAx node describes the state, so the checkbox's own semantics are cleared.
        Checkbox(
            checked = checked,
            // Clicks are handled by the row's modifier.
            onCheckedChange = null,
            // Keeps the checkbox aligned with the first line of the label, also for enlarged fonts.
            modifier = Modifier
                .padding(top = AppTheme.dimensions.spacingSmall)
                .padding(
                    top = AppTheme.dimensions.spacingMedium *
                        (LocalDensity.current.fontScale.coerceAtLeast(1f) - 1),
                )
                .clearSemantics(),
            enabled = enabled,
            colors = colors,
        )
    }
}

/**
 * The outer row enforces the minimum touch target height and centers its one child. The inner row
 * fills the width and aligns to the top, so the control stays beside the first line when the label
 * wraps.
 */
@Composable
fun LabelCompoundButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = AppTheme.textStyles.body2,
    enabled: Boolean = true,
    component: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .heightIn(min = AppTheme.spacing.minTouchTarget),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
        ) {
            // The control always comes before the label, with an 8dp gap between them.
            component()
            Spacers.horizontalSpacer8dp()
            Texts(
                style = { textStyle },
            ).TextString(
                text = text,
                modifier = Modifier.withDisabledAlpha(disabled = !enabled),
            )
        }
    }
}

/**
 * The label takes the remaining width, the component is placed after it.
 */
@Composable
fun MaxWidthLabelCompoundButton(
    text: String,
    textStyle: TextStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    component: @Composable () -> Unit,
) {
    // The label is weighted, so it is measured after the spacer and the component and takes
    // whatever width remains. This pushes the component to the end of the row even for short
    // labels.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .heightIn(min = AppTheme.spacing.minTouchTarget),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Texts(
            style = { textStyle },
        ).TextString(
            text = text,
            modifier = Modifier
                .weight(1f)
                .withDisabledAlpha(disabled = !enabled),
        )
        Spacers.horizontalSpacer8dp()
        component()
    }
}

/**
 * Clicking the row calls onSelect even when it is already selected. Keeping a single selection
 * within a group is up to the caller.
 */
@Composable
fun LabelRadio(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = AppTheme.textStyles.body2,
    selected: Boolean,
    enabled: Boolean = true,
    colors: RadioButtonColors = RadioButtonDefaults.colors(selectedColor = interactiveColor()),
    onSelect: () -> Unit,
) {
    // selectableRadio does not clear child semantics, so the label Text's own semantics stay in
    // place, unlike in the checkbox and switch rows.
    val semanticModifier = Modifier.selectableRadio(selected = selected, enabled = enabled, onSelect = onSelect)
        .then(modifier)

    LabelCompoundButton(
        modifier = semanticModifier,
        text = text,
        textStyle = textStyle,
        enabled = enabled,
    ) {
        RadioButton(
            selected = selected,
            // Clicks are handled by the row's modifier.
            onClick = null,
            enabled = enabled,
            colors = colors,
        )
    }
}

/**
 * This overload has no colors parameter, so the forwarded call always uses the default switch
 * colors.
 */
@Composable
fun LabelSwitch(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = AppTheme.textStyles.body2,
    checked: MutableState<Boolean>,
    enabled: Boolean = true,
) {
    LabelSwitch(
        modifier = modifier,
        text = text,
        textStyle = textStyle,
        checked = checked.value,
        enabled = enabled,
        onToggle = { checked.value = it },
    )
}

@Composable
fun LabelSwitch(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = AppTheme.textStyles.body2,
    checked: Boolean,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(checkedThumbColor = interactiveColor()),
    onToggle: (Boolean) -> Unit,
) {

    // The clearAndSetSemantics part of toggleableSemantics replaces the semantics of the label
    // Text and the switch inside with the label as the content description.
    val modifierWithAccessibility = Modifier.toggleableSemantics(
        text = text,
        checked = checked,
        enabled = enabled,
        onToggle = onToggle,
    ).then(modifier)

    LabelCompoundButton(
        modifier = modifierWithAccessibility,
        text = text,
        textStyle = textStyle,
        enabled = enabled,
    ) {
        Switch(
            // Clicks are handled by the row's modifier.
            checked = checked,
            onCheckedChange = null,
            enabled = enabled,
            colors = colors,
        )
    }
}

@Composable
fun MaxWidthLabelSwitch(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = AppTheme.textStyles.body2,
    checked: MutableState<Boolean>,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(checkedThumbColor = interactiveColor()),
) {
    MaxWidthLabelSwitch(
        modifier = modifier,
        text = text,
        textStyle = textStyle,
        checked = checked.value,
        enabled = enabled,
        colors = colors,
        onToggle = { checked.value = it },
    )
}

@Composable
fun MaxWidthLabelSwitch(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = AppTheme.textStyles.body2,
    checked: Boolean,
    enabled: Boolean = true,
    colors: SwitchColors = SwitchDefaults.colors(checkedThumbColor = interactiveColor()),
    onToggle: (Boolean) -> Unit,
) {

    val modifierWithAccessibility = Modifier.toggleableSemantics(
        text = text,
        checked = checked,
        enabled = enabled,
        onToggle = onToggle,
    ).then(modifier)

    MaxWidthLabelCompoundButton(
        modifier = modifierWithAccessibility,
        text = text,
        textStyle = textStyle,
        enabled = enabled,
    ) {
        Switch(
            // Clicks are handled by the row's modifier.
            checked = checked,
            onCheckedChange = null,
            enabled = enabled,
            colors = colors,
        )
    }
}

/**
 * Each state is held in remember, so the checkbox and switches can be toggled in an interactive
 * preview. The radio stays selected because onSelect does nothing.
 */
@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
fun PreviewCompoundButtons() {
    AppTheme {
        Column {
            LabelCheckBox(text = "Checkbox", checked = remember { mutableStateOf(true) })
            LabelSwitch(text = "Switch", checked = remember { mutableStateOf(false) })
            MaxWidthLabelSwitch(text = "Switch with full width label", checked = remember { mutableStateOf(true) })
            LabelRadio(text = "Radio", selected = true, onSelect = {})
        }
    }
}

/**
 * Marked composable because it reads theme values. It is evaluated at each call that uses a
 * default colors parameter.
 */
@Composable
private fun interactiveColor(): Color {
    return AppTheme.colors.primary.main
}

//
// Accessibility
//

fun Modifier.withDisabledAlpha(disabled: Boolean): Modifier = if (disabled) alpha(0.5f) else this

/**
 * On a click, toggleable calls onToggle with the inverse of checked: if checked is false, a tap
 * calls onToggle(true). The new value shows only when the caller passes it back in.
 */
fun Modifier.toggleableSemantics(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
): Modifier = toggleable(
    value = checked,
    enabled = enabled,
    role = Role.Switch,
    onValueChange = onToggle,
).clearAndSetSemantics {
    contentDescription = text
    // The disabled flag is added only when not enabled, so an enabled row does not announce a
    // disabled state.
    if (!enabled) {
        disabled()
    }
}

/**
 * Only sets the radio role, the selected state and the click. It takes no label, so the
 * description comes from the row's content.
 */
fun Modifier.selectableRadio(
    selected: Boolean,
    enabled: Boolean,
    onSelect: () -> Unit,
): Modifier = selectable(
    selected = selected,
    enabled = enabled,
    role = Role.RadioButton,
    onClick = onSelect,
)

/**
 * Wrapped in composed so the modifier can call stringResource and remember, both of which need
 * composition. Each use site gets its own remembered semantics block.
 */
fun Modifier.checkboxAx(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onCheck: (Boolean) -> Unit,
): Modifier = composed {
    // The on and off strings give the spoken state. Because the string is a key of the remember
    // below, flipping checked rebuilds the semantics block.
    val stateDescription = if (checked) stringResource(R.string.on) else stringResource(R.string.off)
    toggleable(
        value = checked,
        enabled = enabled,
        role = Role.Checkbox,
        onValueChange = onCheck,
    ).clearAndSetSemantics(
        remember(text, stateDescription, enabled) {
            // The explicit receiver-lambda type makes remember return SemanticsPropertyReceiver.()
            // -> Unit, the type clearAndSetSemantics expects. The block is rebuilt only when text,
            // the state string or enabled changes.
            val properties: SemanticsPropertyReceiver.() -> Unit = {
                contentDescription = text
                this.stateDescription = stateDescription
                if (!enabled) {
                    disabled()
                }
            }
            properties
        },
    )
}
