/*
 * Checksum modes with integer codes; non-zero codes are distinct single bits.
 */
package barcode.config2

enum class ChecksumMode(val value: Int) {
    None(0),
    Mod10(1),
    Mod11IBM(2),
    Mod11NCR(4),
    Mod1010(8),
    Mod1110IBM(16),
    Mod1110NCR(32),
}
