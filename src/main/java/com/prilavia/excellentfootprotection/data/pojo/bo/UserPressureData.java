package com.prilavia.excellentfootprotection.data.pojo.bo;

import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * 压力数据对象
 */
@Data
@Accessors(chain = true)
public class UserPressureData implements Serializable {

	/**
	 * 前掌 1
	 */
	private float p1;

	/**
	 * 前掌 2
	 */
	private float p2;

	/**
	 * 前掌 3
	 */
	private float p3;

	/**
	 * 前掌 4
	 */
	private float p4;

	/**
	 * 前掌 5
	 */
	private float p5;

	/**
	 * 足跟
	 */
	private float p6;

	/**
	 * 内脚掌
	 */
	private float p7;

	/**
	 * 外脚掌
	 */
	private float p8;

	/**
	 * 电力
	 */
	private int power;

	/**
	 * mac地址
	 */
	private String mac;

	/**
	 * 电力状态
	 */
	private int powerStatus;

	/**
	 * 版本码
	 */
	private int versionCode;
}
