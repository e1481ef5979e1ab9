/*
 * Resolves a requested view model class to its Dagger Provider and returns whatever that Provider
 * gives on each create call.
 */
package com.company.project.presentation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates each screen's view model from the map that ViewModelModule binds.
 */
class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * Only exact class keys match; an unbound class throws an IllegalArgumentException that names
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        creators[modelClass]?.get() as? T ?: throw IllegalArgumentException("Unknown view model $modelClass")
}
