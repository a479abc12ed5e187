/*
 * Settings screen that wires buttons and switches to two collaborators: navigation clicks go to
 * MoreNavigator, and the biometric and screen capture switches go to BiometricSettingsPresenter.
 * The presenter answers through the BiometricSettingsView callbacks, which set switch state,
 * visibility, clickability and errors. The presenter's initialize runs on every onResume, so state
 * is reloaded each time the screen returns to the foreground. A biometric prompt is started
 * through BiometricAuthFragment, and its outcome comes back as a fragment result that is handed to
 * the presenter.
 */
package de.torvonia.amg.more.settings

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.config3.AppConfig
import de.torvonia.amg.base.core.extensions.setDebouncedClickListener
import de.torvonia.amg.base.core.fragment.ToolbarState
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.base.core.utils.AccessibilityUtils.refocus
import de.torvonia.amg.base.core.viewbinding.viewBinding
import de.torvonia.amg.base.mvp.MvpFragment
import de.torvonia.amg.base.mvp.MvpFragmentScreen
import de.torvonia.amg.base.mvp.MvpScreen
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

    override val screen: MvpScreen
        get() = getScreen()
    /**
     * Built when the fragment is constructed, resolving both dependencies from Koin at that time;
     * getScreen only wraps it lazily.
     */
    private val settingsPresenter =
        BiometricSettingsPresenter(
            biometricStateManager = get<BiometricAvailabilityChecker>(),
            environment = get<AppConfig>()
        )

    /**
     * Lazy because requireActivity is only valid once the fragment is attached; the first click
     * creates it.
     */
    private val morePresenter by lazy {
        MoreNavigator(requireActivity().supportFragmentManager)
    }

    private val binding: FragmentMoreSettingsBinding by viewBinding(FragmentMoreSettingsBinding::bind)

    fun getScreen(): MvpFragmentScreen = MvpFragmentScreen(
        layoutId = R.layout.fragment_more_settings,
        presenter = lazy { asPresenter(settingsPresenter) },
        title = Message.Id(R.string.more_settings_section),
        toolbarState = ToolbarState.ToolbarSimple()
    )

    /**
     * A null value is treated as off. The accessibility description is set before the checked
     * state, using the same value.
     */
    override fun setFingerprintEnabled(fingerprintEnabled: Boolean?) {
        // Switch state
        val switchState = fingerprintEnabled ?: false
        with(AccessibilityUtils) {
            binding.fingerprintSwitch.setToggleDescription(getString(R.string.switchbutton), switchState)
        }
        binding.fingerprintSwitch.isChecked = switchState
    }

    /**
     * The isAdded guard skips the message when a callback arrives while the fragment is detached.
     */
    override fun showErrorRes(i: Int) {
        if(isAdded) {
            showMessage(Message.Id(i))
        }
    }

    /**
     * The checked state is set first, then the accessibility description, then the switch is
     * refocused.
     */
    override fun setCaptureEnabled(isEnabled: Boolean) {
        binding.screenCapturingSwitch.isChecked = isEnabled
        with(AccessibilityUtils) {
            binding.screenCapturingSwitch.setToggleDescription(getString(R.string.switchbutton), isEnabled)
            binding.screenCapturingSwitch.refocus()
        }
    }

    override fun setSentryEnabled(isEnabled: Boolean) {
        // GONE also removes the button from layout, not just from sight.
        binding.errorAnalysisButton.visibility =
            if (isEnabled) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        settingsPresenter.initialize()
    }

    override fun setLoading(bool: Boolean) {
        // The switch is clickable exactly when the value passed in is true.
        binding.fingerprintSwitch.isClickable  = bool
    }

    override fun unlockWith(password: Password, isNeverAskAgain: Boolean) {
        // The auth fragment is looked up or created on the activity; its result returns through
        // the listener registered in onViewReady.
        val locator = BiometricAuthFragment.getOrCreate(requireActivity())
        locator.showAuthentication(
            password = password,
            confirmRes = R.string.biometrics_authenticate_confirm
        )
    }

    override fun setBiometricEnabled(isEnabled: Boolean) {
        binding.fingerprintSwitch.visibility = if (isEnabled) View.VISIBLE else View.GONE
    }

     /**
      * Every click handler is debounced. The two switches get a switch role and action description
      * for accessibility.
      */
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
            with(AccessibilityUtils) {
                setRoleDescription(R.string.switchbutton)
                setActionButton(R.string.switch_action)
            }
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

        // apply returns the switch itself, so the chained click listener is attached to the same
        // view.
        binding.screenCapturingSwitch.apply {
            with(AccessibilityUtils) {
                setRoleDescription(R.string.switchbutton)
                setActionButton(R.string.switch_action)
            }
        }.setDebouncedClickListener {
            settingsPresenter.onCaptureToggle()
        }

        // Reads the BiometricResult parcelable under its bundle key; when it is absent the result
        // is ignored and the presenter is not called.
        setFragmentResultListener("BiometricFragmentResultKey") { _, bundle ->
            val result = bundle.getParcelable<BiometricResult>("BiometricFragmentResultBundleKey")
            if(result != null) {
                settingsPresenter.onBiometricResult(result)
            }
        }
    }
}
