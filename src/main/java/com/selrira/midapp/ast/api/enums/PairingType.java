/*
 * Pairing modes MANUAL (code 0) and QR_CODE (code 1); fromCode returns null for any other code.
 */
package com.selrira.midapp.ast.api.enums;

/**
 * Possible types for device pairing
 */
public enum  PairingType {
    MANUAL(0),
    QR_CODE(1)
    ;

    int code;

    PairingType(int code){
        this.code = code;
    }
    public static PairingType fromCode(int code){
        for (PairingType state : values()){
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
