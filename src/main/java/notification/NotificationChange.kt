/*
 * Builds an Update NotificationChange from a Notification by copying its fields; only the active
 * flag can be overridden by the caller.
 */
package notification

import de.torvonia.amg.odatamodel.model.Action
import de.torvonia.amg.odatamodel.model.Notification
import de.torvonia.amg.odatamodel.model.NotificationChange

internal fun Notification.toNotificationChange(isActive: Boolean = this.isActive): NotificationChange {
    return NotificationChange(type, uniqueId, communicationId, counter, value, countryAreaCode, isSelected, isActive, Action.Update)
}
