/*
 * Lists document kinds by external key, with per-kind flags for multiple documents and
 * family-member selection, and resolves a scanner category to one of them.
 */
package de.torvonia.amg.odatamodel.model

// Dokumenttypen
enum class DocumentType(
	val key: String,
    val allowMultipleDocuments : Boolean = true,
    val famiSelectionAvailable : Boolean = true
) {
    DIGA("DIGA"),
    EGK("BILDAKTUALISIERUNG"),
    CARE("PFLEGE"),
    SEPA("SEPA"),
    ACCIDENT("UNFALLFRAGEBOGEN"),
    FAMILY_MEMBER("FAMI"),
    /**
     * This is the only kind that disallows multiple documents, and it also turns off family-member
     * selection.
     */
    SICKNESS_BENEFIT("AU", false, false),
    CHILD_SICKNESS_BENEFIT("KIKG", true, false),
    MATERNITY_BENEFIT_BEFORE("MUTTER1", true, false),
    MATERNITY_BENEFIT_AFTER("MUTTER2", true, false),
    UNKNOWN("", true, true);

    companion object {
        fun fromCategory(category: ScannerDocumentCategory): DocumentType {
            // Scans the kinds in declaration order with exact key comparison, and falls back to
            // UNKNOWN when no key matches.
            return values().firstOrNull { it.key == category.key } ?: UNKNOWN
        }
    }
}
