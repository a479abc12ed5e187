package com.selrira.midapp.ast.api.enums;

/**
 * Why the SDK blocked a URL: it is not on the white list, or its server certificate failed.
 */
public enum UrlBlockReason {
    WHITE_LIST_ERROR(0),
    CERTIFICATE_ERROR(1);

    int code;

    UrlBlockReason(int code) {
        this.code = code;
    }

    /**
     * Unknown codes return null.
     */
    public static UrlBlockReason fromCode(int code) {
        for (UrlBlockReason reason : values()) {
            if (reason.getCode() == code) {
                return reason;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
