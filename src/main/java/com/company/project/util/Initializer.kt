/*
 * Sets up the Iconics icon library: init must receive a Context before initIconicsFonts registers
 * the Google Material font.
 */
package com.company.project.util

import android.content.Context
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial

class Initializer {

    companion object {

        fun init(ctx: Context) {
            Iconics.init(ctx)

            initIconicsFonts()
        }

        fun initIconicsFonts() {
            Iconics.registerFont(GoogleMaterial)
        }
    }

}
