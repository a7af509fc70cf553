/*
 * Carries one day's exercise summary: totals for steps, distance, alerts and time, eight L and
 * eight R position values, and a list of the day's highest levels whose entries are string-keyed
 * maps with no fixed keys.
 */
package com.prilavia.excellentfootprotection.data.pojo.bo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Every total and position value uses a wrapper type, so any of them can be null when never set.
 */
@Data
@Accessors(chain = true)
public class DailySportResult implements Serializable {

    // 运动总步数
    private Integer totalStepCount;
    // 运动总距离
    private Double totalDistance;
    // 总预警数
    private Integer totalAlertCount;
    // 总运动时间
    private Long totalTime;

    // L1L2位置的分部数值
    private Integer l1Level;
    /**
     * L1 to L8 are separate fields rather than an array, so each has its own getter and setter.
     */
    private Integer l2Level;
    // L3L4位置的分部数值
    private Integer l3Level;
    private Integer l4Level;
    // L5L6位置的分部数值
    private Integer l5Level;
    private Integer l6Level;
    // L7L8位置的分部数值
    private Integer l7Level;
    private Integer l8Level;

    // R1R2位置的分部数值
    private Integer r1Level;
    /**
     * R1 to R8 mirror L1 to L8 one for one.
     */
    private Integer r2Level;
    // R3R4位置的分部数值
    private Integer r3Level;
    private Integer r4Level;
    // R5R6位置的分部数值
    private Integer r5Level;
    private Integer r6Level;
    // R7R8位置的分部数值
    private Integer r7Level;
    private Integer r8Level;

    // 一天中的最高等级列表
    private List<Map<String, Object>> dailyMaxLevelList;

}
