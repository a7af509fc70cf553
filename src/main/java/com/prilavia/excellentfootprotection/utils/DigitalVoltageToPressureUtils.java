/*
 * Converts raw insole readings to pressure and caches the results. Each (sensorType, index,
 * adcValue) triple is a value object, and its Lombok-generated equals and hashCode make it usable
 * as a cache key. The shared LoadingCache computes a value on the first lookup of a key and holds
 * up to 50,000 entries.
 */
package com.prilavia.excellentfootprotection.utils;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import lombok.Data;

/**
 * 鞋垫 16 位读数 x（0..65535）换算成压力，单位与报警阈值 40 相同；公式由 sensorType（上报时的公式类型）选择：
 * <ul>
 * <li>0 线性：p = 100 · x / 65535</li>
 * <li>1 幂律（薄膜压力传感器）：p = 100 · (x / 65535)^1.5</li>
 * <li>2 分压电导：p = 20 · x / (65536 − x)</li>
 * </ul>
 * 其他类型按 0 计算。三种公式都是 x = 0 时为 0，随读数增大。index（足部分区）是缓存键的一部分，各区公式相同。
 */
@Data
public class DigitalVoltageToPressureUtils {
    private static final double FULL_SCALE = 65535.0;

    private final Integer sensorType;
    private final int index;
    private final int adcValue;

    public static DigitalVoltageToPressureUtils newInstance(Integer sensorType, int index, int adcValue) {
        return new DigitalVoltageToPressureUtils(sensorType, index, adcValue);
    }

    /**
     * Get values by passing a key from newInstance to this cache; Guava evicts entries as the size
     * nears the 50,000 limit.
     */
    public static final LoadingCache<DigitalVoltageToPressureUtils, Double> sensorComputeValueCache = CacheBuilder.newBuilder()
            .maximumSize(50000)
            .build(new CacheLoader<DigitalVoltageToPressureUtils, Double>() {
                @Override
                public Double load(DigitalVoltageToPressureUtils key) {
                    return key.compute();
                }
            });

    private double compute() {
        double x = adcValue;
        // A null sensorType takes the linear branch, like any unknown type.
        switch (sensorType == null ? 0 : sensorType) {
            case 1:
                // For example, x = 16384, about a quarter of full scale, gives 100 · 0.25^1.5 ≈
                // 12.5.
                return 100 * Math.pow(x / FULL_SCALE, 1.5);
            case 2:
                // x = 32768 gives 20 · 32768 / 32768 = 20, while x = 65535 gives 20 · 65535 / 1 =
                // 1,310,700, so this curve climbs steeply near full scale.
                return 20 * x / (FULL_SCALE + 1 - x);
            default:
                return 100 * x / FULL_SCALE;
        }
    }
}
