/*
 * Carries the fields a client needs for a direct upload to object storage: the key id, policy,
 * signature, target directory, host and callback, as a chainable Lombok bean.
 */
package com.prilavia.excellentfootprotection.data.pojo.vo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@JsonIgnoreProperties(ignoreUnknown = true)
@Accessors(chain = true)
@Data
public class OssPolicyResult implements Serializable {
    private String accessKeyId;
    private String policy;
    private String signature;
    private String dir;
    private String host;
    private String callback;
}
