/*
 * Registers StoreFragment with Dagger Android. Its own subcomponent is declared here, and
 * bindAndroidInjectorFactory adds that subcomponent's builder to the fragment injector map keyed
 * by StoreFragment.class, where injection looks up the fragment's class.
 */
package com.bravonor.esim.di.module;

import android.support.v4.app.Fragment;

import com.bravonor.esim.ui.store.StoreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_StoreFragment$gotellstore_zmiRelease.StoreFragmentSubcomponent.class)
public abstract class FragmentBindingModule_StoreFragment$gotellstore_zmiRelease {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * annotations.
   */
  private FragmentBindingModule_StoreFragment$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @FragmentKey(StoreFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(StoreFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface StoreFragmentSubcomponent extends AndroidInjector<StoreFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StoreFragment> { }
  }
}
