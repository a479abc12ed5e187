/*
 * Pairs an upload process with its optional maximum file size and names the known process
 * identifiers as constants. The nullable size is parcelled as a flag followed by the value.
 * CREATOR must therefore read the flag before deciding whether a second int follows.
 */
package de.torvonia.amg.odatamodel.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class ValidUploadSize(
    // Prozessauswahl, icons2.B. Krankenkassenkarte
    val process: String,
    // maximale Dateigröße
    val maxSize: Int?,
) : Parcelable {
	companion object {
		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<ValidUploadSize> = object : Parcelable.Creator<ValidUploadSize> {
			override fun createFromParcel(parcel: Parcel): ValidUploadSize {
				val process = parcel.readString()!!
				// For example, a maxSize of 5 is written as 1 then 5 and read back as 5. A null is
				// written as 0 alone, so only one int is consumed.
				val maxSize = if (parcel.readInt() != 0) parcel.readInt() else null

				return ValidUploadSize(
					process,
					maxSize
				)
			}

			override fun newArray(size: Int): Array<ValidUploadSize?> = arrayOfNulls(size)
		}

		/**
		 * These are known values for the process field.
		 */
		const val PROCESS_HEALTH_CARD = "SAVE_EGK"
		const val PROCESS_PERSONAL_DETAILS_PROOF_DOCUMENT = "SAVE_NAMEINFO"
		const val PROCESS_SAVE_DOCUMENT = "SAVE_DOCUMENT"
		const val PROCESS_POSTKORB_UPLOAD  = "POSTKORB_UPLOAD"

	}

	override fun describeContents() : Int = 0

	@SuppressLint("MissingSuperCall")
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(this.process)
		// presence flag, followed by the value if present
		this.maxSize.let { size ->
			if (size == null) {
				out.writeInt(0)
			} else {
				// On read, any non-zero flag counts as present.
				out.writeInt(1)
				out.writeInt(size)
			}
		}
	}
}
