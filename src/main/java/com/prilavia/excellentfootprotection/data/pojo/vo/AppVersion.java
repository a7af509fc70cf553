/*
 * Holds one app release record as a serializable bean whose getters, chaining setters and equality
 * come from Lombok; JSON fields it does not declare are ignored when reading.
 */
package com.prilavia.excellentfootprotection.data.pojo.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@JsonIgnoreProperties(ignoreUnknown = true)
@Accessors(chain = true)
@Data
public class AppVersion implements Serializable {
    private Long id;
    private String appVersion;
    /**
     * Integer build code, kept apart from the display string in appVersion.
     */
    private Integer appVersionCode;
    private Boolean deleteStatus;
    private String md5;
    private Long fileId;
    private Boolean isForsed;
    private Boolean isUsed;
    private String fileUrl;
}
