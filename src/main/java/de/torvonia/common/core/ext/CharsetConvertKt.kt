package de.torvonia.common.core.ext

import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset

/**
 * Fill the char array with null characters and return it.
 */
fun CharArray.wipe(): CharArray {
    fill('\u0000')
    return this
}

/**
 * Convert a char array to a UTF-8 byte array, wiping the source array and the intermediate buffer.
 */
fun CharArray.toUtf8Bytes(): ByteArray {
    val charBuffer = CharBuffer.wrap(this)
    // The encoder's backing array can be longer than the encoded data, so only position..limit is
    // copied out.
    val bb = Charset.forName("UTF-8").encode(charBuffer)
    val result = bb.array().copyOfRange(bb.position(), bb.limit())
    bb.array().fill(0)
    // CharBuffer.wrap shares the receiver's array, so this also wipes the caller's chars.
    charBuffer.array().fill('\u0000')
    return result
}

/**
 * Decode a UTF-8 byte array to a char array, wiping the source array and the intermediate buffer.
 */
fun ByteArray.decodeUtf8(): CharArray {
    val bb = ByteBuffer.wrap(this)
    val cb = Charset.forName("UTF-8").decode(bb)
    val result = cb.array().copyOfRange(cb.position(), cb.limit())
    cb.array().fill('\u0000')
    // bb wraps the receiver itself, so the caller's bytes are zeroed as well.
    bb.array().fill(0)
    return result
}
