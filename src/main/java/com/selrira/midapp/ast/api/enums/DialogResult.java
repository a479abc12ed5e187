/*
 * Dialog outcomes OK, CANCEL and TIMEOUT carry codes 0 to 2; fromCode returns null for any other
 * code.
 */
package com.selrira.midapp.ast.api.enums;

/**
 * Enumeration for dialog results
 */
public enum DialogResult {
    OK(0),
    CANCEL(1),
    TIMEOUT(2);

    int code;

    DialogResult(int code){
        this.code = code;
    }
    public static DialogResult fromCode(int code){
        for (DialogResult state : values()){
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
