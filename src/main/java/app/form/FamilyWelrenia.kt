package app.form

import java.time.ZonedDateTime

/**
 * Only welreniaNumber is required; every other field, including excludedProcesses, may be null.
 */
data class FamilyWelrenia(
    val birthdate: ZonedDateTime?,
    val lastName: String?,
    val firstName: String?,
    val welreniaNumber: String,
    val excludedProcesses : List<String>?
)
