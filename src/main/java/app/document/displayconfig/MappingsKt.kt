/*
 * Converts this package's enums into their same-named counterparts from the genericdocument entity
 * library, one constant to one constant. Both functions use exhaustive when expressions with no
 * else branch, so adding an enum constant stops compilation until a matching branch is added here.
 */
package app.document.displayconfig

import io.gallero.genericdocument.entity.FieldProperties
import io.gallero.genericdocument.entity.RootDocumentType

fun FieldDisplayState.toFieldPropertiesDisplayState(): FieldProperties.DisplayState =
    when (this) {
        FieldDisplayState.Hidden -> FieldProperties.DisplayState.Hidden
        FieldDisplayState.VisibleIfNotEmpty -> FieldProperties.DisplayState.VisibleIfNotEmpty
        FieldDisplayState.AlwaysVisible -> FieldProperties.DisplayState.AlwaysVisible
    }

fun DocumentType.toRootDocumentType(): RootDocumentType =
    when (this) {
        DocumentType.DeIdCardFront -> RootDocumentType.DeIdCardFront
        DocumentType.DeIdCardBack -> RootDocumentType.DeIdCardBack
        DocumentType.DePassport -> RootDocumentType.DePassport
        DocumentType.DeDriverLicenseFront -> RootDocumentType.DeDriverLicenseFront
        DocumentType.DeDriverLicenseBack -> RootDocumentType.DeDriverLicenseBack
    }
