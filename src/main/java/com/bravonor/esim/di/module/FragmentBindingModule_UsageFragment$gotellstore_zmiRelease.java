/*
 * Wires UsageFragment into Dagger Android injection. The subcomponent declared below injects it,
 * and the @Binds @IntoMap method makes its builder the injector factory stored under
 * UsageFragment.class in the fragment map.
 */
package com.bravonor.esim.di.module;

import android.support.v4.app.Fragment;

import com.bravonor.esim.ui.usage.UsageFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FragmentBindingModule_UsageFragment$gotellstore_zmiRelease.UsageFragmentSubcomponent.class)
public abstract class FragmentBindingModule_UsageFragment$gotellstore_zmiRelease {
  private FragmentBindingModule_UsageFragment$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @FragmentKey(UsageFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(UsageFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface UsageFragmentSubcomponent extends AndroidInjector<UsageFragment> {
    /**
     * The subcomponent lists no modules of its own, so it sees only the bindings of its parent
     * component.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<UsageFragment> { }
  }
}
