package app.util4

// Two 32-bit values share one Long: the first in the high half, the second in the low half.
internal fun packFloats(val1: Float, val2: Float): Long {
    val v1 = val1.toBits().toLong() shl 32
    // Masking stops a negative value's sign extension from overwriting the high half.
    val v2 = val2.toBits().toLong() and 0xFFFFFFFFL
    return v1 or v2
}

internal fun packInts(val1: Int, val2: Int): Long {
    val v1 = val1.toLong() shl 32
    // Example: packInts(1, -1) gives 0x00000001FFFFFFFF.
    val v2 = val2.toLong() and 0xFFFFFFFFL
    return v1 or v2
}

internal fun getFirstFloat(value: Long): Float = Float.fromBits((value shr 32).toInt())

internal fun getSecondFloat(value: Long): Float = Float.fromBits((value and 0xFFFFFFFFL).toInt())

internal fun getFirstInt(value: Long): Int = (value shr 32).toInt()

internal fun getSecondInt(value: Long): Int = (value and 0xFFFFFFFFL).toInt()
