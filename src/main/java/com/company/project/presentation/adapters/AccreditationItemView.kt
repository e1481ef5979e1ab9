/*
 * Renders one Accreditation as a FastAdapter list row. The item wraps the model and names the
 * layout, getViewHolder builds the holder, and the holder's bindView copies model fields into the
 * views. The guest icon, note and note title are only ever made visible in bindView. unbindView
 * hides them again, so a recycled holder does not carry a previous row's guest marker or note.
 */
package com.company.project.presentation.adapters

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.company.project.R
import com.company.project.model.Accreditation
import com.company.project.util.makeGone
import com.company.project.util.makeVisible
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.view.IconicsImageView

open class AccreditationItemView(var accreditationItem: Accreditation) :
    AbstractItem<AccreditationItemView.ViewHolder>() {

    /**
     * FastAdapter uses this id to decide which holders may be reused for this row. Any other item
     * returning the same id in the same adapter would be offered these holders.
     */
    override val type: Int
        get() = R.id.service_item_id

    override val layoutRes: Int
        get() = R.layout.accreditation_list_item

    override fun getViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    class ViewHolder constructor(view: View) : FastAdapter.ViewHolder<AccreditationItemView>(view) {
        var name: TextView = view.findViewById(R.id.accreditation_name)
        var type: TextView = view.findViewById(R.id.accreditation_state)
        var pickupDate: TextView = view.findViewById(R.id.accreditation_pickup_date)
        var partner: TextView = view.findViewById(R.id.accreditation_partner)
        var accreditationReleased: TextView = view.findViewById(R.id.accreditation_released)
        var accreditationReleasedDate: TextView = view.findViewById(R.id.accreditation_released_date)
        var accreditationReleasedPerson: TextView = view.findViewById(R.id.accreditation_released_person)
        var iconState: IconicsImageView = view.findViewById(R.id.checkState)
        var iconWrapper: ConstraintLayout = view.findViewById(R.id.checkStateWrapper)
        var note: TextView = view.findViewById(R.id.accreditation_released_note)
        var noteTitle: TextView = view.findViewById(R.id.accreditation_released_note_title)
        var guestIcon: IconicsImageView = view.findViewById(R.id.guest_icon)

        override fun bindView(item: AccreditationItemView, payloads: List<Any>) {
            name.text = "${item.accreditationItem.firstName} ${item.accreditationItem.lastName}"
            type.text = (item.accreditationItem.accreditationType)
            // An absent or empty deadline shows the no_state string instead of a blank. The
            // partner field below follows the same rule.
            pickupDate.text = if (item.accreditationItem.pickupDeadline.isNullOrEmpty()) {
                itemView.context.getString(R.string.no_state)
            } else {
                item.accreditationItem.pickupDeadline
            }
            partner.text = if (item.accreditationItem.partner.isNullOrEmpty()) {
                itemView.context.getString(R.string.no_state)
            } else {
                item.accreditationItem.partner
            }

            // These three are assigned directly with no fallback, so a null model value leaves the
            // view empty.
            accreditationReleased.text = item.accreditationItem.released
            accreditationReleasedDate.text = item.accreditationItem.releasedDate
            accreditationReleasedPerson.text = item.accreditationItem.publisher

            // Comparing with true makes a null isGuest count as not a guest. There is no else
            // branch, so hiding depends on unbindView.
            if(item.accreditationItem.isGuest==true){
                guestIcon.makeVisible()
            }

            // Only a null note stays hidden. An empty string still reveals the note and its title
            // with no text.
            if(item.accreditationItem.note!=null){
                note.makeVisible()
                noteTitle.makeVisible()
                note.text = item.accreditationItem.note
            }

            // isReleased is force-unwrapped, so a null value throws NullPointerException during
            // binding. True draws the check icon in green and false draws the same icon in gray,
            // both at 30dp.
            if (item.accreditationItem.isReleased!!) {
                iconState.icon = IconicsDrawable(itemView.context)
                    .icon(GoogleMaterial.Icon.gmd_check_circle)
                    .color(IconicsColor.colorRes(R.color.colorGreen))
                    .size(IconicsSize.dp(30))
            } else {
                iconState.icon = IconicsDrawable(itemView.context)
                    .icon(GoogleMaterial.Icon.gmd_check_circle)
                    .color(IconicsColor.colorRes(R.color.colorGray))
                    .size(IconicsSize.dp(30))
            }


        }

        /**
         * The state icon is not reset here because bindView always replaces it. The guest icon and
         * note views must be hidden, because bindView never hides them itself.
         */
        override fun unbindView(item: AccreditationItemView) {
            name.text = null
            type.text = null
            pickupDate.text = null
            partner.text = null
            accreditationReleased.text = null
            accreditationReleasedDate.text = null
            accreditationReleasedPerson.text = null
            guestIcon.makeGone()
            note.makeGone()
            noteTitle.makeGone()
        }

    }
}
