/*
 * Opens the screens of the more section in fragment_container of the given fragment manager. Each
 * transaction is animated and goes on the back stack, so Back returns to the screen that was
 * showing before. Most openers go through addFragment, which swaps the whole container. The
 * security-question flow instead layers screens: the question list is added over the preview, and
 * the submit and success steps take the place of only the top fragment. Settings and the preview
 * carry their class name as a back stack tag, so reopening them with clearPrevious can first pop
 * back to and past the earlier entry.
 */
package de.torvonia.amg.more

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.torvonia.amg.base.core.extensions.commitTransaction
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.feedback.FeedbackFragment
import de.torvonia.amg.more.html.MoreHtmlItemFragment
import de.torvonia.amg.more.html.MoreSection
import de.torvonia.amg.more.legal.LegalFragment
import de.torvonia.amg.more.settings.SettingsFragment
import de.torvonia.amg.more.settings.crashreport.CrashReportFragment
import de.torvonia.amg.more.settings.deleteaccount.DeleteAccountFragment
import de.torvonia.amg.more.settings.password.ChangePasswordFragment
import de.torvonia.amg.more.settings.securityquestion.Question
import de.torvonia.amg.more.settings.securityquestion.SecurityQuestionPasswordFragment
import de.torvonia.amg.more.settings.securityquestion.SecurityQuestionPreviewFragment
import de.torvonia.amg.more.settings.securityquestion.SecurityQuestionSelectionFragment
import de.torvonia.amg.more.settings.securityquestion.SecurityQuestionSubmitFragment
import de.torvonia.amg.more.settings.securityquestion.SecurityQuestionSuccessFragment
import de.torvonia.amg.more.settings.timeout.AppInactivityTimeoutSettingsFragment

class MoreNavigator(private val fragmentManager: FragmentManager) {

  private fun replaceFragment(fragment: Fragment, tag: String? = null) {
    // Once the manager has saved its state, the request is dropped and no transaction is made.
    if (fragmentManager.isStateSaved) return

    fragmentManager.commitTransaction {
      withSlideAnimation()
      add(R.id.fragment_container, fragment)
      // The lookup runs before the transaction executes, so it finds the fragment on screen now,
      // not the one just added. Only that top fragment is removed, and any fragment beneath it
      // stays added.
      fragmentManager.findFragmentById(R.id.fragment_container)?.let { remove(it) }
      addToBackStack(tag)
    }
  }

  private fun addFragment(fragment: Fragment, tag: String? = null) {
    if (fragmentManager.isStateSaved) return

    fragmentManager.commitTransaction {
      withSlideAnimation()
      // Replace removes every fragment currently in the container; popping this entry brings them
      // back.
      replace(R.id.fragment_container, fragment)
      addToBackStack(tag)
    }
  }

  fun openFeedback() {
    addFragment(fragment = FeedbackFragment.newInstance(startAxFeedback = true, navigateToDashboard = false))
  }

  fun openTimeoutSettings() {
    addFragment(fragment = AppInactivityTimeoutSettingsFragment.newInstance())
  }

  fun openPasswordSettings() {
    addFragment(fragment = ChangePasswordFragment.newInstance())
  }

  fun openCrashReportSettings() {
    addFragment(fragment = CrashReportFragment.newInstance())
  }

  fun openDeleteAccount() {
    addFragment(fragment = DeleteAccountFragment.newInstance())
  }

  fun openHelpAndFaq() {
    addFragment(fragment = MoreHtmlItemFragment.newInstance(MoreSection.HELP_AND_FAQ))
  }

  fun openInsurancePrivacyPolicy() {
    addFragment(fragment = MoreHtmlItemFragment.newInstance(MoreSection.INSURANCE_PRIVACY_POLICY))
  }

  fun openInsuranceTermsAndConditions() {
    addFragment(fragment = MoreHtmlItemFragment.newInstance(MoreSection.INSURANCE_TERMS_AND_CONDITIONS))
  }

  fun openImprint(imprintUrl: String) {
    addFragment(fragment = LegalFragment.newInstance(imprintUrl))
  }

  fun openRootPrivacyPolicy() {
    addFragment(fragment = MoreHtmlItemFragment.newInstance(MoreSection.ROOT_PRIVACY_POLICY))
  }

  fun openSecurityQuestions() {
    // The tag names this back stack entry so it can later be popped by name.
    addFragment(
      fragment = SecurityQuestionPasswordFragment.newInstance(),
      tag = SecurityQuestionPasswordFragment::class.java.simpleName
    )
  }

  fun openSecurityQuestion(clearPrevious: Boolean = false) {
    if (fragmentManager.isStateSaved) return

    if (clearPrevious) {
      // The inclusive flag also pops the entry with this tag itself, so the new preview is not
      // stacked over an older one. The pop is queued before the commit below, so it runs first. If
      // no entry has this tag, nothing is popped.
      fragmentManager.popBackStack(SecurityQuestionPreviewFragment::class.java.simpleName,
          FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    addFragment(
        fragment = SecurityQuestionPreviewFragment.newInstance(),
        tag = SecurityQuestionPreviewFragment::class.java.simpleName
    )
  }

  fun openQuestion(selectedQuestion: Question?) {
    if (fragmentManager.isStateSaved) return

    // The question list goes on top of the preview, which stays added with its view: it is the
    // listener that the list finds among the activity's fragments and hands the choice back to.
    fragmentManager.commitTransaction {
      withSlideAnimation()
      add(R.id.fragment_container, SecurityQuestionSelectionFragment.newInstance(selectedQuestion))
      addToBackStack(null)
    }
  }

  /**
   * This removes only the top fragment, so anything added beneath it stays in the container.
   */
  fun openSecurityAnswer(question: String, answer: String) {
    replaceFragment(
      fragment = SecurityQuestionSubmitFragment.newInstance(question, answer)
    )
  }

  fun openQuestionsOverview() {
    replaceFragment(
      fragment = SecurityQuestionSuccessFragment.newInstance()
    )
  }

  fun openSettings(clearPrevious: Boolean = false) {
    if (fragmentManager.isStateSaved) return

    if (clearPrevious) {
      // This works like the preview case: the earlier settings entry and everything above it are
      // popped before a new settings screen is added.
      fragmentManager.popBackStack(SettingsFragment::class.java.simpleName,
          FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
    addFragment(
        fragment = SettingsFragment.newInstance(),
        tag = SettingsFragment::class.java.simpleName
    )
  }

  fun openRootTermsAndConditions() {
    addFragment(fragment = MoreHtmlItemFragment.newInstance(MoreSection.ROOT_TERMS_AND_CONDITIONS))
  }
}
