package com.selrira.midapp.ast.api.enums;

/**
 * This enumeration defines the different PIN error states.
 */
public enum PinType {
    /**
     * The transport PIN needs to be given
     */
    @Deprecated
    TRANSPORT_PIN(0),
    /**
     * The transaction PIN needs to be specified
     */
    TRANSACTION(1),
    /**
     * This error indicates one of the supplied transaction PINs. This is only processed for advanced user authentication,
     * when more than one PIN has to be signed (at once). However, the PIN behind this index has not been applied correctly.
     */
    @Deprecated
    PREVIOUS_PIN_WRONG(2);

    int code;

    PinType(int code) {
        this.code = code;
    }

    /**
     * The deprecated codes 0 and 2 still resolve, so old values never map to null. Any other
     * unknown code returns null.
     */
    public static PinType fromCode(int code) {
        for (PinType pinType : values()) {
            if (pinType.getCode() == code) {
                return pinType;
            }
        }
        return null;
    }

    public int getCode() {
        return code;
    }

}
