/*
 * Lets dagger.android inject CardDetailActivity. A per-activity subcomponent does the injection,
 * and its builder is entered as the factory for the CardDetailActivity key.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.store.CardDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_CardDetailActivity$gotellstore_zmiRelease.CardDetailActivitySubcomponent.class)
public abstract class ActivityBindingModule_CardDetailActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_CardDetailActivity$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @ActivityKey(CardDetailActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CardDetailActivitySubcomponent.Builder builder);

  /**
   * It declares no modules of its own, so the activity's injected fields are met from the parent
   * component's bindings plus the seeded activity instance.
   */
  @Subcomponent
  public interface CardDetailActivitySubcomponent extends AndroidInjector<CardDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardDetailActivity> { }
  }
}
