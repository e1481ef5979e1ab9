/*
 * Dagger module that provides the application's default SharedPreferences and a fixed String
 * qualified as "hello"; neither is scoped, so every injection calls the method again.
 */
package com.company.project.presentation.screens.main

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class MainActivityModule {
    @Provides
    fun providesSharedPreferences(application: Application): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    @Provides
    @Named("hello")
    fun providesHelloString(): String = "Hello World Tomáši."
}
