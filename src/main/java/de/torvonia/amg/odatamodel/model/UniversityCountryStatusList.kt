/*
 * Wraps a list of university country statuses so that the whole list can travel through an Android
 * Parcel. writeToParcel stores the element count and then each element's own parcel form. CREATOR
 * reads them back in that same order, so the two sides must stay in step.
 */
package de.torvonia.amg.odatamodel.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class UniversityCountryStatusList(
    var universityCountryStatusList: List<UniversityCountryStatus> = emptyList()
) : Parcelable {
	companion object {
		@Suppress("unused", "JvmField") @JvmField
		val CREATOR: Parcelable.Creator<UniversityCountryStatusList> = object : Parcelable.Creator<UniversityCountryStatusList> {
			override fun createFromParcel(parcel: Parcel): UniversityCountryStatusList {
				val list = parcel.let {
					// The count comes first because writeToParcel writes it first; a count of zero
					// gives an empty list and skips the loop.
					val count = it.readInt()
					val statuses = ArrayList<UniversityCountryStatus>(count)
					for (index in 0..<count) {
						// Each element is read with the creator that kotlinx.parcelize resolves
						// for UniversityCountryStatus, which mirrors the per-element writeToParcel
						// call below.
						statuses.add(parcelableCreator<UniversityCountryStatus>().createFromParcel(it))
					}
					statuses
				}
				return UniversityCountryStatusList(list)
			}

			override fun newArray(size: Int): Array<UniversityCountryStatusList?> = arrayOfNulls(size)
		}
	}

	override fun describeContents() : Int = 0

	@SuppressLint("MissingSuperCall")
	override fun writeToParcel(out: Parcel, flags: Int) {
		this.universityCountryStatusList.let { statuses ->
			out.writeInt(statuses.size)
			statuses.forEach {
				it.writeToParcel(out, flags)
			}
		}
	}
}
