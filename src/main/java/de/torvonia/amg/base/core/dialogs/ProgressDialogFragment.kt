/*
 * Shows at most one modal progress dialog per activity manager, found again by a fixed tag, so a
 * repeated show call updates the text of the open dialog instead of stacking a new one. The
 * message id travels in the arguments until the view exists; after that, updates change the text
 * directly and announce it for accessibility. dismissAll walks the whole fragment tree and
 * dismisses every progress dialog it meets.
 */
package de.torvonia.amg.base.core.dialogs

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialogs.BaseDialogFragment
import app.dialogs.DialogScreen
import app.ui.databinding.FragmentProgressDialogBinding
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import resources.R

/**
 * A dialog showing a progress message
 */
class ProgressDialogFragment : BaseDialogFragment() {
    companion object {
        private const val ARG_MESSAGE_KEY = "ARG_MESSAGE"
        private const val PROGRESS_DIALOG_TAG = "PROGRESS_DIALOG"

        private fun newInstance(@StringRes message: Int) = ProgressDialogFragment().apply {
            setMessageArgument(message)
        }

        /**
         * Depth-first: each fragment is checked first, then its child manager is searched, so
         * dialogs shown from nested fragments are dismissed too.
         */
        private fun dismissRecursively(manager: FragmentManager) {
            manager.fragments.forEach {
                if (it is ProgressDialogFragment) {
                    it.dismissAllowingStateLoss()
                }
                // A fragment that the activity's destruction has already detached (the headless biometric
                // fragment) has no child manager any more.
                if (it.isAdded) dismissRecursively(it.childFragmentManager)
            }
        }

        /**
         * Dismisses all progress dialogs of the activity and its child fragments
         */
        fun dismissAll(activity: FragmentActivity) {
            dismissRecursively(activity.supportFragmentManager)
        }

        fun show(
            activity: FragmentActivity,
            @StringRes message: Int
        ) {
            val fragment = activity.supportFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)
            if (fragment is ProgressDialogFragment) {
                fragment.updateMessage(message)
            } else {
                val transaction = activity.supportFragmentManager
                    .beginTransaction()
                    .add(newInstance(message), PROGRESS_DIALOG_TAG)
                try {
                    // Added at once, so that a hide that follows in the same turn finds the dialog.
                    transaction.commitNow()
                } catch (e: IllegalStateException) {
                    // The state was already saved (or the manager is executing transactions), so commit allowing state loss.
                    transaction.commitAllowingStateLoss()
                }
            }
        }
    }

    private val binding by viewBinding(FragmentProgressDialogBinding::bind)

    private val messageText: String
        get() = binding.message.text.toString()

    override fun getDialogConfig(): DialogScreen {
        return DialogScreen(
            R.layout.fragment_progress_dialog
        )
    }

    private fun setMessageArgument(@StringRes message: Int) {
        // Setting arguments throws IllegalStateException once the fragment's state is saved; the
        // error is only logged and the earlier message stays.
        try {
            arguments = bundleOf(ARG_MESSAGE_KEY to message)
        } catch (e: IllegalStateException) {
            AppLogger.e(e, e.message.orEmpty())
        }
    }

    private fun updateMessage(@StringRes message: Int) {
        // Before the fragment is added it has no view, so the new id is stored in the arguments
        // and onViewCreated shows it later.
        if (!isAdded) {
            setMessageArgument(message)
            return
        }

        // Comparing the resolved string with the shown text avoids a repeated announcement, e.g.
        // two show calls with the same id while the dialog is open announce nothing the second
        // time.
        with(getString(message)) {
            if (this != messageText) {
                binding.message.text = this
                AccessibilityUtils.announceText(requireContext(), this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment styles must be set before the dialog is created, which is why this runs
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val messageId = it.getInt(ARG_MESSAGE_KEY)
            binding.message.setText(messageId)
        }
    }
}
