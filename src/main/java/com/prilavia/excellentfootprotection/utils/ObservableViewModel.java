/*
 * Lets an application-aware ViewModel act as a data-binding Observable. Bound layouts register and
 * remove their callbacks through the two overrides. After a subclass changes a property, it calls
 * notifyPropertyChanged with that property's generated BR id, and the layout rereads it.
 */
package com.prilavia.excellentfootprotection.utils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.AndroidViewModel;

/**
 * 可被数据绑定观察的 ViewModel：属性变化时按 BR id 通知
 */
public class ObservableViewModel extends AndroidViewModel implements Observable {
    /**
     * Each view model has its own registry, so a notification reaches only the layouts bound to
     * this instance.
     */
    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    public ObservableViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int fieldId) {
        // The null argument is the optional extra payload that is passed through to every
        // callback.
        callbacks.notifyCallbacks(this, fieldId, null);
    }
}
