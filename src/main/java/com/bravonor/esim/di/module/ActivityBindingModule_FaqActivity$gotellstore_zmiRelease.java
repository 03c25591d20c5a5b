/*
 * Lets dagger.android inject FAQActivity, with a per-activity subcomponent whose builder is put
 * into the activity-class-keyed map of injector factories.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.feed.FAQActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_FaqActivity$gotellstore_zmiRelease.FAQActivitySubcomponent.class)
public abstract class ActivityBindingModule_FaqActivity$gotellstore_zmiRelease {
  private ActivityBindingModule_FaqActivity$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @ActivityKey(FAQActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FAQActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FAQActivitySubcomponent extends AndroidInjector<FAQActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FAQActivity> { }
  }
}
