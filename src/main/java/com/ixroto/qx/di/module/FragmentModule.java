package com.ixroto.qx.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.ixroto.qx.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The activity the fragment is attached to; every presenter a fragment gets is built on it.
     */
    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
