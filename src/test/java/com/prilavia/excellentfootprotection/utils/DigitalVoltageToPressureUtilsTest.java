/*
 * Reads pressures through the cached computation keyed by newInstance(sensorType, 0, reading). It
 * checks a few fixed values, that type 7 falls back to type 0, and that for types 0, 1, 2 and null
 * a reading of 0 gives 0 and a larger reading gives more pressure.
 */
package com.prilavia.excellentfootprotection.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DigitalVoltageToPressureUtilsTest {

    private static double pressure(Integer sensorType, int adcValue) throws Exception {
        // The cache's get throws a checked exception, so the helper and the test declare throws
        // Exception.
        return DigitalVoltageToPressureUtils.sensorComputeValueCache.get(DigitalVoltageToPressureUtils.newInstance(sensorType, 0, adcValue));
    }

    @Test
    public void eachFormulaTypeIsZeroAtZeroAndRisesWithTheReading() throws Exception {
        assertEquals(50.0, pressure(0, 32767), 0.01);
        assertEquals(100 * Math.pow(0.5, 1.5), pressure(1, 32767), 0.01);
        assertEquals(20.0, pressure(2, 32768), 0.01);
        assertEquals("an unknown type counts as type 0", pressure(0, 1000), pressure(7, 1000), 0.0);
        for (Integer type : new Integer[]{0, 1, 2, null}) {
            assertEquals(0.0, pressure(type, 0), 0.0);
            assertTrue(pressure(type, 40000) > pressure(type, 20000));
        }
    }
}
