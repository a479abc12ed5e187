package de.torvonia.amg.base.core.extensions

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import de.torvonia.amg.R
import de.torvonia.amg.base.core.fragment.FragmentEvent
import de.torvonia.amg.base.core.fragment.FragmentEventListener
import de.torvonia.common.core.android.Message

/**
 * Passes the resource id, not resolved text, in a NewTitle event.
 */
fun FragmentEventListener.showMessageRes(@StringRes messageRes: Int) {
    onEvent(FragmentEvent.NewTitle(Message.Id(messageRes)))
}

fun FragmentEventListener.showMessageText(title: String) {
    onEvent(FragmentEvent.NewTitle(Message.Text(title)))
}

fun Fragment.popBackStack() {
    activity?.supportFragmentManager?.popBackStack()
}

fun Fragment.removeFragment() {
    activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
}

/**
 * Searches for a parent of type [T].
 *
 * Returns [parentFragment], [targetFragment], the activity or [host], whichever is found first and is a [T].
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

    if (parentFragment != null && parentFragment is T) {
        return parentFragment as T
    }

    if (targetFragment != null && targetFragment is T) {
        return targetFragment as T
    }

    if (activity != null && activity is T) {
        return activity as T
    }

    if (host != null && host is T) {
        return host as T
    }

    // Reached only when none of parentFragment, targetFragment, the activity or host is a [T].
    return fragment as T?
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
            tag?.let(manager::findFragmentByTag)
                    ?: containerViewId?.let(manager::findFragmentById)
                    ?: init().also { manager.addFragment(containerViewId, tag, commitNow, it) }

    // The reified cast is checked: a fragment of another type found under the tag or container
    // throws ClassCastException.
    return fragment as T
}

inline fun <reified T : Fragment> FragmentActivity.replaceFragment(tag: String, noinline init: FragmentTransaction.() -> T) {
    val manager = this.supportFragmentManager

    manager.commitTransaction {
        supportFragmentManager.fragments.forEach { this.hide(it) }

        val dashboardFragment = supportFragmentManager.findFragment<T>(tag = tag)

        // A fragment already under this tag is reused; init only runs when none is found, and its
        // result goes into the fixed app fragment container.
        if (dashboardFragment != null) {
            this.show(dashboardFragment)
        } else {
            add(R.id.fragment_container, this.init(), tag)
        }
    }
}
