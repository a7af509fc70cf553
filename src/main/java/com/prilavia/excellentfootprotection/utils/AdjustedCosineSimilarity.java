/*
 * Computes the cosine similarity of two vectors as their dot product divided by the product of
 * their Euclidean norms. The shorter list is padded with zeros in place, so the caller's lists are
 * changed and must support add.
 */
package com.prilavia.excellentfootprotection.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class AdjustedCosineSimilarity {


    public static double similarity(List<Double> va, List<Double> vb) {
        double result = 0;
        double sumA = 0.0;
        double sumB = 0.0;
        double res = 0.0;
        Double c = 0.0;
        // Example: va [1,2,3] and vb [1,2] turn vb into [1,2,0]; then the dot product is 5 and the
        // norms are √14≈3.742 and √5≈2.236, so the result is about 0.598.
        if (va.size() > vb.size()) {
            int d = va.size() - vb.size();
            for (int i = 0; i < d; i++) {
                vb.add(c);
            }
        } else if (va.size() < vb.size()) {
            int d = vb.size() - va.size();
            for (int i = 0; i < d; i++) {
                va.add(c);
            }
        }

        for (int i = 0; i < va.size(); i++) {
            double a = va.get(i);
            double b = vb.get(i);
            res += a * b;
            sumA += Math.pow(a, 2);
            sumB += Math.pow(b, 2);
        }
        sumA = Math.sqrt(sumA);
        sumB = Math.sqrt(sumB);
        BigDecimal b1 = BigDecimal.valueOf(sumA);
        BigDecimal b2 = BigDecimal.valueOf(sumB);
        // Rounding UP to four decimals lifts any positive norm to at least 0.0001, so signum is 0
        // only for an exact zero norm. The division below uses the unrounded values.
        b1 = b1.setScale(4, RoundingMode.UP);
        b2 = b2.setScale(4, RoundingMode.UP);
        // 两个都是零向量（没有夹角）才算完全相同；模相等的不同向量照常计算
        if (b1.compareTo(b2) == 0 && b1.signum() == 0) {
            return 1;
        } else {
            // If exactly one vector is all zeros, this becomes 0.0/0.0 and returns NaN.
            result = res / (sumA * sumB);
            return result;
        }

    }
}
