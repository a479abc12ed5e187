/*
 * Shows the address the user typed next to a suggested address and lets the user pick one before
 * continuing. newInstance stores both universities in the arguments bundle, and onViewReady reads
 * them back lazily. It fills the two cards with display names and spoken descriptions and wires
 * the card and submit listeners. Tapping a card records the choice, marks only that card's layout
 * as selected and enables submit. Submitting hands the chosen university to the activity-scoped
 * UniversitySelectionViewModel.
 */
package de.torvonia.amg.studentcertificate.universityinput

import app.address.formatDescriptionAddress
import app.address.getDisplayName
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.DialogState
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.odatamodel.model.University
import de.torvonia.amg.studentcertificate.R
import app.ui.binding3.UniversityAddressBinding
import de.torvonia.amg.studentcertificate.viewmodel.UniversitySelectionViewModel
import de.torvonia.common.core.android.Message
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

@AndroidEntryPoint
class UniversityInputFragment : HiltUniversityInputFragment() {
	private val binding: UniversityAddressBinding by viewBinding(UniversityAddressBinding::bind)

	override fun getUiState(): FragmentScreen {
		return FragmentScreen(
			layoutId = R.layout.fragment_university_address,
			toolbarState = ToolbarState.ToolbarSimple(),
			dialogState = DialogState.DialogQuestion(),
			title = Message.Id(R.string.university_input_title),
		)
	}

	/**
	 * Read lazily from the bundle set in newInstance; this stays null if the fragment was created
	 * without those arguments.
	 */
	private val inputUniversity: University? by lazy { arguments?.getParcelable(ARG_UNIVERSITY_INPUT_KEY) }

	private val suggestionUniversity: University? by lazy { arguments?.getParcelable(ARG_UNIVERSITY_SUGGESTION_KEY) }

	// shared with the hosting activity; attached to this fragment once created
	@OptIn(KoinInternalApi::class)
	private val viewModel: UniversitySelectionViewModel by lazy {
		// The delegate is lazy, and in this file only the submit listener reads it. So resolution,
		// bindViewModel and initialize run on the first submit tap that has a selection.
		val viewModel = resolveViewModel(
			UniversitySelectionViewModel::class,
			requireActivity().viewModelStore,
			null,
			defaultViewModelCreationExtras,
			null,
			getKoinScope(),
			null
		)
		// Binding comes before initialize, and both run once per fragment instance because the
		// lazy block runs only once.
		bindViewModel(viewModel)
		viewModel.initialize()
		viewModel
	}

	/**
	 * Null until a card is tapped; while it is null, the submit button stays disabled.
	 */
	private var selectedUniversity: University? = null

	override fun onViewReady() {
		binding.userInputAddress.text = inputUniversity?.getDisplayName()
		with(AccessibilityUtils) { binding.userInputAddress.setSpokenDescription(inputUniversity?.formatDescriptionAddress()) }

		binding.suggestionAddress.text = suggestionUniversity?.getDisplayName()
		with(AccessibilityUtils) { binding.suggestionAddress.setSpokenDescription(suggestionUniversity?.formatDescriptionAddress()) }

		binding.userInputCard.setDebouncedClickListener { updateSelection(isSuggestion = false) }
		binding.suggestionCard.setDebouncedClickListener { updateSelection(isSuggestion = true) }

		binding.submitButton.isEnabled = false
		binding.submitButton.setDebouncedClickListener {
			// The let guard ignores a submit that arrives while nothing is selected.
			selectedUniversity?.let {
				viewModel.onUniversitySelected(it)
			}
		}
		// Before any choice, the spoken label adds the suggestion hint; updateSelection replaces
		// it with the plain continue text.
		binding.submitButton.contentDescription =
			"${getString(R.string.do_continue)} ${getString(R.string.suggestion_address_hint)}"
	}

	private fun updateSelection(isSuggestion: Boolean) {
		// Example: tapping suggestionCard passes true, so the suggested university becomes the
		// choice, suggestionLayout is selected and userInputLayout is cleared.
		selectedUniversity = if (isSuggestion) suggestionUniversity else inputUniversity
		binding.submitButton.contentDescription = getString(R.string.do_continue)

		// update UI - use layout state
		binding.userInputLayout.isSelected = !isSuggestion
		binding.suggestionLayout.isSelected = isSuggestion

		binding.submitButton.isEnabled = true
	}

	companion object {
		private const val ARG_UNIVERSITY_INPUT_KEY = "ARG_UNIVERSITY_INPUT"
		private const val ARG_UNIVERSITY_SUGGESTION_KEY = "ARG_UNIVERSITY_SUGGESTION"

		/**
		 * Both universities are stored under the private keys that the lazy properties read back,
		 * so those keys must stay in sync.
		 */
		fun newInstance(input: University, suggestion: University): UniversityInputFragment {
			return UniversityInputFragment().apply {
				arguments = Bundle().apply {
					putParcelable(
						ARG_UNIVERSITY_INPUT_KEY,
						input
					)

					putParcelable(
						ARG_UNIVERSITY_SUGGESTION_KEY,
						suggestion
					)
				}
			}
		}
	}
}
