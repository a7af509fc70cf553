/*
 * Describes one stored object-storage file: its bucket, name, size, type and URL, plus audit
 * fields. Lombok generates accessors with chaining setters, and Jackson skips unknown JSON fields.
 */
package com.prilavia.excellentfootprotection.data.pojo.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

@JsonIgnoreProperties(ignoreUnknown = true)
@Accessors(chain = true)
@Data
public class OssFile implements Serializable {
    private Long id;
    private String bucket;
    private String name;
    private String size;
    private String type;
    /**
     * Both timestamps are written and parsed as text in this pattern, not as epoch numbers; with
     * no zone given, Jackson uses the mapper's time zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date updateTime;
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;
    private Boolean deleteStatus;
    private String url;
    private String suffix;
    /**
     * Kept under this spelling, so the JSON property is mineType.
     */
    private String mineType;
    private Long creator;
}
