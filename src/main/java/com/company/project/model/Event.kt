/*
 * Event record with nullable fields, made parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor, reached through CREATOR's Creator, must agree on field
 * order. can_update and id are each prefixed by a 0/1 presence flag, and the four strings are
 * written directly. The companion invoke offers a second six-argument way to build an Event.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

data class Event(
        var can_update: Boolean?,
        var full_name: String?,
        var id: Int?,
        var name: String?,
        var since: String?,
        var till: String?
) : Parcelable {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Event> = Creator()

                /**
                 * The form the fake events are built in; title is the name and date the start.
                 */
                operator fun invoke(isVip: Boolean?, publicAddressLine: String?, id: Int?, title: String?, date: String?, place: String?) =
                        Event(null, null, id, title, date, null)
        }

        class Creator : Parcelable.Creator<Event> {
                override fun createFromParcel(parcel: Parcel): Event {
                        return Event(parcel)
                }

                override fun newArray(size: Int): Array<Event?> {
                        return arrayOfNulls(size)
                }
        }

        // Each nullable value is preceded by a 0/1 flag telling whether it is present.
        constructor(parcel: Parcel) : this(
                parcel.readInt().let { x -> if (x == 0) null else parcel.readInt() != 0 },
                parcel.readString(),
                parcel.readInt().let { x -> if (x == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (can_update == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        // Same Boolean scheme the constructor's first read expects: flag 1, then 1
                        // for true or 0 for false.
                        parcel.writeInt(if (can_update!!) 1 else 0)
                }
                parcel.writeString(full_name)
                if (id == null) parcel.writeInt(0) else {
                        parcel.writeInt(1)
                        parcel.writeInt(id!!)
                }
                parcel.writeString(name)
                parcel.writeString(since)
                parcel.writeString(till)
        }

        override fun describeContents(): Int {
                return 0
        }
}
