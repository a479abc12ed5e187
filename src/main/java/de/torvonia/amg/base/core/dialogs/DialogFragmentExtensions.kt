package de.torvonia.amg.base.core.dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * Shows this dialog in the activity's fragment manager under [tag].
 */
fun DialogFragment.showDialogFragment(activity: FragmentActivity, tag: String) {
    show(activity.supportFragmentManager, tag)
}
