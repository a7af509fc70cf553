/*
 * Groups articles under one topic with a name, an article count and the Article list, and writes
 * the id to JSON as a string.
 */
package com.prilavia.excellentfootprotection.data.pojo.bo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import lombok.Data;
import lombok.experimental.Accessors;

import java.io.Serializable;
import java.util.List;

/**
 * Nothing here derives num from articleList, so the two agree only if the code that fills them
 * keeps them in step.
 */
@Data
@Accessors(chain = true)
public class ArticleTopic implements Serializable {

    /**
     * 分类Id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long id;
    /**
     * 分类名称
     */
    private String topicName;
    /**
     * 文章量
     */
    private Integer num;
    /**
     * 专题下的文章
     */
    private List<Article> articleList;

}
