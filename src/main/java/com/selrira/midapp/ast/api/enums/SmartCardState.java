/*
 * Smart card states with codes 0 to 4, SC_BLOCKED first and SC_OK last. fromCode scans all
 * constants and returns null for any other code.
 */
package com.selrira.midapp.ast.api.enums;

/**
 * Possible smart card states during device pairing
 */
public enum SmartCardState {
    SC_BLOCKED(0),
    SC_INVALID(1),
    SC_NEED_PIN(2),
    SC_NEED_PUK_PIN(3),
    SC_OK(4);

    int code;

    SmartCardState(int code){
        this.code = code;
    }

    public static SmartCardState fromCode(int code){
        for (SmartCardState state : values()){
            if(state.getCode() == code){
                return state;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
