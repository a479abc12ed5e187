/*
 * Shows the too-many-tries dialog and acts as the view of TooManyTriesPresenter. Its close and
 * request-code buttons forward debounced clicks to the presenter, which calls back into
 * setLoading, setCloseEnabled and close. On attach the dialog picks a ResultListener. On close it
 * passes that listener the callback id stored by newInstance and then removes itself.
 */
package de.torvonia.amg.activationflow.deviceactivation

import android.content.Context
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.activationflow.R
import app.activation.binding.TooManyTriesDialogBinding
import de.torvonia.amg.base.core.extensions.removeFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.core.widget.ProgressButton
import de.torvonia.amg.base.mvp.MvpDialogScreen
import javax.inject.Inject

@AndroidEntryPoint
class TooManyTriesDialog : DeviceActivationTooManyRetryHiltBaseFragment(), TooManyTriesPresenter.TooManyTriesView {

    private val binding by viewBinding { TooManyTriesDialogBinding.bind(it) }

    interface ResultListener {
        fun onResult(callBackId: Int)
    }

    companion object {

        private const val ARG_CALLBACK_ID_KEY = "ARG_CALLBACK_ID"

        /**
         * Create instance with callback id available in [ResultListener.onResult]
         */
        fun newInstance(callbackId: Int = -1) : TooManyTriesDialog {
            val dialog = TooManyTriesDialog()
            val args = Bundle()
            // The id is kept in the arguments bundle rather than a field so that it is restored
            // when the framework recreates the fragment; -1 means the caller gave no id.
            args.putInt(ARG_CALLBACK_ID_KEY, callbackId)
            dialog.arguments = args
            return dialog
        }
    }

    private var callback: ResultListener? = null

    @Inject
    lateinit var dialogPresenter: TooManyTriesPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Listener lookup order: parent, target, activity, context, then any other attached fragment
        val frag = activity?.supportFragmentManager?.fragments?.firstOrNull { it is ResultListener && this != it }
        callback = parentFragment as? ResultListener
        if (callback == null) callback = targetFragment as? ResultListener
        if (callback == null) callback = activity as? ResultListener
        if (callback == null) callback = context as? ResultListener
        if (callback == null) callback = frag as? ResultListener
    }

    override fun setupViews() {
        binding.closeButton.setDebouncedClickListener {
            dialogPresenter.onCloseClicked()
        }
        binding.requestActivationCodeButton.setDebouncedClickListener {
            dialogPresenter.onRequestActivationCode()
        }
    }

    override fun close() {
        // The id falls back to -1 both when arguments is null and when the key is absent; the
        // listener is notified before the fragment is removed, and nothing is notified if no
        // listener was found.
        callback?.onResult(arguments?.getInt(ARG_CALLBACK_ID_KEY, -1) ?: -1)
        removeFragment()
    }

    override fun setLoading(loading: Boolean) {
        binding.requestActivationCodeButton.setLoading(loading, ProgressButton.ButtonType.SENDING)
    }

    override fun getDialogHolder() = getDialogConfig()

    /**
     * The lazy wrapper defers reading dialogPresenter until the provider is first used; the
     * lateinit field must be injected by then or the access throws.
     */
    override fun getDialogConfig() = MvpDialogScreen(
        layoutResId = R.layout.dialog_activation_too_many_tries,
        presenterProvider = lazy { castPresenter(dialogPresenter) }
    )

    override fun setCloseEnabled(enabled: Boolean) {
        binding.closeButton.isEnabled = enabled
    }

}
