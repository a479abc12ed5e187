package camera.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import java.io.ByteArrayOutputStream
import java.nio.Buffer

object ImageConverter {

  @JvmStatic
  fun nv21ToBitmap(
      nv21Image: ByteArray,
      imageWidth: Int,
      imageHeight: Int,
      imageOrientation: Int = 0
  ): Bitmap {
    ByteArrayOutputStream().use { outputStream ->
      val yuvImage = YuvImage(nv21Image, ImageFormat.NV21, imageWidth, imageHeight, null)
      // JPEG is the route to a Bitmap here, so even quality 100 is lossy.
      yuvImage.compressToJpeg(Rect(0, 0, imageWidth, imageHeight), 100, outputStream)
      val jpegBytes = outputStream.toByteArray()
      var bitmap = BitmapFactory.decodeByteArray(jpegBytes, 0, jpegBytes.size)
      if (imageOrientation != 0) {
        val rotationMatrix = Matrix()
        rotationMatrix.postRotate(imageOrientation.toFloat())
        // createBitmap swaps the output size for 90 or 270 degrees, and the source size stays
        // imageWidth x imageHeight.
        bitmap =
            Bitmap.createBitmap(
                bitmap,
                0,
                0,
                imageWidth,
                imageHeight,
                rotationMatrix,
                false,
            )
      }
      return bitmap
    }
  }

  @JvmStatic
  fun toNv21(image: ImageProxy): ByteArray {
    val crop: Rect = image.cropRect
    val format = image.format
    val width = crop.width()
    val height = crop.height()
    val planes: Array<ImageProxy.PlaneProxy> = image.planes
    // For YUV_420_888 this is 12 bits per pixel, so a 640x480 crop needs 460800 bytes.
    val data = ByteArray(width * height * ImageFormat.getBitsPerPixel(format) / 8)

    // Reusable buffer for scanlines of a single plane.
    val rowBuffer = ByteArray(planes[0].rowStride)

    // Current write position and step within |data|.
    var outputOffset = 0
    var outputStride = 1

    for (plane in planes.indices) {
      // Y is copied as is; V goes to even and U to odd positions after the Y data (NV21).
      when (plane) {
        0 -> {
          outputOffset = 0
          outputStride = 1
        }

        1 -> {
          // The existing comment's Y/V/U layout holds only for three planes in Y, U, V order.
          outputOffset = width * height + 1
          outputStride = 2
        }

        2 -> {
          outputOffset = width * height
          outputStride = 2
        }
      }

      val buffer = planes[plane].buffer
      val rowStride = planes[plane].rowStride
      val pixelStride = planes[plane].pixelStride

      // The U/V planes have half the width and height of the Y plane.
      val shift = if (plane == 0) 0 else 1
      // An odd size drops the last chroma column: 641 shr 1 is 320.
      val planeWidth = width shr shift
      val planeHeight = height shr shift

      // Start with the row at the top of the crop.
      (buffer as Buffer).position(
          (crop.left shr shift) * pixelStride + (crop.top shr shift) * rowStride)

      for (row in 0 until planeHeight) {
        val length: Int
        // Both sides are contiguous, so the whole row is copied in one bulk read.
        if ((pixelStride == 1) && (outputStride == 1)) {
          length = planeWidth
          buffer.get(data, outputOffset, length)
          outputOffset += length
        } else {
          // Bytes up to and including the last sample of the row.
          length = (planeWidth - 1) * pixelStride + 1
          buffer.get(rowBuffer, 0, length)
          for (col in 0 until planeWidth) {
            data[outputOffset] = rowBuffer[col * pixelStride]
            outputOffset += outputStride
          }
        }
        // Skip the remainder of the row to reach the next one.
        if (row < planeHeight - 1) {
          (buffer as Buffer).position(buffer.position() + rowStride - length)
        }
      }
    }
    return data
  }
}
