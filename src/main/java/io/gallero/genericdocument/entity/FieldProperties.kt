package io.gallero.genericdocument.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @property defaultDisplayText Label used for displaying this kind of field in the UI.
 * @property defaultDisplayState Specifies in which state this field should be initially shown in the UI.
 */
@Parcelize
data class FieldProperties(
    val defaultDisplayText: String,
    val defaultDisplayState: DisplayState
) : Parcelable {
    /**
     * Initial UI visibility. Only VisibleIfNotEmpty depends on the field's content; Hidden and
     * AlwaysVisible ignore it.
     */
    enum class DisplayState {
        /**
         * Hidden from the UI.
         */
        Hidden,
        /**
         * Show in the UI if it is not empty.
         */
        VisibleIfNotEmpty,
        /**
         * Always shown in the UI, even if it is empty.
         */
        AlwaysVisible
    }
}
