/*
 * Shows the registration step where the user chooses between the web ID card and the mail card. A
 * click goes to the view model, which dispatches updated registration data back to this fragment
 * as listener. The fragment then replaces itself with the phone input step. The data has to be set
 * through newInstance before the view model is first used, because the Hilt factory reads it when
 * building the view model.
 */
package de.torvonia.amg.registration.flow.method

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentArgumentDelegate
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.createRange
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.registration.R
import de.torvonia.amg.registration.databinding.FragmentRegistrationMethodBinding
import de.torvonia.amg.registration.flow.phone.PhoneInputFragment
import de.torvonia.amg.registration.model.RegistrationPasswordData
import de.torvonia.common.core.android.Message
import javax.inject.Inject

@AndroidEntryPoint
class RegistrationMethodFragment : RegistrationMethodFragmentBase(),
    RegistrationMethodViewModel.RegistrationMethodListener {
    @Inject
    lateinit var daggerFactory: RegistrationMethodViewModel.Factory

    private var data: RegistrationPasswordData by FragmentArgumentDelegate()

    /**
     * Built on first access. The provider reuses a view model already held in this fragment's
     * store, so the factory runs once per store, while bindViewModel runs once per fragment
     * instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            RegistrationMethodViewModelFactory(),
            defaultViewModelCreationExtras
        ).get(RegistrationMethodViewModel::class.java).also {
            bindViewModel(it)
        }
    }

    private val binding by viewBinding(FragmentRegistrationMethodBinding::bind)

    companion object {
        fun newInstance(data: RegistrationPasswordData) =
            RegistrationMethodFragment().apply {
                this.data = data
            }
    }

    inner class RegistrationMethodViewModelFactory : ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns the assisted-injected view model built with this
         * fragment's data.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = daggerFactory.create(data) as T
    }

    override fun getUiState() = FragmentScreen(
        layoutId = R.layout.fragment_registration_method,
        title = Message.Id(R.string.registration_header),
        progress = 5.createRange(7),
        toolbarState = ToolbarState.ToolbarSimple(),
        dialogState = DialogState.DialogConfirmQuestion(
            onConfirmed = { viewModel.navigateBack() }
        )
    )

    override fun onDataSelected(data: RegistrationPasswordData) {
        replaceFragment(PhoneInputFragment.newInstance(data))
    }

    override fun onViewReady() {
        // Registers this fragment as the listener that receives onDataSelected from the view
        // model's dispatches.
        viewModel.events.observe(this, this)
        binding.webIdCard.setDebouncedClickListener {
            viewModel.selectWebIdMethod()
        }
        binding.mailCard.setDebouncedClickListener {
            viewModel.selectBriefMethod()
        }
        // Joins the title and text into one description so accessibility services read them as a
        // single item.
        binding.descriptionView.contentDescription = "${getString(R.string.registration_method_title)}. ${getString(R.string.registration_method_text)}"
    }
}
