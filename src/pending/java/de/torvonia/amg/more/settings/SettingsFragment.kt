package de.torvonia.amg.more.settings

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.config3.AppConfig
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.FragmentView
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragment
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.biometric.BiometricAuthFragment
import de.torvonia.amg.biometric.BiometricAvailabilityChecker
import de.torvonia.amg.biometric.BiometricResult
import de.torvonia.amg.more.MoreNavigator
import de.torvonia.amg.more.R
import de.torvonia.amg.more.databinding.FragmentMoreSettingsBinding
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.model.Password
import org.koin.android.ext.android.get

class SettingsFragment : MvpFragment(),
    BiometricSettingsPresenter.BiometricSettingsView {

    companion object {
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    override fun getUiState(): FragmentView = getScreen()
    /**
     * Built at construction, with its dependencies resolved through Koin's get().
     */
    private val settingsPresenter =
        BiometricSettingsPresenter(
            biometricAvailabilityChecker = get<BiometricAvailabilityChecker>(),
            appConfig = get<AppConfig>()
        )

    /**
     * Lazy because requireActivity() throws until the fragment is attached to an activity.
     */
    private val morePresenter by lazy {
        MoreNavigator(requireActivity().supportFragmentManager)
    }

    private val binding: FragmentMoreSettingsBinding by viewBinding(FragmentMoreSettingsBinding::bind)

    override fun getScreen(): MvpFragmentScreen = MvpFragmentScreen(
        layoutId = R.layout.fragment_more_settings,
        presenter = lazy { bindPresenter(settingsPresenter) },
        title = Message.Id(R.string.more_settings_section),
        toolbarState = ToolbarState.ToolbarSimple()
    )

    override fun setFingerprintEnabled(fingerprintEnabled: Boolean?) {
        // Switch state
        val switchState = fingerprintEnabled ?: false
        AccessibilityUtils.setSwitchStateDescription(
            binding.fingerprintSwitch,
            getString(R.string.switchbutton),
            switchState
        )
        // The accessibility description is set before the checked state here. The capture switch
        // below does the reverse and then refreshes accessibility.
        binding.fingerprintSwitch.isChecked = switchState
    }

    override fun showErrorRes(i: Int) {
        if(isAdded) {
            showMessage(Message.Id(i))
        }
    }

    override fun setCaptureEnabled(isEnabled: Boolean) {
        binding.screenCapturingSwitch.isChecked = isEnabled
        AccessibilityUtils.setSwitchStateDescription(
            binding.screenCapturingSwitch,
            getString(R.string.switchbutton),
            isEnabled
        )
        AccessibilityUtils.refreshAccessibility(
            binding.screenCapturingSwitch
        )
    }

    override fun setSentryEnabled(isEnabled: Boolean) {
        binding.errorAnalysisButton.visibility =
            if (isEnabled) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        // Presenter initialization runs only after the superclass step.
        super.onResume()
        settingsPresenter.initialize()
    }

    override fun setLoading(bool: Boolean) {
        binding.fingerprintSwitch.isClickable  = bool
    }

    override fun unlockWith(password: Password, isNeverAskAgain: Boolean) {
        val locator = BiometricAuthFragment.getOrCreate(requireActivity())
        // The never-ask-again choice is passed as reuseSecret.
        locator.authenticate(
            password = password,
            confirmationText = R.string.biometrics_authenticate_confirm,
            reuseSecret = isNeverAskAgain
        )
    }

    override fun setBiometricEnabled(isEnabled: Boolean) {
        binding.fingerprintSwitch.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

     override fun onViewReady() {
         binding.changePassword.setDebouncedClickListener {
            morePresenter.openPasswordSettings()
        }
        binding.deleteAccount.setDebouncedClickListener {
            morePresenter.openDeleteAccount()
        }
        binding.securityQuestionButton.setDebouncedClickListener {
            morePresenter.openSecurityQuestions()
        }
        binding.fingerprintSwitch.apply {
            AccessibilityUtils.setRoleDescription(this, R.string.switchbutton)
            AccessibilityUtils.setClickActionLabel(this, R.string.switch_action)
            setDebouncedClickListener {
                settingsPresenter.checkBiometric()
            }
        }
        binding.appInactivityTimeoutButton.setDebouncedClickListener {
            morePresenter.openTimeoutSettings()
        }

        binding.errorAnalysisButton.setDebouncedClickListener {
            morePresenter.openCrashReportSettings()
        }

        binding.screenCapturingSwitch.apply {
            AccessibilityUtils.setRoleDescription(this, R.string.switchbutton)
            AccessibilityUtils.setClickActionLabel(this, R.string.switch_action)
        }.setDebouncedClickListener {
            settingsPresenter.onCaptureToggle()
        }

        // Both keys must match the ones the biometric result sender uses. A missing or mismatched
        // entry yields null and is ignored.
        setFragmentResultListener("BiometricFragmentResultKey") { _, bundle ->
            val result = bundle.getParcelable<BiometricResult>("BiometricFragmentResultBundleKey")
            if(result != null) {
                settingsPresenter.onBiometricResult(result)
            }
        }
    }
}
