/*
 * Lists the change kinds as parcelable singleton objects, each carrying its code in odataValue.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Action(val odataValue: String) : Parcelable {
    @Parcelize
    object Insert : Action("I")

    @Parcelize
    object Update : Action("U")

    @Parcelize
    object Delete : Action("D")

    @Parcelize
    object NothingToDo : Action("")
}
