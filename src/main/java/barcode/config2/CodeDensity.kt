/*
 * Pairs each density level with a fixed integer: LOW is 0 and HIGH is 1.
 */
package barcode.config2

enum class CodeDensity(val value: Int) {
    LOW(0), HIGH(1)
}
