/*
 * Sets the process up at start: icons, then a Dagger graph on Config.BASE_URL that injects this
 * Application.
 */
package com.company.project

import android.app.Application
import com.company.project.presentation.di.DaggerAppComponent
import com.company.project.presentation.di.NetworkModule
import com.company.project.util.Initializer
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class App : Application(), HasAndroidInjector {

    /**
     * Filled by inject in onCreate; being lateinit, reading it any earlier throws instead of
     * returning null.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        // Iconics is set up before any row draws its icons.
        Initializer.init(this)
        // dagger.android asks androidInjector() for injectors, so the graph must be built and
        // injected here before any activity requests one.
        DaggerAppComponent.builder()
            .application(this)
            .networkModule(NetworkModule(Config.BASE_URL))
            .build()
            .inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * The API and its images are served on this machine.
     */
    object Config {
        const val BASE_URL = "http://localhost:8089/api/"
        const val IMAGE_URL = "http://localhost:8089"
    }
}
