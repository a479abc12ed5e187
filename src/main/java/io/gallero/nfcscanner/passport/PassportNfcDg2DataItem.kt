/*
 * Holds one DG2 field, which describes the stored facial image, as a typed key and its string
 * value. The Int constructor lets native code pass a numeric code that keyFromInt maps to a field
 * name. Numeric fields such as ImageWidth still arrive as strings.
 */
package io.gallero.nfcscanner.passport

/**
 * Extracted datagroup 2 info, described by the key and the value
 */
data class PassportNfcDg2DataItem(
    val key: NFCDatagroupDG2FieldName,
    val value: String
) {
    /**
     * For example, (15, "480") produces an item whose key is ImageWidth and whose value is the
     * string "480".
     */
    constructor(keyInt: Int, value: String) : this(keyFromInt(keyInt), value)

    companion object {
        // @JvmStatic exposes this as a static method on the class, so Java and JNI callers need no
        // companion instance.
        @JvmStatic
        fun keyFromInt(value: Int): NFCDatagroupDG2FieldName =
            when (value) {
                // Codes 0 to 20 map one-to-one in this order. Any other code, such as 21 or -1,
                // becomes Unknown instead of throwing, so an unfamiliar code still yields an item.
                0 -> NFCDatagroupDG2FieldName.NumberOfImages
                1 -> NFCDatagroupDG2FieldName.Version
                2 -> NFCDatagroupDG2FieldName.LengthOfRecord
                3 -> NFCDatagroupDG2FieldName.NumberOfFacialImages
                4 -> NFCDatagroupDG2FieldName.FacialRecordDataLength
                5 -> NFCDatagroupDG2FieldName.NumberOfFeaturePoints
                6 -> NFCDatagroupDG2FieldName.Gender
                7 -> NFCDatagroupDG2FieldName.EyeColor
                8 -> NFCDatagroupDG2FieldName.HairColor
                9 -> NFCDatagroupDG2FieldName.FeatureMask
                10 -> NFCDatagroupDG2FieldName.Expression
                11 -> NFCDatagroupDG2FieldName.PoseAngle
                12 -> NFCDatagroupDG2FieldName.PoseAngleUncertainty
                13 -> NFCDatagroupDG2FieldName.FaceImageType
                14 -> NFCDatagroupDG2FieldName.ImageDataType
                15 -> NFCDatagroupDG2FieldName.ImageWidth
                16 -> NFCDatagroupDG2FieldName.ImageHeight
                17 -> NFCDatagroupDG2FieldName.ImageColorspace
                18 -> NFCDatagroupDG2FieldName.SourceType
                19 -> NFCDatagroupDG2FieldName.DeviceType
                20 -> NFCDatagroupDG2FieldName.Quality
                else -> NFCDatagroupDG2FieldName.Unknown
            }
    }
}
