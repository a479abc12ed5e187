/*
 * A compound input view that inflates its own layout, then drives a code field, title, error line
 * and scan button through a lazily created view binding. Text changes and scan clicks are wired
 * once in init to lambdas that call whatever callbacks are currently stored in fields, so the
 * fluent setters only swap those fields and return this for chaining. Error state set through
 * setError controls the error line's visibility, a spoken announcement and the field colors.
 */
package de.torvonia.amg.codeinput

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import codeinput.CodeInputBinding
import de.torvonia.amg.base.core.extensions.layoutInflater
import de.torvonia.amg.base.core.extensions.getStringRes
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setEditorActionListener
import de.torvonia.amg.base.core.extensions.setTextChangedListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.utils.AccessibilityUtils

@Suppress("unused")
class CodeInputView : ConstraintLayout
{
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
        : super(context, attrs, defStyleAttr)

    // Lazy, so colors are resolved on first use in applyColors; in edit mode this never happens.
    private val colors: CodeInputColors by lazy { CodeInputColors(context) }
    // Lazy, so the binding is created on first access, which comes after the layout has been
    // inflated into this view.
    private val binding: CodeInputBinding by lazy { CodeInputBinding.bind(this) }

    // Defaults to a no-op, so text changes before setOnCodeChanged is called are dropped.
    private var codeListener: (code: String) -> Unit = {}
    private var scanListener: () -> Unit = {}

    init
    {
        layoutInflater.inflate(R.layout.view_code_input, this, true)
        // In layout-editor previews, listener wiring and color setup are skipped.
        if (!isInEditMode)
        {
            // The listener reads codeListener at each change, so a callback set later takes effect
            // without registering again.
            binding.activationCode.setTextChangedListener { codeListener(it.toString()) }
            binding.buttonScanCode.setDebouncedClickListener { scanListener() }
            // Starts the field in the non-error color set.
            applyColors(false)
        }
    }

    val code: String
        get() = binding.activationCode.text.toString()

    fun setCode(code: String?)
    {
        binding.activationCode.setText(code)
    }

    fun setCodeEnabled(boolean: Boolean)
    {
        binding.activationCode.isEnabled = boolean
    }


    private fun applyColors(isError: Boolean)
    {
        // Each of the three colors comes from the error set or the normal set, chosen by isError.
        binding.activationCode.apply {
            setFieldBackgroundColor(if (isError) colors.focusedBackgroundColor else colors.backgroundColor)
            setFieldColor(if (isError) colors.errorTextColor else colors.fieldColor)
            setTextColor(if (isError) colors.textColor else colors.hintTextColor)
        }
    }

    /**
     * Checks whether the entered code is not blank
     */
    fun isCodeFilled(): Boolean
    {
        // Whitespace-only text counts as empty, e.g. "   " returns false.
        return !binding.activationCode.text.isNullOrBlank()
    }

    fun clearError()
    {
        // Passing null to setError hides the error line and restores the normal colors.
        setError(null)
    }

    /**
     * Set callback to be called when input code is changes
     * @param listener The callback method
     */
    @Suppress("unused")
    fun setOnCodeChanged(listener: (code: String) -> Unit): CodeInputView
    {
        codeListener = listener
        return this
    }

    /**
     * Set a validator for this input type
     * @param executionStub Callback to be called when a TextView has been changed
     */
    @Suppress("unused")
    fun setValidator(
        extraCondition: () -> Boolean = { true },
        imeAction: Int = EditorInfo.IME_ACTION_GO,
        executionStub: (CharSequence) -> Unit
    ): CodeInputView {
        binding.activationCode.setEditorActionListener(extraCondition, imeAction, executionStub)
        return this
    }

    @Suppress("unused")
    fun setOnScanClick(listener: () -> Unit): CodeInputView {
        scanListener = listener
        return this
    }

    @Suppress("unused")
    fun setErrorRes(@StringRes errorRes: Int): CodeInputView {
        // Resolves the resource with this view's context and then takes the same path as setError.
        setError(context.getString(errorRes))
        return this
    }

    @Suppress("unused")
    fun setCodeWithDescription(description: String?): CodeInputView {
        // The accessibility description joins three parts with ". ", e.g. "PIN" becomes "PIN. " +
        // hint + ". " + required-field text.
        with(AccessibilityUtils) { binding.activationCode.setDescription("$description. ${getStringRes(R.string.code_input_8_characters_hint)}. ${getStringRes(R.string.required_field)}") }
        // The visible title shows the description alone, without the hint parts.
        binding.activationCodeTitle.text = description
        return this
    }

    @Suppress("unused")
    fun setMaxLength(maxLength: Int): CodeInputView {
        with(AccessibilityUtils) { binding.activationCode.setMaxLength(maxLength) }
        return this
    }

    @Suppress("unused")
    fun setScanButtonVisible(boolean: Boolean = true): CodeInputView {
        binding.buttonScanCode.setVisible(boolean)
        return this
    }


    fun setError(text: CharSequence? = null)
    {
        // Null, empty and whitespace-only text all count as no error, e.g. setError("  ") clears
        // it.
        val hasError = !text.isNullOrBlank()
        // Without an error, a single space is set instead of the text.
        binding.activationCodeError.text = if (hasError) text else " "
        binding.activationCodeError.setVisible(hasError)
        // Only a real error is announced, so clearing stays silent.
        if (hasError) AccessibilityUtils.announceText(context, text.toString())
        applyColors(hasError)
    }


    /**
     * Defines the colors and offers cached access to them
     */
    private class CodeInputColors(private val context: Context)
    {
        /**
         * Each color is read from resources on first access and cached by lazy.
         */
        val hintTextColor: Int by lazy { ContextCompat.getColor(context, R.color.text_color_gray_text) }

        val textColor: Int by lazy { ContextCompat.getColor(context, R.color.text_color_gray_text) }
        val backgroundColor: Int by lazy { ContextCompat.getColor(context, R.color.background_color_white_background) }
        val fieldColor: Int by lazy { ContextCompat.getColor(context, R.color.element_color_inputfields) }
        val focusedBackgroundColor: Int by lazy { ContextCompat.getColor(context, R.color.background_color_white_background) }
        val errorTextColor: Int by lazy { ContextCompat.getColor(context, R.color.text_color_error_text) }
    }

}
