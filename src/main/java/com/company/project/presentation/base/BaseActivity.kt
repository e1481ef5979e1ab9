/*
 * Base for the app's activities. It passes the incoming context through LocaleManager before
 * attaching it, and closes the activity when the toolbar's home (up) button is tapped. It also
 * manages a loading dialog, where each showLoadingDialog call replaces the dialog it showed
 * before.
 */
package com.company.project.presentation.base

import android.content.Context
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.company.project.R
import com.company.project.util.LocaleManager
import com.tbruyelle.rxpermissions2.RxPermissions

open class BaseActivity : AppCompatActivity() {

    /**
     * Created together with the activity, so subclasses can request runtime permissions without
     * building their own instance.
     */
    protected val rxPermissions = RxPermissions(this)
    
    protected var loadingDialog: MaterialDialog? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleManager.onAttach(base))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Once finish() is called, the item still goes to super, and whatever super returns is
            // the result.
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each call dismisses the dialog shown before, builds a new one and replaces the reference.
     * Tapping outside does not close it.
     */
    fun showLoadingDialog(){
        loadingDialog?.dismiss()
        loadingDialog = MaterialDialog(this).customView(R.layout.dialog_loading_view)
        loadingDialog?.cancelOnTouchOutside(false)
        loadingDialog?.show()

    }

    fun hideLoadingDialog(){
        // Does nothing if no dialog was ever shown, and the reference stays set after dismissing.
        loadingDialog?.dismiss()
    }
}
