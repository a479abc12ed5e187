/*
 * Carries the region, old and new password and a mutable ReportSet list; reports defaults to a new
 * empty list.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangePassword(val regionId: String? = null,
                          val oldPassword: String? = null,
                          val newPassword: String? = null,
                          val reports: MutableList<ReportSet>? = ArrayList()) : Parcelable
