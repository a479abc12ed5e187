/*
 * Describes one accepted file type for an upload process and implements Parcelable by hand. The
 * four strings are written in declaration order and read back in that same order. Reordering
 * either side shifts every later field into the wrong property.
 */
package de.torvonia.amg.odatamodel.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

data class ValidFileType(
    // Prozessauswahl, icons2.B. Krankenkassenkarte
    val process: String,
    // beschreibt TypeID des Dokuments
    val typeId: String,
    // valide Mime Typ, icons2.B. image/jpeg
    val mimeType: String?,
    // valide Dateiendung, icons2.B. JPG
    val fileExtension: String?,
) : Parcelable {
	companion object {
		@JvmField
		@Suppress("unused")
		val CREATOR: Parcelable.Creator<ValidFileType> = object : Parcelable.Creator<ValidFileType> {
			override fun createFromParcel(parcel: Parcel): ValidFileType {
				// The !! throws if a null string is read here; writeToParcel always writes
				// non-null values for process and typeId.
				val process = parcel.readString()!!
				val typeId = parcel.readString()!!
				// The nullable fields round-trip directly, because writeString accepts null and
				// readString returns it.
				val mimeType = parcel.readString()
				val fileExtension = parcel.readString()

				return ValidFileType(
					process,
					typeId,
					mimeType,
					fileExtension
				)
			}

			override fun newArray(size: Int): Array<ValidFileType?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() : Int = 0

	@SuppressLint("MissingSuperCall")
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(this.process)
		out.writeString(this.typeId)
		out.writeString(this.mimeType)
		out.writeString(this.fileExtension)
	}
}
