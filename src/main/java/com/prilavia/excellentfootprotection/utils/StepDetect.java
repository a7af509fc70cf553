/*
 * A stateful detector fed one pressure list per sample, with heelDown carrying state between
 * calls. The gap between HIGH and LOW is hysteresis: readings that wobble around a single
 * threshold cannot count twice.
 */
package com.prilavia.excellentfootprotection.utils;

import java.util.List;

/**
 * 计步：足跟区（第 6 区）压力从 LOW 以下升到 HIGH 以上记一步；同一份数据重复加入不会重复计数
 */
public class StepDetect {
    private static final int HEEL = 5;
    private static final double HIGH = 15.0;
    private static final double LOW = 5.0;

    private boolean heelDown = false;
    private int steps = 0;

    public void add(List<Double> pressureList) {
        // A null list, or one too short to hold index 5, is ignored and leaves the state
        // unchanged.
        if (pressureList == null || pressureList.size() <= HEEL) return;
        double heel = pressureList.get(HEEL);
        // Example: heel readings 2, 20, 10, 20, 3, 18 count two steps. The reading of 10 never
        // drops below LOW, so the second 20 does not count.
        if (!heelDown && heel > HIGH) {
            heelDown = true;
            steps++;
        } else if (heelDown && heel < LOW) {
            heelDown = false;
        }
    }

    public int getSteps() {
        return steps;
    }
}
