/*
 * Lets dagger.android inject CardManageActivity. A per-activity subcomponent does the injection,
 * and its builder is bound as the factory stored under the CardManageActivity class key.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.biz.manage.CardManageActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_CardManageActivity$gotellstore_zmiRelease.CardManageActivitySubcomponent.class)
public abstract class ActivityBindingModule_CardManageActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_CardManageActivity$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @ActivityKey(CardManageActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CardManageActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CardManageActivitySubcomponent extends AndroidInjector<CardManageActivity> {
    /**
     * Its create(activity) seeds the activity instance, builds the subcomponent and returns it as
     * the AndroidInjector whose inject call fills that activity's fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CardManageActivity> { }
  }
}
