/*
 * Lets an invite form field travel in a Parcel through hand-written Parcelable code: both strings
 * are written and then read back in the same order.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One field of an invite's dynamic form.
 */
data class Form(
        var label: String?,
        var value: String?
) : Parcelable {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Form> = Creator()
        }

        class Creator : Parcelable.Creator<Form> {
                /**
                 * Reads label and then value, the order writeToParcel writes them in; swapping
                 * either side swaps the two fields.
                 */
                override fun createFromParcel(parcel: Parcel): Form {
                        return Form(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<Form?> {
                        return arrayOfNulls(size)
                }
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(label)
                parcel.writeString(value)
        }

        override fun describeContents(): Int {
                return 0
        }
}
