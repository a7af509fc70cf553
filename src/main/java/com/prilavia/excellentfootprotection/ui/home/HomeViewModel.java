/*
 * Exposes a text value to observers as read-only LiveData, while the mutable holder stays private
 * to this view model.
 */
package com.prilavia.excellentfootprotection.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    private final MutableLiveData<String> mText = new MutableLiveData<>();

    public LiveData<String> getText() {
        return mText;
    }
}
