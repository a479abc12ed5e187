/*
 * Base fragment for the password-forgotten view contract: it finds the submit button once the view
 * exists, toggles whether it is enabled, and closes by finishing the host activity.
 */
package de.torvonia.amg.feature.passwordforgotten

import android.os.Bundle
import android.view.View
import android.widget.Button
import de.torvonia.amg.base.mvp.MvpFragment2

abstract class PasswordForgottenFragment : MvpFragment2(), PasswordForgottenPresenter.PasswordForgottenView {

    /**
     * Set in onViewCreated, so calling setSubmitEnabled before that throws.
     */
    private lateinit var submitButton: Button

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        submitButton = view.findViewById(R.id.submit_button)
    }

    override fun closeScreen() = activity?.finish() ?: Unit

    override fun setSubmitEnabled(enabled: Boolean) {
        submitButton.isEnabled = enabled
    }
}
