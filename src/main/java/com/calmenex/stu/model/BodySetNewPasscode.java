/*
 * Holds a new pass code, with an optional method string and the previous code, as a value fixed at
 * construction and read back only through getters.
 */
package com.calmenex.stu.model;

public class BodySetNewPasscode {
    private String method;
    private int oldPassCode;
    private final int passCode;

    /**
     * Sets only the new code; method stays null and oldPassCode stays 0.
     */
    public BodySetNewPasscode(int passCode) {
        this.passCode = passCode;
    }

    public BodySetNewPasscode(int passCode, String method, int oldPassCode) {
        this.passCode = passCode;
        this.method = method;
        this.oldPassCode = oldPassCode;
    }

    public String getMethod() {
        return method;
    }

    public int getOldPassCode() {
        return oldPassCode;
    }

    public int getPassCode() {
        return passCode;
    }
}
