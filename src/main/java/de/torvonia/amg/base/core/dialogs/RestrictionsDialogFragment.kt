/*
 * Shows a dialog with a title, a body and a close button, with both strings passed in the
 * arguments by the static show call. When the view is created, the texts are filled in, and a
 * missing text becomes empty. The body also gets a separate spoken description in which
 * punctuation is replaced by localized names for screen readers.
 */
package de.torvonia.amg.base.core.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogScreen
import app.ui.databinding.DialogForRestrictionsBinding
import de.torvonia.amg.base.core.extensions.concat
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import resources.R

class RestrictionsDialogFragment : BaseDialogFragment() {

    companion object {
        private const val TITLE_KEY = "TITLE"
        private const val TEXT_KEY = "TEXT"
        private const val RESTRICTIONS_DIALOG_TAG_KEY = "RESTRICTIONS_DIALOG_TAG"

        fun show(
            activity: FragmentActivity,
            title: String? = null,
            text: String? = null
        ) {
            val dialog = RestrictionsDialogFragment()
            val arguments = Bundle()
            // A null title or text is stored as is and shows up as an empty string in
            // onViewCreated.
            arguments.putString(TITLE_KEY, title)
            arguments.putString(TEXT_KEY, text)
            dialog.arguments = arguments
            dialog.showDialogFragment(activity, RESTRICTIONS_DIALOG_TAG_KEY)
        }
    }

    private val binding by viewBinding(DialogForRestrictionsBinding::bind)

    override fun getDialogConfig(): DialogScreen {
        return DialogScreen(
            R.layout.dialog_for_restrictions,
            true,
        )
    }

    override fun setupViews() {
        binding.close.setDebouncedClickListener {
            dismiss()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The "" default covers a missing key or a stored null, and orEmpty covers a fragment that
        // was created without arguments.
        binding.title.text = arguments?.getString(TITLE_KEY, "").orEmpty()
        // The replacements run in order and match literally. Patterns such as ".," and ";," match
        // only a symbol followed directly by a comma, so the final period in "Done." stays
        // unchanged, while "!", "/", "|" and "?" are replaced wherever they appear.
        binding.body.text = arguments?.getString(TEXT_KEY, "").orEmpty()

        // Spoken text with the punctuation symbols read out by name
        with(AccessibilityUtils) { binding.body.setSpokenDescription(
            text = arguments?.getString(TEXT_KEY, "")
                .orEmpty()
                .replace("!", getString(R.string.accessibility_symbol_exclamation_mark).concat(",").orEmpty())
                .replace("/", getString(R.string.accessibility_symbol_slash).concat(",").orEmpty())
                .replace(".,", getString(R.string.accessibility_symbol_period).concat(",").orEmpty())
                .replace(";,", getString(R.string.accessibility_symbol_semi_colon).concat(",").orEmpty())
                .replace(":,", getString(R.string.accessibility_symbol_colon).concat(",").orEmpty())
                .replace("{,", getString(R.string.accessibility_symbol_left_brace).concat(",").orEmpty())
                .replace("},", getString(R.string.accessibility_symbol_right_brace).concat(",").orEmpty())
                .replace("|", getString(R.string.accessibility_vertical_bar).concat(",").orEmpty())
                .replace("?", getString(R.string.accessibility_symbol_question_mark).concat(",").orEmpty()),
        ) }
    }
}
