/*
 * Supplies the report screen with data from two repositories, a sport one and a user one, each
 * built once from the Application and kept for the view model's lifetime. The activity queries
 * daily reports through myReport2 and reads the current user through getUserResponsitory.
 */
package com.prilavia.excellentfootprotection.ui.report;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.prilavia.excellentfootprotection.data.pojo.vo.Result;
import com.prilavia.excellentfootprotection.data.responsitory.SportResponsitory;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;

import io.reactivex.Observable;

import java.util.Map;

public class ReportViewModel extends AndroidViewModel {

    SportResponsitory sportResponsitory;
    UserResponsitory userResponsitory;

    public ReportViewModel(@NonNull Application application) {
        super(application);
        sportResponsitory = new SportResponsitory(application);
        userResponsitory = new UserResponsitory(application);
    }

    /**
     * Passes the date string unchanged to dailyReportv2 and returns its Observable as is.
     */
    public Observable<Result<Map<String, Object>>> myReport2(String date) {
        return sportResponsitory.dailyReportv2(date);
    }

    public SportResponsitory getSportResponsitory() {
        return sportResponsitory;
    }
    public UserResponsitory getUserResponsitory() {
        return userResponsitory;
    }
}
