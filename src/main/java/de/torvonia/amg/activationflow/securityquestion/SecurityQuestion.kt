package de.torvonia.amg.activationflow.securityquestion

import android.os.Parcelable
import de.torvonia.amg.odatamodel.model.StatusMessage
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityQuestion(
    val welreniaId: String? = null,
    val question: String,
    val answer: String? = null,
    val status: StatusMessage? = null,
    val defineYourOwn: Boolean = false,
) : Parcelable {
    /**
     * Only the question text, so welrenia id and answer stay out of strings built from this.
     */
    override fun toString(): String = question
}
