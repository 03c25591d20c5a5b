/*
 * Declares one child injector per fragment type under AppComponent. Entries are matched by exact
 * class, so the BaseFragment entry covers only plain BaseFragment instances, not its subclasses.
 */
package com.bravonor.esim.di.module

import com.bravonor.esim.base.BaseFragment
import com.bravonor.esim.ui.store.StoreFragment
import com.bravonor.esim.ui.support.SupportFragment
import com.bravonor.esim.ui.usage.UsageFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * 为各个Fragment生成注入器
 */
@Module
abstract class FragmentBindingModule {

    @ContributesAndroidInjector
    internal abstract fun storeFragment(): StoreFragment

    @ContributesAndroidInjector
    internal abstract fun usageFragment(): UsageFragment

    @ContributesAndroidInjector
    internal abstract fun baseFragment(): BaseFragment

    @ContributesAndroidInjector
    internal abstract fun supportFragment(): SupportFragment
}
