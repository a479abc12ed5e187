package com.selrira.midapp.ast.api.enums;

/**
 * Result of the availability check returned to the UI call-back.
 */
public enum AvailabilityResult {
    /**
     * If no error occurred the result is {NO_ERROR}
     */
    NO_ERROR(0),

    /**
     * In case of an error, {NOT_AVAILABLE} is returned.
     */
    NOT_AVAILABLE(1);

    int code;

    AvailabilityResult(int code) {
        this.code = code;
    }

    /**
     * Only 0 and 1 map. Any other code returns null, which is neither NO_ERROR nor NOT_AVAILABLE,
     * so callers have to check for it.
     */
    public static AvailabilityResult fromCode(int code) {
        for (AvailabilityResult result : values()) {
            if (result.getCode() == code) {
                return result;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
