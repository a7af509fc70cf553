/*
 * Holds a user's editable profile values as observable holders for a data-binding layout, and
 * loads the current user record into LiveData when it is built. Each @Bindable getter returns the
 * holder itself, so the layout sees edits made to the holder's value. Each setter instead swaps in
 * a whole new holder and fires notifyPropertyChanged with the matching BR id, so bindings read the
 * getter again. Nothing in this class copies values from currentUser into the holders.
 */
package com.prilavia.excellentfootprotection.ui.userInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.prilavia.excellentfootprotection.BR;
import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.utils.ObservableViewModel;

public class UserInfoViewModel extends ObservableViewModel {
    private ObservableField<String> nickNameField = new ObservableField<>("");
    private ObservableField<String> birthdayField = new ObservableField<>("");
    /**
     * Gender starts at -1, below any index from 0 upward.
     */
    private ObservableInt genderField = new ObservableInt(-1);
    /**
     * Height and weight start at 160 and 50 until something sets a new value or a new holder.
     */
    private ObservableInt userHeightField = new ObservableInt(160);
    private ObservableInt bodyWeightField = new ObservableInt(50);

    /**
     * This field is public and getCurrentUser returns the same object, so both routes share one
     * LiveData.
     */
    public MutableLiveData<DUser> currentUser = new MutableLiveData<>();
    private UserResponsitory userResponsitory;
    @Bindable
    public ObservableField<String> getNickName() {
        return nickNameField;
    }

    public void setNickNameField(ObservableField<String> nickNameField) {
        this.nickNameField = nickNameField;
        // The BR id comes from the @Bindable getter name getNickName, not from this setter's name,
        // so renaming the getter changes the id used here.
        notifyPropertyChanged(BR.nickName);
    }

    @Bindable
    public ObservableField<String> getBirthday() {
        return birthdayField;
    }

    public void setBirthdayField(ObservableField<String> birthdayField) {
        this.birthdayField = birthdayField;
        notifyPropertyChanged(BR.birthday);
    }

    @Bindable
    public ObservableInt getGender() {
        return genderField;
    }

    public void setGenderField(ObservableInt genderField) {
        this.genderField = genderField;
        notifyPropertyChanged(BR.gender);
    }

    @Bindable
    public ObservableInt getUserHeight() {
        return userHeightField;
    }

    public void setUserHeightField(ObservableInt userHeightField) {
        this.userHeightField = userHeightField;
        notifyPropertyChanged(BR.userHeight);
    }

    @Bindable
    public ObservableInt getBodyWeight() {
        return bodyWeightField;
    }

    public void setBodyWeightField(ObservableInt bodyWeightField) {
        this.bodyWeightField = bodyWeightField;
        notifyPropertyChanged(BR.bodyWeight);
    }

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
        userResponsitory = new UserResponsitory(application);
        // The repository lookup runs at once inside the constructor, and setValue (main thread
        // only) stores its result, possibly null, before any observer attaches.
        currentUser.setValue(userResponsitory.selectCurrentUser());
    }

    public MutableLiveData<DUser> getCurrentUser() {
        return currentUser;
    }
}
