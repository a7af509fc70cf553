/*
 * Exposes the exercise server calls as Observables run through ApiClient.onMain(): starting a
 * session, uploading readings, daily and ranged alerts, alert trends, and daily reports. It also
 * keeps today's overview in the local database. Only overview() writes locally: on a response with
 * code 200 it replaces today's row with the server data. localOverview() reads that table back as
 * LiveData.
 */
package com.prilavia.excellentfootprotection.data.responsitory;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.prilavia.excellentfootprotection.data.api.ApiClient;
import com.prilavia.excellentfootprotection.data.api.ServerApi;
import com.prilavia.excellentfootprotection.data.db.AppDatabase;
import com.prilavia.excellentfootprotection.data.db.bean.DOverView;
import com.prilavia.excellentfootprotection.data.db.dao.OverViewDao;
import com.prilavia.excellentfootprotection.data.pojo.bo.OverView;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserDailyAlert;
import com.prilavia.excellentfootprotection.data.pojo.vo.Result;
import com.prilavia.excellentfootprotection.data.pojo.vo.UserDailySport;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 运动：开始运动、上传压力数据、概况、预警、报告
 */
public class SportResponsitory {
    /**
     * Kept so overview() can run its delete and insert inside one transaction.
     */
    private final AppDatabase db;
    private final OverViewDao overViewDao;
    private final ServerApi api;

    public SportResponsitory(Context context) {
        db = AppDatabase.getInstance(context);
        overViewDao = db.overViewDao();
        api = ApiClient.get(context);
    }

    public Observable<Result<UserDailySport>> startSport() {
        return api.startSport().compose(ApiClient.onMain());
    }

    public Observable<Result<Object>> uploadShoesData(Long sportId, List<String> items) {
        // The sport id and the list of strings are sent exactly as given, with no checks here.
        return api.uploadShoesData(sportId, items).compose(ApiClient.onMain());
    }

    /** 成功后替换本地今天的概况 */
    public Observable<Result<OverView>> overview() {
        // doOnNext runs before the result reaches subscribers, so the local row is already
        // replaced when they see a successful result.
        return api.overview().doOnNext(result -> {
            // A non-200 result leaves the local overview untouched and is still passed on to
            // subscribers.
            if (result.getCode() != 200) return;
            // The response data is copied by ApiClient.MAPPER into a DOverView, so only properties
            // present in both map across.
            DOverView today = ApiClient.MAPPER.convertValue(result.getData(), DOverView.class);
            // 本地按 SQLite 的 date('now')（UTC）查今天的概况
            today.setDateTimeStr(LocalDate.now(ZoneOffset.UTC).toString());
            // 一次写入：观察者不会在删除与插入之间读到空的今天
            db.runInTransaction(() -> {
                // Delete comes before add so today keeps exactly one row, even when an overview is
                // fetched several times in a day.
                overViewDao.deleteTodayOverview();
                overViewDao.add(today);
            });
        }).compose(ApiClient.onMain());
    }

    public LiveData<DOverView> localOverview() {
        // Reads only the database; it changes when overview() writes, not when this is called.
        return overViewDao.queryCurrentDateOverview();
    }

    public Observable<Result<List<UserDailyAlert>>> dailySportAlertData(String date) {
        return api.dailySportAlertData(date).compose(ApiClient.onMain());
    }

    public Observable<Result<List<UserDailyAlert>>> monthSportAlertData(String start, String end) {
        return api.monthSportAlertData(start, end).compose(ApiClient.onMain());
    }

    public Observable<Result<Map<Integer, List<Map<String, Integer>>>>> rangeAlertTrendDataV2(String start, String end) {
        // The nested map shape is passed through unchanged; callers interpret its integer keys and
        // inner maps.
        return api.rangeAlertTrendData(start, end).compose(ApiClient.onMain());
    }

    public Observable<Result<Map<String, Object>>> dailyReportv2(String date) {
        return api.dailyReport(date).compose(ApiClient.onMain());
    }
}
