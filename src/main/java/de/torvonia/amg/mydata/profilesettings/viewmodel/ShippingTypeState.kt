/*
 * One shipping type choice, with its numeric id and display text.
 */
package de.torvonia.amg.mydata.profilesettings.viewmodel

data class ShippingTypeState(
    val id: Int,
    val text: String,
)
