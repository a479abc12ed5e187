/*
 * Holds an active method, an optional link and an optional status message; getUrl returns null
 * when no link was given.
 */
package app.registration

import de.torvonia.amg.odatamodel.model.StatusMessage

data class RegistrationWebIdUrl(
    private val ogsActiveMethod: String,
    private val link: String? = null,
    private val statusMessage: StatusMessage? = null
) {

    fun getUrl(): String? = link

    fun getActiveMethod(): String = ogsActiveMethod

    fun getStatus(): StatusMessage? = statusMessage

}
