/*
 * Shows the code support screen, whose two buttons either open the support website or move on to
 * the selection screen, both through CodeSupportViewModel.
 */
package de.torvonia.amg.feature.passwordforgotten.codesupport

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.feature.passwordforgotten.R
import app.passwordforgotten.binding.CodeSupportBinding
import de.torvonia.common.core.android.Message

@AndroidEntryPoint
class CodeSupportFragment : CodeSupportBaseFragment() {

    private val binding by viewBinding(CodeSupportBinding::bind)

    /**
     * Fetched from the fragment's ViewModelStore, so the same instance survives configuration
     * changes; bindViewModel runs once, at first access, which in this class happens inside a
     * click handler.
     */
    private val viewModel by lazy {
        val viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                .get(CodeSupportViewModel::class.java)
        bindViewModel(viewModel)
        viewModel
    }

    /**
     * Returns the layout, title resource, empty toolbar and DialogQuestion state that describe
     * this screen.
     */
    override fun getUiState(): FragmentScreen = FragmentScreen(
            layoutId = R.layout.fragment_code_support,
            title = Message.Id(R.string.password_forgotten_code_support_title),
            toolbarState = ToolbarState.ToolbarEmpty,
            dialogState = DialogState.DialogQuestion()
    )

    override fun onViewReady() {
        binding.codeSupportButton.setDebouncedClickListener {
            viewModel.openSupportWebsite()
        }
        binding.enterCodeButton.setDebouncedClickListener {
            viewModel.onEnterCodeClicked()
        }
    }

    companion object {
        fun newInstance(): CodeSupportFragment =
                CodeSupportFragment()
    }
}
