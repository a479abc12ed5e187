package de.torvonia.amg.onboardingflow.common

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.bundle.bundleOf
import de.torvonia.amg.base.core.activity.BaseActivity
import de.torvonia.amg.base.core.domain.AppLogger
import de.torvonia.amg.base.core.extensions.withSlideAnimation
import de.torvonia.amg.onboardingflow.R

/**
 * Here are multiple methods for navigation based on fragments
 */

class FragmentNavigator {

    /**
     * Re-adding the same fragment type with the same arguments is skipped. This keeps the slide
     * animation from replaying.
     */
    inline fun <reified F : Fragment> replaceFragment(
        activity: BaseActivity,
        args: Bundle,
        doBeforeCommit: () -> Unit
    ) {
        // Check if the new fragment has already been added and the arguments have not changed
        val currentFragment = activity.supportFragmentManager.fragments.lastOrNull()
        // lastOrNull is null when no fragment exists, so the check fails and the replacement goes
        // ahead.
        if (currentFragment is F && currentFragment.arguments == args) {
            return
        }
        AppLogger.d("Replacing fragment by ${F::class.simpleName} with arguments $args")
        // Runs only when a replacement really happens, before the transaction is built.
        doBeforeCommit()
        activity.supportFragmentManager.beginTransaction().withSlideAnimation()
            .replace(R.id.fragment_container, F::class.java, args).commit()
    }

    inline fun <reified F : Fragment> replaceFragment(
        activity: BaseActivity,
        input: Parcelable? = null,
        doBeforeCommit: () -> Unit = { }
    ) {
        // The target fragment must read its input under this same key.
        val arguments = bundleOf("amg-fragment-input-value-key" to input)

        // Check if the new fragment has already been added and the arguments have not changed
        val currentFragment = activity.supportFragmentManager.fragments.lastOrNull()
        if (currentFragment is F && currentFragment.arguments == arguments) {
            return
        }
        AppLogger.d("Replacing fragment by ${F::class.simpleName} with arguments $arguments")
        doBeforeCommit()
        activity.supportFragmentManager.beginTransaction().withSlideAnimation()
            .replace(R.id.fragment_container, F::class.java, arguments).commit()
    }
}
