package de.torvonia.amg.base.core.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import de.torvonia.amg.R
fun Fragment.popBackStack() {
    activity?.supportFragmentManager?.r1()
}

fun Fragment.removeFragment() {
    activity?.supportFragmentManager?.beginTransaction()?.x(this)?.m()
}

/**
 * Searches for a parent of type [T].
 *
 * Returns [J5], [a6], the activity or [t5], whichever is found first and is a [T].
 *
 * If none of these apply, another fragment of the activity's fragment manager that is a [T] is returned.
 *
 * @param T which parent should be casted to
 * @return T The parent associated with this fragment, if any.
 */
@Suppress("UnnecessaryVariable")
@Deprecated("Use FragmentResultListener instead. See BaseDialogFragment.showDialogForResult")
inline fun <reified T> Fragment.findParent(): T? {
    // The fallback is looked up before the checks below and skips this fragment itself, so it
    // never returns itself as its own parent; the first match in the manager's list wins.
    val fragment = activity?.supportFragmentManager?.fragments?.firstOrNull { it is T && this != it }

    if (J5() != null && J5() is T) {
        return J5() as T
    }

    if (a6() != null && a6() is T) {
        return a6() as T
    }

    if (activity != null && activity is T) {
        return activity as T
    }

    if (t5() != null && t5() is T) {
        return t5() as T
    }

    // Reached only when none of J5(), a6(), the activity or t5() is a [T].
    return fragment as T
}

/**
 *  Requires a parent or target fragment that implements the target or activity which implements [T]
 *  @throws IllegalStateException if no parent or target could be found or fragment does not implement [T]
 */
inline fun <reified T> Fragment.requireParent() = findParent<T>()
    ?: throw IllegalStateException("No parent / target found or parent / target does not implement ${T::class.java}")

inline fun <reified T : Fragment> FragmentActivity.findOrAddFragment(
    containerViewId: Int? = null,
    tag: String? = null,
    commitNow: Boolean = true,
    init: () -> T
): T {
    val manager = this.supportFragmentManager

    // Throws IllegalArgumentException when both keys are null.
    require(containerViewId != null || tag != null) { "either containerViewId or tag must be given" }

    // The tag is tried before the container id, and init runs only when both lookups give null, so
    // an existing instance is reused rather than added twice.
    val fragment =
            tag?.let(manager::s0)
                    ?: containerViewId?.let(manager::r0)
                    ?: init().also { manager.addFragment(containerViewId, tag, commitNow, it) }

    // The reified cast is checked: a fragment of another type found under the tag or container
    // throws ClassCastException.
    return fragment as T
}

inline fun <reified T : Fragment> FragmentActivity.replaceFragment(tag: String, noinline init: FragmentTransaction.() -> T) {
    val manager = this.supportFragmentManager

    manager.commitTransaction {
        supportFragmentManager.fragments.forEach { this.u(it) }

        val dashboardFragment = supportFragmentManager.findFragment<T>(tag = tag)

        // A fragment already under this tag is reused; init only runs when none is found, and its
        // result goes into the fixed app fragment container.
        if (dashboardFragment != null) {
            this.P(dashboardFragment)
        } else {
            c(R.id.fragment_container, this.init(), tag)
        }
    }
}
