/*
 * Dagger module that builds the app-wide HTTP stack as singletons. Default shared preferences feed
 * URLManager and both interceptors. Those interceptors, a disk cache and a logging interceptor go
 * into one OkHttpClient. Retrofit then pairs that client with a Gson that maps snake_case JSON
 * keys and with an Rx error-handling call adapter. The base URL is passed to the module's
 * constructor and applied only when Retrofit is built.
 */
package com.company.project.presentation.di

import android.app.Application
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.company.project.BuildConfig

import com.company.project.util.HeadersInterceptor
import com.company.project.util.HostInterceptor
import com.company.project.util.RxErrorHandlingCallAdapterFactory
import com.company.project.util.URLManager
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule(var url: String) {

    /**
     * The cap is 10 * 1024 * 1024 = 10,485,760 bytes, stored in the app's cache directory.
     */
    @Provides
    @Singleton
    fun provideOkHttpCache(application: Application): Cache = Cache(application.cacheDir, 10 * 1024 * 1024)

    @Provides
    @Singleton
    fun providesSharedPreferences(application: Application): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)

    @Provides
    @Singleton
    fun providesURLManager(prefs: SharedPreferences): URLManager = URLManager(prefs)

    @Provides
    @Singleton
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        // For example, a Kotlin field named firstName is read from and written to the JSON key
        // first_name.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        return builder.create()
    }

    @Provides
    @Singleton
    fun provideHostInterceptor(prefs : SharedPreferences): HostInterceptor = HostInterceptor(prefs)

    @Provides
    @Singleton
    fun provideHeadersInterceptor(prefs : SharedPreferences): HeadersInterceptor = HeadersInterceptor(prefs)

    @Provides
    @Singleton
    fun provideOkHttpClient(cache: Cache,headers : HeadersInterceptor, host : HostInterceptor): OkHttpClient {

        // BODY logs headers and full bodies of every request and response, in debug builds only.
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Connect, write and read each allow up to 100 seconds. Application interceptors run in
        // the order they are added, so the host and headers interceptors change the request before
        // the logger records it.
        return OkHttpClient.Builder()
                .connectTimeout(100, TimeUnit.SECONDS)
                .writeTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS)
                .addInterceptor(host)
                .addInterceptor(headers)
                .addInterceptor(interceptor)
                .cache(cache)
                .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson, okhttp : OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create()).baseUrl(url)
                .client(okhttp)
                .build()
    }
}
