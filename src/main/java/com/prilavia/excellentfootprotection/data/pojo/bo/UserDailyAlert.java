/*
 * Holds one alert record for a user as a serializable bean, whose fields are read and written only
 * through generated getters and setters.
 */
package com.prilavia.excellentfootprotection.data.pojo.bo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates the accessors, equals, hashCode and toString. Setters return this, so new
 * UserDailyAlert().setUserId(1L).setLevel(2) works. JSON with extra fields still deserializes, and
 * createDate is written as a date only, without its time.
 */
@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@Accessors(chain = true)
public class UserDailyAlert implements Serializable {

	/**
	 * 主键
	 */
	private Long id;

	/**
	 * 用户id
	 */
	private Long userId;

	/**
	 * 异常方向
	 */
	private Integer direction;

	/**
	 * 压强部位
	 */
	private Integer p;

	/**
	 * 创建时间
	 */
	@JsonFormat(pattern = "yyyy-MM-dd")
	private Date createDate;

	/**
	 * 异常值
	 */
	private BigDecimal value;

	/**
	 * 持续时间
	 */
	private BigDecimal duration;

	/**
	 * 出现次数
	 */
	private Integer alertCount;

	/**
	 * 等级
	 */
	private Integer level;

	/**
	 * 是否处理
	 */
	private Boolean isProcessed;

	/**
	 * 运动信息id
	 */
	private Long userDailySportId;

}
