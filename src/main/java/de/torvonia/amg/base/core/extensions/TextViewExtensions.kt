package de.torvonia.amg.base.core.extensions

import android.text.Editable
import android.text.InputFilter
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.ui.model.TextLink
import app2.TextLinkMovementMethod

/**
 * Turns the text of each given link within this text into a clickable span which
 * executes the link's action
 */
fun TextView.setClickableLinks(vararg links: TextLink) {
    val spanText = SpannableString(text)
    // Starts at -1 so the first search begins at index 0.
    var refIndex = -1
    links.forEach { link ->
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Moves the cursor to 0 to drop the selection the click leaves. The cast holds
                // because the text is set as SPANNABLE below.
                Selection.setSelection((widget as TextView).text as Spannable, 0)
                widget.invalidate()
                link.action.invoke()
            }

            // Defines the link look entirely: link color plus underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ds.linkColor
                ds.isUnderlineText = true
            }
        }
        // each link text is searched after the position of the previous one
        val foundIndex = text.toString().indexOf(link.linkText, refIndex + 1, false)
        if (foundIndex < 0) return@forEach
        refIndex = foundIndex
        // Links must be passed in the order their texts appear; identical link texts map to
        // successive occurrences.
        spanText.setSpan(
            clickableSpan,
            refIndex,
            link.linkText.length + refIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    movementMethod = TextLinkMovementMethod()
    // BufferType.SPANNABLE keeps the text Spannable, which the cast in onClick relies on.
    setText(spanText, TextView.BufferType.SPANNABLE)
}

/**
 * Sets a listener which receives the text after it has changed
 */
fun TextView.setTextChangedListener(onChanged: ((input: CharSequence) -> Unit)? = null) {
    setTextWatchers(null, null, onChanged)
}

fun TextView.textString() = text.toString()

/**
 * IME_ACTION_DONE is always accepted, whatever imeActionId is.
 */
private fun isImeAction(actionId: Int, imeActionId: Int): Boolean {
    return actionId == imeActionId ||
            actionId == EditorInfo.IME_ACTION_DONE
}

private fun isEnterKey(event: KeyEvent?): Boolean {
    // A null event, as delivered for soft-keyboard actions, never counts here.
    return event?.let {
        event.action == KeyEvent.ACTION_DOWN ||
                event.action == KeyEvent.KEYCODE_ENTER
    } ?: false
}

/**
 * Small helper function which turns on the procedure of setting an OnEditorActionListener
 * onto a whole @TextView list.
 *
 * @param extraCondition to allow for additional checks, for better readability
 * @param imeActionId for checking, if the presented IME action was one, we actually want
 * to handle / react to
 * @param executionStub which executes the action based on the given @TextView
 *
 * @return the List of @TextView
 */
fun List<TextView>.setEditorActionListeners(
    extraCondition: () -> Boolean = { true },
    imeActionId: Int,
    executionStub: (CharSequence) -> Unit
): List<TextView> {
    forEach { tv ->
        tv.setEditorActionListener(
            extraCondition = extraCondition,
            imeActionId = imeActionId,
            executionStub = executionStub
        )
    }
    return this
}

/**
 * Sets an OnEditorActionListener onto an @TextView to make for example bindings check also for
 * specific IME actions.
 *
 * @param extraCondition to allow for additional checks, for better readability
 * @param imeActionId for checking, if the presented IME action was one, we actually want
 * to handle / react to
 * @param executionStub which executes the action based on the given @TextView
 */
fun TextView.setEditorActionListener(
    extraCondition: () -> Boolean = { true },
    imeActionId: Int,
    executionStub: (CharSequence) -> Unit
) {
    // Returning true consumes the action; false leaves it to the view's default handling.
    setOnEditorActionListener { v, actionId, event ->

        if (extraCondition() &&
            (isImeAction(actionId, imeActionId) || isEnterKey(event))
        ) {
            // Passes this view's current text.
            executionStub(text)
            true
        } else {
            false
        }
    }
}

/**
 * Allow setting TextWatchers on Lists of @TextViews
 *
 * @param onBeforeTextChanged forked stub for what happens before the text changes
 * @param onTextChanging forked stub for what happens while the text changes
 * @param afterTextChanged forked stub for what happens after the text changes
 * @return @TextViews List of the text views where the change listeners are set
 */
fun List<TextView>.setTextChangedListeners(
    onBeforeTextChanged: ((input: CharSequence) -> Unit)? = null,
    onTextChanging: ((input: CharSequence) -> Unit)? = null,
    afterTextChanged: ((input: CharSequence) -> Unit)? = null
): List<TextView> {
    forEach { tv ->
        tv.setTextWatchers(onBeforeTextChanged, onTextChanging, afterTextChanged)
    }
    return this
}

/**
 * The hook to allow setting TextWatchers on @TextViews
 */
fun TextView.setTextWatchers(
    onBeforeTextChanged: ((input: CharSequence) -> Unit)? = null,
    onTextChanging: ((input: CharSequence) -> Unit)? = null,
    afterTextChanged: ((input: CharSequence) -> Unit)? = null
) {
    // Each call adds one more watcher and keeps earlier ones, so repeated calls fire the callbacks
    // repeatedly.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            onBeforeTextChanged?.invoke(s)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            onTextChanging?.invoke(s)
        }

        override fun afterTextChanged(s: Editable) {
            // Passes the view's text rather than s; both hold the same content after the edit.
            afterTextChanged?.invoke(text)
        }
    })
}

/**
 * Sets a onClickListener to each link the text contains.
 *
 * @param onClicked executed if a link gets clicked and provides the clicked link
 */
fun TextView.setLinkClickListener(onClicked: (link: String) -> Unit) {

    // The copy keeps the existing spans, including the URLSpans found below.
    val spannable = SpannableString(text)
    val spans = spannable.getSpans(0, spannable.length, URLSpan::class.java)

    spans.forEach { urlSpan ->
        val start = spannable.getSpanStart(urlSpan)
        val end = spannable.getSpanEnd(urlSpan)
        // Start, end and flags are reused so the replacement covers exactly the same range with
        // the same behaviour.
        val flags = spannable.getSpanFlags(urlSpan)
        // Removed first so the URLSpan's own click handling no longer runs alongside onClicked.
        spannable.removeSpan(urlSpan)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onClicked(urlSpan.url)
                }
            },
            start,
            end,
            flags
        )
    }

    // Clicks reach these spans only while a movement method is installed, such as the one set by
    // enableLinkMovement.
    setText(spannable)
}

/**
 * Needed to show a clickable link which is contained in a sentence.
 * The link can then be clicked and so forth fire an intent for example.
 */
fun TextView.enableLinkMovement() {
    movementMethod = LinkMovementMethod.getInstance()
    // Must follow setting movementMethod, which makes the view focusable again.
    isFocusable = false
}

/**
 * Allows you to set a length filter on an existing text view.
 * That way you can define the maximum length of an input field.
 *
 * @param maxLength results in the last filter to be added to have this maximum length
 */
fun TextView.setMaxLength(maxLength: Int) {
    // Negative values are ignored. Existing filters are kept and one more LengthFilter is
    // appended, so after setMaxLength(10) then setMaxLength(20) the limit stays 10.
    if (maxLength >= 0)
        filters = listOf<InputFilter>().toMutableList().also {
            it.addAll(filters)
            it.add(InputFilter.LengthFilter(maxLength))
        }.toTypedArray()
}

/**
 * Sets the text only if it differs from the current one
 *
 * @param newValue the value to set as text and only if the old does not match
 */
fun TextView.setTextIfChanged(newValue: String?) {
    // null counts as empty, so setting null on an empty view does nothing. Skipping equal text
    // avoids firing text watchers and resetting the cursor.
    if (textString() != newValue.orEmpty())
        setText(newValue)
}

/**
 * Sets the text of the textView and shows it if the text is not empty
 *
 * @param text the new text to be set
 */
fun TextView.setTextOrHide(text: String?) {

    // Whitespace-only text hides the view too, and the previous text stays in place.
    if (text.isNotNullOrBlank()) {
        setText(text)
        show()
    } else {
        hide()
    }
}
