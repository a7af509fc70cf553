/*
 * Holds the current dashboard page index in a MutableLiveData. Because it uses setValue, setIndex
 * must be called on the main thread.
 */
package com.prilavia.excellentfootprotection.ui.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 看板各页的序号
 */
public class PageViewModel extends ViewModel {

    private final MutableLiveData<Integer> mIndex = new MutableLiveData<>();

    public void setIndex(int index) {
        mIndex.setValue(index);
    }
}
