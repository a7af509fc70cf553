/*
 * Room entity for the overView table; Lombok @Data with chain accessors gives setters that return
 * this, so several values can be set in one chained expression.
 */
package com.prilavia.excellentfootprotection.data.db.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.prilavia.excellentfootprotection.data.db.converters.Converters;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserDailyAlert;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 首页概况的本地缓存：每天一条
 */
@Data
@Accessors(chain = true)
@Entity(tableName = "overView")
@TypeConverters(Converters.class)
public class DOverView {
    /**
     * With autoGenerate, inserting a row whose _id is 0 lets SQLite assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    public int _id;
    //当前日期 yyyy-MM-dd
    public String dateTimeStr;
    //在线人数
    public Integer online;
    //国家排名
    public Integer countryRank;
    //本周运动时间
    public Integer totalWeekSportTime;
    //足部分数
    public Integer leftFootScope;
    public Integer rightFootScope;
    public Integer footScopeLevel;
    //足部舒适度调节内容
    public List<DailyAlert> footHurtAdjustPoint;
    public String footHurtAdjustContent;
    //左右脚步态弹窗提示内容
    public String leftFootAlertContent;
    public String rightFootAlertContent;

    /**
     * 当天某个足部区域的预警
     */
    public static class DailyAlert extends UserDailyAlert {
    }
}
