/*
 * Source data for the profile settings: nullable email, phone and push notification records, a
 * phone prefix, web links, shipping type customizings and the chosen shipping type id.
 */
package de.torvonia.amg.mydata.profilesettings.viewmodel

import de.torvonia.amg.odatamodel.model.Notification
import de.torvonia.amg.odatamodel.model.weblink.WebLinkCustomizing
import shipping.ShippingTypeCustomizing

data class ProfileSettingsData(
    val email: Notification?,
    val phoneNumber: Notification?,
    val push: Notification?,
    val phoneNumberPrefix: String?,
    val links: List<WebLinkCustomizing?>,
    val shippingTypeCus: List<ShippingTypeCustomizing?>,
    val shippingTypeId: Int,
)
