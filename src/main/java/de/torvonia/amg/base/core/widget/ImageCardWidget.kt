/*
 * Card showing an image, title and text, filled from XML attributes or setters. Construction
 * inflates the content layout and applies the attributes. It then sets corner radius, elevation,
 * background colour and a ripple foreground, and makes the card focusable for screen readers. Each
 * title or text change that alters the content announces both, joined by ". ", except in the
 * layout editor.
 */
package de.torvonia.amg.base.core.widget

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import de.torvonia.amg.R
import de.torvonia.amg.base.core.extensions.dpToPixelsFloat
import de.torvonia.amg.base.core.extensions.joinWith
import de.torvonia.amg.base.core.utils.AccessibilityUtils

/**
 * A custom image card widget to display a card with an image, title and text.
 */
class ImageCardWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.cardview.R.attr.cardViewStyle
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily, so first use must come after the inflate in init; setupAttributes is the
     * first caller.
     */
    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.card_title)
    }
    private val textView: TextView by lazy {
        findViewById<TextView>(R.id.card_text)
    }
    private val imageView: ImageView by lazy {
        findViewById<ImageView>(R.id.card_image)
    }

    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.widget_image_card, this, true)

        val a = context.obtainStyledAttributes(attrs, R.styleable.ImageCardWidget, defStyleAttr, 0)
        // The attribute values pass through setText and setTitle, so a non-blank initial title or
        // text is already announced during construction.
        setupAttributes(a)
        a.recycle()

        applyCardStyle()
        setupAccessibility()
    }

    fun setText(text: CharSequence?) {
        // Equal content returns early, so repeating a value neither rewrites the view nor triggers
        // another announcement.
        if (textView.text == text) return
        textView.text = text
        updateAccessibilityText()
    }

    fun setTitle(title: CharSequence?) {
        if (titleView.text == title) return
        titleView.text = title
        updateAccessibilityText()
    }

    fun setText(@StringRes stringRes: Int) {
        setText(context.resources.getText(stringRes))
    }

    fun setTitle(@StringRes stringRes: Int) {
        setTitle(context.resources.getText(stringRes))
    }

    fun getText(): String? {
        return textView.text?.toString()
    }

    fun getTitle(): String? {
        return titleView.text?.toString()
    }

    private fun updateAccessibilityText() {
        if (isInEditMode) return

        // When title and text are both null or blank, nothing is announced; otherwise joinWith
        // combines them with ". ".
        if (hasText() || hasTitle()) {
            val description = getTitle().joinWith(". ", getText())
            with(AccessibilityUtils) {
                this@ImageCardWidget.announceForAccessibility(description)
            }
        }
    }

    fun hasText() = !textView.text.isNullOrBlank()

    fun hasTitle() = !titleView.text.isNullOrBlank()

    private fun setupAccessibility() {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        // setScreenReaderFocusable exists only from API 28 (P); older versions keep just the
        // importance flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setScreenReaderFocusable(true)
        }
        with(AccessibilityUtils) {
            this@ImageCardWidget.setDescriptionWithState(R.string.button)
        }
    }

    private fun applyCardStyle() {
        val outValue = TypedValue()

        isClickable = true
        isFocusable = true

        radius = DEFAULT_RADIUS
        cardElevation = DEFAULT_ELEVATION

        setCardBackgroundColor(
            ContextCompat.getColor(context, R.color.element_color_cards)
        )
        // Resolves the theme's selectableItemBackground to a drawable id, giving the card the
        // standard touch feedback as its foreground.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }

    private fun setupAttributes(a: TypedArray) {
        setText(a.getText(R.styleable.ImageCardWidget_cardText))
        setTitle(a.getText(R.styleable.ImageCardWidget_cardTitle))
        // A missing image attribute yields 0, which setImage ignores, keeping the layout's own
        // image.
        setImage(a.getResourceId(R.styleable.ImageCardWidget_cardImage, 0))
    }

    /**
     * Null and 0 both leave the current image unchanged, so this method cannot clear it.
     */
    fun setImage(@DrawableRes imageRes: Int?) {
        imageRes?.let {
            if (it != 0) {
                imageView.setImageResource(it)
            }
        }
    }

    companion object {
        /**
         * Converted from 8 and 3 dp through dpToPixelsFloat once, when the companion is
         * initialized.
         */
        private val DEFAULT_RADIUS = 8f.dpToPixelsFloat()
        private val DEFAULT_ELEVATION = 3f.dpToPixelsFloat()
    }
}
