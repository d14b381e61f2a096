/*
 * Immutable login result built by YLAPI's login listener; every field is fixed in the constructor.
 * On failure userID, username and sign are null, so check getCode before reading them.
 */
package com.fenmevel.core;

/**
 * A login result: code 0 with the player's id, name and sign, or a non-zero code.
 */
public class YLToken {
    private final int code;
    private final String userID;
    private final String username;
    private final String sign;
    private final String msg;

    public YLToken(int code, String userID, String username, String sign, String msg) {
        this.code = code;
        this.userID = userID;
        this.username = username;
        this.sign = sign;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getUserID() {
        return userID;
    }

    public String getUsername() {
        return username;
    }

    public String getSign() {
        return sign;
    }

    public String getMsg() {
        return msg;
    }
}
