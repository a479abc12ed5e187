/*
 * Shows a full-screen, frameless dialog that asks the user about sending crash reports. The login
 * flag is set as a fragment argument in show and drives which info text and submit label appear,
 * and whether the second button is visible. Taps go through a debounced wrapper that calls the
 * Listener found in onAttach and then re-applies that UI state.
 */
package de.torvonia.amg.features.analytics.crashreport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import analytics.R
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.detachFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.extensions.setVisible
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.features.analytics.databinding.FragmentCrashReportOptInBinding

@AndroidEntryPoint
class CrashReportOptInFragment : CrashReportFragmentBase() {
    /**
     * Stays null if no candidate implements Listener, in which case taps only re-apply the UI
     * state because every call is made with a safe call.
     */
    private var listener: Listener? = null
    /**
     * Written by show before the fragment is handed to the fragment manager, and read both in
     * applyUiState and in the submit handler.
     */
    private var isUserLoggedIn by FragmentArgumentDelegate<Boolean>()

    private val binding by viewBinding(FragmentCrashReportOptInBinding::bind)

    /**
     * Every tap first runs the action and then refreshes the flag-dependent texts and visibility,
     * so the shown variant matches the current flag.
     */
    private fun setDebouncedClickListener(button: Button, action: () -> Unit) {
        button.setDebouncedClickListener {
            action()
            applyUiState()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Looks up the listener on the parent, target, hosting activity, context, then any other attached fragment
        listener = parentFragment as? Listener
            ?: targetFragment as? Listener
            ?: activity as? Listener
            ?: getContext() as? Listener
            ?: activity?.supportFragmentManager?.fragments?.filterIsInstance<Listener>()?.firstOrNull()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a frameless, action-bar-free fullscreen theme so the dialog covers the whole screen
        // instead of floating as a window.
        setStyle(
            DialogFragment.STYLE_NO_FRAME,
            android.R.style.Theme_Material_NoActionBar_Fullscreen
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_crash_report_opt_in, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the listeners are attached, so the first frame already shows the logged-in
        // or logged-out variant.
        applyUiState()
        with(binding) {
            setDebouncedClickListener(submitButton) {
                // With the flag true, the submit button asks to always send; with it false, it
                // does the same as submitOnceButton and sends once.
                if (isUserLoggedIn) listener?.onSendAlways() else listener?.onSendOnce()
            }

            setDebouncedClickListener(submitOnceButton) { listener?.onSendOnce() }

            setDebouncedClickListener(cancelButton) { listener?.onCancel() }
        }
    }

    private fun applyUiState() {
        with(binding) {
            infoText.setText(if (isUserLoggedIn) R.string.crash_report_text_logged_in else R.string.crash_report_text_logged_out)
            submitButton.setText(if (isUserLoggedIn) R.string.crash_report_button_send_always else R.string.crash_report_button_send)
            // The visibility follows the flag, so the send-once choice is offered separately only
            // in the logged-in variant.
            submitOnceButton.setVisible(isUserLoggedIn)
        }
    }

    interface Listener {
        fun onSendOnce()
        fun onSendAlways()
        fun onCancel()
    }

    companion object {
        private const val FRAGMENT_TAG = "CRASH_REPORT_OPT_IN"

        /**
         * Builds a new instance, stores the flag on it and passes it with FRAGMENT_TAG to the
         * detachFragment extension.
         */
        fun show(fragmentManager: FragmentManager, userLoggedIn: Boolean) {
            val fragment = CrashReportOptInFragment().apply {
                isUserLoggedIn = userLoggedIn
            }
            fragmentManager.detachFragment(fragment, FRAGMENT_TAG)
        }
    }
}
