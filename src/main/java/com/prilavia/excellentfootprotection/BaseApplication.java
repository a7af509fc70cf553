/*
 * Application subclass that exposes a process-wide Context and acts as its own
 * ViewModelStoreOwner, so ViewModels fetched through getAppViewModelProvider are shared by every
 * page and outlive any single one of them.
 */
package com.prilavia.excellentfootprotection;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * 应用入口：持有整个应用共享的 ViewModel（如 DeviceViewModel）
 */
public class BaseApplication extends Application implements ViewModelStoreOwner {
    /**
     * Set in onCreate; getContext returns null if it is called before the application has been
     * created.
     */
    private static Context context;

    private final ViewModelStore appViewModelStore = new ViewModelStore();

    private ViewModelProvider appViewModelProvider;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return appViewModelStore;
    }

    /**
     * 应用级的 ViewModelProvider：所有页面拿到的是同一个
     *
     * @param owner 调用的页面（Activity 或 Fragment）
     */
    public ViewModelProvider getAppViewModelProvider(Object owner) {
        // Built lazily on the first call and reused afterwards; the factory lets AndroidViewModel
        // subclasses receive this Application.
        if (appViewModelProvider == null) {
            appViewModelProvider = new ViewModelProvider(this,
                    new ViewModelProvider.AndroidViewModelFactory(this));
        }
        return appViewModelProvider;
    }
}
