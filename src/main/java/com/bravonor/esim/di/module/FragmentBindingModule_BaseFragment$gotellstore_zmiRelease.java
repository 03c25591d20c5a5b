/*
 * Lets Dagger Android inject BaseFragment. The module names a subcomponent for it, and the @Binds
 * method puts that subcomponent's builder into the map of fragment injector factories under the
 * BaseFragment class key.
 */
package com.bravonor.esim.di.module;

import android.support.v4.app.Fragment;

import com.bravonor.esim.base.BaseFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_BaseFragment$gotellstore_zmiRelease.BaseFragmentSubcomponent.class)
public abstract class FragmentBindingModule_BaseFragment$gotellstore_zmiRelease {
  private FragmentBindingModule_BaseFragment$gotellstore_zmiRelease() {}

  /**
   * Binding the builder type as the factory works because AndroidInjector.Builder itself
   * implements AndroidInjector.Factory.
   */
  @Binds
  @IntoMap
  @FragmentKey(BaseFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(BaseFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BaseFragmentSubcomponent extends AndroidInjector<BaseFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseFragment> { }
  }
}
