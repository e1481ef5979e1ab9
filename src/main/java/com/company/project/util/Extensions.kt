/*
 * Collects small standalone extensions for views, text fields, dash-separated number strings and
 * lists; none of them keeps shared state.
 */
package com.company.project.util

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.company.project.R
import com.google.android.material.textfield.TextInputEditText

fun View.makeGone() { visibility = View.GONE }
fun View.makeVisible() { visibility = View.VISIBLE }

fun EditText.convertToString() = text.toString()

/**
 * Turning off focus, enabled state, cursor and keyListener together leaves the text visible but
 * not editable by touch or keyboard.
 */
fun EditText.disableEditText() {
    isFocusable = false
    isEnabled = false
    isCursorVisible = false
    keyListener = null
    setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Splits on "-" and needs at least three integer parts, or it throws. The middle part is lowered
 * by one to a zero-based value, so "7-3-9" gives [7, 2, 9].
 */
fun String.splitDate(): List<Int> {
    val parts = split("-")
    return ArrayList<Int>().apply {
        add(parts[0].toInt())
        add(parts[1].toInt()-1)
        add(parts[2].toInt())
    }
}

/**
 * Shows ic_delete at the end of the field while it has text, and clears the text when a touch is
 * released over the right compound padding; this replaces any touch listener set earlier.
 */
fun TextInputEditText.setupClearButtonWithAction() {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val clearIcon =
                if (editable?.isNotEmpty() == true) R.drawable.ic_delete else 0
            setCompoundDrawablesWithIntrinsicBounds(0, 0, clearIcon, 0)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    setOnTouchListener(View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // compoundPaddingRight spans the end drawable, so x values from width minus that
            // padding up to width count as a tap on the icon.
            if (event.x >= (width - compoundPaddingRight)) {
                // Clearing the text fires afterTextChanged, which removes the icon again.
                setText("")
                // Returning true consumes this release; every other touch returns false and goes
                // on to the field's normal handling.
                return@OnTouchListener true
            }
        }
        return@OnTouchListener false
    })
}

/**
 * Sets a chevron icon at the end once the text first changes; until then this adds no icon.
 */
fun TextInputEditText.setupSelectableIcon() {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down, 0)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Returns a new ArrayList holding the same elements, so adding or removing items does not change
 * the source list.
 */
fun <T> List<T>.toArrayList() : ArrayList<T> {
    return ArrayList(this)
}
