/*
 * Holds one DG1 field as a typed key and its string value. The Int constructor lets native code
 * pass a numeric code, which keyFromInt turns into a field name.
 */
package io.gallero.nfcscanner.passport

/**
 * Extracted datagroup 1 info, described by the key and the value
 */
data class PassportNfcDg1DataItem(
    val key: NFCDatagroupDG1FieldName,
    val value: String
) {
    /**
     * For example, (8, "F") produces an item whose key is Sex.
     */
    constructor(keyInt: Int, value: String) : this(keyFromInt(keyInt), value)

    companion object {
        // @JvmStatic exposes this as a static method on the class, so Java and JNI callers need no
        // companion instance.
        @JvmStatic
        fun keyFromInt(value: Int): NFCDatagroupDG1FieldName =
            when (value) {
                // Codes 0 to 14 map one-to-one in this order. Any other code, such as 15 or -1,
                // becomes Unknown instead of throwing. Reordering branches changes what existing
                // codes mean.
                0 -> NFCDatagroupDG1FieldName.DocumentType
                1 -> NFCDatagroupDG1FieldName.IssuingStateOrOrganization
                2 -> NFCDatagroupDG1FieldName.DocumentNumber
                3 -> NFCDatagroupDG1FieldName.CheckDigitDocNumber
                4 -> NFCDatagroupDG1FieldName.OptionalData
                5 -> NFCDatagroupDG1FieldName.OptionalData2
                6 -> NFCDatagroupDG1FieldName.DateOfBirth6Digit
                7 -> NFCDatagroupDG1FieldName.CheckDigitDateOfBirth
                8 -> NFCDatagroupDG1FieldName.Sex
                9 -> NFCDatagroupDG1FieldName.DateOfExpiry
                10 -> NFCDatagroupDG1FieldName.CheckDigitExpiryDate
                11 -> NFCDatagroupDG1FieldName.Nationality
                12 -> NFCDatagroupDG1FieldName.CheckDigitComposite
                13 -> NFCDatagroupDG1FieldName.NameOfDocumentHolder
                14 -> NFCDatagroupDG1FieldName.CheckDigitOptionalData
                else -> NFCDatagroupDG1FieldName.Unknown
            }
    }
}
