package de.torvonia.amg.base.core.extensions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Runs [block] on a new transaction of this fragment manager and commits it.
 */
inline fun FragmentManager.transaction(block: FragmentTransaction.() -> Unit) {
    beginTransaction().apply(block).commit()
}
