/*
 * Wraps a Material TextInputLayout, its edit text and an optional end button into one form field,
 * inflated from view_input_box and set up from XML attributes or setters. The init block reads the
 * styled attributes once and passes them through the same public setters callers use, so hint,
 * required marker, input type and enabled state all follow one path. The fields inputType,
 * requiredLevel and hint hold the raw values. The visible hint and the accessibility description
 * are rebuilt from those fields after each change, with updateContentDescription called by most
 * setters and on every text change. Child view state is saved into this view's own bundle rather
 * than into the framework's shared container.
 */
package de.torvonia.amg.base.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageButton
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.view.children
import androidx.core.view.isVisible
import de.torvonia.amg.R
import app.credentials.Username
import com.google.android.material.textfield.TextInputLayout
import de.torvonia.amg.base.core.extensions.applyEditMode
import de.torvonia.amg.base.core.extensions.concatIf
import de.torvonia.amg.base.core.extensions.dpToPixels
import de.torvonia.amg.base.core.extensions.getStringRes
import de.torvonia.amg.base.core.extensions.getTintedDrawable
import de.torvonia.amg.base.core.extensions.join
import de.torvonia.amg.base.core.extensions.orEmpty
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setEditorActionListener
import de.torvonia.amg.base.core.extensions.setMaxLength as setTextViewMaxLength
import de.torvonia.amg.base.core.extensions.setTextChangedListener
import de.torvonia.amg.base.core.extensions.setTextWatchers as setEditTextWatchers
import de.torvonia.amg.base.core.extensions.setTouchAction
import de.torvonia.amg.base.core.extensions.toPassword
import de.torvonia.amg.base.core.extensions.toTextValue
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.utils.BitFlags.containsAnyFlag
import de.torvonia.amg.base.core.utils.BitFlags.hasFlag
import de.torvonia.amg.base.core.utils.TapJackingDialog
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password

@SuppressLint("PrivateResource")
class InputBoxEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // Bundle keys for the two parts of the saved state, plus pixel sizes computed once when the
    // class loads; BUTTON_END_SIZE is the end padding reserved for the end button.
    companion object {
        private const val sparseStateKey: String = "SPARSE_STATE_KEY"
        private const val superStateKey: String = "SUPER_STATE_KEY"

        private val ENDICON_PADDING = 4.dpToPixels()
        private val HORIZONTAL_PADDING_DEFAULT = 0.dpToPixels()
        private val VERTICAL_PADDING_DEFAULT = 0.dpToPixels()
        private val BUTTON_END_SIZE = 40.dpToPixels()
    }

    // Resolved on first use and appended to the visible hint only for RequiredLevel.EXPLICIT while
    // the field is enabled.
    private val requiredSuffix: String by lazy {
        context.getString(R.string.required_field_suffix)
    }
    // Like the other view lookups, this is lazy so it runs only after init has inflated
    // view_input_box into this layout.
    private val buttonEnd: ImageButton by lazy {
        findViewById(R.id.input_box_button_end)
    }
    // Shown while the password is in clear text, which means there is no transformation method;
    // the non-null assertion throws if the tinted drawable cannot be built.
    private val showPasswordIcon: Drawable by lazy {
        context.getTintedDrawable(
            R.drawable.ic_outlined_eye_closed,
            R.color.element_color_interactive_elements
        )!!
    }

    // Shown while the password is masked.
    private val hidePasswordIcon: Drawable by lazy {
        context.getTintedDrawable(
            R.drawable.ic_outlined_eye_open,
            R.color.element_color_interactive_elements
        )!!
    }

    val inputLayout: TextInputLayout by lazy {
        findViewById(R.id.input_box_layout)
    }

    val editText: CopyPasteHidingEditText by lazy {
        findViewById(R.id.input_box_edit_text)
    }

    // Raw settings behind the hint and the description; hint keeps the text without the required
    // suffix, so updateHint can add the suffix to it or leave it off.
    private var requiredLevel: RequiredLevel = RequiredLevel.NO
    // Starts at -1 so that the first setInputType call with any other value passes its equality
    // check.
    private var inputType: Int = -1

    // Passed to applyEditMode on every enabled change. Init reads it from the attribute or, when
    // the attribute is absent, derives it from the input type.
    private var containsSensitiveData = false

    private var hint: CharSequence? = null

    init {
        // Inflation must come first, because every lazy view lookup and applyStrokeColors need the
        // children to be attached.
        LayoutInflater.from(context)
            .inflate(R.layout.view_input_box, this, true)

        applyStrokeColors()

        // Turns off the layout's error area, so a new field shows no error until setError gets
        // non-blank text.
        clearError()

        context
            .obtainStyledAttributes(
                attrs,
                R.styleable.InputBoxEditText,
                defStyleAttr,
                0
            )
            .let { ta: TypedArray ->
                setText(ta.getText(R.styleable.InputBoxEditText_android_text))
                // getResourceId returns 0 when iconEnd is missing, and setEndIcon treats 0 as no
                // icon, so such a field shows the error icon and no button.
                setEndIcon(
                    ta.getResourceId(R.styleable.InputBoxEditText_iconEnd, 0),
                    ta.getText(
                        R.styleable.InputBoxEditText_iconEndDescription
                    ),
                    ta.getResourceId(R.styleable.InputBoxEditText_iconEndTint, 0),
                    ta.getBoolean(
                        R.styleable.InputBoxEditText_iconEndFocusable,
                        true
                    )
                )
                // These helpers read their own attributes from the same TypedArray, which is
                // recycled only at the end of this block.
                setupEditText(ta)
                setupPadding(ta)
                setupTextColor(ta)

                val base: Int =
                    ta.getInt(R.styleable.InputBoxEditText_android_inputType, 0)

                // Falls back to the password variation when the attribute is not set
                containsSensitiveData =
                    runCatching {
                            // getBooleanOrThrow throws when the attribute is absent, and
                            // runCatching turns that exception into the default given below.
                            ta.getBooleanOrThrow(
                                R.styleable.InputBoxEditText_containsSensitiveData
                            )
                        }
                        .getOrDefault(hasFlag(base, InputType.TYPE_TEXT_VARIATION_PASSWORD))

                hint = ta.getText(R.styleable.InputBoxEditText_android_hint)
                // Read before updateHint, so an EXPLICIT level already adds the suffix to the
                // first hint shown.
                requiredLevel = readRequiredLevel(ta)
                updateHint(hint, requiredLevel)

                // In the layout preview, max length, input type, IME and autofill setup are all
                // skipped; only text, hint, icon, padding and colors are applied there.
                if (!isInEditMode) {
                    // setMaxLength ignores the -1 default, so no length limit is added when the
                    // attribute is missing.
                    setMaxLength(
                        ta.getInt(
                            R.styleable.InputBoxEditText_android_maxLength,
                            -1
                        )
                    )
                    // Runs before the enabled attribute is applied. The isEnabled assignment below
                    // recomputes the edit text's type through setEnabled when it changes the
                    // layout's state.
                    setInputType(
                        base,
                        ta.getText(
                            R.styleable
                                .InputBoxEditText_passwordToggleShowContentDescription
                        ),
                        ta.getText(
                            R.styleable
                                .InputBoxEditText_passwordToggleHideContentDescription
                        )
                    )

                    setupImeOptions(ta)
                    setupAutofill(ta)
                }

                // Builds the first description once text, hint, required level and input type are
                // all known.
                updateContentDescription()

                // Goes through the setEnabled override, which returns early when the value equals
                // the layout's current enabled state.
                isEnabled =
                    ta.getBoolean(R.styleable.InputBoxEditText_android_enabled, true)

                // Registered after the initial setText above; from here on, every text change
                // refreshes the description.
                setTextChangeListener { _: CharSequence -> updateContentDescription() }
                // Recycled only after every helper above has read from it, so the array must not
                // be touched after this line.
                ta.recycle()
            }
    }

    // Resolves the description string and then delegates; a null or 0 icon id still hides the
    // button.
    fun setEndIcon(
        @DrawableRes iconResId: Int?,
        @StringRes iconDescriptionResId: Int,
        @ColorRes iconTintId: Int? = null,
        isIconFocusable: Boolean = true
    ) =
        setEndIcon(
            iconResId,
            context.getString(iconDescriptionResId),
            iconTintId,
            isIconFocusable
        )

    fun setEndIcon(
        @DrawableRes iconResId: Int?,
        iconDescription: CharSequence? = null,
        @ColorRes iconTintId: Int? = null,
        isIconFocusable: Boolean = true
    ) {
        // Zero counts as no icon because getResourceId in init returns 0 for a missing attribute.
        if (iconResId == null || iconResId == 0) {
            // Without a button, the layout's own error icon takes the end slot and the text keeps
            // only ENDICON_PADDING at its end.
            inputLayout.errorIconDrawable =
                AppCompatResources.getDrawable(context, R.drawable.ic_filled_error)
            setPaddingEnd(editText, ENDICON_PADDING)
            buttonEnd.isVisible = false
        } else {
            // With a button, the error icon is cleared, and BUTTON_END_SIZE of end padding keeps
            // the text from running under the button.
            inputLayout.errorIconDrawable = null
            setPaddingEnd(editText, BUTTON_END_SIZE)
            configureEndButton(
                buttonEnd,
                iconResId,
                iconDescription,
                iconTintId,
                isIconFocusable
            )
        }
    }

    fun setError(value: Message?) {
        setError(value?.get(context))
    }

    // A null id clears the error, the same as a blank string does.
    fun setError(@StringRes value: Int?) {
        setError(value?.let { context.resources.getText(it) })
    }

    fun setError(value: CharSequence?) {
        when {
            // Null, empty or whitespace-only text hides the error area altogether instead of
            // showing an empty error.
            value.isNullOrBlank() -> {
                inputLayout.isErrorEnabled = false
            }
            else -> {
                inputLayout.error = value
            }
        }

        // The description includes the error text while it is shown, so it is rebuilt after both
        // branches.
        updateContentDescription()
    }

    fun setText(value: CharSequence?) {
        // Text that is unchanged when compared as a string returns early, and null compares as
        // empty. Otherwise setText would reset the selection and fire the text watchers for
        // nothing.
        if (getString() == value.orEmpty().toString()) {
            return
        }

        editText.setText(value)
        updateContentDescription()
    }

    fun setText(@StringRes idValue: Int) {
        setText(context.resources.getText(idValue))
    }

    fun setHint(value: CharSequence?) {
        // Compares against the stored raw hint, not the displayed one with its suffix, so setting
        // the same hint again does nothing.
        if (getHint().toString() == value.orEmpty().toString()) {
            return
        }

        hint = value
        updateHint(value, requiredLevel)
        updateContentDescription()
    }

    fun setHint(@StringRes idValue: Int) {
        setHint(context.getString(idValue))
    }

    fun setOnEndIconClickListener(listener: () -> Unit) {
        buttonEnd.setDebouncedClickListener { listener() }
    }

    fun setOnEditClickListener(listener: () -> Unit) {
        // Without a screen reader, the listener also runs whenever the edit text gains focus; with
        // a screen reader active, only clicks reach it.
        if (!AccessibilityUtils.isScreenReaderActive(context)) {
            editText.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
                if (hasFocus) {
                    listener()
                }
            }
        }

        // The click listener is set in both cases.
        editText.setOnClickListener { listener() }
    }

    fun setDebouncedTextListener(
        extraCondition: () -> Boolean = { true },
        delay: Int = 5,
        executionStub: (CharSequence) -> Unit
    ) = editText.setEditorActionListener(extraCondition, delay, executionStub)

    fun setTextChangeListener(listener: ((CharSequence) -> Unit)? = null) =
        editText.setTextChangedListener(listener)

    fun setTextWatchers(
        beforeTextChanged: ((CharSequence?) -> Unit)? = null,
        onTextChanged: ((CharSequence?) -> Unit)? = null,
        afterTextChanged: ((CharSequence?) -> Unit)? = null
    ) = editText.setEditTextWatchers(beforeTextChanged, onTextChanged, afterTextChanged)

    // Defaults to EXPLICIT, so a call with no argument marks the field as required in both the
    // hint and the description.
    fun setRequiredLevel(value: RequiredLevel = RequiredLevel.EXPLICIT) {
        if (requiredLevel == value) {
            return
        }

        requiredLevel = value
        updateHint(hint, value)
        updateContentDescription()
    }

    fun setInputType(
        flags: Int,
        passwordToggleShowContentDescription: CharSequence? = null,
        passwordToggleHideContentDescription: CharSequence? = null
    ) {
        // The same flags as last time return early, which also stops setupPasswordToggle from
        // registering another text watcher.
        if (inputType == flags) {
            return
        }

        inputType = flags
        // The stored value keeps the caller's flags and only the edit text gets the adjusted type,
        // so setEnabled can later recompute from the original flags.
        editText.setInputType(adjustInputType(flags, isEnabled))

        // A password variation switches the layout to its password toggle end icon.
        if (isPasswordVariation(flags)) {
            setupPasswordToggle(
                passwordToggleShowContentDescription,
                passwordToggleHideContentDescription
            )
        }

        updateContentDescription()
    }

    fun setMaxLength(value: Int) {
        // Negative values are ignored, including the -1 attribute default and the initial value of
        // the maxLength property, so any earlier limit stays in place.
        if (value >= 0) {
            editText.setTextViewMaxLength(value)
            with(AccessibilityUtils) { editText.setMaxLength(value) }
        }
    }

    fun setBackground(@DrawableRes idValue: Int?) {
        // Null removes the edit text's background entirely.
        editText.background =
            if (idValue == null) {
                null
            } else {
                ContextCompat.getDrawable(context, idValue)
            }
    }

    fun setBackgroundTint(@ColorRes idValue: Int) {
        editText.setBackgroundTintList(ContextCompat.getColorStateList(context, idValue))
    }

    fun setTextColor(@ColorRes idValue: Int) {
        editText.setTextColor(ContextCompat.getColor(context, idValue))
    }

    override fun setEnabled(value: Boolean) {
        // The enabled state lives in inputLayout, not in this ConstraintLayout's own flag; the
        // isEnabled override below reads from the same place.
        if (value == inputLayout.isEnabled) {
            return
        }

        inputLayout.isEnabled = value
        // Recomputed from the stored flags. Disabling a non-password field sets TYPE_NULL,
        // re-enabling it restores the caller's flags, and a password field keeps its password type
        // in both states.
        editText.setInputType(adjustInputType(inputType, value))
        editText.applyEditMode(value, containsSensitiveData)

        // Enabled fields get an accessibility action labelled with R.string.edit, and disabled
        // fields are made clickable instead.
        if (value) {
            with(AccessibilityUtils) {
                editText.setActionButton(R.string.edit)
            }
        } else {
            with(AccessibilityUtils) { editText.makeClickable() }
        }
    }

    override fun isEnabled(): Boolean = inputLayout.isEnabled

    fun setFocusAtEnd() {
        // Moves the cursor only when a screen reader is active; focusAndSelectEnd below covers the
        // case where none is active.
        if (AccessibilityUtils.isScreenReaderActive(context)) {
            editText.setSelection(getText().length)
        }
    }

    fun focusAndSelectEnd() {
        // Requests focus for this layout, then places the cursor after the last character.
        if (!AccessibilityUtils.isScreenReaderActive(context)) {
            requestFocus()
            editText.setSelection(getText().length)
        }
    }

    fun getError(): CharSequence? = inputLayout.error

    // Returns the raw hint without the required suffix, or an empty string when no hint is set.
    fun getHint(): CharSequence = hint.orEmpty()

    fun getPassword(): Password = editText.text.toPassword()

    fun getString(): String = getText().toString()

    // Never returns null, because a null editable becomes empty; getString and the length reads
    // elsewhere therefore need no null checks.
    fun getText(): CharSequence = editText.text.orEmpty()

    fun getUsername(): Username = editText.text.toTextValue()

    // A whitespace-only error counts as no error, matching how setError treats such text.
    fun hasError(): Boolean = !inputLayout.error.isNullOrBlank()

    // Whitespace-only text counts as no text here, unlike isTextEmpty, which checks only for zero
    // length.
    fun hasText(): Boolean = !editText.text.isNullOrBlank()

    // Property forms of the accessors above, for the callers that read and write them as
    // properties; where a JVM accessor name would clash with a function's, it is renamed.
    val string: String
        @JvmName("stringValue") get() = getString()

    val password: Password
        @JvmName("passwordValue") get() = getPassword()

    val hasText: Boolean
        get() = hasText()

    var text: CharSequence?
        @JvmName("textValue") get() = getText()
        // Writing goes through setText, so an unchanged value is ignored and null clears the
        // field.
        @JvmName("textValue") set(value) = setText(value)

    // The last limit set through this property; -1 while none is set this way.
    var maxLength: Int = -1
        // Stores every value, including negative ones that setMaxLength ignores.
        @JvmName("maxLengthValue") set(value) {
            field = value
            setMaxLength(value)
        }

    fun clearError() {
        // Has the same effect on the layout as setError with blank text, except that the content
        // description is not rebuilt.
        inputLayout.isErrorEnabled = false
    }

    fun isTextEmpty(): Boolean {
        // Checks only for zero length, so a field holding only spaces is not empty here.
        return editText.text.isNullOrEmpty()
    }

    fun hasHint(): Boolean = !hint.isNullOrBlank()

    private fun hasPasswordInputType() =
        containsAnyFlag(
            inputType,
            listOf(
                InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS,
                InputType.TYPE_TEXT_VARIATION_PHONETIC
            )
        )

    private fun isPasswordVariation(value: Int) =
        hasFlag(value, InputType.TYPE_TEXT_VARIATION_PASSWORD)

    // Any value that isPasswordVariation accepts becomes exactly TYPE_CLASS_TEXT or
    // TYPE_TEXT_VARIATION_PASSWORD (0x81), whether enabled or not, so its other class and flag
    // bits are dropped. Any other value becomes TYPE_NULL (0) when disabled and stays unchanged
    // when enabled; for example, a plain TYPE_CLASS_TEXT (1) field becomes 0 when disabled.
    private fun adjustInputType(flags: Int, isEnabled: Boolean): Int =
        when {
            isPasswordVariation(flags) ->
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

            !isEnabled -> InputType.TYPE_NULL
            else -> flags
        }

    // Returns null when the attribute is not set
    private fun getOptionalInt(array: TypedArray, @StyleableRes index: Int): Int? {
        // Int.MIN_VALUE marks an absent attribute, so an attribute explicitly set to that value
        // also reads as null.
        return array.getInt(index, Int.MIN_VALUE).takeIf { it != Int.MIN_VALUE }
    }

    // The attribute's integer is taken as an ordinal of RequiredLevel, and any value outside 0 to
    // 2 falls back to NO.
    private fun readRequiredLevel(typedArray: TypedArray): RequiredLevel {
        val levelIndex =
            typedArray.getInt(
                R.styleable.InputBoxEditText_isRequired,
                RequiredLevel.NO.ordinal
            )
        return if (levelIndex in RequiredLevel.values().indices) {
            RequiredLevel.values()[levelIndex]
        } else {
            RequiredLevel.NO
        }
    }

    private fun updateContentDescription() {
        // Skipped in the layout preview, where AccessibilityUtils is not applied.
        if (isInEditMode) {
            return
        }

        // With neither text nor a non-blank hint, the previous description is left in place rather
        // than cleared.
        if (hasText() || hasHint()) {
            // A masked password is announced only as its placeholders, with no hint, required or
            // error parts; with four characters typed, the whole description is xxxx.
            val value: String? =
                when {
                    // Hidden password: announce one placeholder per character
                    isPasswordVariation(inputType) && editText.transformationMethod != null ->
                        "x".repeat(getText().length)
                    else -> {
                        // Reached for non-password fields and for passwords shown in clear text;
                        // the clear-text passwords are spelled out character by character through
                        // AccessibilityUtils.
                        val text =
                            when {
                                isPasswordVariation(inputType) ->
                                    AccessibilityUtils.spellOutCharacters(
                                        context,
                                        getText().toString()
                                    )
                                else -> getText()
                            }
                        // Parts are added in this order: the hint, then the text joined after ":
                        // ", then the required-field text for IMPLICIT or EXPLICIT while enabled,
                        // then the error while the error area is on and its text is not blank.
                        getHint()
                            .toString()
                            .join(": ", text)
                            .concatIf(
                                condition = requiredLevel >= RequiredLevel.IMPLICIT && isEnabled,
                                text =
                                    " - " +
                                        getStringRes(R.string.required_field)
                            )
                            .concatIf(
                                condition =
                                    inputLayout.isErrorEnabled && !inputLayout.error.isNullOrBlank(),
                                text = " - ${inputLayout.error}"
                            )
                    }
                }

            with(AccessibilityUtils) { editText.setDescription(value) }
        }
    }

    private fun setupPasswordToggle(
        passwordToggleShowContentDescription: CharSequence?,
        passwordToggleHideContentDescription: CharSequence?
    ) {
        // Switches the layout to its built-in password toggle end icon, made not checkable, and
        // then sets this class's own icon and description on it.
        inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
        inputLayout.isEndIconCheckable = false
        updatePasswordToggleIcon(
            passwordToggleShowContentDescription,
            passwordToggleHideContentDescription
        )

        // On each text change, the transformation method is checked again and the icon and
        // description are swapped to match.
        editText.setEditTextWatchers(
            onTextChanging = {
                updatePasswordToggleIcon(
                    passwordToggleShowContentDescription,
                    passwordToggleHideContentDescription
                )
            }
        )
    }

    private fun updatePasswordToggleIcon(
        passwordToggleShowContentDescription: CharSequence?,
        passwordToggleHideContentDescription: CharSequence?
    ) {
        // A null transformation method means the password is in clear text, so the icon and
        // description offer to hide it; otherwise they offer to show it. Empty caller descriptions
        // fall back to the default accessibility strings.
        if (editText.transformationMethod == null) {
            inputLayout.endIconDrawable = showPasswordIcon
            inputLayout.endIconContentDescription =
                passwordToggleHideContentDescription.takeUnless { it.isNullOrEmpty() }
                    ?: context.getString(
                        R.string.accessibility_password_hide
                    )
        } else {
            inputLayout.endIconDrawable = hidePasswordIcon
            inputLayout.endIconContentDescription =
                passwordToggleShowContentDescription.takeUnless { it.isNullOrEmpty() }
                    ?: context.getString(
                        R.string.accessibility_password_show
                    )
        }
    }

    private fun updateHint(value: CharSequence?, requireLevel: RequiredLevel) {
        // A hint at EXPLICIT while enabled gets requiredSuffix appended through concatIf; a null
        // hint stays null and clears the displayed hint.
        val hintValue =
            value
                ?.toString()
                ?.concatIf(
                    condition = requireLevel >= RequiredLevel.EXPLICIT && isEnabled,
                    text = requiredSuffix
                )

        // In the layout preview, the hint is written as the field's text; at runtime it goes to
        // the layout's floating hint.
        if (isInEditMode) {
            setText(hintValue)
        } else {
            inputLayout.hint = hintValue
        }
    }

    private fun setPaddingStart(view: View, size: Int) {
        view.setPadding(size, view.paddingTop, view.paddingRight, view.paddingBottom)
    }

    // Keeps the other three paddings and sets only the right one, which reserves room at the end
    // of the edit text for the error icon or the button.
    private fun setPaddingEnd(view: View, size: Int) {
        view.setPadding(view.paddingLeft, view.paddingTop, size, view.paddingBottom)
    }

    private fun configureEndButton(
        button: ImageButton,
        @DrawableRes iconResId: Int,
        iconDescription: CharSequence?,
        @ColorRes iconTintId: Int?,
        isIconFocusable: Boolean
    ) {
        // Makes the button visible each time an icon is set, undoing the hiding done when no icon
        // is given.
        button.isVisible = true
        button.setImageResource(iconResId)

        // A null or 0 tint leaves the button's current tint unchanged.
        if (iconTintId != null && iconTintId != 0) {
            button.imageTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(button.context, iconTintId)
                )
        }

        button.contentDescription = iconDescription
        // The button is reported to accessibility only when it has a description and
        // isIconFocusable is true. Screen reader focusability below, on API 28 and later, depends
        // only on the description.
        button.importantForAccessibility =
            if (iconDescription != null && isIconFocusable) {
                android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
            } else {
                android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            button.isScreenReaderFocusable = iconDescription != null
        }
    }

    private fun applyStrokeColors() {
        // One selector sets the box stroke, floating hint, placeholder and edit text hint colors;
        // if it cannot be resolved, none of them changes.
        ContextCompat.getColorStateList(context, R.color.sel_text_input_outline)
            ?.let { strokeColor ->
                inputLayout.setBoxStrokeColorStateList(strokeColor)
                inputLayout.defaultHintTextColor = strokeColor
                inputLayout.placeholderTextColor = strokeColor
                editText.setHintTextColor(strokeColor)
            }
    }

    private fun restoreHierarchyStates(
        viewGroup: ViewGroup,
        dispatchStateArray: SparseArray<Parcelable>
    ) {
        viewGroup.children.forEach { it.restoreHierarchyState(dispatchStateArray) }
    }

    // Collects each child's hierarchy state, keyed by the children's view ids, into a new array
    // instead of the container the framework passes down.
    private fun saveHierarchyStates(viewGroup: ViewGroup): SparseArray<Parcelable> {
        val dispatchStateArray: SparseArray<Parcelable> = SparseArray<Parcelable>()
        viewGroup.children.forEach { it.saveHierarchyState(dispatchStateArray) }

        return dispatchStateArray
    }

    private fun setupAutofill(ta: TypedArray) {
        // Applied only when the attribute is present; otherwise the edit text keeps its default.
        getOptionalInt(
                ta,
                R.styleable.InputBoxEditText_android_importantForAutofill
            )
            ?.let { editText.setImportantForAutofill(it) }
        // The hints are split on commas exactly as written, without trimming spaces around them.
        ta.getString(R.styleable.InputBoxEditText_android_autofillHints)
            ?.let { editText.setAutofillHints(*it.split(",").toTypedArray()) }
    }

    private fun setupEditText(ta: TypedArray) {
        editText.apply {
            // Copy, cut, paste and drag-and-drop stay off unless their attributes turn them on.
            allowPaste =
                ta.getBoolean(R.styleable.InputBoxEditText_allowPaste, false)
            allowCopy =
                ta.getBoolean(R.styleable.InputBoxEditText_allowCopy, false)
            allowCut =
                ta.getBoolean(R.styleable.InputBoxEditText_allowCut, false)
            allowDragAndDrop =
                ta.getBoolean(
                    R.styleable.InputBoxEditText_allowDragAndDrop,
                    false
                )
            // With filterTouchesWhenObscured on, the framework drops touches while another window
            // covers the view.
            filterTouchesWhenObscured =
                ta.getBoolean(
                    R.styleable.InputBoxEditText_android_filterTouchesWhenObscured,
                    false
                )
            showInfoWhenObscured =
                ta.getBoolean(
                    R.styleable.InputBoxEditText_showInfoWhenObscured,
                    false
                )

            // Only when this flag is set is a touch action registered that shows
            // TapJackingDialog's warning.
            if (editText.showInfoWhenObscured) {
                setTouchAction { TapJackingDialog.showTapJackingWarning(editText.context) }
            }
        }
    }

    private fun setupImeOptions(ta: TypedArray) {
        // The also block runs whether or not imeOptions was set, because also is called on the
        // nullable result of the safe call.
        getOptionalInt(ta, R.styleable.InputBoxEditText_android_imeOptions)
            ?.let { editText.imeOptions = it }
            .also {
                val actionId =
                    ta.getInt(R.styleable.InputBoxEditText_android_imeActionId, 0)

                ta.getString(
                        R.styleable.InputBoxEditText_android_imeActionLabel
                    )
                    ?.let { label ->
                        if (actionId != 0) {
                            // A label is applied only together with a non-zero action id; a label
                            // on its own is ignored.
                            editText.setImeActionLabel(label, actionId)
                        }
                    }
            }
    }

    private fun setupPadding(ta: TypedArray) {
        // Both paddings default to 0 pixels.
        val horizontalPadding: Int =
            ta.getDimensionPixelSize(
                R.styleable.InputBoxEditText_horizontalPadding,
                HORIZONTAL_PADDING_DEFAULT
            )
        val verticalPadding: Int =
            ta.getDimensionPixelSize(
                R.styleable.InputBoxEditText_verticalPadding,
                VERTICAL_PADDING_DEFAULT
            )

        // Applies the padding once, after the first layout pass
        viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed before the padding is set, because setPadding requests another
                    // layout pass that would otherwise run this listener again.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    inputLayout.setPadding(
                        horizontalPadding,
                        verticalPadding,
                        horizontalPadding,
                        verticalPadding
                    )
                }
            }
        )
    }

    private fun setupTextColor(ta: TypedArray) {
        // 0 doubles as "not set", so a fully transparent color given in the attribute also falls
        // back to the default selector.
        val textColor =
            ta.getColor(R.styleable.InputBoxEditText_android_textColor, 0)

        if (textColor != 0) {
            editText.setTextColor(textColor)
        } else {
            editText.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.sel_text_input_text
                )
            )
        }
    }

    // Child states are kept in the bundle built by onSaveInstanceState
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Together with the next override, this puts only this view's own state into the
        // framework's container. Every instance inflates children with the same ids, so storing
        // their states in the shared container would let two fields on one screen overwrite each
        // other's entries.
        dispatchThawSelfOnly(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A Bundle comes from onSaveInstanceState below; any other state goes to the superclass
        // unchanged.
        if (state is Bundle) {
            state
                .getSparseParcelableArray<Parcelable>(sparseStateKey)
                ?.let {
                    // The children are restored from this view's own array before the superclass
                    // state is restored.
                    restoreHierarchyStates(this, it)
                }

            super.onRestoreInstanceState(state.getParcelable(superStateKey))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    // Always returns a Bundle holding the superclass state and the children's states under the two
    // companion keys; as with any view, the framework keeps this state only when the view has an
    // id.
    override fun onSaveInstanceState(): Parcelable {
        val bundle: Bundle =
            Bundle().apply {
                putParcelable(superStateKey, super.onSaveInstanceState())
                putSparseParcelableArray(sparseStateKey, saveHierarchyStates(this@InputBoxEditText))
            }

        return bundle
    }

    // The declaration order is part of the behaviour: readRequiredLevel maps attribute integers to
    // ordinals, and the >= checks rely on NO < IMPLICIT < EXPLICIT. IMPLICIT adds only the
    // required text to the description, while EXPLICIT also adds the suffix to the visible hint.
    enum class RequiredLevel {
        NO,
        IMPLICIT,
        EXPLICIT
    }
}
