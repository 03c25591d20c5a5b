/*
 * Builds the app-wide Dagger graph from the listed modules. Callers must pass the Application to
 * the builder before build(). The resulting component injects GotellStoreApp and hands out the
 * per-screen injectors declared in the binding modules.
 */
package com.bravonor.esim.di.component

import android.app.Application

import com.bravonor.esim.base.GotellStoreApp
import com.bravonor.esim.di.module.ActivityBindingModule
import com.bravonor.esim.di.module.AppModule
import com.bravonor.esim.di.module.FragmentBindingModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(
    AndroidSupportInjectionModule::class,
    ActivityBindingModule::class,
    FragmentBindingModule::class,
    AppModule::class))
interface AppComponent: AndroidInjector<GotellStoreApp> {

    @Component.Builder
    interface Builder {

        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
