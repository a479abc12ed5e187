/*
 * Carries password-recovery request data and its outcome as one Parcelable value.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only statusMessage must be given; every other field defaults to null, so callers set just what
 * they know.
 */
@Parcelize
data class ForgotPassword(
    val regionId: String? = null,
    val welreniaId : String? = null,
    val name : String? = null,
    val firstName : String? = null,
    val insuranceNumber : String? = null,
    val welreniaNumber : String? = null,
    val question : String? = null,
    val answer : String? = null,
    val hasTry : Boolean? = null,
    val hasFailed : Boolean? = null,
    val email : String? = null,
    val sendByMail : Boolean? = null,
    val statusMessage: StatusMessage,

    ) : Parcelable
