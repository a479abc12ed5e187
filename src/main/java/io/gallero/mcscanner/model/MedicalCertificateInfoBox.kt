/*
 * Describes one detected info box on a medical certificate: whether it is the patient info box or
 * a checkbox, its subtype, whether it has contents, and a validation confidence. The integer
 * constructor feeds raw codes through the two companion mapping functions. Neither function fails
 * on an unknown code; each substitutes a default instead, so every instance holds a typed rect
 * type and subtype. Instances are Parcelable through the parcelize plugin.
 */
package io.gallero.mcscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Medical certificate info box class representation.
 * Integer feature types and subtypes are mapped to [McInfoBoxType] and [McInfoBoxSubtype].
 *
 * @property rectType [McInfoBoxType] feature type
 * @property subType [McInfoBoxSubtype] feature subtype
 * @property hasContents [Boolean]
 * @property contentsValidationConfidenceValue [Double]
 */
@Parcelize
class MedicalCertificateInfoBox(
        /// Info box feature type.
        @JvmField public val rectType: McInfoBoxType,
        /// Info box feature subtype.
        @JvmField public val subType: McInfoBoxSubtype,
        /// Whether the info box has contents.
        @JvmField public val hasContents: Boolean,
        /// Confidence of validation check for the box contents.
        @JvmField public val contentsValidationConfidenceValue: Double
) : Parcelable {
    /**
     * Both codes are converted before delegating. For example, rectType 1 and subType 8 give
     * McRectCheckbox with McBoxRequiresCare.
     */
    constructor(rectType: Int, subType: Int, hasContents: Boolean, contentsValidationConfidenceValue: Double) : this(
            rectType = mcInfoBoxTypeFromInt(value = rectType), subType = mcInfoBoxSubtypeFromInt(value = subType),
            hasContents = hasContents, contentsValidationConfidenceValue = contentsValidationConfidenceValue
    )
    companion object {

        @JvmStatic
        fun mcInfoBoxSubtypeFromInt(value: Int): McInfoBoxSubtype {
            // Codes 0 to 13 follow the declaration order of McInfoBoxSubtype, so this table must
            // change with any reordering or addition of constants to stay aligned.
            return when (value) {
                0 -> {
                    McInfoBoxSubtype.McBoxUnknown
                }
                1 -> {
                    McInfoBoxSubtype.McBoxPatientInfo
                }
                2 -> {
                    McInfoBoxSubtype.McBoxWorkAccident
                }
                3 -> {
                    McInfoBoxSubtype.McBoxAssignedToAccidentInsuranceDoctor
                }
                4 -> {
                    McInfoBoxSubtype.McBoxInitialCertificate
                }
                5 -> {
                    McInfoBoxSubtype.McBoxRenewedCertificate
                }
                6 -> {
                    McInfoBoxSubtype.McBoxInsuredPayCase
                }
                7 -> {
                    McInfoBoxSubtype.McBoxFinalCertificate
                }
                8 -> {
                    McInfoBoxSubtype.McBoxRequiresCare
                }
                9 -> {
                    McInfoBoxSubtype.McBoxRequiresCareNo
                }
                10 -> {
                    McInfoBoxSubtype.McBoxAccident
                }
                11 -> {
                    McInfoBoxSubtype.McBoxAccidentNo
                }
                12 -> {
                    McInfoBoxSubtype.McBoxIntention
                }
                13 -> {
                    McInfoBoxSubtype.McBoxOtherAccident
                }
                else -> {
                    // Unknown codes, such as 14 or negative values, collapse into McBoxUnknown,
                    // the same constant code 0 maps to, so the two cases cannot be told apart
                    // afterwards.
                    McInfoBoxSubtype.McBoxUnknown
                }
            }
        }

        @JvmStatic
        fun mcInfoBoxTypeFromInt(value: Int): McInfoBoxType {
            // Only code 0 selects the patient info box; code 1 and the fallback both select
            // McRectCheckbox.
            return when (value) {
                0 -> {
                    McInfoBoxType.McRectPatientInfoBox
                }
                1 -> {
                    McInfoBoxType.McRectCheckbox
                }
                else -> {
                    // Any code other than 0 or 1, for example 7, is treated as a checkbox, so an
                    // unrecognized rect type becomes a checkbox without any error.
                    McInfoBoxType.McRectCheckbox
                }
            }
        }
    }
}
