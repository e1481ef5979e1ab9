/*
 * Registers every screen's view model in a map keyed by its class, which ViewModelFactory reads,
 * and exposes that factory as the ViewModelProvider.Factory.
 */
package com.company.project.presentation.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.company.project.presentation.screens.accreditation_detail.AccreditationViewModel
import com.company.project.presentation.screens.accreditations.AccreditationsViewModel
import com.company.project.presentation.screens.events.EventsViewModel
import com.company.project.presentation.screens.filter.FilterViewModel
import com.company.project.presentation.screens.invite.InviteDetailViewModel
import com.company.project.presentation.screens.invites.InvitesViewModel
import com.company.project.presentation.screens.login.LoginViewModel
import com.company.project.presentation.screens.main.MainViewModel
import com.company.project.presentation.screens.service.EventDetailViewModel
import dagger.Binds
import dagger.MapKey
import dagger.Module
import dagger.multibindings.IntoMap
import kotlin.reflect.KClass

/**
 * Dagger turns the KClass argument into the map's Class key, matching the Class<out ViewModel>
 * keys that ViewModelFactory looks up.
 */
@MapKey
@Target(AnnotationTarget.FUNCTION)
annotation class ViewModelKey(val value: KClass<out ViewModel>)

@Module
abstract class ViewModelModule {
    /**
     * Screens receive ViewModelProvider.Factory by injection and get ViewModelFactory through this
     * binding.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds @IntoMap @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(MainViewModel::class)
    abstract fun bindMainViewModel(viewModel: MainViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(EventsViewModel::class)
    abstract fun bindEventsViewModel(viewModel: EventsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(EventDetailViewModel::class)
    abstract fun bindEventDetailViewModel(viewModel: EventDetailViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(InvitesViewModel::class)
    abstract fun bindInvitesViewModel(viewModel: InvitesViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(InviteDetailViewModel::class)
    abstract fun bindInviteDetailViewModel(viewModel: InviteDetailViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(FilterViewModel::class)
    abstract fun bindFilterViewModel(viewModel: FilterViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(AccreditationsViewModel::class)
    abstract fun bindAccreditationsViewModel(viewModel: AccreditationsViewModel): ViewModel

    @Binds @IntoMap @ViewModelKey(AccreditationViewModel::class)
    abstract fun bindAccreditationViewModel(viewModel: AccreditationViewModel): ViewModel
}
