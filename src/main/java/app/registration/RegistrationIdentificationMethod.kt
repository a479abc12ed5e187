/*
 * Holds an active method string and an optional status message, exposing both only through
 * getters.
 */
package app.registration

import de.torvonia.amg.odatamodel.model.StatusMessage

data class RegistrationIdentificationMethod(
    private val ogsActiveMethod: String,
    private val statusMessage: StatusMessage? = null
) {

    fun getMethod(): String = ogsActiveMethod

    fun getStatus(): StatusMessage? = statusMessage

}
