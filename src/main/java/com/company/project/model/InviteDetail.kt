/*
 * Holds the details of one invitation and converts it to and from an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and createFromParcel reads them back in exactly that order,
 * so adding, removing or reordering a field means changing both methods together. Nullable Int and
 * Boolean fields are written as a presence flag (0 or 1), followed by the value only when it is
 * present.
 */
package com.company.project.model

import android.os.Parcel
import android.os.Parcelable

data class InviteDetail(
    val canRead: Boolean?,
    val email: String?,
    val eventId: Int,
    val grade: String?,
    val id: Int?,
    val invitedPersonId: Int?,
    var isReleased: Boolean,
    val label: String?,
    val logo: String?,
    val phone: String?,
    val publisher: String?,
    val releasedDate: String?,
    val status: String?,
    val company: String?,
    val validDays: List<String>?,
    val accreditationTypes: List<String>?,
    val dynamicFormData: List<Form>?,
    val note: String?,
    val guestNote: String?,
    val color: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (canRead == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            // Booleans travel as ints. For example, canRead = false writes 1 then 0, while null
            // writes only the single 0.
            parcel.writeInt(if (canRead) 1 else 0)
        }
        parcel.writeString(email)
        parcel.writeInt(eventId)
        parcel.writeString(grade)
        if (id == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (invitedPersonId == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(invitedPersonId)
        }
        // isReleased cannot be null, so it takes exactly one int with no presence flag.
        parcel.writeInt(if (isReleased) 1 else 0)
        parcel.writeString(label)
        parcel.writeString(logo)
        parcel.writeString(phone)
        parcel.writeString(publisher)
        parcel.writeString(releasedDate)
        parcel.writeString(status)
        parcel.writeString(company)
        // A null list is kept: the reader's createStringArrayList gives null back rather than an
        // empty list.
        parcel.writeStringList(validDays)
        parcel.writeStringList(accreditationTypes)

        // The list is written as a flag, a count, then each Form in turn. For example, two forms
        // write 1, 2, and then both forms' fields.
        if (dynamicFormData == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(dynamicFormData.size)
            for (form in dynamicFormData) {
                // Each Form writes its own fields, and these must line up with what Form.CREATOR
                // reads in createFromParcel.
                form.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(note)
        parcel.writeString(guestNote)
        parcel.writeString(color)
    }

    /**
     * Returning zero means the contents hold no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<InviteDetail> {
        override fun createFromParcel(parcel: Parcel): InviteDetail {
            // The value int is read only when the flag is nonzero, which matches the writer's
            // flag-then-value layout.
            val canRead = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val email = parcel.readString()
            val eventId = parcel.readInt()
            val grade = parcel.readString()
            val id = if (parcel.readInt() == 0) null else parcel.readInt()
            val invitedPersonId = if (parcel.readInt() == 0) null else parcel.readInt()
            val isReleased = parcel.readInt() != 0
            val label = parcel.readString()
            val logo = parcel.readString()
            val phone = parcel.readString()
            val publisher = parcel.readString()
            val releasedDate = parcel.readString()
            val status = parcel.readString()
            val company = parcel.readString()
            val validDays = parcel.createStringArrayList()
            val accreditationTypes = parcel.createStringArrayList()

            // This stays null when the flag was 0, so a null form list comes back as null and not
            // as an empty list.
            var dynamicFormData: MutableList<Form>? = null
            if (parcel.readInt() != 0) {
                val dynamicSize = parcel.readInt()
                dynamicFormData = ArrayList(dynamicSize)
                for (i in 0 until dynamicSize)
                    dynamicFormData.add(Form.CREATOR.createFromParcel(parcel))
            }

            val note = parcel.readString()
            val guestNote = parcel.readString()
            val color = parcel.readString()

            return InviteDetail(
                canRead,
                email,
                eventId,
                grade,
                id,
                invitedPersonId,
                isReleased,
                label,
                logo,
                phone,
                publisher,
                releasedDate,
                status,
                company,
                validDays,
                accreditationTypes,
                dynamicFormData,
                note,
                guestNote,
                color
            )
        }

        /**
         * Gives the Parcel machinery a correctly typed array with every slot null.
         */
        override fun newArray(size: Int): Array<InviteDetail?> {
            return arrayOfNulls(size)
        }
    }
}
