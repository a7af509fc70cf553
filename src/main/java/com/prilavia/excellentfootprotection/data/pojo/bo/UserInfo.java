package com.prilavia.excellentfootprotection.data.pojo.bo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * 用户信息
 * </p>
 */

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
@Accessors(chain = true)
public class UserInfo implements Serializable {


	/**
	 * 主键
	 */
	private Long id;

	/**
	 * 用户名（账户登录，租户名称）
	 */
	private String username;

	/**
	 * 用户密码
	 */
	private String password;

	/**
	 * 昵称（真实名称）
	 */
	private String nickname;

	/**
	 * 手机号
	 */
	private String phone;

	/**
	 * 用户状态
	 */
	private Boolean status;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 头像
	 */
	private String icon;

	/**
	 * 性别
	 */
	private Integer gender;

	/**
	 * 出生日期
	 */
	private String birthday;

	/**
	 * 所在城市
	 */
	private String city;

	/**
	 * 工作
	 */
	private String job;

	/**
	 * 个性签名
	 */
	private String personalizedSignature;

	/**
	 * 用户来源
	 */
	private Integer sourceType;

	/**
	 * 组织机构id
	 */
	private Long organizationId;

	/**
	 * 用户身高
	 */
	private BigDecimal userHeight;

	/**
	 * 体重
	 */
	private BigDecimal bodyWeight;

	/**
	 * 年龄
	 */
	private Integer age;

	/**
	 * 微信openid
	 */
	private String wechatOpenid;

	/**
	 * 总步数
	 */
	private Long totalStep;

	/**
	 * 总运动里程
	 */
	private Long totalDistance;

	/**
	 * 总登录天数
	 */
	private Long totalLoginDays;

}
