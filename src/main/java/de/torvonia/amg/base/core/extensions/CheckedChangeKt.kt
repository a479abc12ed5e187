/*
 * Adapts checked-state APIs: a radio group selects an id only when it differs from the current
 * choice, and the listener helpers pass callers just the new state or the checked id.
 */
package de.torvonia.amg.base.core.extensions

import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.annotation.IdRes

fun RadioGroup.checkIfDifferent(@IdRes id:Int) {
    if (id != checkedRadioButtonId) {
        check(id)
    }
}

fun CompoundButton.setCheckedChangeListener(action: (isChecked: Boolean) -> Unit) {
    setOnCheckedChangeListener { _, isChecked ->
        action.invoke(isChecked)
    }
}

fun RadioGroup.setCheckedChangeListener(action: (id: Int) -> Unit) {
    setOnCheckedChangeListener { _, id ->
        action.invoke(id)
    }
}
