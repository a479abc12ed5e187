package camera.utils

import android.graphics.Bitmap

/**
 * Turns a bitmap back into preview frame bytes. The camera views mirror a preview frame through a
 * bitmap and hand the result to the frame processors in place of the frame, so the bytes are in
 * the preview's NV21 layout (full-size Y plane, then interleaved V and U at half resolution).
 */
object JpegEncoder {

    @JvmStatic
    fun encode(bitmap: Bitmap, width: Int, height: Int): ByteArray {
        val argb = IntArray(width * height)
        bitmap.getPixels(argb, 0, width, 0, 0, width, height)
        val frameSize = width * height
        val nv21 = ByteArray(frameSize + 2 * ((width + 1) / 2) * ((height + 1) / 2))
        var yIndex = 0
        var uvIndex = frameSize
        var index = 0
        for (j in 0 until height) {
            for (i in 0 until width) {
                val pixel = argb[index]
                val r = (pixel shr 16) and 0xff
                val g = (pixel shr 8) and 0xff
                val b = pixel and 0xff
                val y = ((66 * r + 129 * g + 25 * b + 128) shr 8) + 16
                nv21[yIndex++] = y.coerceIn(0, 255).toByte()
                if (j % 2 == 0 && i % 2 == 0 && uvIndex + 1 < nv21.size) {
                    val u = ((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128
                    val v = ((112 * r - 94 * g - 18 * b + 128) shr 8) + 128
                    nv21[uvIndex++] = v.coerceIn(0, 255).toByte()
                    nv21[uvIndex++] = u.coerceIn(0, 255).toByte()
                }
                index++
            }
        }
        return nv21
    }
}
