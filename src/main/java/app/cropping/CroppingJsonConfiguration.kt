/*
 * Holds the settings of a cropping screen: titles, colours, button visibility and order,
 * orientation lock, polygon styling and accessibility labels. Every field is a nullable var, so a
 * partly filled configuration is valid.
 */
package app.cropping

import io.gallero.sdk.ui.configuration.json.JsonColor
import io.gallero.sdk.ui.configuration.json.OrientationLock
import io.gallero.sdk.ui.view.edit.configuration.CroppingAccessibilityConfiguration
/**
 * Being a data class, equals, hashCode and copy cover all 24 properties. Because each one is
 * mutable, changing a field changes the hash, so an instance held in a hash-based collection must
 * not be mutated there.
 */
data class CroppingJsonConfiguration(
    var version: String?,

    var screen: String?,

    var cancelButtonTitle: String?,

    var hintTitle: String?,

    var hintTitleColor: JsonColor?,

    var backgroundColor: JsonColor?,

    var rotateButtonTitle: String?,

    var resetButtonTitle: String?,

    var detectButtonTitle: String?,

    var doneButtonTitle: String?,

    var rotateButtonHidden: Boolean?,

    var detectResetButtonHidden: Boolean?,

    var orientationLockMode: OrientationLock?,

    var polygonColor: JsonColor?,

    var anchorPointsColor: JsonColor?,

    var polygonColorMagnetic: JsonColor?,

    var polygonLineWidth: Double?,

    var topBarBackgroundColor: JsonColor?,

    var topBarButtonsActiveColor: JsonColor?,

    var bottomBarBackgroundColor: JsonColor?,

    var bottomBarButtonsColor: JsonColor?,

    var useButtonsAllCaps: Boolean?,

    var swapTopBottomButtons: Boolean?,

    var accessibilityConfiguration: CroppingAccessibilityConfiguration?
)
