/*
 * Two view helpers: one shows a fallback text for a missing value, and one loads an image from a
 * relative path with Glide.
 */
package com.company.project.util.binding

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.company.project.App
import com.company.project.R

/**
 * Binding adapters that ActivityAccreditationBindingImpl calls (as BindingAdapterKt).
 */

/**
 * Shows the value, or the no_state text when it is null or empty, as the list rows do.
 */
fun setTextEmpty(view: TextView, value: String?) {
    // Only null and "" fall back; a value made of spaces is shown as it is, unlike the blank check
    // in setImageUrl.
    view.text = if (value.isNullOrEmpty()) view.context.getString(R.string.no_state) else value
}

/**
 * Loads the image at IMAGE_URL followed by the value, e.g. IMAGE_URL + "a.png". A null or blank
 * value loads nothing.
 */
fun setImageUrl(view: ImageView, value: String?) {
    // The early return leaves the view's current image in place.
    if (value.isNullOrBlank()) return
    Glide.with(view)
        .load(App.Config.IMAGE_URL + value)
        .apply(RequestOptions.centerCropTransform())
        .into(view)
}
