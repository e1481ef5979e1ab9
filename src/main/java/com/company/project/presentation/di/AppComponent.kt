/*
 * The singleton root graph: it combines the network, service, app, activity and view-model modules
 * and injects App.
 */
package com.company.project.presentation.di

import android.app.Application
import com.company.project.App
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        NetworkModule::class,
        ServiceModule::class,
        AppModule::class,
        ActivityBuilder::class,
        ViewModelModule::class
    ]
)
interface AppComponent : AndroidInjector<App> {

    /**
     * The application is bound directly, so any provider can ask for Application, and the
     * NetworkModule instance given here is the one the graph uses.
     */
    @Component.Builder
    interface Builder {
        @BindsInstance
        fun application(application: Application): Builder

        fun networkModule(networkModule: NetworkModule): Builder

        fun build(): AppComponent
    }
}
