package de.torvonia.amg.documentscanner.screens.fami

/**
 * Represents a family member that can be selected.
 *
 * @see Family
 * @see Self
 */
sealed interface FamilyWelrenia {
    /**
     * The user themself has been selected.
     */
    object Self : FamilyWelrenia

    /**
     * Another family member has been selected.
     *
     * @property name The family member's name
     * @property welreniaNumber The welrenia-number of the selected family member.
     */
    data class Family(
        val name: String,
        val welreniaNumber: String
    ) : FamilyWelrenia
}
