/*
 * Describes one banner with a title, a cover link and a detail type code, and writes the id to
 * JSON as a string.
 */
package com.prilavia.excellentfootprotection.data.pojo.bo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * type is a primitive int, so an unset value reads as 0, while the Long id stays null.
 */
@Data
@Accessors(chain = true)
public class Banner implements Serializable {

    /**
     * bannerId
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    /**
     * 标题
     */
    private String title;
    /**
     * 封面链接
     */
    private String coverUrl;
    /**
     * 详情类型
     */
    private int type;

}
