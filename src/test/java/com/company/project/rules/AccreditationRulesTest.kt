/*
 * Checks two rules of Accreditation: the mapper copies all sixteen AccreditationData fields in
 * order, and an Accreditation survives a Parcel round trip unchanged.
 */
package com.company.project.rules

import android.os.Parcel
import com.company.project.data.mapper.AccreditationMapper
import com.company.project.data.model.AccreditationData
import com.company.project.model.Accreditation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccreditationRulesTest {

    @Test
    fun mapperCarriesEveryFieldToItsPlace() {
        val data = AccreditationData(3, "Press", "Do 12:00", "Jan", "Novák", true, false, null, "Pozn", "Alza",
            "1. 5.", "Eva", "Odbaveno", "2. 5.", "Pozor", "/l.png")
        val expected = Accreditation(3, "Press", "Do 12:00", "Jan", "Novák", true, false, null, "Pozn", "Alza",
            "1. 5.", "Eva", "Odbaveno", "2. 5.", "Pozor", "/l.png")
        // Mapping two equal inputs checks that the list keeps its length and order, as well as
        // each field.
        assertEquals(listOf(expected, expected), AccreditationMapper().mapAccreditations(listOf(data, data)))
    }

    @Test
    fun accreditationSurvivesAParcelWithValuesAndNulls() {
        val full = Accreditation(3, "Press", "Do 12:00", "Jan", "Novák", true, false, true, "Pozn", "Alza",
            "1. 5.", "Eva", "Odbaveno", "2. 5.", "Pozor", "/l.png")
        // The all-null instance checks that every nullable field, the Booleans included, survives
        // being written and read.
        val empty = Accreditation(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        for (a in listOf(full, empty)) {
            val parcel = Parcel.obtain()
            parcel.writeParcelable(a, 0)
            // Rewinding to position 0 is needed before reading back what was just written; recycle
            // returns the parcel to Android's pool.
            parcel.setDataPosition(0)
            assertEquals(a, parcel.readParcelable<Accreditation>(Accreditation::class.java.classLoader))
            parcel.recycle()
        }
    }
}
