/*
 * Text field that blocks copy, cut, paste, sharing and drag-and-drop unless each is enabled by XML
 * attribute or property. The flags are read at construction, which is skipped in the layout
 * editor. The selection action mode strips disallowed items each time its menu is created or
 * prepared. getSelectionStart checks the call stack and reports no selection while canCopy, canCut
 * or canPaste runs for a disallowed action. Drag events are cancelled unless drag-and-drop is
 * allowed.
 */
package de.torvonia.amg.base.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.DragEvent
import android.view.Menu
import android.view.MenuItem
import de.torvonia.amg.R
import com.google.android.material.textfield.TextInputEditText
import de.torvonia.amg.base.core.extensions.setTouchAction
import de.torvonia.amg.base.core.utils.TapJackingDialog

class CopyPasteHidingEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * All flags default to false, so everything is blocked until enabled. Later changes to the
     * allow flags take effect at the next menu filtering or selection query, but
     * showInfoWhenObscured only acts inside readAttributes.
     */
    var allowPaste: Boolean = false
    var allowCopy: Boolean = false
    var allowCut: Boolean = false
    var allowDragAndDrop: Boolean = false
    var showInfoWhenObscured: Boolean = false

    init {
        if (!isInEditMode) {
            readAttributes(context, attrs)

            setCustomSelectionActionModeCallback(object : ActionMode.Callback {
                // Returning true keeps the action mode alive. onActionItemClicked returns false,
                // so the remaining items keep their default handling.
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean =
                        true.also { filterMenu(menu) }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean =
                        true.also { filterMenu(menu) }

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) = Unit
            })
        }
    }

    private fun filterMenu(menu: Menu?) {
        // Share and text-assist are removed under the copy flag as well.
        if (allowCopy.not()) {
            menu?.removeItem(android.R.id.copy)
            menu?.removeItem(android.R.id.shareText)
            menu?.removeItem(android.R.id.textAssist)
        }

        if (allowPaste.not()) {
            menu?.removeItem(android.R.id.paste)
        }
        if (allowCut.not()) {
            menu?.removeItem(android.R.id.cut)
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(
                attrs, R.styleable.CopyPasteHidingEditText, 0, 0
        )
        allowPaste = a.getBoolean(
                R.styleable.CopyPasteHidingEditText_allowPaste, false)
        allowCopy = a.getBoolean(
                R.styleable.CopyPasteHidingEditText_allowCopy, false)
        allowCut = a.getBoolean(
                R.styleable.CopyPasteHidingEditText_allowCut, false)
        allowDragAndDrop = a.getBoolean(
                R.styleable.CopyPasteHidingEditText_allowDragAndDrop, false)
        showInfoWhenObscured = a.getBoolean(
                R.styleable.CopyPasteHidingEditText_showInfoWhenObscured, false)
        if (showInfoWhenObscured) {
            setTouchAction { TapJackingDialog.showTapJackingWarning(context) }
        }

        // The typed array must be recycled after its last read.
        a.recycle()
    }

    override fun getSelectionStart(): Int {
        // Report no selection to the framework's canPaste/canCopy/canCut checks for disallowed actions
        val trace = Thread.currentThread().stackTrace
        // Every frame is scanned on each call. Example: with allowCopy false and allowPaste true,
        // a call reached through canCopy returns -1, while one reached through canPaste falls
        // through to the real selection start.
        trace.forEach {
            if ((it.methodName == CAN_PASTE_METHOD && !allowPaste) ||
                (it.methodName == CAN_COPY_METHOD && !allowCopy) ||
                (it.methodName == CAN_CUT_METHOD && !allowCut))
            {
                return -1
            }
        }

        return super.getSelectionStart()
    }

    override fun onDragEvent(event: DragEvent?): Boolean {
        if (allowDragAndDrop) {
            return super.onDragEvent(event)
        } else {
            // Returning true consumes the event, so the superclass never handles the drag or drop.
            cancelDragAndDrop()
            return true
        }
    }

    companion object {
        private const val CAN_PASTE_METHOD = "canPaste"
        private const val CAN_COPY_METHOD = "canCopy"
        private const val CAN_CUT_METHOD = "canCut"
    }
}
