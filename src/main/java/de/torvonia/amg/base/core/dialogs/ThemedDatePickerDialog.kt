/*
 * Builds a date dialog around its own inflated DatePicker and handles the OK and Cancel buttons in
 * its own onClick. The init block replaces the placeholder picker, starts it at the given date and
 * registers this dialog as its change listener. getDatePicker, updateDate and onClick all work on
 * this picker, and setOnDateSetListener only replaces the stored listener.
 */
package de.torvonia.amg.base.core.dialogs

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.annotation.StyleRes
import de.torvonia.amg.R
import app.touch.WindowCallbackWrapper
import java.time.ZonedDateTime

/**
 * DatePickerDialog mit eigenem Theme und eigener DatePicker-Ansicht.
 * Das Fenster bekommt einen WindowCallbackWrapper.
 */
class ThemedDatePickerDialog(
    private val activity: Activity,
    @StyleRes themeResId: Int = R.style.Theme_AMG_DateDialog,
    private var dateSetListener: DatePickerDialog.OnDateSetListener?,
    startDate: ZonedDateTime = ZonedDateTime.now()
    ) : DatePickerDialog(
    activity,themeResId,dateSetListener,startDate.year,startDate.monthValue - 1,startDate.dayOfMonth) {

    /**
     * This is a placeholder; the init block below replaces it with the inflated layout.
     */
    private var datePicker: DatePicker = DatePicker(context)

    override fun getDatePicker(): DatePicker { return datePicker }

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> cancel()
            DialogInterface.BUTTON_POSITIVE ->{
                dateSetListener?.run {
                    datePicker.clearFocus()
                    // The month is zero-based, as the picker reports it, so March is passed as 2.
                    // clearFocus runs first so that any pending edit is applied before the values
                    // are read.
                    onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        window?.callback = WindowCallbackWrapper(window!!.callback)
        super.onCreate(bundle)
    }

    override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        datePicker.init(year, month, dayOfMonth, this)
    }

    override fun setOnDateSetListener(listener: DatePickerDialog.OnDateSetListener?) {
        dateSetListener = listener
    }

    override fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
        datePicker.updateDate(year, month, dayOfMonth)
    }

    init {
        datePicker = layoutInflater.inflate(R.layout.view_date_picker,null) as DatePicker
        // monthValue counts from 1, but the picker counts from 0, so a May start date (5) becomes
        // 4.
        datePicker.init(startDate.year, startDate.monthValue - 1, startDate.dayOfMonth, this)
        setView(datePicker)
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), this)
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this)
    }
}
