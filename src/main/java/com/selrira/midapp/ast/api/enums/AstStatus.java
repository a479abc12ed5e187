package com.selrira.midapp.ast.api.enums;

import java.security.InvalidParameterException;

/**
 * AST Status Codes
 */
public enum AstStatus {
    /** Request execution was successful. */
    OK(0),
    /** A software update is available. */
    UPDATE_AVAILABLE(1),
    /** Activating the SDK using the certificate information provided in the
     * AppInfo parameter was successful. The validity is in the
     * future, thus the required feature is not available yet. */
    ACTIVATE_CERTIFICATE(2),
    /** Registration of the application on the server was successful. */
    APP_REGISTERED(3),
    /** This status is returned in special cases, e.g. if the SDK has detected
     * an OTP attack. */
    USER_CANCEL(4),
    /** This status is only returned for OTP generation, if the user
     * confirmation took too long. */
    USER_CONFIRMATION_TIMEOUT(5),
    /** The provided PIN does not match the PIN associated with the HCE
     * application. */
    INVALID_PIN(6),
    /** The NewPIN as provided in the arguments of the setTransactionPIN
     * function does not match the default pattern. */
    INVALID_NEW_PIN_FORMAT(7),
    /** The activation code is invalid. Activation of the SDK was not
     * successful, thus the feature to be called is not available. For
     * example, this error status is returned by the generateOTP function if
     * the SDK is not activated. */
    INVALID_ACTIVATION_CODE(8),
    /** The CMS version is unknown. This status is only possible if the SDK is
     * not activated yet. */
    UNKNOWN_VERSION(9),
    /** The SDK version is unknown. This status is only possible if the SDK is
     * not activated yet. */
    UNKNOWN_CLIENT_TYPE(10),
    /** A software update is necessary. */
    UPDATE_NECESSARY(11),
    /** The provided credentials are invalid. An error with this status code
     * might be returned if the server address is invalid. */
    WRONG_CREDENTIALS(12),
    /** The activation code provided in the AppInfo parameter is
     * unknown on the server. The user might have entered the wrong
     * activation code. */
    UNKNOWN_CERTIFICATE(13),
    /** The SDK has detected an unexpected internal state. Maybe the
     * execution of a certain feature is blocked. */
    INTERNAL_ERROR(14),
    /** The activation code provided in the AppInfo parameter might be
     * correct, but has expired validity. Thus the user needs to request a
     * new activation code. */
    ACTIVATION_CODE_EXPIRED(15),
    /** The activation code has been entered wrongly too often. The
     * certificate on the server is therefore locked. To unlock the
     * certificate completely, the user needs to request a new activation
     * code. */
    LOCKED_CERTIFICATE(16),
    /** The service is permanently locked for the user and needs to be
     * reactivated. */
    LOCKED_USER(17),
    /** The PUK provided does not match the PUK saved on the smart card. */
    INVALID_PUK(18),
    /** The property does not exist. */
    PROPERTY_NOT_EXISTS(19),
    /** The given input string does not fulfill the length requirements. */
    INVALID_KEY_LENGTH(20),
    /** A given key is not unique. */
    NOT_UNIQUE(21),
    /** A given input string exceeds the max length. */
    TEXT_TOO_LONG(22),
    /** The function call is not possible in the current state of the process. */
    INVALID_STATE(23),
    /** A device with given device ID is unknown or not paired. */
    INVALID_DEVICE(24),
    /** A given parameter is invalid. */
    INVALID_PARAMETER(25),
    /** The given user ID is not found. */
    INVALID_USER_ID(26),
    /** The given user ID already exists. */
    USER_ID_ALREADY_EXISTS(27),
    /** Device with given ID not found */
    DEVICE_NOT_FOUND(28),
    /** If the app not registered */
    REGISTER_APP(29),
    /** If user id doesn't match the user id in the certificate */
    MISMATCHED_USER(30),
    /** If the engine has received negative status response. */
    NEGATIVE(31),
    /** If the resource is read only */
    READ_ONLY(32),
    /** Authentication is temporarily locked by the server */
    TEMPORARY_LOCKED(33),
    /** Certificate isn't in a suspended status */
    NOT_SUSPENDED(34),
    /** The password is invalid */
    INVALID_PASSWORD(35),
    /** The password is blocked */
    PASSWORD_BLOCKED(36),
    /** App certificate expires soon */
    ATC_EXPIRES_SOON(37),
    /** Active certificate expired */
    ATC_EXPIRED(38),
    /** If server is not reachable */
    NOT_REACHABLE(39),
    /** PIN is blocked */
    PIN_BLOCKED(40),
    /** Operation is not allowed on this certificate state */
    ACCESS_DENIED(41),
    /** Property already exists */
    PROPERTY_EXISTS(42),
    /** The tenant ID has already been set */
    TENANT_ID_ALREADY_SET(43),
    /** Service not available */
    NOT_AVAILABLE(44),
    /** Engine not initialized */
    UNINITIALIZED(45),
    /** Certificate created with manual import */
    MANUAL_IMPORT(46),
    /**
     * This constant and the next two keep codes 47 to 49. Like every other code here, they must
     * stay fixed so that values already exchanged still resolve to the same constant.
     */
    SYNCHRONIZATION_IMPORT(47),
    ALREADY_CREATED(48),
    INVALID_KEY(49),
    /** General failed */
    FAILED(50),
    /** Client requires user login  */
    LOGIN_REQUIRED(51),
    /** The SDK has already been initialized */
    ALREADY_INITIALIZED(52);

    int code;

    AstStatus(int code) {
        this.code = code;
    }

    /**
     * Returns null for any code outside 0 to 52. Use fromCodeOrThrow where a missing status must
     * fail instead.
     */
    public static AstStatus fromCode(int code) {
        for (AstStatus value : values()) {
            if (value.getCode() == code) {
                return value;
            }
        }
        return null;
    }

    /**
     * Same scan as fromCode, but an unknown code throws InvalidParameterException naming the code.
     * For example, 99 gives "AstStatus for code 99 missing".
     */
    public static AstStatus fromCodeOrThrow(int code) {
        for (AstStatus value : values()) {
            if (value.getCode() == code) {
                return value;
            }
        }
        throw new InvalidParameterException("AstStatus for code " + code + " missing");
    }

    public int getCode() {
        return code;
    }
}
