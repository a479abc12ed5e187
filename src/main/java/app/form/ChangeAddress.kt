/*
 * Carries one address change as nullable fields: address parts, optional extras that default to
 * null, a change date, and Boolean flags, four of which default to false, plus messages that
 * default to empty.
 */
package app.form

import java.time.ZonedDateTime

/**
 * Kotlin generates equals and hashCode over all constructor properties here, since none of them is
 * an array.
 */
data class ChangeAddress(
    val regionId: String?,
    val country: String?,
    val postCode: String?,
    val street: String?,
    val city: String?,
    val district: String?,
    val houseNumber: String?,
    // optional data
    val nameCo: String? = null,
    val building: String? = null,
    val floor: String? = null,
    val roomNumber: String? = null,
    val dateOfChange: ZonedDateTime?,
    val isCheckCase: Boolean?,
    val isPostCodeWrong: Boolean? = false,
    val isCityWrong: Boolean? = false,
    val isStreetWrong: Boolean? = false,
    val adrCheckchg: Boolean? = false,
    /*
     * error/messages
     */
    val messages: List<MyDataMessage> = emptyList()
)
