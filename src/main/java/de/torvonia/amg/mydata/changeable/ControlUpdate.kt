/*
 * Commands sent to a control slot: show or hide it, or enable it.
 */
package de.torvonia.amg.mydata.changeable

import de.torvonia.common.core.android.Message

sealed class ControlUpdate {
    class VisibilityUpdate(val show: Boolean) : ControlUpdate()

    class AvailabilityUpdate(val enable: Boolean, val reason: Message? = null) : ControlUpdate()
}
