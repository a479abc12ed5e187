/*
 * Removes every fragment the given FragmentManager holds, all in one transaction.
 */
package de.torvonia.amg.onboardingflow.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentRemover {
    fun removeAllFragments(fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        val fragments: List<Fragment> = fragmentManager.fragments
        for (fragment in fragments) {
            transaction.remove(fragment)
        }
        // commit() schedules the removals to run later rather than at once.
        transaction.commit()
    }
}
