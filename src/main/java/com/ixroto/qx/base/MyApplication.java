package com.ixroto.qx.base;

import android.app.Application;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ixroto.qx.BuildConfig;
import com.ixroto.qx.di.component.ApplicationComponent;
import com.ixroto.qx.di.component.DaggerApplicationComponent;
import com.ixroto.qx.di.module.ApplicationModule;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Builds the application component that every screen's component depends on, and starts the
 * libraries: the log, the image pipeline and the push service, whose device token LoginActivity
 * uploads after a login.
 */
public class MyApplication extends Application {

    private static ApplicationComponent appComponent;

    private String devicetoken = "";

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        XLog.init(BuildConfig.LOG_DEBUG ? LogLevel.ALL : LogLevel.NONE);
        Fresco.initialize(this);
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                devicetoken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    public static ApplicationComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The push service's token for this device, or "" until it has registered.
     */
    public String getDevicetoken() {
        return devicetoken;
    }
}
