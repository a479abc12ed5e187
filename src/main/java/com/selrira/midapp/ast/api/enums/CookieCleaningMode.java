/*
 * Cookie cleaning choice with codes 1 and 2; there is no lookup from a code back to a constant.
 */
package com.selrira.midapp.ast.api.enums;

public enum CookieCleaningMode {

    WITH_COOKIE_CLEANING(1),
    WITHOUT_COOKIE_CLEANING(2);

    private int code;

    CookieCleaningMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
