package de.torvonia.amg.studentcertificate

import de.torvonia.amg.base.core.extensions.clickWithDebounce
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.getDefaultProgress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.MvvmFragment
import de.torvonia.amg.studentcertificate.databinding.FragmentUniversitySuccessBinding
import de.torvonia.common.core.android.Message

class UniversitySuccessFragment : MvvmFragment() {

	companion object {
		fun newInstance(): UniversitySuccessFragment {
			return UniversitySuccessFragment()
		}
	}

	private val binding by viewBinding(FragmentUniversitySuccessBinding::bind)

	override val uiState: FragmentScreen
		get() = FragmentScreen(
			layoutResId = R.layout.fragment_university_success,
			toolbarTitle = Message.Id(R.string.student_certificate_title),
			progress = getDefaultProgress(),
			toolbarState = ToolbarState.ToolbarEmpty,
			hardwareBackAction = HardwareBackAction.Enabled
		)

	override fun onViewReady() {
		// Debouncing keeps rapid repeated taps from running finish more than once.
		binding.submitButton.clickWithDebounce {
			// Finishing closes the whole flow, back stack included. Once the fragment is detached,
			// activity is null and the tap does nothing.
			activity?.finish()
		}
	}
}
