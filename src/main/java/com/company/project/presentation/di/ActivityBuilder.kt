/*
 * Tells Dagger which activities can be injected: each method generates a subcomponent for its
 * activity, and the AndroidInjectionModule in AppComponent dispatches injection requests to it.
 */
package com.company.project.presentation.di

import com.company.project.presentation.screens.accreditation_detail.AccreditationActivity
import com.company.project.presentation.screens.accreditations.AccreditationsActivity
import com.company.project.presentation.screens.events.EventsActivity
import com.company.project.presentation.screens.filter.FilterIntentActivity
import com.company.project.presentation.screens.invite.InviteDetailActivity
import com.company.project.presentation.screens.invites.InvitesActivity
import com.company.project.presentation.screens.login.LoginActivity
import com.company.project.presentation.screens.main.MainActivity
import com.company.project.presentation.screens.service.EventDetailActivity
import com.company.project.presentation.screens.splash.SplashActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * A new activity that calls AndroidInjection needs its own method here; without one, injection
 * throws at runtime because no injector factory is bound for its class.
 */
@Module
abstract class ActivityBuilder {
    /**
     * These abstract methods are never called. Dagger reads only their return types, so the method
     * names are free, and each activity may be listed only once.
     */
    @ContributesAndroidInjector
    abstract fun bindSplashActivity(): SplashActivity

    @ContributesAndroidInjector
    abstract fun bindLoginActivity(): LoginActivity

    @ContributesAndroidInjector
    abstract fun bindMainActivity(): MainActivity

    @ContributesAndroidInjector
    abstract fun bindEventsActivity(): EventsActivity

    @ContributesAndroidInjector
    abstract fun bindEventDetailActivity(): EventDetailActivity

    @ContributesAndroidInjector
    abstract fun bindInvitesActivity(): InvitesActivity

    @ContributesAndroidInjector
    abstract fun bindInviteDetailActivity(): InviteDetailActivity

    @ContributesAndroidInjector
    abstract fun bindFilterIntentActivity(): FilterIntentActivity

    @ContributesAndroidInjector
    abstract fun bindAccreditationsActivity(): AccreditationsActivity

    @ContributesAndroidInjector
    abstract fun bindAccreditationActivity(): AccreditationActivity
}
