package io.gallero.genericdocument.entity

object GenericDocumentLibrary {
    /**
     * Only usable where GenericDocumentLibrary's members are in scope.
     */
    fun GenericDocument.wrap(): GenericDocumentWrapper {
        return wrapperFromGenericDocument(this)
    }

    /**
     * Maps [genericDocument] to [GenericDocumentWrapper].
     * This wrapper provides convenient and type-safe access to the fields of the [GenericDocument].
     * @throws AssertionError if [genericDocument] has unsupported type
     */
    fun wrapperFromGenericDocument(genericDocument: GenericDocument): GenericDocumentWrapper {
        // Matching is exact and case-sensitive on type.name. Types without a branch here, MRZ
        // included, throw AssertionError.
        return when (genericDocument.type.name) {
            "DeIdCardFront" -> DeIdCardFront(genericDocument)
            "DePassport" -> DePassport(genericDocument)
            "DeDriverLicenseBack" -> DeDriverLicenseBack(genericDocument)
            "DeIdCardBack" -> DeIdCardBack(genericDocument)
            "DeDriverLicenseFront" -> DeDriverLicenseFront(genericDocument)
            else -> throw AssertionError("Unsupported root document type")
        }
    }
}
