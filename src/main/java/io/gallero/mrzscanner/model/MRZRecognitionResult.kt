/*
 * Bundles the outcome of one machine-readable-zone scan: the parsed fields, how many check digits
 * passed out of how many were checked, a success flag, the document type, the raw recognized lines
 * and the check digits themselves. It is Parcelable, so a whole result can be passed between
 * Android components. The secondary constructor takes the document type as an integer and converts
 * it through the companion's mapping. Every named accessor delegates to fieldByName, so they all
 * share its lookup and fallback behaviour.
 */
package io.gallero.mrzscanner.model

import kotlinx.parcelize.Parcelize
import android.os.Parcelable
import androidx.annotation.Keep
import annotations.PublicApi

@Parcelize
data class MRZRecognitionResult(
    @Keep val fields: List<MRZField>,
    @Keep val validCheckDigitsCount: Int,
    @Keep val checkDigitsCount: Int,
    @Keep val recognitionSuccessful: Boolean,
    @Keep val travelDocType: MRZDocumentType,
    @Keep val recognizedMRZLines: List<MRZTextRecognitionResult>,
    @Keep val checkDigits: List<MRZCheckDigit>
) : Parcelable {

    // Takes the document type as its integer code.
    constructor(
        fields: List<MRZField>,
        validCheckDigitsCount: Int,
        checkDigitsCount: Int,
        travelDocType: Int,
        recognitionSuccessful: Boolean,
        recognizedMRZLines: List<MRZTextRecognitionResult>,
        checkDigits: List<MRZCheckDigit>
    ) : this(
        fields,
        validCheckDigitsCount,
        checkDigitsCount,
        recognitionSuccessful,
        docTypeFromInt(travelDocType),
        recognizedMRZLines,
        checkDigits
    )

    // Returns an empty field with the given name when none was recognized.
    fun fieldByName(name: MRZFieldName): MRZField {
        // A linear scan in list order, so if two fields share a name, the first one wins.
        fields.forEach { field ->
            if (field.name == name) {
                // This return exits fieldByName itself, not just the forEach lambda, so the scan
                // stops at the first match.
                return field
            }
        }
        // The fallback is newly built on each call and is not added to fields, so callers never
        // need a null check.
        return MRZField(name)
    }

    /**
     * Each accessor below is fieldByName with a fixed name and behaves exactly like it.
     */
    fun PINCodeField(): MRZField =
        fieldByName(MRZFieldName.PINCode)
    fun dateOfBirthField(): MRZField =
        fieldByName(MRZFieldName.DateOfBirth)
    fun dateOfExpiryField(): MRZField =
        fieldByName(MRZFieldName.DateOfExpiry)
    fun departmentOfIssuanceField(): MRZField =
        fieldByName(MRZFieldName.DepartmentOfIssuance)
    fun discreetIssuingStateOrOrganizationField(): MRZField =
        fieldByName(MRZFieldName.DiscreetIssuingStateOrOrganization)
    fun documentCodeField(): MRZField =
        fieldByName(MRZFieldName.DocumentCode)
    fun firstNameField(): MRZField =
        fieldByName(MRZFieldName.FirstName)
    fun genderField(): MRZField =
        fieldByName(MRZFieldName.Gender)
    fun issuingStateOrOrganizationField(): MRZField =
        fieldByName(MRZFieldName.IssuingStateOrOrganization)
    fun kindOfDocumentField(): MRZField =
        fieldByName(MRZFieldName.KindOfDocument)
    fun languageCodeField(): MRZField =
        fieldByName(MRZFieldName.LanguageCode)
    fun lastNameField(): MRZField =
        fieldByName(MRZFieldName.LastName)
    fun nationalityField(): MRZField =
        fieldByName(MRZFieldName.Nationality)
    fun optional1Field(): MRZField =
        fieldByName(MRZFieldName.Optional1)
    fun optional2Field(): MRZField =
        fieldByName(MRZFieldName.Optional2)
    fun personalNumberField(): MRZField =
        fieldByName(MRZFieldName.PersonalNumber)
    fun travelDocTypeField(): MRZField =
        fieldByName(MRZFieldName.TravelDocType)
    fun versionNumberField(): MRZField =
        fieldByName(MRZFieldName.VersionNumber)

    companion object {
        @PublicApi
        private fun docTypeFromInt(value: Int): MRZDocumentType {
            return when (value) {
                1 -> {
                    MRZDocumentType.Passport
                }
                2 -> {
                    MRZDocumentType.TravelDocument
                }
                3 -> {
                    MRZDocumentType.Visa
                }
                4-> {
                    MRZDocumentType.IDCard
                }
                5-> {
                    MRZDocumentType.SwissDriverLicense
                }
                else -> {
                    MRZDocumentType.Undefined
                }
            }
        }
    }


}
