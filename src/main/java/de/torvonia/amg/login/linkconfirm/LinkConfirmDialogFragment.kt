/*
 * Shows a dialog saying that a link has not been confirmed yet, with the text chosen by a UseCase
 * passed in through the fragment arguments. newInstance stores the UseCase in the argument bundle.
 * setupViews later reads it back lazily: Mail shows the mail text and the mail hint, and WebId
 * shows the Web-ID text and hides the hint. getDialogConfig supplies the layout, and the close
 * button dismisses the dialog.
 */
package de.torvonia.amg.login.linkconfirm

import android.os.Parcelable
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.login.R
import de.torvonia.amg.login.databinding.FragmentMailAddressNotConfirmedBinding
import app.dialogs.DialogScreen
import kotlinx.parcelize.Parcelize

@AndroidEntryPoint
@StabilityInferred(parameters = 0)
class LinkConfirmDialogFragment : InjectableLinkConfirmFragment() {

    private val binding by viewBinding(FragmentMailAddressNotConfirmedBinding::bind)

    /**
     * Read on first access and null when the fragment was created without newInstance; in that
     * case setupViews leaves infoText and mailHint as inflated.
     */
    private val useCase: UseCase? by lazy { arguments?.getParcelable(useCaseArgKey) }

    override fun setupViews() {
        with(binding) {
            closeButton.setDebouncedClickListener { dialog?.dismiss() }
            // The else branch covers a null UseCase, so a missing argument changes no views.
            when (val useCase = useCase) {
                is UseCase.Mail -> {
                    infoText.setText(getString(R.string.dialog_mail_not_confirmed_info_text))
                    mailHint.visibility = View.VISIBLE
                }

                is UseCase.WebId -> {
                    infoText.setText(getString(R.string.dialog_web_id_registration_link_not_confirmed_text))
                    mailHint.visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    override fun getDialogConfig(): DialogScreen = DialogScreen(
        layoutResId = R.layout.fragment_mail_address_not_confirmed
    )

    /**
     * Leere Sealed Class, um die unterschiedlichen Konstruktionen des
     * `LinkConfirmDialogFragment` über Argumente umzusetzen.
     */
    sealed class UseCase : Parcelable {


        /**
         * Argument für das `LinkConfirmDialogFragment`, wenn der Link
         * der Web-ID-Registrierung noch nicht bestätigt wurde.
         */
        @Parcelize
        object WebId: UseCase()

        /**
         * Argument für das `LinkConfirmDialogFragment`, wenn die
         * E-Mail-Adresse noch nicht bestätigt wurde.
         */
        @Parcelize
        object Mail: UseCase()
    }

    companion object {

        /**
         * The same key is used for writing in newInstance and for reading in the lazy useCase, so
         * both sides must stay in step.
         */
        private const val useCaseArgKey = "ARG_USE_CASE"

        /**
         * @param useCase bestimmt den Anwendungsfall des Dialogs
         * @return neues LinkConfirmDialogFragment
         */
        fun newInstance(useCase: UseCase): LinkConfirmDialogFragment =
            LinkConfirmDialogFragment().apply {
                // The UseCase is stored as a Parcelable, so it survives the fragment being
                // recreated from its arguments.
                arguments = bundleOf(useCaseArgKey to useCase)
            }
    }
}
