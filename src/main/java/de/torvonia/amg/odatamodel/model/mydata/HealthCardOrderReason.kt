/*
 * Carries one reason for a health card order with two optional yes/no flags, and passes it between
 * Android components as a Parcelable. writeToParcel and
 * HealthCardOrderReasonCreator.createFromParcel must keep the same field order: three strings,
 * then each nullable Boolean as a presence int followed, when present, by a value int. toString
 * yields only the reason, or an empty string when it is null.
 */
package de.torvonia.amg.odatamodel.model.mydata

import android.os.Parcel
import android.os.Parcelable

data class HealthCardOrderReason(val order: String?, val reason: String?, val reasonType: String?, val isAdditionalInfoRequired: Boolean?, val isCardReturnRequired: Boolean?) : Parcelable{

    override fun describeContents(): Int { return 0 }

    override fun toString(): String {
        return reason?:""
    }

    // Each nullable Boolean is written as a presence flag followed by its value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(order)
        out.writeString(reason)
        out.writeString(reasonType)
        if (isAdditionalInfoRequired == null) out.writeInt(0) else { out.writeInt(1);out.writeInt(if(isAdditionalInfoRequired) 1 else 0) }
        if (isCardReturnRequired == null) out.writeInt(0) else { out.writeInt(1);out.writeInt(if(isCardReturnRequired) 1 else 0)}
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HealthCardOrderReason> = HealthCardOrderReasonCreator()
    }

    class HealthCardOrderReasonCreator : Parcelable.Creator<HealthCardOrderReason> {

        override fun createFromParcel(parcel: Parcel): HealthCardOrderReason {

            return HealthCardOrderReason(parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<HealthCardOrderReason?> {
            return arrayOfNulls(size)
        }
    }
}
