/*
 * Company record carrying the id that IdAble requires plus an optional name, made parcelable so
 * Android can pass it between components.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

data class Company(
        override var id: Int,
        var name: String?
) : IdAble, Parcelable {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Company> = Creator()
        }

        class Creator : Parcelable.Creator<Company> {
                override fun createFromParcel(parcel: Parcel): Company {
                        return Company(parcel)
                }

                override fun newArray(size: Int): Array<Company?> {
                        return arrayOfNulls(size)
                }
        }

        /**
         * The id is non-null, so unlike the other models it is read without a presence flag; the
         * order, int then string, must match writeToParcel.
         */
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeString(name)
        }

        override fun describeContents(): Int {
                return 0
        }
}
