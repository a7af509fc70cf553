/*
 * A thin view-model layer between the dashboard screens and a SportResponsitory that it builds
 * from the Application. Each method forwards its date arguments and returns the repository's
 * Observable unchanged. No schedulers or caching are added here, so threading and disposal are up
 * to the subscriber.
 */
package com.prilavia.excellentfootprotection.ui.dashboard;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.prilavia.excellentfootprotection.data.pojo.bo.UserDailyAlert;
import com.prilavia.excellentfootprotection.data.pojo.vo.Result;
import com.prilavia.excellentfootprotection.data.responsitory.SportResponsitory;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class SportDataViewModel extends AndroidViewModel {
    private SportResponsitory sportResponsitory;

    public SportDataViewModel(Application application) {
        super(application);
        // Built from the Application rather than an activity, so the repository's context does not
        // depend on any single screen.
        sportResponsitory = new SportResponsitory(application);
    }

    // 查询某天运动预警雷达
    public Observable<Result<List<UserDailyAlert>>> dailySportAlertData(String date) {
        return sportResponsitory.dailySportAlertData(date);
    }

    // 查询一月运动预警雷达
    public Observable<Result<List<UserDailyAlert>>> monthSportAlertData(String startDate, String endDate) {
        return sportResponsitory.monthSportAlertData(startDate, endDate);
    }

    /**
     * TrendFragment reads keys 0 and 1 of the returned map as the left and right foot. Each list
     * entry maps an ISO date string to an alert level.
     */
    public Observable<Result<Map<Integer, List<Map<String, Integer>>>>> rangeAlertTrendDataV2(String startDate, String endDate) {
        return sportResponsitory.rangeAlertTrendDataV2(startDate, endDate);
    }
}
