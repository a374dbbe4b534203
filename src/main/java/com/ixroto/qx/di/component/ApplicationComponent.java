/*
 * Singleton-scoped root component built from ApplicationModule that exposes the application
 * Context to dependent components.
 */
package com.ixroto.qx.di.component;

import android.content.Context;

import com.ixroto.qx.di.module.ApplicationModule;
import com.ixroto.qx.di.scope.ContextLife;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    @ContextLife("Application")
    Context getApplication();
}
