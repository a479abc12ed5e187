/*
 * Final step of the security question flow, shown at progress 100 with hardware back enabled. Its
 * button asks the presenter to finish, which navigates back and hides the keyboard.
 */
package de.torvonia.amg.more.settings.securityquestion

import android.os.Bundle
import android.view.View
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.Progress
import de.torvonia.amg.base.core.fragment.HardwareBackAction
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.base.mvp.MvpScreen
import de.torvonia.amg.more.R
import de.torvonia.amg.more.databinding.FragmentMoreSecurityQuestionSuccessBinding
import de.torvonia.common.core.android.Message

class SecurityQuestionSuccessFragment :
    SecurityQuestionBaseFragment(),
    SecurityQuestionPresenter.SecurityQuestionView {

    /**
     * Has no dependencies and is created once per fragment instance.
     */
    private val presenter = SecurityQuestionSuccessPresenter()
    private val binding by viewBinding(FragmentMoreSecurityQuestionSuccessBinding::bind)

    companion object {

        fun newInstance() = SecurityQuestionSuccessFragment()
    }

    override val screen: MvpScreen
        get() = getScreen()

    fun getScreen() = MvpFragmentScreen(
        layoutId = R.layout.fragment_more_security_question_success,
        presenter = lazy { asPresenter(presenter) },
        title = Message.Id(R.string.more_security_question_title),
        progress = Progress(100),
        showBottomNavigation = false,
        onHardwareBackPressed = HardwareBackAction.BackEnabled
    )

    override fun onViewReady() {
        binding.submitButton.setDebouncedClickListener {
            presenter.finishSuccess()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enabled as soon as the view exists, whereas the submit step ties this state to network
        // availability.
        setSubmitEnabled(true)
    }
}
