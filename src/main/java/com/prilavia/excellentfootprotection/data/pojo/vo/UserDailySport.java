/*
 * Holds the server-assigned id of one exercise session; unknown JSON fields are ignored, and
 * Lombok generates chained accessors.
 */
package com.prilavia.excellentfootprotection.data.pojo.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 一次运动（服务器开始运动时返回）
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Accessors(chain = true)
@Data
public class UserDailySport implements Serializable {
    private Long id;
}
