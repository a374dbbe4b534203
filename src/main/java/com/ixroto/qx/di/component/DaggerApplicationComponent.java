/*
 * Builds the app-wide component from a required ApplicationModule. getApplication reads the
 * module's context through a DoubleCheck provider, so the module is asked once and the same
 * Context comes back on every later call.
 */
package com.ixroto.qx.di.component;

import android.content.Context;

import com.ixroto.qx.di.module.ApplicationModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final ApplicationModule module = builder.applicationModule;
    this.provideApplicationContextProvider =
        DoubleCheck.provider(() -> Preconditions.checkNotNull(
            module.provideApplicationContext(),
            "Cannot return null from a non-@Nullable @Provides method"));
  }

  @Override
  public Context getApplication() {
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // build demands the module, and applicationModule rejects null at once, so a component never
      // exists without one.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
