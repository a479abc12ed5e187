/*
 * Lists the top-level document kinds. Each one wraps a GenericDocument.Type built from its own
 * name, repeated in all three arguments.
 */
package io.gallero.genericdocument.entity

enum class RootDocumentType(
    val type: GenericDocument.Type
) {
    DeIdCardFront(GenericDocument.Type("DeIdCardFront", "DeIdCardFront", "DeIdCardFront")),
    DeIdCardBack(GenericDocument.Type("DeIdCardBack", "DeIdCardBack", "DeIdCardBack")),
    DePassport(GenericDocument.Type("DePassport", "DePassport", "DePassport")),
    DeDriverLicenseFront(GenericDocument.Type("DeDriverLicenseFront", "DeDriverLicenseFront", "DeDriverLicenseFront")),
    DeDriverLicenseBack(GenericDocument.Type("DeDriverLicenseBack", "DeDriverLicenseBack", "DeDriverLicenseBack"));

    companion object {
        /**
         * This is a hand-written list in declaration order, not values(), so a new constant must
         * also be added here.
         */
        val ALL_TYPES: List<RootDocumentType> = listOf(
            DeIdCardFront,
            DeIdCardBack,
            DePassport,
            DeDriverLicenseFront,
            DeDriverLicenseBack
        )
    }
}
