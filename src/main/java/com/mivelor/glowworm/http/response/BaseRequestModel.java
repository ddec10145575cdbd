/*
 * Common base for response models, carrying a status code and a message, both as strings.
 */
package com.mivelor.glowworm.http.response;

import java.io.Serializable;

public class BaseRequestModel implements Serializable {

    /**
     * code : 200
     * msg : 成功
     */

    public String code;
    public String msg;

}
