/*
 * Holds two fixed lookup tables used to present recognized document data. fieldProps keys each
 * field by a dotted path, a document type name then a field name, and gives it a readable label
 * and a FieldProperties.DisplayState. docProps is built from documentEntry calls and names each
 * document type and each nested section, down to the single driver license categories. The
 * fieldProps prefixes reuse the type names in RootDocumentType, plus MRZ, which has no root
 * constant there. Nothing checks that these names line up, so a renamed type must be changed in
 * every table by hand.
 */
package io.gallero.genericdocument.entity

import docprops.documentEntry

/**
 * As a Kotlin object, both maps are created the first time ModelConstants is used and are then
 * shared by every caller. They are read-only Map views, so a lookup with an unknown key returns
 * null rather than a default, and callers must handle that case.
 */
object ModelConstants {

    /**
     * The type name and the field name are joined by a dot, and nested parts add one more segment,
     * as in DeDriverLicenseBack.Category.ValidFrom. Labels repeat across types: "Birth date"
     * appears under four prefixes, so only the full key identifies a field. The same field can
     * have a different display state per type: MaidenName is VisibleIfNotEmpty on DeIdCardFront
     * but AlwaysVisible on DePassport, and every MRZ entry is Hidden. mapOf keeps insertion order
     * when iterating, and a key listed twice would silently take the later value.
     */
    val fieldProps: Map<String, FieldProperties> = mapOf(
        "DeIdCardFront.BirthDate" to FieldProperties("Birth date", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardFront.Birthplace" to FieldProperties("Birthplace", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardFront.ExpiryDate" to FieldProperties("Expiry date", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardFront.GivenNames" to FieldProperties("Given names", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardFront.ID" to FieldProperties("Document ID", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardFront.MaidenName" to FieldProperties("Maiden name", FieldProperties.DisplayState.VisibleIfNotEmpty),
        "DeIdCardFront.Nationality" to FieldProperties("Nationality", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardFront.PIN" to FieldProperties("PIN", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardFront.Photo" to FieldProperties("Photo image", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardFront.Signature" to FieldProperties("Signature image", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardFront.Surname" to FieldProperties("Surname", FieldProperties.DisplayState.AlwaysVisible),
        "MRZ.BirthDate" to FieldProperties("Birth date", FieldProperties.DisplayState.Hidden),
        "MRZ.CheckDigit" to FieldProperties("Check digit", FieldProperties.DisplayState.Hidden),
        "MRZ.DocumentNumber" to FieldProperties("Document number", FieldProperties.DisplayState.Hidden),
        "MRZ.ExpiryDate" to FieldProperties("Expiry date", FieldProperties.DisplayState.Hidden),
        "MRZ.Gender" to FieldProperties("Gender", FieldProperties.DisplayState.Hidden),
        "MRZ.GivenNames" to FieldProperties("Given names", FieldProperties.DisplayState.Hidden),
        "MRZ.IssuingAuthority" to FieldProperties("Issuing authority", FieldProperties.DisplayState.Hidden),
        "MRZ.Nationality" to FieldProperties("Nationality", FieldProperties.DisplayState.Hidden),
        "MRZ.Optional1" to FieldProperties("Optional field 1", FieldProperties.DisplayState.Hidden),
        "MRZ.Optional2" to FieldProperties("Optional field 2", FieldProperties.DisplayState.Hidden),
        "MRZ.Surname" to FieldProperties("Surname", FieldProperties.DisplayState.Hidden),
        "MRZ.TravelDocType" to FieldProperties("Travel document type", FieldProperties.DisplayState.Hidden),
        "MRZ.TravelDocTypeVariant" to FieldProperties("Travel document type variant", FieldProperties.DisplayState.Hidden),
        "DeIdCardBack.Address" to FieldProperties("Address", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardBack.EyeColor" to FieldProperties("Eye color", FieldProperties.DisplayState.Hidden),
        "DeIdCardBack.Height" to FieldProperties("Height", FieldProperties.DisplayState.Hidden),
        "DeIdCardBack.IssueDate" to FieldProperties("Issue date", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardBack.IssuingAuthority" to FieldProperties("Issuing authority", FieldProperties.DisplayState.AlwaysVisible),
        "DeIdCardBack.Pseudonym" to FieldProperties("Pseudonym", FieldProperties.DisplayState.Hidden),
        "DeIdCardBack.RawMRZ" to FieldProperties("Raw MRZ text value", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.BirthDate" to FieldProperties("Birth date", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.Birthplace" to FieldProperties("Birthplace", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.CountryCode" to FieldProperties("Country code", FieldProperties.DisplayState.Hidden),
        "DePassport.ExpiryDate" to FieldProperties("Expiry date", FieldProperties.DisplayState.Hidden),
        "DePassport.Gender" to FieldProperties("Gender", FieldProperties.DisplayState.Hidden),
        "DePassport.GivenNames" to FieldProperties("Given names", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.ID" to FieldProperties("Document ID", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.IssueDate" to FieldProperties("Issue date", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.IssuingAuthority" to FieldProperties("Issuing authority", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.MaidenName" to FieldProperties("Maiden name", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.Nationality" to FieldProperties("Nationality", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.PassportType" to FieldProperties("Passport type", FieldProperties.DisplayState.Hidden),
        "DePassport.Photo" to FieldProperties("Photo image", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.RawMRZ" to FieldProperties("Raw MRZ text value", FieldProperties.DisplayState.AlwaysVisible),
        "DePassport.Signature" to FieldProperties("Signature image", FieldProperties.DisplayState.Hidden),
        "DePassport.Surname" to FieldProperties("Surname", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.BirthDate" to FieldProperties("Birth date", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.Birthplace" to FieldProperties("Birthplace", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.ExpiryDate" to FieldProperties("Expiry date", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.GivenNames" to FieldProperties("Given names", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.ID" to FieldProperties("Document ID", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.IssueDate" to FieldProperties("Issue date", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.IssuingAuthority" to FieldProperties("Issuing authority", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.LicenseCategories" to FieldProperties("Driver's license categories", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.Photo" to FieldProperties("Photo image", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.Signature" to FieldProperties("Signature image", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseFront.Surname" to FieldProperties("Surname", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseBack.Restrictions" to FieldProperties("Driver's license restrictions", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseBack.Category.Restrictions" to FieldProperties("Restrictions", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseBack.Category.ValidFrom" to FieldProperties("Valid from", FieldProperties.DisplayState.AlwaysVisible),
        "DeDriverLicenseBack.Category.ValidUntil" to FieldProperties("Valid until", FieldProperties.DisplayState.AlwaysVisible)
    )

    // Each entry pairs a display name with its document type path
    val docProps: Map<String, DocumentProperties> = mapOf(
        documentEntry("German ID Card, Front Side", "DeIdCardFront"),
        documentEntry("MRZ Fields", "MRZ"),
        documentEntry("German ID Card, Back Side", "DeIdCardBack"),
        documentEntry("German Travel Passport", "DePassport"),
        documentEntry("German Driver License, Front Side", "DeDriverLicenseFront"),
        documentEntry("German Driver License, Back Side", "DeDriverLicenseBack"),
        documentEntry("Categories", "DeDriverLicenseBack.Categories"),
        documentEntry("A", "DeDriverLicenseBack.Categories.A"),
        documentEntry("A1", "DeDriverLicenseBack.Categories.A1"),
        documentEntry("A2", "DeDriverLicenseBack.Categories.A2"),
        documentEntry("B", "DeDriverLicenseBack.Categories.B"),
        documentEntry("B1", "DeDriverLicenseBack.Categories.B1"),
        documentEntry("BE", "DeDriverLicenseBack.Categories.BE"),
        documentEntry("C", "DeDriverLicenseBack.Categories.C"),
        documentEntry("C1", "DeDriverLicenseBack.Categories.C1"),
        documentEntry("C1E", "DeDriverLicenseBack.Categories.C1E"),
        documentEntry("CE", "DeDriverLicenseBack.Categories.CE"),
        documentEntry("D", "DeDriverLicenseBack.Categories.D"),
        documentEntry("D1", "DeDriverLicenseBack.Categories.D1"),
        documentEntry("D1E", "DeDriverLicenseBack.Categories.D1E"),
        documentEntry("DE", "DeDriverLicenseBack.Categories.DE"),
        documentEntry("L", "DeDriverLicenseBack.Categories.L"),
        documentEntry("M", "DeDriverLicenseBack.Categories.M"),
        documentEntry("T", "DeDriverLicenseBack.Categories.T")
    )
}
