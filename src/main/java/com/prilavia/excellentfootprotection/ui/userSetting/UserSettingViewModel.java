/*
 * Builds a UserResponsitory from the Application and passes on its logout Observable; the logout
 * happens only when a caller subscribes.
 */
package com.prilavia.excellentfootprotection.ui.userSetting;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.prilavia.excellentfootprotection.data.db.bean.DUser;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;

import io.reactivex.Observable;

public class UserSettingViewModel extends AndroidViewModel {
    private UserResponsitory userResponsitory;

    public UserSettingViewModel(@NonNull Application application) {
        super(application);
        userResponsitory = new UserResponsitory(application);
    }
    /**
     * Returns the repository's Observable without subscribing to it.
     */
    public Observable<DUser> loginout(){
        return userResponsitory.loginout();
    }
}
