/*
 * Holds one row of service costs for a service area within a service area group, and flattens it
 * into an Android Parcel so it can move between components. writeToParcel writes the ten fields in
 * a fixed sequence, and CREATOR.createFromParcel reads them back in exactly that sequence, so the
 * two must always change together. The BigDecimal and ZonedDateTime values travel as Serializable.
 * The optional nested StatusMessage is preceded by an int presence flag. The companion also holds
 * string codes for groups and areas.
 */
package de.torvonia.amg.odatamodel.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.math.BigDecimal
import java.time.ZonedDateTime

data class EpqOverview(val serviceAreaGroup: String,
                       val serviceArea: String,
                       val description: String?,
                       val serviceCosts: BigDecimal?,
                       val currency: String?,
                       val percentageShare: BigDecimal?,
                       val servicesFrom: ZonedDateTime?,
                       val servicesTo: ZonedDateTime?,
                       val statusMessage: StatusMessage?,
                       val percentageText: String?): Parcelable {

    override fun describeContents(): Int { return 0 /* Not applicable here! */ }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serviceAreaGroup)
        out.writeString(serviceArea)
        out.writeString(description)
        // Parcel's Serializable writing accepts null, so the nullable BigDecimal and ZonedDateTime
        // fields need no separate presence flag, unlike statusMessage.
        out.writeSerializable(serviceCosts)
        out.writeString(currency)
        out.writeSerializable(percentageShare)
        out.writeSerializable(servicesFrom)
        out.writeSerializable(servicesTo)
        // A leading flag tells whether a status message follows
        if (statusMessage == null) out.writeInt(0)
        else {
            out.writeInt(1)
            // StatusMessage writes its own fields with no null marker, so a reader must check the
            // preceding flag: 1 means these fields follow, and 0 means percentageText comes next.
            statusMessage.writeToParcel(out, flags)
        }
        out.writeString(percentageText)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EpqOverview> = object: Parcelable.Creator<EpqOverview> {
            // Reads must follow the writer's order; for example, reading percentageText before the
            // flag would shift every later value. readString()!! throws NullPointerException on a
            // stored null, which the non-null fields never write.
            override fun createFromParcel(source: Parcel): EpqOverview =
                EpqOverview(serviceAreaGroup = source.readString()!!, serviceArea = source.readString()!!,
                            description = source.readString(), serviceCosts = source.readSerializable() as BigDecimal?,
                            currency = source.readString(), percentageShare = source.readSerializable() as BigDecimal?,
                            servicesFrom = source.readSerializable() as ZonedDateTime?,
                            servicesTo = source.readSerializable() as ZonedDateTime?,
                            statusMessage = if (source.readInt() == 0) null else parcelableCreator<StatusMessage>().createFromParcel(source),
                            percentageText = source.readString())

            override fun newArray(size: Int): Array<EpqOverview?> = arrayOfNulls(size)
        }

        const val TOTAL_SERVICE_AREA_GROUP_CODE = "00"

        const val DENTAL_SERVICES_GROUP_CODE = "02"

        const val MEDICAL_SERVICES_GROUP_CODE = "01"

        const val COMPENSATION_SERVICES_GROUP_CODE = "03"

        const val HOSPITAL_CURES_SERVICES_GROUP_CODE = "04"

        const val PRESCRIBED_SERVICES_GROUP_CODE = "05"

        const val OTHER_SERVICES_GROUP_CODE = "06"

        /**
         * The group and area total codes share the value "00" but apply to different fields,
         * serviceAreaGroup and serviceArea respectively.
         */
        const val TOTAL_SERVICE_AREA_CODE = "00"
    }
}
