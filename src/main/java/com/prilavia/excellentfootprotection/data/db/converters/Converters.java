/*
 * Converts values Room cannot store directly: a Date becomes its milliseconds since the epoch and
 * back, and a list of DailyAlert becomes Gson JSON text and back. The date pair passes null
 * through unchanged.
 */
package com.prilavia.excellentfootprotection.data.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilavia.excellentfootprotection.data.db.bean.DOverView;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * 类型转换器：
 * 1 将日期存储为长整数
 * 2 DailyAlert 列表通过 Gson 存储为 JSON 字符串
 */
public class Converters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    @TypeConverter
    public static String dailyAlertToString(List<DOverView.DailyAlert> dailyAlertList) {
        return new Gson().toJson(dailyAlertList);
    }

    @TypeConverter
    public static List<DOverView.DailyAlert> stringToDailyAlert(String dstr) {
        // The TypeToken keeps the element type List<DailyAlert> at run time, so Gson builds
        // DailyAlert objects rather than generic maps.
        Type type = new TypeToken<List<DOverView.DailyAlert>>() {}.getType();
        return new Gson().fromJson(dstr, type);
    }

}
