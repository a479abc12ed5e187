/*
 * Holds what the health card flow collects, from address and photo to order reason and SDK setup.
 * Each value starts null or false and is changed in place.
 */
package de.torvonia.feature.healthcard

import de.torvonia.amg.odatamodel.model.mydata.HealthCardOrderReason

internal data class HealthCardViewModelState(
    var addressData: AddressData? = null,
    var tutorialTipsCompleted: Boolean = false,
    var selectedPhoto: ByteArray? = null,
    var orderReason: HealthCardOrderReason? = null,
    var prilavikConfig: String? = null,
    var prilavikCSS: String? = null,
)
