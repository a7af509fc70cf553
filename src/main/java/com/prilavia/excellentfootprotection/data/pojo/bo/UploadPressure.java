/*
 * Holds one pressure upload: a time, a sport id, a formula type, sixteen readings named l1 to l8
 * and r1 to r8, two power values and two Mac strings. Lombok supplies the accessors and chained
 * setters.
 */
package com.prilavia.excellentfootprotection.data.pojo.bo;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class UploadPressure {
    private Long uploadTime;
    private Long sportId;
    /**
     * 公式类型
     */
    private Integer formulaType;
    /**
     * Each reading is a BigDecimal object, not a primitive, so a reading that is never set stays
     * null rather than zero.
     */
    private BigDecimal l1;
    private BigDecimal l2;
    private BigDecimal l3;
    private BigDecimal l4;
    private BigDecimal l5;
    private BigDecimal l6;
    private BigDecimal l7;
    private BigDecimal l8;
    private BigDecimal r1;
    private BigDecimal r2;
    private BigDecimal r3;
    private BigDecimal r4;
    private BigDecimal r5;
    private BigDecimal r6;
    private BigDecimal r7;
    private BigDecimal r8;
    private BigDecimal lPower;
    private BigDecimal rPower;
    private String lMac;
    private String rMac;
}
