// Stand-in for the RxPermissions library (com.tbruyelle.rxpermissions2), which no package
// registry here serves. It replaces RxPermissions with the one call this app makes:
// request(permission), an Observable<Boolean> telling whether the permission is granted.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.AsyncSubject

/**
 * Created with the activity, before its onCreate; nothing touches the activity until request.
 */
class RxPermissions(private val activity: FragmentActivity) {

    /**
     * Emits true at once when the permission is already granted. Otherwise asks the platform
     * through a headless fragment and emits the user's answer, then completes.
     */
    fun request(permission: String): Observable<Boolean> {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return Observable.just(true)
        }
        // This asks the platform as soon as request is called, whereas RxPermissions waits for a
        // subscriber. It also takes a single permission, whereas the library's request accepts
        // several and emits true only when all of them are granted.
        return permissionsFragment().request(permission)
    }

    private fun permissionsFragment(): PermissionsFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? PermissionsFragment)?.let { return it }
        val fragment = PermissionsFragment()
        manager.beginTransaction().add(fragment, TAG).commitNow()
        return fragment
    }

    /**
     * Asks for permissions and hands each answer to the request waiting for it.
     */
    class PermissionsFragment : Fragment() {
        // An AsyncSubject keeps the answer for a subscriber that comes after it.
        private val pending = HashMap<String, AsyncSubject<Boolean>>()

        fun request(permission: String): Observable<Boolean> {
            pending[permission]?.let { return it }
            val subject = AsyncSubject.create<Boolean>()
            pending[permission] = subject
            @Suppress("DEPRECATION")
            requestPermissions(arrayOf(permission), REQUEST_CODE)
            return subject
        }

        @Suppress("OVERRIDE_DEPRECATION")
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        ) {
            if (requestCode != REQUEST_CODE) return
            permissions.forEachIndexed { index, permission ->
                val subject = pending.remove(permission) ?: return@forEachIndexed
                subject.onNext(grantResults.getOrNull(index) == PackageManager.PERMISSION_GRANTED)
                subject.onComplete()
            }
        }
    }

    private companion object {
        const val TAG = "RxPermissions"
        const val REQUEST_CODE = 42
    }
}
