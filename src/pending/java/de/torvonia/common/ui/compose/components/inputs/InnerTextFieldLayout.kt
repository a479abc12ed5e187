/*
 * Builds the decoration around a text field. An optional upper label comes first, then a column
 * holding a row with the leading icon, the field with an optional overlaid inner label, and the
 * trailing controls, followed by a bottom line. All inputs are fixed at construction. labelColor
 * is read for its value during composition, while showClear and showPassword are handed on as
 * state objects.
 */
package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.theme.AppTheme

/** Decoration of the input field: labels, icons and bottom line around the inner text field. */
private class InnerTextFieldLayout(
    private val showUpperLabel: Boolean,
    private val showNoticeLine: Boolean,
    private val upperLabelText: String?,
    private val labelColor: State<Color>,
    private val labelAnimation: LabelAnimationMode,
    private val showInnerLabel: Boolean,
    private val textFieldValue: TextFieldValue,
    private val modifier: Modifier,
    private val leadingIcon: ImageVector?,
    private val showLeadingIcon: Boolean,
    private val onIconClicked: (() -> Unit)?,
    private val isError: Boolean,
    private val showErrorIcon: Boolean,
    private val showClear: MutableState<Boolean>?,
    private val showAdditional: Boolean,
    private val showPasswordToggle: Boolean,
    private val showPassword: MutableState<Boolean>,
    private val showClearButton: Boolean,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val trailingIcon: ImageVector?,
    private val innerLabelText: String?,
) {

    /**
     * Emits the innerTextField supplied by the caller at most once, or shows the plain text in its
     * place.
     */
    @Composable
    fun composeTextFieldLayout(innerTextField: @Composable () -> Unit) {
        // The upper label is emitted before the column and only when both flags are set. With
        // showUpperLabel but no notice line, the label is placed inside the field instead.
        if (showUpperLabel && showNoticeLine) {
            UpperLabel(
                upperLabelText ?: "",
                labelColor.value,
                labelAnimation,
                showInnerLabel,
                textFieldValue.text,
            )
        }

        Column(
            modifier = modifier,
        ) {
            // Vertical padding always applies, while horizontal padding applies only with the
            // inner label. Example: with the inner label and a leading icon, start is 0.dp and end
            // is inputPaddingHorizontal.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = AppTheme.dimensions.inputPaddingVertical,
                        bottom = AppTheme.dimensions.inputPaddingVertical,
                        start = if (showInnerLabel && leadingIcon == null) {
                            AppTheme.dimensions.inputPaddingHorizontal
                        } else {
                            0.dp
                        },
                        end = if (showInnerLabel) AppTheme.dimensions.inputPaddingHorizontal else 0.dp,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (leadingIcon != null) {
                    AdditionalIcon(
                        leadingIcon,
                        onIconClicked != null,
                    )
                    Spacers.horizontalSpacer4dp()
                }

                // weight(1f) gives the field all the width left over by the icons and buttons.
                Box(
                    modifier = Modifier.weight(1f),
                ) {
                    // With a clear state present, the editable field is composed only while the
                    // text is empty. Text such as "abc" is shown in one line through
                    // Texts.Default.TextString instead.
                    if (showClear != null) {
                        if (textFieldValue.text.isEmpty()) {
                            innerTextField()
                        } else {
                            Texts.Default.TextString(
                                textFieldValue.text,
                                maxLines = 1,
                            )
                        }
                    } else {
                        innerTextField()
                    }
                    // Box stacks its children, so this label lies over the field. It prefers
                    // innerLabelText, then upperLabelText, then an empty string.
                    if (showUpperLabel && !showNoticeLine) {
                        InnerLabel(
                            innerLabelText ?: upperLabelText ?: "",
                            labelColor.value,
                            labelAnimation,
                        )
                    }
                }

                // Trailing controls follow a fixed order: error icon, clear button, password
                // toggle, clear-text button, trailing icon. Changing the order of these blocks
                // changes their order on screen.
                if (isError && showErrorIcon) {
                    ErrorIcon()
                }

                if (showClear != null) {
                    ClearButton(
                        showClear,
                        showAdditional,
                    )
                }

                if (showPasswordToggle) {
                    ShowPopupOpenButton(
                        showPassword,
                        showAdditional,
                        isError,
                    )
                }

                // All three conditions must hold, so the button is omitted while the text is
                // empty.
                if (showClearButton && textFieldValue.text.isNotEmpty() && showLeadingIcon) {
                    ClearTextButton(
                        onValueChange,
                    )
                }

                if (trailingIcon != null) {
                    AdditionalIcon(
                        trailingIcon,
                        onIconClicked != null,
                    )
                }
            }

            // The bottom line gets the same color value as the labels.
            BottomLine(
                showInnerLabel,
                labelColor.value,
                showLeadingIcon,
            )
        }
    }
}
