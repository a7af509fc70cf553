/*
 * Carries the values shown together on one summary screen. Lombok generates the accessors, equals,
 * hashCode and toString, and its setters return the same object, so a value can be built in one
 * chained expression.
 */
package com.prilavia.excellentfootprotection.data.pojo.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 首页概况
 */
@Data
@Accessors(chain = true)
public class OverView implements Serializable {
    //当前日期
    private String dateTimeStr;
    //是否在线
    private Integer online;
    //国家排名
    private Integer countryRank;
    //本周运动时间
    private Integer totalWeekSportTime;
    /**
     * 足部分数
     */
    private Integer leftFootScope;
    private Integer rightFootScope;
    private Integer footScopeLevel;

    //足部舒适度调节内容
    private List<UserDailyAlert> footHurtAdjustPoint;
    private String footHurtAdjustContent;

    //左右脚步态弹窗提示内容
    public String leftFootAlertContent;
    /**
     * These two fields are public, so callers can set them directly as well as through the
     * generated accessors.
     */
    public String rightFootAlertContent;
}
