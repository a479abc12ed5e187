/*
 * Shows a code-entry field as a row of equal boxes, one per allowed character, with an optional QR
 * scan icon beside it and an error line below. CodeInput keeps a BasicTextField for keyboard input
 * but draws PinFieldsRow in its place. Typed text is trimmed by limitTextFieldValue and passed up
 * through onChange only when it really changed. Pasting on long click goes through
 * PinFieldTextChange. The caller owns the text, so each recomposition rebuilds the field value
 * from the text parameter with the cursor at its end. Screen readers hear an announcement when the
 * text first fills the field and whenever the error text changes.
 */
package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.torvonia.common.ui.compose.components.Spacers
import de.torvonia.common.ui.compose.components.Texts
import de.torvonia.common.ui.compose.components.tooling.DarkModePreview
import de.torvonia.common.ui.compose.components.tooling.LightModePreview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.icons.AppIcons
import de.torvonia.common.ui.compose.icons.outlined.QrCode
import de.torvonia.common.ui.compose.modifiers.contentDescription
import de.torvonia.common.ui.compose.modifiers.clickableWithRipple
import de.torvonia.common.ui.compose.modifiers.clearSemantics
import de.torvonia.common.ui.compose.modifiers.showPasteMenuOnLongClick
import de.torvonia.common.ui.compose.theme.AppTheme
import de.torvonia.common.ui.compose.util.ComposeAccessibilityHelper
import resources.R

/**
 * Turns a box's width into its height, so boxes are taller than wide; a 40dp wide box is 52dp
 * high.
 */
private const val TEXT_SCALE: Float = 1.3f
/**
 * Gap between neighbouring boxes, taken out of the row width once for each gap (length - 1 times).
 */
private const val PIN_SPACING_DP = 4

@Composable
private fun AnnounceMaxCharacters(
    text: String,
    maxLength: Int,
    announcer: ComposeAccessibilityHelper,
) {
    // Starts at the initial length, so a field that opens already full stays silent; only a change
    // that lands on maxLength is announced.
    val lastCount =
        remember {
            mutableStateOf(
                text.length,
            )
        }
    LaunchedEffect(text.length) {
        // With maxLength 8, going from 7 to 8 characters announces, while 8 to 7 and back to 8
        // announces again.
        if (text.length == maxLength && lastCount.value != maxLength) {
            announcer.announceResource(
                R.string.accessibility_code_input_max_characters,
                200L,
            )
        }
        // Stored after the check, so the next run compares against the length seen this time.
        lastCount.value = text.length
    }
}

@Composable
public fun CodeInput(
    text: String,
    hint: String,
    enabled: Boolean,
    onChange: (String) -> Unit,
    onQrCodeClick: (() -> Unit)?,
    onImeAction: () -> Unit,
    modifier: Modifier = Modifier,
    maxLength: Int = 8,
    errorText: String? = null,
) {
    // Holds the inner field's selection and composition between recompositions; its text is always
    // overridden by the caller's text below.
    val state =
        remember {
            mutableStateOf(
                TextFieldValue(text = text),
            )
        }
    // Cursor is forced to the end of the caller's text, so input always appends and can't be
    // placed inside the code.
    val textFieldValue = state.value.copy(text = text, selection = TextRange(text.length))
    // keep selection and composition of the internal state in sync with the shown value
    SideEffect {
        if (textFieldValue.selection != state.value.selection ||
            textFieldValue.composition != state.value.composition
        ) {
            state.value = textFieldValue
        }
    }
    // Last text seen, reset whenever the caller passes new text; it stops onChange firing for
    // edits that only move the selection or that trimming turns back into the same text.
    val stateText = remember(text) { mutableStateOf(text) }

    // Shared with PinFieldsRow, which highlights the next free box only while the field is
    // focused.
    val hasFocus = remember { mutableStateOf(false) }
    val announcer = ComposeAccessibilityHelper()
    val focusManager = LocalFocusManager.current

    // announce reaching max characters
    AnnounceMaxCharacters(text = text, maxLength = maxLength, announcer = announcer)

    Column(modifier = modifier) {
        // Hidden from screen readers because the pin row's own description already starts with the
        // hint.
        Texts.body1.Text(text = hint, modifier = Modifier.clearSemantics())

        Spacers.verticalSpacer8dp()

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            BasicTextField(
                value = textFieldValue,
                onValueChange = { newState ->
                    val newState2 = newState.limitTextFieldValue(maxLength)
                    state.value = newState2
                    val isNewText = newState2.text != stateText.value
                    stateText.value = newState2.text

                    if (isNewText) {
                        // notify listener - only when changed
                        onChange(newState2.text)
                    }
                },
                modifier =
                    Modifier
                        // screen readers spell the code character by character
                        .semantics { this.text = AnnotatedString(text.toCharArray().joinToString(".")) }
                        .weight(1f)
                        .onFocusChanged { hasFocus.value = it.isFocused },
                enabled = enabled,
                keyboardOptions =
                    KeyboardOptions(
                        autoCorrect = false,
                        keyboardType = KeyboardType.Ascii,
                        imeAction = ImeAction.Send,
                    ),
                keyboardActions =
                    KeyboardActions(
                        onSend = {
                            onImeAction()
                            focusManager.clearFocus()
                        },
                    ),
                decorationBox = {
                    val pasteHandler =
                        remember(onChange, state, maxLength) {
                            // Remembered on its keys so the same handler survives recomposition;
                            // it reads state at paste time, so it appends to the latest text.
                            PinFieldTextChange(onChange, maxLength, state)
                        }
                    // the inner text field is not drawn, the pin fields show the text instead
                    PinFieldsRow(
                        text = text,
                        onChange = pasteHandler,
                        length = maxLength,
                        hint = hint,
                        hasFocus = hasFocus,
                        isError = errorText != null,
                    )
                },
            )

            // Without a callback no icon is drawn and the weighted text field takes the whole row.
            if (onQrCodeClick != null) {
                QRCode(onQrCodeClick = onQrCodeClick)
            }
        }

        if (errorText != null) {
            Spacers.verticalSpacer8dp()

            Texts.body1.Text(
                text = errorText,
                color = AppTheme.colors.text.error,
            )

            // Keyed on the error text, so each new message is spoken once; if the error clears and
            // returns, the effect re-enters composition and speaks again.
            LaunchedEffect(errorText) {
                announcer.announce(errorText)
            }
        }
    }
}

/**
 * colors holds resource ids, border first and background second; size sets the height while the
 * width comes from the row weight.
 */
@Composable
private fun RowScope.PinField(
    character: String,
    colors: Pair<Int, Int>,
    size: Dp,
) {
    val shape = RoundedCornerShape(AppTheme.shapes.corner)
    val density = LocalDensity.current
    Box(
        modifier =
            Modifier
                .weight(1f)
                .height(size)
                .background(colorResource(colors.second), shape)
                .border(1.5.dp, colorResource(colors.first), shape)
                .padding(bottom = (0.1f * size.value).dp),
        contentAlignment = Alignment.Center,
    ) {
        // Dividing by fontScale keeps the digit sized to the box rather than to the system font
        // setting; a 52dp box at any scale gets 18.2sp text.
        Text(
            text = character,
            color = AppTheme.colors.text.primary,
            fontSize = (size.value / density.fontScale * 0.35f).sp,
            fontWeight = FontWeight.W600,
            fontFamily = AppTheme.typography.fontFamily,
        )
    }
}

@Composable
private fun PinFieldsRow(
    text: String,
    onChange: (String) -> Unit,
    length: Int,
    hint: String,
    hasFocus: MutableState<Boolean>,
    isError: Boolean,
) {
    // Pixels per dp, used to turn the measured pixel width into dp.
    val density = LocalDensity.current.density
    // Zero until the first layout pass, so the boxes have no height on the very first frame.
    val fieldHeight = remember { mutableStateOf(0.dp) }
    // Row 400px wide at density 2 is 200dp; with 8 boxes, (200 - 28) / 8 = 21.5dp per box, times
    // 1.3 gives a height of 27.95dp.
    Row(
        modifier =
            Modifier
                .showPasteMenuOnLongClick(onChange)
                .onGloballyPositioned {
                    //  the fields share the row width without the spacers, the height keeps the ratio
                    fieldHeight.value =
                        (it.size.width.dp / density - PIN_SPACING_DP.dp * (length - 1)) / length * TEXT_SCALE
                }
                .contentDescription(
                    hint + ". " +
                        stringResource(R.string.code_input_characters_hint, length) +
                        stringResource(R.string.required_field),
                    mergeDescendants = false,
                ),
    ) {
        // One box per allowed character, filled or not, so the number of boxes shows the code
        // length.
        for (i in 0 until length) {
            if (i != 0) {
                Spacer(Modifier.width(PIN_SPACING_DP.dp))
            }

            // Slots beyond the text show a no-break space instead of a character.
            val digit = text.getOrNull(i)?.toString() ?: "\u00a0"
            // Focus beats error: the box at index text.length, the next one to fill, is
            // highlighted. With "12" focused that is the third box, and a full code highlights
            // none.
            val pinFieldColors =
                if (hasFocus.value && i == text.length) {
                    R.color.element_color_interactive_elements to
                        R.color.background_color_pastel_green_background
                } else if (isError) {
                    R.color.text_color_error_text to R.color.background_color_white_background
                } else {
                    R.color.element_color_inputfields to
                        R.color.background_color_white_background
                }
            PinField(
                character = digit,
                colors = pinFieldColors,
                size = fieldHeight.value,
            )
        }
    }
}

@DarkModePreview
@LightModePreview
@ScalingPreviews
@Composable
public fun PreviewCodeInput() {
    // Four of eight boxes filled, with the QR icon shown because a click callback is given.
    AppTheme {
        CodeInput(
            text = "1234",
            hint = "Code",
            enabled = true,
            onChange = {},
            onQrCodeClick = {},
            onImeAction = {},
        )
    }
}

@Composable
private fun QRCode(onQrCodeClick: () -> Unit) {
    // Space between the last box and the icon inside the calling row.
    Spacers.horizontalSpacer8dp()
    val qrCodeIcon = AppIcons.OutlinedStyle.QrCode
    val qrCodeText = stringResource(R.string.code_input_scan_code)

    Icon(
        imageVector = qrCodeIcon,
        contentDescription = qrCodeText,
        modifier =
            Modifier
                .clickableWithRipple(onClick = onQrCodeClick)
                .padding(AppTheme.shapes.corner)
                .size(dimensionResource(R.dimen.amg_code_input_qr_size))
                .focusable(),
        tint = AppTheme.colors.icon.primary,
    )
}

/**
 * Keeps only the first max characters, so "123456789" with max 8 becomes "12345678".
 */
private fun TextFieldValue.limitTextFieldValue(max: Int): TextFieldValue =
    copy(text = text.take(max), selection = TextRange(max))
