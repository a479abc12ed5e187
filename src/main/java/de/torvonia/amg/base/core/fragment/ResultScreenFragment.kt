/*
 * Shows a result screen built from a ViewConfig and reports which button ended it through the
 * Fragment Result API. create stores the config and request key through FragmentArgumentDelegate,
 * and show may register an activity-scoped listener before putting a new instance into
 * R.id.fragment_container. The toolbar back action, the close action and the submit button all go
 * through dispatchResult. It posts the ResultButton and resultId under the request key, then
 * removes the fragment. handleResult turns that bundle back into a call to the matching callback.
 */
package de.torvonia.amg.base.core.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import dagger.hilt.android.AndroidEntryPoint
import app.ui.databinding.FragmentResultScreenBinding
import de.torvonia.amg.base.core.extensions.removeFragment
import de.torvonia.amg.base.core.extensions.replaceFragment
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.common.core.android.Message
import kotlinx.parcelize.Parcelize
import resources.R

/**
 * A standard Result screen showing information, followed by a button press.
 * Provides a request result callback for Back, Close, Submit
 *
 * Optional: Close, Back Buttons
 * Configure via: ViewConfig
 */
@AndroidEntryPoint
class ResultScreenFragment : ResultScreenFragmentBase() {

    private val binding: FragmentResultScreenBinding by viewBinding(FragmentResultScreenBinding::bind)

    /**
     * create sets this before the fragment is shown; getUiState, bindViews and dispatchResult all
     * read it, and dispatchResult posts under resultKey, which must match the key show listened
     * on.
     */
    private var viewConfig: ViewConfig by FragmentArgumentDelegate()

    private var resultKey: String by FragmentArgumentDelegate()

    /**
     * Derives screen chrome from the config: a title only when toolbarText is non-null, and a back
     * or close action only when its flag is set, each dispatching its own ResultButton.
     */
    override fun getUiState(): FragmentScreen =
        FragmentScreen(
            layoutId = R.layout.fragment_result_screen,
            title = viewConfig.toolbarText?.let { Message.Id(messageId = it) },
            progress = Progress(value = viewConfig.progress),
            toolbarState = if (viewConfig.showBackButton) {
                ToolbarState.ToolbarWithClick(onClick = { dispatchResult(ResultButton.BACK) })
            } else {
                ToolbarState.ToolbarEmpty
            },
            dialogState = if (viewConfig.showCloseButton) {
                DialogState.DialogAction(onClick = { dispatchResult(ResultButton.CLOSE) })
            } else {
                DialogState.DialogClosed
            }
        )

    override fun showErrorMessage(messageId: Int) {}

    override fun onViewReady() {
        super.onViewReady()
        binding.button.setDebouncedClickListener { dispatchResult(ResultButton.SUBMIT) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews touches the binding, so it runs only after super.onViewCreated has finished.
        bindViews(viewConfig)
    }

    private fun bindViews(config: ViewConfig) {
        binding.headline.setText(getString(config.headline))
        binding.image.setImageResource(config.image)
        binding.information.setText(getString(config.information))
        binding.button.setText(getString(config.submitButtonText))
        binding.button.contentDescription = getString(config.submitButtonText)
    }

    /**
     * The result is set before the fragment is removed; for example, BACK with resultId 3 lets
     * handleResult call onBack(3).
     */
    private fun dispatchResult(resultButton: ResultButton) {
        setFragmentResult(
            requestKey = resultKey,
            result = bundleOf(
                resultButtonKey to resultButton,
                resultIdKey to viewConfig.resultId,
            )
        )
        removeFragment()
    }

    private fun storeViewConfig(config: ViewConfig) {
        viewConfig = config
    }

    /**
     * Parcelable so it can be held in a Bundle; resultId defaults to 0, the same value
     * handleResult reads when the bundle has no id.
     */
    @Parcelize
    data class ViewConfig(
        val resultId: Int = 0,
        @StringRes val toolbarText: Int?,
        val showCloseButton: Boolean = false,
        val showBackButton: Boolean = false,
        val progress: Int,
        @StringRes val headline: Int,
        @DrawableRes val image: Int,
        @StringRes val information: Int,
        @StringRes val submitButtonText: Int = R.string.confirm,
    ) : Parcelable

    companion object {

        private val tag: String = ResultScreenFragment::class.java.simpleName

        private const val resultButtonKey = "RESULT_BUTTON"

        /**
         * Default request key; a FragmentManager keeps one listener per key, so a second show with
         * the same key replaces the first listener.
         */
        const val resultScreenKey = "RESULT_SCREEN"
        const val resultIdKey = "RESULT_ID"

        fun create(config: ViewConfig, fragmentKey: String = resultScreenKey) =
            ResultScreenFragment().apply { storeViewConfig(config); resultKey = fragmentKey }

        /**
         * Calls the callback matching the pressed button; returns false if the bundle holds no result button.
         */
        fun handleResult(
            bundle: Bundle,
            onBack: ((resultId: Int) -> Unit)? = null,
            onClose: ((resultId: Int) -> Unit)? = null,
            onSubmit: ((resultId: Int) -> Unit)? = null,
        ): Boolean {
            // Falls back to 0 when no id is present.
            val resultId = bundle.getInt(resultIdKey, 0)
            // The safe cast gives null for a missing or foreign value, which lands in the else
            // branch and returns false.
            val resultButton = bundle.getSerializable(resultButtonKey) as? ResultButton
            when (resultButton) {
                // A null callback is skipped, yet the result still counts as handled and true is
                // returned.
                ResultButton.BACK -> onBack?.invoke(resultId)
                ResultButton.CLOSE -> onClose?.invoke(resultId)
                ResultButton.SUBMIT -> onSubmit?.invoke(resultId)
                else -> return false
            }
            return true
        }

        fun Fragment.show(
            activity: FragmentActivity,
            config: ViewConfig,
            fragmentKey: String = resultScreenKey,
            onBack: ((resultId: Int) -> Unit)? = null,
            onClose: ((resultId: Int) -> Unit)? = null,
            onSubmit: ((resultId: Int) -> Unit)? = null,
        ) {
            val manager = activity.supportFragmentManager
            // Without any callback no listener is registered, leaving the caller free to listen on
            // fragmentKey and call handleResult itself.
            if (onBack != null || onClose != null || onSubmit != null) {
                // Bound to the activity's lifecycle, so the listener is dropped when the activity
                // is destroyed.
                manager.setFragmentResultListener(fragmentKey, activity) { _, bundle: Bundle ->
                    handleResult(bundle = bundle, onBack = onBack, onClose = onClose, onSubmit = onSubmit)
                }
            }
            activity.supportFragmentManager.replaceFragment(
                create(config, fragmentKey),
                ResultScreenFragment.tag,
                R.id.fragment_container
            )
        }

    }

    /**
     * Enum values are Serializable, which lets bundleOf store them and getSerializable read them
     * back.
     */
    enum class ResultButton {
        SUBMIT,
        CLOSE,
        BACK,
    }

}
