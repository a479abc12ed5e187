package app.cropping

import io.gallero.sdk.ui.configuration.json.i_2
import io.gallero.sdk.ui.configuration.json.m_2

/**
 * Every property is nullable with no default, so callers must pass each one, even as null. Since
 * these are mutable vars, equality and hash change whenever any field is reassigned.
 */
data class CroppingJsonConfiguration(
    var version: String?,

    var screen: String?,

    var cancelButtonTitle: String?,

    var hintTitle: String?,

    var hintTitleColor: i_2?,

    var backgroundColor: i_2?,

    var rotateButtonTitle: String?,

    var resetButtonTitle: String?,

    var detectButtonTitle: String?,

    var doneButtonTitle: String?,

    var rotateButtonHidden: Boolean?,

    var detectResetButtonHidden: Boolean?,

    var orientationLockMode: m_2?,

    var polygonColor: i_2?,

    var anchorPointsColor: i_2?,

    var polygonColorMagnetic: i_2?,

    var polygonLineWidth: Double?,

    var topBarBackgroundColor: i_2?,

    var topBarButtonsActiveColor: i_2?,

    var bottomBarBackgroundColor: i_2?,

    var bottomBarButtonsColor: i_2?,

    var useButtonsAllCaps: Boolean?,

    var swapTopBottomButtons: Boolean?,

    var accessibilityConfiguration: CroppingAccessibilityConfiguration?
)
