/*
 * Read mode hides both controls; edit mode shows them and prefills empty fields.
 */
package de.torvonia.amg.mydata.changeable

sealed class ViewMode {
    object ReadMode : ViewMode()
    object EditMode : ViewMode()
}
