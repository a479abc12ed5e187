/*
 * Lists the supported type groups: one single-sided passport and two double-sided documents, each
 * pairing a front root type with a back root type.
 */
package io.gallero.sdk.ui.view.genericdocument

import io.gallero.genericdocument.entity.RootDocumentType

object GenericDocumentTypeSets {
    val configurations = setOf(
        GenericDocumentTypeSet.SingleSided(RootDocumentType.DePassport),
        GenericDocumentTypeSet.DoubleSided(RootDocumentType.DeIdCardFront, RootDocumentType.DeIdCardBack),
        GenericDocumentTypeSet.DoubleSided(RootDocumentType.DeDriverLicenseFront, RootDocumentType.DeDriverLicenseBack),
    )
}
