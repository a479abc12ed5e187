/*
 * Final screen of the flow, opened when loading starts. It shows the success layout with the
 * flow's title, an empty toolbar and default progress, and leaves hardware back enabled, so back
 * returns to the previous screen. Its submit button finishes the hosting activity, which closes
 * the whole flow because every screen lives in that activity.
 */
package de.torvonia.amg.studentcertificate

import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentScreen
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.fragment.defaultProgress
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvvm.MvvmFragment
import app.ui.binding3.UniversitySuccessBinding
import de.torvonia.common.core.android.Message

class UniversitySuccessFragment : MvvmFragment() {

	companion object {
		fun newInstance(): UniversitySuccessFragment {
			return UniversitySuccessFragment()
		}
	}

	private val binding by viewBinding(UniversitySuccessBinding::bind)

	override fun getUiState(): FragmentScreen =
		FragmentScreen(
			layoutId = R.layout.fragment_university_success,
			title = Message.Id(R.string.student_certificate_title),
			progress = defaultProgress,
			toolbarState = ToolbarState.ToolbarEmpty,
			onHardwareBackPressed = HardwareBackAction.BackEnabled
		)

	override fun onViewReady() {
		binding.submitButton.setDebouncedClickListener {
			// The null-safe call does nothing if the fragment is already detached from its
			// activity.
			activity?.finish()
		}
	}
}
