/*
 * Gives SupportFragment its own Dagger subcomponent. The subcomponent's builder goes, as an
 * AndroidInjector.Factory, into the multibound fragment map under the SupportFragment class key,
 * so injecting a SupportFragment goes through this subcomponent.
 */
package com.bravonor.esim.di.module;

import android.support.v4.app.Fragment;

import com.bravonor.esim.ui.support.SupportFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_SupportFragment$gotellstore_zmiRelease.SupportFragmentSubcomponent.class)
public abstract class FragmentBindingModule_SupportFragment$gotellstore_zmiRelease {
  private FragmentBindingModule_SupportFragment$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @FragmentKey(SupportFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SupportFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface SupportFragmentSubcomponent extends AndroidInjector<SupportFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SupportFragment> { }
  }
}
