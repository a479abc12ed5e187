/*
 * Holds a user's identifying details as a Parcelable, so they can travel in a Bundle.
 */
package de.torvonia.amg.feature.passwordforgotten.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasswordForgottenUserData(
  val userName: String,
  val firstName: String,
  val lastName: String,
  val welreniaNumber: String,
  val regionId: String? = null,
  val insuranceNumber: String? = null,
  val securityQuestion: String? = null,
): Parcelable
