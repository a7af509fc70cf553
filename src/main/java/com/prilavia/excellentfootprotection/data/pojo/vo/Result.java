/*
 * Wraps every response in a generic envelope with a log id, numeric code, message, payload and
 * status. Two fixed subtypes preset the code: Error sets 404 and a message, and Success sets 200
 * and the data.
 */
package com.prilavia.excellentfootprotection.data.pojo.vo;

import java.io.Serializable;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class Result<T> implements Serializable {
    private Long logId;
    private Integer code;
    private String message;
    private T data;
    private String status;

    /**
     * Extends raw Result, so data stays untyped; the status and log id stay null unless set
     * afterwards.
     */
    public static final class Error extends Result{
        public Error(String error) {
            setCode(404);
            setMessage(error);
        }
    }

    public static final class Success<T> extends Result{
        public Success(T data) {
            setCode(200);
            setData(data);
        }

        /**
         * The inherited getter returns Object because Success extends raw Result. This override
         * casts it back to T, which holds while data is set only through the constructor.
         */
        @Override
        @SuppressWarnings("unchecked")
        public T getData() {
            return (T) super.getData();
        }
    }
}
