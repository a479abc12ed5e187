package io.gallero.mcscanner.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Class representing a recognized date and its meaning (birth date, document date, unable to work since/until, etc.).
 */
@Parcelize
public class DateRecord(
        /// The date string representation.
        @JvmField public val dateString: String,
        /**
         *  The type of the recognized date.
         */
        @JvmField public val type: DateRecordType,
        /**
         * Confidence that the date was correctly recognized.
         */
        @JvmField public var recognitionConfidenceValue: Double,

        /**
         * Confidence of the date validation.
         */
        @JvmField public var validationConfidenceValue: Double
) : Parcelable {
    /**
     * Accepts the date type as an integer code and maps it with dateRecordTypeFromInt. Since
     * unmapped codes fall back instead of throwing, any int still builds a record.
     */
    public constructor(dateString: String, dateRecordType: Int, recognitionConfidenceValue: Double, validationConfidenceValue: Double) : this(
            dateString = dateString, type = dateRecordTypeFromInt(value = dateRecordType),
            recognitionConfidenceValue = recognitionConfidenceValue, validationConfidenceValue = validationConfidenceValue
    )

    companion object {

        @JvmStatic
        public fun dateRecordTypeFromInt(value: Int): DateRecordType {
            return when (value) {
                0 -> {
                    DateRecordType.DateRecordIncapableOfWorkSince
                }
                1 -> {
                    DateRecordType.DateRecordIncapableOfWorkUntil
                }
                2 -> {
                    DateRecordType.DateRecordDiagnosedOn
                }
                3 -> {
                    DateRecordType.DateRecordDocumentDate
                }
                4 -> {
                    DateRecordType.DateRecordBirthDate
                }
                5 -> {
                    DateRecordType.DateRecordChildNeedsCareFrom
                }
                6 -> {
                    DateRecordType.DateRecordChildNeedsCareUntil
                }
                else -> {
                    // Any code outside 0..6, negatives included, becomes DateRecordUndefined, so
                    // distinct unknown codes cannot be told apart afterwards.
                    DateRecordType.DateRecordUndefined
                }
            }
        }
    }
}
