/*
 * Maps value type codes to constants. fromCode scans all values and returns null for an unknown
 * code, while INVALID is reached only through code -1.
 */
package com.selrira.midapp.ast.api.enums;

public enum Asn1Type {

    INVALID(-1),
    OCTETSTRING(0),
    INTEGER(1),
    BOOLEAN(2),
    UTF8STRING(3),
    DATE(4);

    int code;

    Asn1Type(int code) {
        this.code = code;
    }

    public static Asn1Type fromCode(int code) {
        for (Asn1Type value : values()) {
            if (value.getCode() == code) {
                return value;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
