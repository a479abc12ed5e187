/*
 * Wraps FragmentManager transactions so callers pass a lambda and flags instead of handling
 * commits themselves; every add or replace here goes through commitTransaction, which builds the
 * transaction, runs the caller's body, then picks the commit call. The find helpers look a
 * fragment up by tag first and by container id second, and findOrAddFragment creates and adds one
 * only when both lookups miss. A back stack listener keeps only the topmost fragment with a view
 * reachable by accessibility services.
 */
package de.torvonia.amg.base.core.extensions

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

fun FragmentManager.replaceFragment(
    fragment: Fragment,
    tag: String? = null,
    @IdRes containerViewId: Int,
) {
    commitTransaction {
        withSlideAnimation()
        replace(containerViewId, fragment)
        addToBackStack(tag)
    }
}

fun FragmentManager.addFragment(containerViewId: Int? = null, tag: String?, commitNow: Boolean, fragment: Fragment) {
    commitTransaction(commitNow = commitNow) {
        // A null containerViewId becomes 0, which adds the fragment without placing it in any
        // container view.
        add(containerViewId ?: 0, fragment, tag)
    }
}

inline fun <reified T : Fragment> FragmentManager.findFragment(containerViewId: Int? = null, tag: String? = null): T? {
    require(containerViewId != null || tag != null) { "either containerViewId or tag must be given" }
    // A tag that finds nothing still falls back to the id lookup, and the reified cast throws if
    // the found fragment is not a T.
    val fragment = tag?.let(::findFragmentByTag) ?: containerViewId?.let(::findFragmentById)
    return fragment as T?
}

inline fun <reified T : Fragment> FragmentManager.findOrAddFragment(containerViewId: Int?, tag: String?, commitNow: Boolean, init: () -> T): T {
    require(containerViewId != null || tag != null) { "either containerViewId or tag must be given" }
    val fragment = tag?.let(::findFragmentByTag) ?: containerViewId?.let(::findFragmentById)
        ?: init().also { addFragment(containerViewId, tag, commitNow, it) }

    return fragment as T
}

@Deprecated("Use FragmentManager#setFragmentResultListener instead.")
fun FragmentManager.setTargetFragments(dialog: Fragment) {
    // Each visible fragment overwrites the previous target, so the last visible one in the list
    // ends up as the dialog's target.
    for (fragment in fragments) {
        if (fragment?.isVisible == true) {
            dialog.setTargetFragment(fragment, 1)
        }
    }
}

fun FragmentManager.setupForAccessibility() {
    // Each call registers another listener, so this should run once per manager.
    addOnBackStackChangedListener { updateAccessibilityImportance() }
}

private fun FragmentManager.updateAccessibilityImportance() {
    val current = fragments

    // Only the last fragment with a non-null view stays visible to accessibility services; all
    // others hide their descendants. If none has one, topFragment is null and every fragment takes
    // the else branch.
    val topFragment = current.findLast { it.view != null }

    for (fragment in fragments) {
        if (fragment == topFragment) {
            fragment.view?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        } else {
            fragment.view?.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS)
        }
    }
}

fun FragmentManager.detachFragment(fragment: Fragment, tag: String?) {
    // The fragment is added with no container, and state loss is allowed so the commit does not
    // throw after state has been saved.
    commitTransaction(allowStateLoss = true) { add(fragment, tag) }
}

fun FragmentManager.commitTransaction(commitNow: Boolean = false, allowStateLoss: Boolean = false, body: FragmentTransaction.() -> Unit) {
    this.beginTransaction().apply {
        body()
    }.run {
        // Each flag pair maps to exactly one call: both true gives commitNowAllowingStateLoss(),
        // allowStateLoss alone commitAllowingStateLoss(), commitNow alone commitNow(), and the defaults
        // (false, false) commit().
        when {
            commitNow && allowStateLoss -> commitNowAllowingStateLoss()
            allowStateLoss -> commitAllowingStateLoss()
            commitNow -> commitNow()
            else -> commit()
        }
    }
}
