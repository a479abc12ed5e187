/*
 * Value kinds a TiffField holds; code selects the writer's matching type.
 */
package tiff

enum class TiffFieldType(val code: Int) {
    NumericInteger(0),
    NumericDouble(1),
    String(2);
}
