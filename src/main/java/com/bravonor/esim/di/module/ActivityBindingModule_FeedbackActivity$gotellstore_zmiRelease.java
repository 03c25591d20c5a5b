/*
 * Lets dagger.android inject FeedbackActivity. It binds the builder of a dedicated subcomponent
 * into the map of injector factories under the FeedbackActivity class key.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.feed.FeedbackActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_FeedbackActivity$gotellstore_zmiRelease.FeedbackActivitySubcomponent.class)
public abstract class ActivityBindingModule_FeedbackActivity$gotellstore_zmiRelease {
  /**
   * The module holds only an abstract binding, so no instance of it is ever needed. The private
   * constructor keeps anyone from making one.
   */
  private ActivityBindingModule_FeedbackActivity$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @ActivityKey(FeedbackActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(FeedbackActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FeedbackActivity> { }
  }
}
