/*
 * Response envelope shared by other responses: a success flag, a numeric code and a message, each
 * tagged with a NameAlias name.
 */
package com.telbevo.remember.net.data;

import app.annotations.NameAlias;

public class BaseResp {

    /** 是否成功 */
    @NameAlias("state")
    private boolean state = false;

    @NameAlias("code")
    private int code = Integer.MIN_VALUE;

    /** 提示信息 */
    @NameAlias("message")
    private String msg = "";

    public final boolean getState() {
        return state;
    }

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }
}
