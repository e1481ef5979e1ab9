/*
 * Dagger module that turns each Retrofit service interface into a singleton implementation. Every
 * provider only calls retrofit.create on the injected Retrofit, so all services share its base
 * URL, client, converter and call adapter.
 */
package com.company.project.presentation.di

import com.company.project.data.service.AccreditationService
import com.company.project.data.service.CompanyService
import com.company.project.data.service.EventService
import com.company.project.data.service.InviteService
import com.company.project.data.service.SessionService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class ServiceModule{
    @Provides
    @Singleton
    fun provideEventsService(retrofit: Retrofit): EventService {
        // Retrofit backs the interface with a dynamic proxy, and @Singleton keeps one proxy per
        // graph rather than one per injection.
        return retrofit.create(EventService::class.java)
    }
    @Provides
    @Singleton
    fun provideSessionService(retrofit: Retrofit): SessionService {
        return retrofit.create(SessionService::class.java)
    }
    @Provides
    @Singleton
    fun provideInviteService(retrofit: Retrofit): InviteService {
        return retrofit.create(InviteService::class.java)
    }
    @Provides
    @Singleton
    fun provideAccreditationService(retrofit: Retrofit): AccreditationService {
        return retrofit.create(AccreditationService::class.java)
    }
    @Provides
    @Singleton
    fun provideCompanyService(retrofit: Retrofit): CompanyService {
        return retrofit.create(CompanyService::class.java)
    }
}
