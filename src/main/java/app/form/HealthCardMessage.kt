/*
 * Mutable message text with welreniaId and position, every field nullable.
 */
package app.form

data class HealthCardMessage(
    var welreniaId: String?,
    var position: String?,
    var text: String?
)
