/*
 * Dagger module that hands the Activity given to its constructor to the graph, both as a plain
 * Activity and as a Context qualified with ContextLife("Activity").
 */
package com.ixroto.qx.di.module;

import android.app.Activity;
import android.content.Context;

import com.ixroto.qx.di.scope.ContextLife;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity mActivity;


    public ActivityModule(Activity activity) {
        this.mActivity = activity;

    }

    /**
     * The qualifier keeps this Context apart from an unqualified Context binding or one tagged
     * "Application", so both can live in one graph.
     */
    @ContextLife("Activity")
    @Provides
    public Context ProvideActivityContext() {
        return mActivity;
    }

    @Provides
    public Activity ProvideActivity() {
        return mActivity;
    }


}
