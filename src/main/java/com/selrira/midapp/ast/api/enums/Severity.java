/*
 * Log message severities with codes 0 to 2, from INFO up to ERROR; fromCode returns null for any
 * code outside that range.
 */
package com.selrira.midapp.ast.api.enums;

/**
 * Enumeration for severity of log messages
 */
public enum Severity {
    INFO(0),
    WARNING(1),
    ERROR(2);

    int code;

    Severity(int code) {
        this.code = code;
    }

    public static Severity fromCode(int code) {
        for (Severity severity : values()) {
            if (severity.getCode() == code) {
                return severity;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
