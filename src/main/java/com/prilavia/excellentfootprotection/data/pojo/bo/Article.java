/*
 * Holds one article's data: its topic id, title, cover link, author, source, view count and body,
 * as a serializable bean whose accessors, equals, hashCode and toString come from Lombok.
 */
package com.prilavia.excellentfootprotection.data.pojo.bo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;

/**
 * Chained accessors make each setter return this; the id is written to JSON as a string, so
 * clients that read numbers as doubles keep every digit.
 */
@Data
@Accessors(chain = true)
public class Article implements Serializable {

    /**
     * 文章id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    /**
     * 所属专题
     */
    private Long topicId;
    /**
     * 标题
     */
    private String title;
    /**
     * 封面链接
     */
    private String coverUrl;
    /**
     * 作者
     */
    private String author;
    /**
     * 来源
     */
    private String source;
    /**
     * 浏览量
     */
    private Integer clickNum;
    /**
     * 内容
     */
    private String content;

}
