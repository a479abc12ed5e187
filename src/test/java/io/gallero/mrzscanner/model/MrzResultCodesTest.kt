package io.gallero.mrzscanner.model

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The MRZ recognizer's results as the native core hands them over (document type and check-digit
 * type as integer codes), and a check digit's way through a Parcel to the caller's screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MrzResultCodesTest {

    @Test
    fun nativeCodesMapToTheirTypes_andUnknownCodesToUndefined() {
        fun docType(code: Int) =
            MRZRecognitionResult(emptyList(), 0, 0, code, false, emptyList(), emptyList()).travelDocType

        assertEquals(MRZDocumentType.Passport, docType(1))
        assertEquals(MRZDocumentType.SwissDriverLicense, docType(5))
        assertEquals(MRZDocumentType.Undefined, docType(0))
        assertEquals(MRZDocumentType.Undefined, docType(9))

        // The check-digit codes map both ways; an unknown code falls back to undefined (code 0).
        for (code in 0..5) {
            assertEquals(code, MRZCheckDigit('7'.code.toByte(), true, code).intValueFromMRZCheckDigitType())
        }
        assertEquals(MRZCheckDigitType.MRZCheckDigitTypeUndefined, MRZCheckDigit(0, false, 42).type)
    }

    @Test
    fun checkDigit_survivesAParcel() {
        val digit = MRZCheckDigit('4'.code.toByte(), false, 3)
        val parcel = Parcel.obtain()
        try {
            digit.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val read = MRZCheckDigit.CREATOR.createFromParcel(parcel)
            assertEquals(digit, read)
            assertEquals(MRZCheckDigitType.MRZCheckDigitTypeExpirationDate, read.type)
            assertTrue(parcel.dataAvail() == 0)
        } finally {
            parcel.recycle()
        }
    }
}
