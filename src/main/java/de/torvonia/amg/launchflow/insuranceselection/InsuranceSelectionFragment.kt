/*
 * Shows the insurance companies as a vertical list and passes the company the user taps to the
 * view model's selectInsurance. When the view is created, it announces the intro and headline for
 * accessibility and clears the image loader's caches. onViewReady then attaches the adapter, sets
 * up a multi-tap reload on the header icon, and observes state so that each company list reaches
 * the adapter. The view model is created lazily and is bound to the base fragment at that moment.
 */
package de.torvonia.amg.launchflow.insuranceselection

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import coil.imageLoader
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.joinWith
import de.torvonia.amg.base.core.extensions.setMultiClickListener
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.extensions.observeNonNull
import de.torvonia.amg.launchflow.R
import onboarding.binding.FragmentInsuranceSelectionBinding
import de.torvonia.amg.libraries.jalsaria.RootConfig

@AndroidEntryPoint
class InsuranceSelectionFragment : InsuranceSelectionFragmentBase() {

    companion object {
        fun newInstance(): InsuranceSelectionFragment {
            return InsuranceSelectionFragment()
        }
    }

    private val binding by viewBinding(FragmentInsuranceSelectionBinding::bind)

    /**
     * Hardware back finishes the whole hosting activity instead of leaving just this fragment, and
     * returns true to mark the press as consumed.
     */
    override fun getUiState(): FragmentScreen =
        FragmentScreen(
            layoutId = R.layout.fragment_insurance_selection,
            onHardwareBackPressed = HardwareBackAction.CustomBackAction { activity?.finish(); true },
            transparentStatusBar = true
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupHeadline()
        clearImageCache()
    }

    override fun onViewReady() {
        binding.recyclerView.apply {
            adapter = this@InsuranceSelectionFragment.adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }

        // The listener is given a count of 7, and each time it fires the view model reloads the
        // company list.
        binding.header.onboardingIcon.setMultiClickListener(7) {
            viewModel.reloadInsuranceCompanies()
        }

        // Every observed state replaces the adapter's whole list with the state's companies.
        viewModel.getState().observeNonNull(this) { state ->
            adapter.setCompanies(state.insuranceCompanies)
        }
    }

    /**
     * The view model is built on first access, in onViewReady or on an item click, and
     * bindViewModel runs inside also, so only that one instance is bound.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[InsuranceSelectionViewModel::class.java].also {
            bindViewModel(it)
        }
    }

    /**
     * The adapter is built with the fragment, before any view exists, and it sends each tapped
     * company through onItemClicked.
     */
    private val adapter = InsuranceSelectionAdapter { company ->
        onItemClicked(company)
    }

    private fun onItemClicked(company: RootConfig.InsuranceCompany) {
        viewModel.selectInsurance(company)
    }

    private fun setupHeadline() {
        // The two strings are joined with a space; orEmpty turns a null join result into an empty
        // announcement.
        AccessibilityUtils.announceText(
            binding.headline.context,
            getString(R.string.insurance_selection_intro).joinWith(" ", getString(R.string.headline)).orEmpty()
        )
        // Focus is moved to the headline only when a screen reader is running, so users without
        // one keep the default focus.
        if (AccessibilityUtils.isScreenReaderActive(requireContext())) {
            binding.headline.requestFocus()
        }
    }


    /**
     * Both caches are nullable on the image loader, and a missing cache is simply skipped.
     */
    private fun clearImageCache() {
        val imageLoader = requireContext().imageLoader
        imageLoader.memoryCache?.clear()
        imageLoader.diskCache?.clear()
    }

}
