/*
 * Checks AdjustedCosineSimilarity on lists of doubles: perpendicular lists give 0 and two all-zero
 * lists give exactly 1. A shorter list is padded with zeros: (3,4)·(3,0)=9 and 5·3=15, so 0.6.
 */
package com.prilavia.excellentfootprotection.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.DoubleStream;

public class AdjustedCosineSimilarityTest {
    @Test
    public void comparesDirectionsNotLengths() {
        assertEquals(0, AdjustedCosineSimilarity.similarity(list(1, 0), list(0, 1)), 1e-9); // same length, perpendicular
        assertEquals(1, AdjustedCosineSimilarity.similarity(list(0, 0), list(0, 0)), 0);
        assertEquals(0.6, AdjustedCosineSimilarity.similarity(list(3, 4), list(3)), 1e-9); // the shorter one gets zeros
    }

    // a list it can pad
    private static List<Double> list(double... values) {
        return DoubleStream.of(values).boxed().collect(Collectors.toList());
    }
}
