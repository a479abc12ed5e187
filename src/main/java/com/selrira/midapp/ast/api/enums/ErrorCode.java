/*
 * Error constants carrying codes 1 to 11, with no code 0. Only getCode is offered, with no lookup
 * from a code back to a constant.
 */
package com.selrira.midapp.ast.api.enums;

/**
 * Error codes
 */
public enum ErrorCode {
    GENERAL_UNCAUGHT_EXCEPTION(1),
    PARSE_ERROR_UNSUPPORTED_COMMAND(2),
    PARSE_ERROR_UNSUPPORTED_STATUS(3),
    PARSE_ERROR_MISSING_ENCRYPTION(4),
    PARSE_ERROR_MISSING_MAC(5),
    PARSE_ERROR_INVALID_PROTOCOL_VERSION(6),
    PARSE_ERROR_WRONG_DESTINATION(7),
    PARSE_ERROR_DECRYPT_DATA(8),
    PARSE_ERROR_DUPLICATE_MESSAGE(9),
    ENCODE_ERROR_MESSAGE_PACKING(10),
    ERROR_SSMS_MODEL_NOT_EXIST(11);

    private int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
