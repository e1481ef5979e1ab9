/*
 * Checks three shared helpers under Robolectric: the date splitter, the list copier, and the clear
 * button that setupClearButtonWithAction gives a text field. The clear-button test builds a themed
 * field and lays it out at a fixed 400 by 100, so the end padding sits at a known place. It then
 * taps just either side of that padding edge.
 */
package com.company.project.rules

import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.company.project.App
import com.company.project.R
import com.company.project.util.setupClearButtonWithAction
import com.company.project.util.splitDate
import com.company.project.util.toArrayList
import com.google.android.material.textfield.TextInputEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    @Test
    fun splitDateGivesYearZeroBasedMonthAndDay() {
        // May comes back as 4, so only the month is shifted; the year and day stay as written.
        assertEquals(listOf(2024, 4, 9), "2024-05-09".splitDate())
    }

    @Test
    fun toArrayListCopiesTheList() {
        val source = arrayListOf(1, 2)
        // Both lists are changed after the copy, so the asserts show that the two never share
        // storage.
        val copy = source.toArrayList()
        copy.add(3)
        source.add(9)
        assertEquals(listOf(1, 2, 3), copy)
        assertEquals(listOf(1, 2, 9), source)
    }

    @Test
    fun clearButtonShowsWithTextAndATapInTheEndPaddingClearsIt() {
        val field = TextInputEditText(ContextThemeWrapper(ApplicationProvider.getApplicationContext<App>(), R.style.AppTheme))
        field.layoutParams = ViewGroup.LayoutParams(400, 100)
        field.setupClearButtonWithAction()
        field.setText("abc")
        assertNotNull(field.compoundDrawables[2])
        val exactly = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY)
        field.measure(exactly, View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        field.layout(0, 0, 400, 100)
        // A bare ACTION_UP at mid-height is enough for a tap; x alone decides which side of the
        // padding it lands on.
        val tap = { x: Float -> field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50f, 0)) }

        // Five pixels inside the text area leave the text alone. Five pixels into the end padding,
        // where the drawable sits, clear the text, and the drawable goes with it.
        tap(400f - field.compoundPaddingRight - 5)
        assertEquals("abc", field.text.toString())
        tap(400f - field.compoundPaddingRight + 5)
        assertEquals("", field.text.toString())
        assertNull(field.compoundDrawables[2])
    }
}
