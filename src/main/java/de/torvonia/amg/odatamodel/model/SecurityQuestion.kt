package de.torvonia.amg.odatamodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only question and answer must be passed; welreniaId and status default to null.
 */
@Parcelize
data class SecurityQuestion(
    val welreniaId: String? = null,
    val question: String?,
    val answer: String?,
    val status: StatusMessage? = null
):Parcelable
