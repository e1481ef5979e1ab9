/*
 * Holds one accreditation type's fields and lets Android pass it between components through a
 * Parcel. writeToParcel writes the eight fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR's Creator, reads them back in that same order, so the two must be
 * changed together. Each nullable Int or Boolean is written as a 0/1 presence flag followed by its
 * value. Strings are written directly because Parcel.writeString accepts null.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

data class AccreditationType(
        var id: Int?,
        var card_color: String?,
        var invitation_type: String?,
        var invitations_view: String?,
        var name: String?,
        var organizer_id: Int?,
        var quantity: Int?,
        var visible_for_invitations: Boolean?
) : Parcelable {
        companion object {
                /**
                 * JvmField exposes CREATOR as a plain static field, which is where Android's
                 * Parcelable machinery looks for it.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<AccreditationType> = Creator()
        }

        class Creator : Parcelable.Creator<AccreditationType> {
                override fun createFromParcel(parcel: Parcel): AccreditationType {
                        return AccreditationType(parcel)
                }

                override fun newArray(size: Int): Array<AccreditationType?> {
                        return arrayOfNulls(size)
                }
        }

        // Each nullable value is preceded by a 0/1 flag telling whether it is present.
        constructor(parcel: Parcel) : this(
                parcel.readInt().let { x -> if (x == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { x -> if (x == 0) null else parcel.readInt() },
                parcel.readInt().let { x -> if (x == 0) null else parcel.readInt() },
                parcel.readInt().let { x -> if (x == 0) null else parcel.readInt() != 0 }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (id == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(id!!)
                }
                parcel.writeString(card_color)
                parcel.writeString(invitation_type)
                parcel.writeString(invitations_view)
                parcel.writeString(name)
                if (organizer_id == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(organizer_id!!)
                }
                if (quantity == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(quantity!!)
                }
                if (visible_for_invitations == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        // A Boolean takes two ints: false is written as 1 then 0, true as 1 then
                        // 1, and null as a single 0, which the constructor's last read undoes.
                        parcel.writeInt(if (visible_for_invitations!!) 1 else 0)
                }
        }

        override fun describeContents(): Int {
                return 0
        }
}
