package de.torvonia.amg.documentscanner.screens.fami

import app.form.FamilyWelrenia as FamilyInsurantInfo

/**
 * Represents any known family-constellation for the current user.
 *
 * @see Family
 * @see Unavailable
 */
sealed interface FamilyInsurantsState {
    /**
     * The family insurants are available and can be displayed.
     *
     * @property familyInsurants The list of family members.
     */
    data class Family(
        val familyInsurants: List<FamilyInsurantInfo>
    ) : FamilyInsurantsState

    /**
     * No family insurants are available for currently logged in user.
     */
    object Unavailable : FamilyInsurantsState
}
