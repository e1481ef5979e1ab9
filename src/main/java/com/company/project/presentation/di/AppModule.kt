/*
 * Supplies AppComponent with five mappers and the UserRepositoryProtocol that LoginUseCase
 * injects; none of these provisions carries a scope annotation.
 */
package com.company.project.presentation.di

import com.company.project.data.mapper.AccreditationMapper
import com.company.project.data.mapper.AccreditationMapper_Factory
import com.company.project.data.mapper.CompanyMapper
import com.company.project.data.mapper.CompanyMapper_Factory
import com.company.project.data.mapper.EventMapper
import com.company.project.data.mapper.EventMapper_Factory
import com.company.project.data.mapper.InviteDetailMapper
import com.company.project.data.mapper.InviteDetailMapper_Factory
import com.company.project.data.mapper.InviteMapper
import com.company.project.data.mapper.InviteMapper_Factory
import com.company.project.data.repository.UserRepository
import com.company.project.domain.repository.UserRepositoryProtocol
import dagger.Module
import dagger.Provides

/**
 * The mappers come from their factories; the domain sees the user repository through its protocol.
 */
@Module
class AppModule {
    @Provides
    fun provideAccreditationMapper(): AccreditationMapper = AccreditationMapper_Factory.create().get()

    @Provides
    fun provideCompanyMapper(): CompanyMapper = CompanyMapper_Factory.create().get()

    @Provides
    fun provideEventMapper(): EventMapper = EventMapper_Factory.create().get()

    @Provides
    fun provideInviteDetailMapper(): InviteDetailMapper = InviteDetailMapper_Factory.create().get()

    @Provides
    fun provideInviteMapper(): InviteMapper = InviteMapper_Factory.create().get()

    /**
     * Dagger builds the UserRepository argument itself through its injected constructor; this
     * method only returns it typed as UserRepositoryProtocol, the type LoginUseCase depends on.
     */
    @Provides
    fun provideUserRepository(repository: UserRepository): UserRepositoryProtocol = repository
}
