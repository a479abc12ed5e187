/*
 * One shipping option: a numeric id paired with its display text.
 */
package de.torvonia.amg.mydata.profilesettingsv27.viewmodel

data class ShippingTypeState(
    val id: Int,
    val text: String
)
