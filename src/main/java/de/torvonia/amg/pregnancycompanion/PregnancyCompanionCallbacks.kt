/*
 * Lets screens ask the hosting activity to close, or to show a date picker with a confirm
 * callback.
 */
package de.torvonia.amg.pregnancycompanion

import com.google.android.material.datepicker.CalendarConstraints

interface PregnancyCompanionCallbacks {
    fun onClose()
    fun showDatePicker(
        calendarSelection: Long?,
        calendarConstraints: CalendarConstraints,
        onPositiveClick: (selection: Long) -> Unit
    )
}
