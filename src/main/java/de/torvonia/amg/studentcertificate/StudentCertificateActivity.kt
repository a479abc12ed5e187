/*
 * Hosts the student certificate flow in one fragment container with the bottom navigation hidden.
 * On a fresh start it shows the university selection screen, then observes the selection view
 * model's navigation events, passing itself as both lifecycle owner and observer. Each callback it
 * implements maps to one Navigator call: a chosen pair opens the input screen, load start shows
 * success, finish shows the input form, dismiss shows search, and cancel resets to selection with
 * an emptied back stack.
 */
package de.torvonia.amg.studentcertificate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import de.torvonia.amg.base.core.activity.ActivityScreen
import de.torvonia.amg.base.core.activity.BottomMenuState
import de.torvonia.amg.base.core.dialogs.InformationDialogFragment
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import de.torvonia.amg.odatamodel.model.University
import de.torvonia.amg.studentcertificate.viewmodel.StudentCertificateViewCallbacks
import de.torvonia.amg.studentcertificate.viewmodel.UniversitySelectionViewModel
import de.torvonia.common.core.android.Message
import de.torvonia.common.core.android.ext.toActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@AndroidEntryPoint
class StudentCertificateActivity : HiltStudentCertificateActivity(), StudentCertificateViewCallbacks {

    override fun getMenuConfig(): ActivityScreen = ActivityScreen(
            layoutId = R.layout.activity_base_layout,
            bottomNav = BottomMenuState.Hidden,
        )
    companion object {
        // Starts the activity with a plain intent carrying no extras, so the flow always begins at
        // selection.
        fun start(context: Context) {
            context.startActivity(Intent(context, StudentCertificateActivity::class.java))
        }
    }

    private val navigator = Navigator(this)
    private val viewModel by viewModel<UniversitySelectionViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The selection screen is the first screen, kept off the back stack, so back from it leaves
        // the activity. A recreated activity keeps the screens it restored.
        if (savedInstanceState == null) {
            navigator.showUniversitySelection()
        }
        // The observation is bound to this activity's lifecycle, so events are only delivered
        // while it is active.
        viewModel.navigationEvents.observe(this, this)
    }

    override fun finish() {
        super.finish()
        // Zero resources turn off the exit animation; this must follow finish() to take effect.
        overridePendingTransition(0, 0)
    }

    override fun onUniversityPairSelected(input: University, suggestion: University) {
        navigator.showUniversityInput(input, suggestion)
    }

    /**
     * Shows the text in an information dialog, not a system toast.
     */
    override fun showToast(description: String) {
        InformationDialogFragment.show(
            activity = this,
            text = description
        )
    }

    override fun announceMessage(message: Message) {
        AccessibilityUtils.announceMessage(toActivity(), message)
    }

    override fun onLoadStarted() {
        navigator.showSuccess()
    }

    override fun onFinished() {
        navigator.showInputForm()
    }

    override fun onCancel() {
        // Passing true clears the back stack first, so back from the selection screen leaves the
        // activity instead of reopening a cancelled screen.
        navigator.showUniversitySelection(true)
    }

    override fun onDismiss() {
        navigator.showUniversitySearch()
    }
}
