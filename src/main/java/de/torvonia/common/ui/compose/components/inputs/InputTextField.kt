/*
 * Renders a themed single- or multi-line text input built on BasicTextField, with a floating
 * label, icons, a password toggle, a clear button and an error notice. Every edit passes through
 * onValueChangeImpl, which applies the maxChar limit and the password cursor rule, and then
 * through handleValueChange, which applies the line-break rule, stores the value and notifies the
 * caller. The caller's value is the source of the text, while selection and composition are kept
 * in internal state. Focus, text and error state together pick the label position, border colour
 * and outline width, and the small private composables draw the decoration pieces.
 */
package de.torvonia.common.ui.compose.components.inputs

import android.annotation.SuppressLint

import androidx.annotation.StringRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalTextToolbar
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.filled.CancelCircle
import de.torvonia.common.ui.compose.icons.outlined.Error
import de.torvonia.common.ui.compose.icons.outlined.ExpandArrow
import de.torvonia.common.ui.compose.icons.outlined.EyeOpen
import de.torvonia.common.ui.compose.icons.outlined.EyeClosed
import de.torvonia.common.ui.compose.modifiers.addIf
import de.torvonia.common.ui.compose.modifiers.clickSemantics
import de.torvonia.common.ui.compose.modifiers.clickableWithRipple
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.dropdown
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposeAccessibilityHelper
import de.torvonia.common.ui.compose.util.rememberAdvancedPasswordVisualTransformation

import kotlinx.coroutines.launch

import resources.R

/**
 * Large text size read from the theme; the getter is composable because it reads AppTheme, so it
 * can only be used during composition.
 */
val fontSizeBig: TextUnit
    @Composable
    get() = AppTheme.dimensions.textSizeLarge

/**
 * Small text size from the theme, used for the label and for the extra top padding and label
 * offset at larger font scales.
 */
val fontSizeSmall: TextUnit
    @Composable
    get() = AppTheme.dimensions.textSizeSmall

/**
 * A text input with an optional label, icons, password toggle, clear button and notice text.
 *
 * @param value The current text. Changes are reported through [onValueChange].
 * @param textFieldValue Replaces the internally held [TextFieldValue] when set.
 * @param maxLines Maximum number of lines. With a value of 1 the field is single-line and input
 *                 ending in a line break or tab is rejected.
 * @param maxChar The maximum number of characters allowed. Longer input is ignored.
 * @param readOnly Defaults to `true` when [onClick] is set.
 * @param noticeText Shown below the field while [error] is set.
 * @param onValueChange Called with the new text whenever it differs from [value].
 * @param onValueChangeInternal Called with every accepted [TextFieldValue].
 */
@Suppress("CyclomaticComplexMethod", "LongMethod", "LongParameterList")
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun InputTextField(
    value: String? = null,
    modifier: Modifier = Modifier,
    textFieldValue: TextFieldValue? = null,
    label: String? = null,
    placeholder: String? = null,
    showOutline: Boolean = true,
    maxLines: Int = 1,
    isPassword: Boolean = false,
    error: Boolean = false,
    noticeText: String? = null,
    showBottomLine: Boolean = true,
    hasPasswordButton: Boolean = isPassword,
    hasRemoveTextButton: Boolean = false,
    leadingIcon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    labelAnimationMode: LabelAnimationMode = LabelAnimationMode.NO,
    maxChar: Int? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    imeAction: ImeAction = ImeAction.Default,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation? = null,
    popupOpened: MutableState<Boolean>? = null,
    onClick: (() -> Unit)? = null,
    readOnly: Boolean = onClick != null,
    dropdownList: List<String> = emptyList(),
    onValueChange: ((String) -> Unit)? = null,
    onValueChangeInternal: ((TextFieldValue) -> Unit)? = null,
    focusNavigation: FocusNavigation? = null,
) {
    // Holds selection and composition between edits; only its text is replaced by value when
    // currentValue is built.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(value ?: "")) }

    // Single-line fields reject input ending in a line break or tab, multi-line fields a trailing tab.
    val handleValueChange: (TextFieldValue) -> Unit = {
        if ((maxLines == 1 && !Regex("(.*?)[\\n\\t]").matches(it.text)) ||
            (maxLines > 1 && !Regex("\\t").matches(it.text.lastOrNull().toString()))
        ) {
            // Only accepted values reach the state, so a rejected edit leaves the previous text
            // and cursor shown. For example, with maxLines 1 the text "ab\n" matches the pattern
            // and is dropped. For multi-line fields an empty text becomes the string "null", which
            // does not match "\t", so clearing is accepted.
            textFieldValueState = it
            onValueChangeInternal?.invoke(it)
            // A cursor or selection move keeps the same text, so only onValueChangeInternal fires
            // and onValueChange is skipped.
            if (value != it.text) {
                onValueChange?.invoke(it.text)
            }
        }
    }

    // An explicit textFieldValue wins outright; otherwise the internal selection is paired with
    // the caller's text, with null value treated as empty.
    val currentValue = textFieldValue ?: textFieldValueState.copy(text = value ?: "")

    val accessibilityEnabled = ComposeAccessibilityHelper.isAccessibilityEnabled()

    // Keyed on isPassword so the hidden state resets when the field switches mode; it starts
    // hidden for password fields and is flipped by PasswordButton.
    val passwordHidden = remember(isPassword) { mutableStateOf(isPassword) }

    // A caller-supplied transformation always wins. Otherwise visible text is shown as is, hidden
    // text uses the plain password mask while an accessibility service is on, and the remembered
    // advanced transformation otherwise.
    val visualTransformationLocal = visualTransformation ?: if (!passwordHidden.value) {
        VisualTransformation.None
    } else if (accessibilityEnabled) {
        PasswordVisualTransformation()
    } else {
        rememberAdvancedPasswordVisualTransformation(currentValue)
    }

    // Filtering is redone only when the text or the transformation changes; the result decides
    // hasText below.
    val transformedText = remember(currentValue.annotatedString, visualTransformationLocal) {
        visualTransformationLocal.filter(currentValue.annotatedString)
    }

    val isFocused = interactionSource.collectIsFocusedAsState().value
    val hasText = transformedText.text.isNotEmpty()
    val hasLabel = !label.isNullOrBlank()
    // The label floats above the input whenever the field is focused or has text, and sits inside
    // it otherwise.
    val labelOnTop = isFocused || hasText
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()

    // Password fields override the requested keyboard type and turn autocorrect off; imeAction is
    // kept.
    var keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = imeAction)
    if (isPassword) {
        keyboardOptions = keyboardOptions.copy(autoCorrectEnabled = false, keyboardType = KeyboardType.Password)
    }

    // Priority is disabled, then error, then focused, then inactive, so an error shows even while
    // focused. The same animated colour tints the label, bottom line and notice.
    val borderColor = animateColorAsState(
        if (!enabled) {
            AppTheme.colors.state.disabled
        } else if (error) {
            AppTheme.colors.content.error
        } else if (isFocused) {
            AppTheme.colors.interactive.active
        } else {
            AppTheme.colors.interactive.inactive
        },
    )

    val textColor = animateColorAsState(
        if (!enabled) AppTheme.colors.state.disabled else AppTheme.colors.content.text,
    )

    // Each focus gain scrolls the whole Column into view, since the requester is attached there,
    // so the label and notice become visible too. bringIntoView suspends, hence the coroutine.
    val containerModifier = Modifier
        .onFocusEvent { focusState ->
            if (focusState.isFocused) {
                coroutineScope.launch {
                    bringIntoViewRequester.bringIntoView()
                }
            }
        }
        .addIf(focusNavigation?.next != null || focusNavigation?.previous != null) {
            // Tab moves focus to next, or to previous with Shift, and in single-line fields Enter
            // does the same. Returning true consumes the key. Key-ups, other keys or a missing
            // target return false and fall through to the text field.
            onKeyEvent { event ->
                val target = if (event.isShiftPressed) focusNavigation?.previous else focusNavigation?.next
                if (event.type == KeyEventType.KeyDown &&
                    (event.key == Key.Tab || (maxLines == 1 && event.key == Key.Enter)) &&
                    target != null
                ) {
                    target.requestFocus()
                    true
                } else {
                    false
                }
            }
        }
        .addIf(focusNavigation?.focusRequester != null) {
            // The surrounding condition has already checked focusRequester for null.
            focusRequester(focusNavigation?.focusRequester!!)
        }
        .addIf(showOutline) {
            // The outline is 2dp while focused and 1dp otherwise, and outlineBorder animates
            // between them.
            outlineModifier(borderColor.value, if (isFocused) 2.dp else 1.dp)
        }
        .addIf(onClick != null) {
            clickSemantics(onClick!!)
        }
        .addIf(dropdownList.isNotEmpty()) {
            // A chosen dropdown entry goes straight to handleValueChange, so it gets the
            // line-break rule and callbacks but not the maxChar check in onValueChangeImpl.
            dropdown(dropdownList) {
                handleValueChange(TextFieldValue(it))
            }
        }

    // Applied to the decoration Column, so taps anywhere in the field run onClick, but only while
    // enabled. The click semantics on the container are added regardless of enabled.
    val clickableModifier = Modifier.addIf(onClick != null && enabled) {
        clickable(onClick = onClick!!)
    }

    // Password fields get NoOpTextToolbar in place of the current text toolbar; other fields keep
    // the inherited one.
    CompositionLocalProvider(
        LocalTextToolbar provides if (isPassword) NoOpTextToolbar else LocalTextToolbar.current,
    ) {
        // Extra top space grows with font scale above 1 to fit the raised UpperLabel. For example,
        // a 12sp small size at scale 1.5 gives 12 × 0.5 / 2 = 3dp, and at scale 1 or below it is
        // 0dp.
        Column(
            modifier = modifier
                .padding(
                    top = (fontSizeSmall.value * (LocalDensity.current.fontScale.coerceAtLeast(1f) - 1)).dp / 2,
                )
                .bringIntoViewRequester(bringIntoViewRequester),
        ) {
            // Edits run through onValueChangeImpl first (length limit, password cursor) and then
            // handleValueChange (line-break rule, state, callbacks).
            BasicTextField(
                value = currentValue,
                onValueChange = onValueChangeImpl(
                    handleValueChange,
                    maxChar,
                    isPassword,
                    accessibilityEnabled,
                ),
                modifier = containerModifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = TextStyle(
                    color = textColor.value,
                    fontSize = fontSizeBig,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppTheme.typography.fontFamily,
                    letterSpacing = if (passwordHidden.value) 2.sp else TextUnit.Unspecified,
                ),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = maxLines == 1,
                maxLines = maxLines,
                visualTransformation = visualTransformationLocal,
                interactionSource = interactionSource,
                cursorBrush = SolidColor(AppTheme.colors.content.primary),
                decorationBox = { innerTextField ->
                    Column(modifier = clickableModifier) {
                        // The floating label and the inner label are mutually exclusive, decided
                        // by labelOnTop.
                        if (label != null && hasLabel && labelOnTop) {
                            UpperLabel(
                                label = label,
                                color = borderColor.value,
                                condition = labelAnimationMode,
                                hasPadding = showOutline,
                            )
                        }
                        // Trailing items appear in a fixed order: clear, error, password toggle,
                        // popup arrow, then trailing icon.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            if (leadingIcon != null) {
                                AdditionalIcon(leadingIcon, isFocused)
                            }
                            // The weighted Box takes the width left over by the icons; the label
                            // or placeholder is drawn first and the input on top of it.
                            Box(modifier = Modifier.weight(1f)) {
                                if (label != null && hasLabel && !labelOnTop) {
                                    InnerLabel(label, borderColor.value, labelAnimationMode)
                                } else if (!placeholder.isNullOrEmpty() && currentValue.text.isEmpty()) {
                                    Texts.body1.Text(
                                        text = placeholder,
                                        modifier = Modifier,
                                        color = AppTheme.colors.interactive.inactive,
                                    )
                                }
                                innerTextField()
                            }
                            // Clearing is offered only for enabled fields with text, so an empty
                            // field never shows the button.
                            if (hasRemoveTextButton && enabled && currentValue.text.isNotEmpty()) {
                                ClearButton(handleValueChange)
                            }
                            if (error) {
                                ErrorIcon()
                            }
                            if (hasPasswordButton) {
                                PasswordButton(passwordHidden, enabled, error)
                            }
                            if (popupOpened != null) {
                                ShowPopupOpenButton(popupOpened, enabled)
                            }
                            if (trailingIcon != null) {
                                AdditionalIcon(trailingIcon, isFocused)
                            }
                        }
                        if (showBottomLine) {
                            BottomLine(showOutline, borderColor.value, isFocused)
                        }
                    }
                },
            )
            // The notice needs both error and non-empty text; it takes the border colour, which is
            // the error colour unless the field is disabled.
            if (error && !noticeText.isNullOrEmpty()) {
                Notice(noticeText, borderColor.value)
            }
        }
    }
}

/**
 * Builds the edit callback for BasicTextField. With a null callback every edit is dropped. With
 * maxChar 4, "abcde" is ignored and "abcd" is accepted, and reaching exactly four characters
 * triggers the max-characters announcement with a 200 ms argument.
 */
@Composable
private fun onValueChangeImpl(
    onValueChange: ((TextFieldValue) -> Unit)?,
    maxChar: Int?,
    isPassword: Boolean,
    accessibilityEnabled: Boolean,
): (TextFieldValue) -> Unit {
    val accessibilityHelper = ComposeAccessibilityHelper()
    return { newText: TextFieldValue ->
        if (onValueChange != null && (maxChar == null || newText.text.length <= maxChar)) {
            // Password input keeps the cursor at the end unless an accessibility service is active.
            if (isPassword && !accessibilityEnabled) {
                // The selection collapses to its end, so a selection 2..5 becomes a cursor at 5.
                onValueChange(newText.copy(selection = TextRange(newText.selection.end)))
            } else {
                onValueChange(newText)
            }
            if (newText.text.length == maxChar) {
                accessibilityHelper.announceResource(R.string.accessibility_code_input_max_characters, 200L)
            }
        }
    }
}

/**
 * Drawn only when there is no outline. Focused gives a 2dp line with no padding, unfocused a 1dp
 * line plus 1dp bottom padding, so the total height stays 2dp and the content does not shift on
 * focus.
 */
@Composable
private fun BottomLine(
    hasOutline: Boolean,
    color: Color,
    isFocused: Boolean,
) {
    if (!hasOutline) {
        Spacer(
            modifier = Modifier
                .padding(bottom = if (isFocused) 0.dp else 1.dp)
                .fillMaxWidth()
                .height(if (isFocused) 2.dp else 1.dp)
                .background(color),
        )
    }
}

@Composable
private fun Notice(
    text: String,
    color: Color,
) {
    // The announcement runs from LaunchedEffect, so recompositions with unchanged text do not
    // repeat it.
    val accessibilityHelper = ComposeAccessibilityHelper()
    // Called once when the notice appears or its text changes, with the notice text.
    LaunchedEffect(text) {
        accessibilityHelper.announce(text)
    }
    Spacers.verticalSpacer4dp()
    // The merged semantics make the caption a single node for accessibility services.
    Texts.caption1.Text(
        text = text,
        modifier = Modifier.semantics(mergeDescendants = true) { },
        color = color,
    )
}

/**
 * Outline for the field, with corner radius taken from the theme spacing.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
private fun Modifier.outlineModifier(
    color: Color,
    width: Dp,
): Modifier = outlineBorder(
    color = color,
    width = width,
    outline = RectangleShape,
    cornerRadius = AppTheme.dimensions.spacing,
)

/**
 * Draws a border whose width is animated towards [width].
 */
private fun Modifier.outlineBorder(
    color: Color,
    width: Dp,
    outline: Shape,
    cornerRadius: Dp,
): Modifier = composed {
    // composed gives each modified element its own width animation; the stroke is drawn behind the
    // content with the latest animated width.
    val animatedWidth = animateDpAsState(width)
    drawBehind {
        drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(cornerRadius.toPx()),
            style = Stroke(width = animatedWidth.value.toPx()),
        )
    }
}

/**
 * Decorative only: no description and no click action.
 */
@Composable
private fun ErrorIcon() {
    TextFieldButton(
        icon = AppIcons.OutlinedStyle.Error,
        contentDescription = null,
        color = AppTheme.colors.content.error,
    )
}

/**
 * Tinted active while the field is focused and inactive otherwise; not clickable.
 */
@Composable
private fun AdditionalIcon(
    icon: ImageVector,
    isFocused: Boolean,
) {
    TextFieldButton(
        icon = icon,
        contentDescription = null,
        color = if (isFocused) AppTheme.colors.interactive.active else AppTheme.colors.interactive.inactive,
    )
}

/**
 * The state passed in is InputTextField's hidden flag. Each click flips it, which changes the
 * icon, description, visual transformation and letter spacing together.
 */
@Composable
private fun PasswordButton(
    passwordVisible: MutableState<Boolean>,
    enabled: Boolean,
    error: Boolean,
) {
    val icon = when (passwordVisible.value) {
        true -> AppIcons.OutlinedStyle.EyeOpen
        false -> AppIcons.OutlinedStyle.EyeClosed
    }
    val contentDescription = when (passwordVisible.value) {
        true -> R.string.accessibility_password_show
        false -> R.string.accessibility_password_hide
    }
    TextFieldButton(
        icon = icon,
        contentDescription = contentDescription,
        enabled = enabled,
        color = if (error) AppTheme.colors.content.error else AppTheme.colors.interactive.active,
        onClick = { passwordVisible.value = !passwordVisible.value },
    )
}

/**
 * Public so other inputs can show the arrow. It points down at 0° and animates to -180° while
 * popupOpened is true. It has no click action, so the state has to be changed elsewhere.
 */
@Composable
fun ShowPopupOpenButton(
    popupOpened: MutableState<Boolean>,
    enabled: Boolean,
) {
    val rotation = animateFloatAsState(if (popupOpened.value) -180f else 0f)
    TextFieldButton(
        icon = AppIcons.OutlinedStyle.ExpandArrow,
        contentDescription = R.string.dropdown,
        modifier = Modifier
            .rotate(rotation.value)
            .width(20.dp)
            .height(10.dp),
        enabled = enabled,
    )
}

/**
 * Clearing sends an empty value through handleValueChange, which accepts it in both single- and
 * multi-line modes and reports "" to the caller.
 */
@Composable
private fun ClearButton(
    onValueChange: ((TextFieldValue) -> Unit)?,
) {
    TextFieldButton(
        icon = AppIcons.FilledStyle.CancelCircle,
        contentDescription = R.string.delete,
        color = AppTheme.colors.interactive.active,
        onClick = { onValueChange?.invoke(TextFieldValue("")) },
    )
}

/**
 * Shared icon renderer. Clicks are wired only when a handler exists and the button is enabled, and
 * disabled buttons have their semantics cleared. focusable(false) keeps keyboard focus out of the
 * icons.
 */
@Composable
private fun TextFieldButton(
    icon: ImageVector,
    @StringRes contentDescription: Int?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = AppTheme.colors.content.primary,
    onClick: (() -> Unit)? = null,
) {
    // The button scales with the font size and the display's font scale.
    val buttonSize = ((fontSizeBig.value + AppTheme.dimensions.spacing.value) * LocalDensity.current.fontScale).dp
    // Padding, click and size come before the caller's modifier.
    Image(
        imageVector = icon,
        contentDescription = contentDescription?.let { stringResource(it) },
        modifier = Modifier
            .padding(start = AppTheme.dimensions.spacing)
            .addIf(onClick != null && enabled) {
                clickableWithRipple(onClick = onClick!!)
            }
            .addIf(!enabled) {
                clearAndSetSemantics { }
            }
            .size(buttonSize)
            .focusable(false)
            .then(modifier),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(color),
    )
}

/**
 * Floating label drawn above the outline with the surface background behind it, so the outline
 * does not run through the text. For example, with 16sp and 12sp sizes at font scale 1.5, the
 * offset is -(labelOffset + (4 + 6) × 0.5) = -(labelOffset + 5dp).
 */
@Composable
private fun UpperLabel(
    label: String,
    color: Color,
    condition: LabelAnimationMode,
    hasPadding: Boolean,
    supportingText: String? = null,
) {
    // Moves the label above the text field, taking the font scale into account.
    val offset = animateDpAsState(
        -(
            AppTheme.dimensions.labelOffset +
                ((fontSizeBig.value / 4 + fontSizeSmall.value / 2) * (LocalDensity.current.fontScale - 1)).dp
            ),
    )
    // The spaces pad the text inside its background. The asterisk is shown only for EXPLICIT, but
    // any mode other than NO adds the required-field text to the description. With supportingText
    // left null, lines are unlimited.
    Texts.caption1.Text(
        text = " " + label + if (condition == LabelAnimationMode.EXPLICIT) "* " else " ",
        modifier = Modifier
            .padding(
                top = AppTheme.dimensions.labelTopPadding,
                start = if (hasPadding) AppTheme.dimensions.labelHorizontalPadding else 0.dp,
                end = if (hasPadding) AppTheme.dimensions.labelHorizontalPadding else 0.dp,
            )
            .offset(y = offset.value)
            .contentDescription(
                label + if (condition == LabelAnimationMode.NO) "" else ". " + stringResource(R.string.required_field),
                mergeDescendants = false,
            )
            .background(AppTheme.colors.surface.background),
        color = color,
        maxLines = if (supportingText.isNullOrEmpty()) Int.MAX_VALUE else 1,
    )
}

/**
 * Label drawn inside the field while it is unfocused and empty, using the same asterisk and
 * description rules as UpperLabel but without padding spaces.
 */
@Composable
private fun InnerLabel(
    label: String,
    color: Color,
    condition: LabelAnimationMode,
) {
    Texts.body1.Text(
        text = label + if (condition == LabelAnimationMode.EXPLICIT) "*" else "",
        modifier = Modifier.contentDescription(
            label + if (condition != LabelAnimationMode.NO) ". " + stringResource(R.string.required_field) else "",
            mergeDescendants = false,
        ),
        color = color,
    )
}

/**
 * Previews a filled field with a label, an error field with a notice, and an empty password field,
 * under a light and a dark group.
 */
@Preview
@Preview(group = "Light Mode", heightDp = 800)
@Preview(group = "Dark Mode", heightDp = 800, uiMode = 32)
@Composable
fun PreviewInputTextField() {
    AppTheme {
        Column {
            InputTextField(value = "Text", label = "Label")
            InputTextField(label = "Label", error = true, noticeText = "Notice")
            InputTextField(label = "Password", isPassword = true)
        }
    }
}
