/*
 * Room entity for the user table holding login accounts and profile fields; Lombok generates
 * accessors whose setters return this for chaining.
 */
package com.prilavia.excellentfootprotection.data.db.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 本地用户：登录过的账号，isCurrent 标记当前用户
 */
@Data
@Accessors(chain = true)
@Entity(tableName = "user")
public class DUser {
    /**
     * 服务器上的用户id
     */
    @PrimaryKey
    private Long id;
    /**
     * 手机号
     */
    private String phone;
    /**
     * 外部编号（账号）
     */
    private String outsideNum;
    /**
     * 是否当前用户
     */
    private Boolean isCurrent;
    /**
     * 登录凭证
     */
    private String token;
    private String nickname;
    /**
     * 性别 0 保密 1 男 2 女
     */
    private int gender;
    /**
     * A boxed Float maps to a nullable REAL column, while the primitive gender field maps to a NOT
     * NULL column.
     */
    private Float userHeight;
    private Float bodyWeight;
    private String birthday;
    /**
     * 头像
     */
    private String icon;
}
