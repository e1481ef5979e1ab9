/*
 * Shows one InviteDetail as a row in a FastAdapter list. The item supplies the view type and
 * layout, and its ViewHolder looks up the row's views once. Each time the row is shown, bindView
 * copies the label, email, phone, company, released flag, status and color into those views. An
 * empty phone or company falls back to the no_state string, and an unknown status shows as blank
 * text. unbindView clears the text fields and resets the color swatch to white before the holder
 * is reused.
 */
package com.company.project.presentation.adapters

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.company.project.R
import com.company.project.model.InviteDetail
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import com.mikepenz.iconics.view.IconicsImageView

class InviteItemView(val inviteItem: InviteDetail) : AbstractItem<InviteItemView.ViewHolder>() {
    /**
     * FastAdapter treats items that return the same type value as one kind, so their rows can
     * reuse each other's view holders.
     */
    override val type: Int
        get() = R.id.service_item_id
    override val layoutRes: Int
        get() = R.layout.invite_list_item
        
    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    class ViewHolder(view: View) : FastAdapter.ViewHolder<InviteItemView>(view) {
        // The views are found once when the holder is created, then kept and refilled on every
        // bind.
        var inviteColorState: ImageView = view.findViewById(R.id.invite_color_state)
        var inviteName: TextView = view.findViewById(R.id.invite_name)
        var inviteEmail: TextView = view.findViewById(R.id.invite_email)
        var invitePhone: TextView = view.findViewById(R.id.invite_phone)
        var inviteCompany: TextView = view.findViewById(R.id.invite_company)
        var inviteState: TextView = view.findViewById(R.id.invite_state)
        var inviteIconState: IconicsImageView = view.findViewById(R.id.checkState)
        var inviteIconWrapper: ConstraintLayout = view.findViewById(R.id.checkStateWrapper)

        override fun bindView(item: InviteItemView, payloads: List<Any>) {
            inviteName.text = item.inviteItem.label
            inviteEmail.text = item.inviteItem.email
            invitePhone.text = if (item.inviteItem.phone.isNullOrEmpty()) itemView.context.getString(R.string.no_state) else item.inviteItem.phone
            inviteCompany.text = if (item.inviteItem.company.isNullOrEmpty()) itemView.context.getString(R.string.no_state) else item.inviteItem.company

            // Green check when released, gray otherwise
            if (item.inviteItem.isReleased){
                // Both branches build a fresh 30dp check-circle drawable on each bind, and only
                // the color resource differs.
                inviteIconState.icon = IconicsDrawable(itemView.context)
                    .icon(GoogleMaterial.Icon.gmd_check_circle)
                    .color(IconicsColor.colorRes(R.color.colorGreen))
                    .size(IconicsSize.dp(30))
            }else{
                inviteIconState.icon = IconicsDrawable(itemView.context)
                    .icon(GoogleMaterial.Icon.gmd_check_circle)
                    .color(IconicsColor.colorRes(R.color.colorGray))
                    .size(IconicsSize.dp(30))
            }
            // The status is matched exactly and case-sensitively against these four strings, so a
            // value such as "Invited", or any other text, shows an empty label.
            inviteState.text = when (item.inviteItem.status) {
                "invited" -> itemView.context.getString(R.string.state_invited)
                "confirmed" -> itemView.context.getString(R.string.state_confirmed)
                "rejected" -> itemView.context.getString(R.string.state_rejected)
                "manual_updated" -> itemView.context.getString(R.string.state_manual_update)
                else -> ""
            }

            // A null or empty color clears the tint a recycled row kept and paints a white
            // background. Otherwise Color.parseColor takes forms like "#4CAF50" or "#804CAF50" and
            // throws IllegalArgumentException on any other text.
            if (item.inviteItem.color.isNullOrEmpty()) {
                inviteColorState.clearColorFilter()
                inviteColorState.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
            } else {
                inviteColorState.setColorFilter(Color.parseColor(item.inviteItem.color))
            }
        }

        // Only the name, email, phone and swatch background are reset here; bindView sets every
        // text field again anyway.
        override fun unbindView(item: InviteItemView) {
            inviteName.text = null
            inviteEmail.text = null
            invitePhone.text = null
            inviteColorState.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
        }
    }
}
