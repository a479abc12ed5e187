/*
 * Holds one user-defined TIFF tag: a name, a numeric tag and one value, which is an integer, a
 * double or a string. Each constructor fills its own value field, leaves the other two null and
 * sets type to match, so type tells readers which nullable value is present. The companion
 * factories only forward to the constructors, giving Java callers static, named entry points.
 */
package tiff

import annotations.PublicApi

class TiffField {

    val name : String
    val tag : Int
    val type: TiffFieldType
    val intValue: Int?
    val doubleValue: Double?
    val stringValue: String?

    constructor(value: Int, name: String, tag: Int) {
        this.intValue = value
        this.doubleValue = null
        this.stringValue = null
        this.type = TiffFieldType.NumericInteger
        this.name = name
        this.tag = tag
    }

    constructor(value: Double, name: String, tag: Int) {
        this.doubleValue = value
        this.intValue = null
        this.stringValue = null
        this.type = TiffFieldType.NumericDouble
        this.name = name
        this.tag = tag
    }

    constructor(value: String, name: String, tag: Int) {
        this.stringValue = value
        this.intValue = null
        this.doubleValue = null
        this.type = TiffFieldType.String
        this.name = name
        this.tag = tag
    }

    companion object {
        @JvmStatic
        @PublicApi
        fun doubleField(value: Double, fieldName: String, fieldTag: Int): TiffField {
            return TiffField(value, fieldName, fieldTag)
        }

        @JvmStatic
        @PublicApi
        fun intField(value: Int, fieldName: String, fieldTag: Int): TiffField {
            return TiffField(value, fieldName, fieldTag)
        }

        @JvmStatic
        @PublicApi
        fun stringField(value: String, fieldName: String, fieldTag: Int): TiffField {
            return TiffField(value, fieldName, fieldTag)
        }
    }
}
