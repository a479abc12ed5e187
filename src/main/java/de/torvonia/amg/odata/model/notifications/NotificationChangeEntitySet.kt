/*
 * Holds a batch for changing notifications, mapping three German JSON keys to navigation lists.
 * Only the list of notifications to change has no default and must be supplied.
 */
package de.torvonia.amg.odata.model.notifications

import de.torvonia.common.network.odata.ODataNavigation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationChangeEntitySet(
    @ODataNavigation @Json(name = "benachrichtigungAendern") val notificationsToChange: List<NotificationChangeEntity>,
    @ODataNavigation @Json(name = "benachrichtigungMeldungen") val communicationCheckStatus: List<CommunicationCheckResponseEntity> = emptyList(),
    @ODataNavigation @Json(name = "benachrichtigungPruefen") val entities: List<NotificationChangeResponseEntity> = emptyList()
)
