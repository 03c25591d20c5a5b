/*
 * Lets dagger.android inject WebClient as an activity. A per-activity subcomponent does the work,
 * and its builder is entered under the WebClient class key.
 */
package com.bravonor.esim.di.module;

import android.app.Activity;

import com.bravonor.esim.ui.web.WebClient;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBindingModule_WebClient$gotellstore_zmiRelease.WebClientSubcomponent.class)
public abstract class ActivityBindingModule_WebClient$gotellstore_zmiRelease {
  private ActivityBindingModule_WebClient$gotellstore_zmiRelease() {}

  @Binds
  @IntoMap
  @ActivityKey(WebClient.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(WebClientSubcomponent.Builder builder);

  /**
   * The subcomponent has no modules of its own. WebClient's injected fields resolve against the
   * parent component and the seeded instance.
   */
  @Subcomponent
  public interface WebClientSubcomponent extends AndroidInjector<WebClient> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebClient> { }
  }
}
