/*
 * Provides accessibility helpers for Android views: text rewrites that make codes and symbols
 * easier for a screen reader to speak, spoken announcements, and view extensions that set up a
 * custom delegate. Most extensions go through applyDelegate, which reuses the view's existing
 * AccessibilityDelegate of this class or creates one, lets the caller change its fields, and
 * installs it on the view. Settings from several calls therefore add up on one delegate per view.
 * The delegate applies them each time the view's node info is built. setButtonDescription is the
 * exception: it writes contentDescription directly.
 */
package de.torvonia.amg.base.core.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import de.torvonia.amg.base.core.extensions.concatIf
import de.torvonia.common.core.android.Message
import ui.message.ErrorNotice
import res.R.string as StringResources

object AccessibilityUtils {
    const val NON_BREAKING_SPACE = "\u00A0"

    private val nonBoundaryPattern = "\\B".toRegex()
    /**
     * Matches capitals followed by digits, runs of four or more digits, or two or more capitals.
     * Lowercase text is never matched.
     */
    private val codePattern = "[A-Z]+[0-9]+|[0-9]{4,}|[A-Z]{2,}".toRegex()

    /**
     * Inside each match, \B matches every gap between two characters, so a non-breaking space goes
     * between each pair. For example, "AB12" becomes A, B, 1 and 2 separated by non-breaking
     * spaces. Boundaries are checked on the match alone, not the surrounding text.
     */
    fun spaceOutCodes(text: String) = codePattern.replace(text) { matchResult ->
        nonBoundaryPattern.replace(matchResult.value, NON_BREAKING_SPACE)
    }

    /**
     * Each pattern matches one literal symbol and is replaced by the localized word from the
     * paired string resource.
     */
    private val symbolReplacements: Map<Regex, Int> =
        mapOf(
            Regex("""\?""") to StringResources.accessibility_symbol_question_mark,
            Regex("""\!""") to StringResources.accessibility_symbol_exclamation_mark,
            Regex("""\{""") to StringResources.accessibility_symbol_left_brace,
            Regex("""\}""") to StringResources.accessibility_symbol_right_brace,
            Regex("""\/""") to StringResources.accessibility_symbol_slash,
            Regex("""\:""") to StringResources.accessibility_symbol_colon,
            Regex("""\;""") to StringResources.accessibility_symbol_semi_colon,
            Regex("""\|""") to StringResources.accessibility_vertical_bar,
        )

    /**
     * Replacements run one after another in the map's insertion order, each on the result of the
     * previous one.
     */
    fun spellOutSymbols(context: Context, text: String): String {
        var result = text
        symbolReplacements.forEach { (pattern, resId) ->
            val spoken = context.getString(resId)
            result = pattern.replace(result, spoken)
        }
        return result
    }

    fun spellOutCharacters(context: Context, text: String): String {
        // Puts a space between every character before spelling symbols, so "A?1" becomes "A ? 1"
        // with the question mark then replaced by its word.
        val spaceSeparatedText = text.toCharArray().joinToString(" ")
        return spellOutSymbols(context, spaceSeparatedText)
    }

    fun announceResource(context: Context, @StringRes textResId: Int) {
        announceText(context, context.getString(textResId))
    }

    fun announceMessage(context: Context, message: Message) {
        // The message is resolved against the context and turned into a plain string.
        announceText(context, message.get(context).toString())
    }

    fun announceText(context: Context, text: String) {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // When no accessibility service is enabled, the method returns without building an event.
        if (!accessibilityManager.isEnabled) return

        // An announcement event carries the text and is tagged with this app's package.
        val event =
            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
                .apply {
                    packageName = context.packageName
                    this.text.add(text) // Set the text here
                }

        accessibilityManager.sendAccessibilityEvent(event)
    }

    /**
     * A null field leaves the platform's default value on the node. The lists and map only grow or
     * shrink through the extension functions below.
     */
    class AccessibilityDelegate : AccessibilityDelegateCompat() {
        var text: String? = null
        var clickable: Boolean? = null
        var stateDescription: String? = null
        var roleDescription: String? = null
        var maxTextLength: Int? = null
        val addedActions = mutableListOf<AccessibilityActionCompat>()
        val removedActions = mutableListOf<AccessibilityActionCompat>()

        /**
         * The key is the whole list of event types, so registering the same list again replaces
         * the earlier action.
         */
        val clickActions: MutableMap<List<Int>, () -> Unit> = mutableMapOf()

        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat
        ) {
            // Defaults are filled first so the overrides below win. Removals run before additions,
            // so an action in both lists ends up present.
            super.onInitializeAccessibilityNodeInfo(host, info)
            removedActions.forEach {
                info.removeAction(it)
            }
            addedActions.forEach {
                info.addAction(it)
            }

            text?.let {
                info.text = it
            }

            stateDescription?.let {
                info.stateDescription = it
            }
            roleDescription?.let {
                info.roleDescription = it
            }

            maxTextLength?.let {
                info.maxTextLength = it
            }

            // One flag drives both clickable and enabled on the node.
            clickable?.also {
                info.isClickable = it
                info.isEnabled = it
            }
        }

        /**
         * Called when a child asks this view to send an event on its behalf. Every entry whose
         * list contains the event type runs, and then default handling decides whether the event
         * is passed on.
         */
        override fun onRequestSendAccessibilityEvent(
            host: ViewGroup,
            child: View,
            event: AccessibilityEvent
        ): Boolean {
            clickActions.forEach { (events, action) ->
                if (events.any { it == event.eventType }) {
                    action()
                }
            }
            return super.onRequestSendAccessibilityEvent(host, child, event)
        }
    }

    fun EditText.setBlankDescription() {
        applyDelegate(this) {
            // Replaces the spoken role with a single non-breaking space instead of the default
            // one.
            it.roleDescription = NON_BREAKING_SPACE
        }
    }

    fun TextView.setMaxLength(maxTextLength: Int?) {
        // The node's maxTextLength is set to -1; the given limit is used only by the watcher
        // below. Each call adds another watcher.
        applyDelegate(this) { it.maxTextLength = -1 }

        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(editable: Editable?) {
                editable?.also {
                    // Announces on every change while the length is at or above the limit. With a
                    // limit of 6, this happens at the sixth character and again on later edits
                    // that keep six or more. A null limit never announces.
                    if (maxTextLength != null && it.length >= maxTextLength) {
                        this@setMaxLength.announceForAccessibility(context.getString(StringResources.accessibility_code_input_max_characters))
                    }
                }
            }
        })
    }

    fun View.addEventAction(eventList: List<Int>, action: () -> Unit) {
        applyDelegate(this) { it.clickActions[eventList] = action }
    }

    fun isScreenReaderActive(context: Context): Boolean {
        val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Only services that give spoken feedback count.
        val services = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
        return services.isNotEmpty()
    }

    fun TextView.setRequiredHint(transformSpellOut: Boolean = true) = apply {
        // For a hint "Name", this gives "Name - " plus the required-field text. The result goes
        // into stateDescription through setSpokenDescription; the hint itself is not changed.
        val text = "$hint - ${context.getString(StringResources.required_field)}"
        setSpokenDescription(text, transformSpellOut)
    }

    /**
     * Hides the click action: marks it for removal, drops any click action added by
     * setActionButton, and sets clickable, and so enabled, to false.
     */
    fun View.makeClickable() {
        applyDelegate(this) {
            with(it) {
                removedActions.add(AccessibilityActionCompat.ACTION_CLICK)
                addedActions.removeAll { it.id == AccessibilityNodeInfoCompat.ACTION_CLICK }
                clickable = false
            }
        }
    }

    fun View.addCustomAction(id: Int, text: String) {
        applyDelegate(this) {
            it.addedActions.add(
                AccessibilityActionCompat(
                    id, text
                )
            )
        }
    }

    fun View.setActionButton(@StringRes textResId: Int) {
        applyDelegate(this) {
            with(it) {
                addedActions.add(
                    AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        context.getString(textResId)
                    )
                )
                // Clears an earlier removal from makeClickable so the labelled click action added
                // above is not stripped.
                removedActions.remove(AccessibilityActionCompat.ACTION_CLICK)
                clickable = true
            }
        }
    }

    /**
     * Moves accessibility focus to the view, then sends a selected event for it.
     */
    fun View.refocus() {
        performAccessibilityAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS, null)
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }
    fun View.setFocusable(isFocusable: Boolean = true) {
        // The Int argument resolves to View's own setFocusable(int), not this Boolean extension.
        setFocusable(if(isFocusable) View.FOCUSABLE else View.NOT_FOCUSABLE)
        setFocusableInTouchMode(isFocusable)
        importantForAccessibility = if(isFocusable) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    fun View.setDescriptionWithState(@StringRes textResId: Int, addDisabledInfo: Boolean = false) = apply {
        applyDelegate(this) {
            it.text = context.getString(textResId).concatIf(addDisabledInfo, ", deaktiviert")
        }
    }

    fun View.setDescription(text: String?) {
        if (text == null) return
        applyDelegate(this) {
            it.text = text
        }
    }

    fun View.setRoleDescription(@StringRes textResId: Int) {
        applyDelegate(this) {
            it.roleDescription = context.getString(textResId)
        }
    }

    /**
     * For "Wi-Fi" and checked, the text becomes "Wi-Fi, " plus the on string.
     */
    fun View.setToggleDescription(text: String?, isChecked: Boolean) {
        if (text == null) return
        val state =
            context.getString(if (isChecked) StringResources.on else StringResources.off)
        applyDelegate(this) {
            it.text = "$text, $state"
        }
    }

    /**
     * Null text returns the view unchanged.
     */
    fun View.setSpokenDescription(
        text: String?,
        numberSpellOut: Boolean = true,
        specialCharSpellOut: Boolean = false,
    ) = apply {
        if (text == null) return@apply
        // Number spacing takes precedence: when both flags are true, symbols are not spelled out.
        // The result is stored as the state description, not the node text.
        val spokenText = if (numberSpellOut) {
            AccessibilityUtils.spaceOutCodes(text)
        } else if (specialCharSpellOut) {
            AccessibilityUtils.spellOutSymbols(context, text)
        } else {
            text
        }

        applyDelegate(this) {
            it.stateDescription = spokenText
        }
    }

    fun View.setSpokenDescriptionRes(
        @StringRes textResId: Int,
        numberSpellOut: Boolean = true,
        specialCharSpellOut: Boolean = false,
    ) {
        setSpokenDescription(context.getString(textResId), numberSpellOut, specialCharSpellOut)
    }

    fun Button.setButtonDescription(
        reason: ErrorNotice,
        @StringRes buttonStringId: Int? = null
    ) {
        // An explicit string resource overrides the button's current label.
        val buttonString = buttonStringId?.let { context.getString(it) } ?: text.toString()
        // With a suffix, ". " plus the resolved message is appended, so "Send" becomes "Send. "
        // plus that message. Without one, only the label remains.
        val errorString = reason.suffix?.let { ". ${it.get(context)}" }.orEmpty()
        contentDescription = "$buttonString$errorString"
    }

    private fun applyDelegate(view: View, action: (AccessibilityDelegate) -> Unit) {
        // A delegate of any other type is not reused; a fresh one replaces it.
        val delegate = ViewCompat.getAccessibilityDelegate(view) as? AccessibilityDelegate
            ?: AccessibilityDelegate()

        action(delegate)
        // Installs the delegate after the change. When a delegate was already present, the same
        // instance is set again.
        ViewCompat.setAccessibilityDelegate(view, delegate)
    }
}
