/*
 * Dagger module that keeps the application object passed to its constructor and provides its
 * application Context as one singleton, under the ContextLife "Application" qualifier.
 */
package com.ixroto.qx.di.module;

import android.content.Context;

import com.ixroto.qx.base.MyApplication;
import com.ixroto.qx.di.scope.ContextLife;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    private MyApplication mApplication;

    public ApplicationModule(MyApplication application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    public Context provideApplicationContext() {
        return mApplication.getApplicationContext();
    }
}
