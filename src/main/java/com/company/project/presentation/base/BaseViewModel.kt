/*
 * Gives each view model one shared CompositeDisposable for its subscriptions.
 */
package com.company.project.presentation.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()
}
