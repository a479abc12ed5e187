/*
 * Parcelable width and height pair, held as Doubles, for a finder view.
 */
package io.gallero.sdk.ui.entity.workflow

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class FinderViewSize(val width: Double, val height: Double) : Parcelable
