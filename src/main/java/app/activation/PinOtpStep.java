/*
 * Gives each constant a fixed code, 1 to 5 in declaration order, which getCode returns. These
 * codes are separate from the zero-based ordinals.
 */
package app.activation;

public enum PinOtpStep {

    UNCHECKED_EXCEPTION_ON_PROVIDE_PIN_BEGIN(1) ,
    UNCHECKED_EXCEPTION_ON_PROVIDE_PIN_END(2),
    UNCHECKED_EXCEPTION_ON_GENERATE_OTP_END(3),
    UNCHECKED_EXCEPTION_ON_GENERATE_SECURE_SEQUENCE_END(4),
    UNCHECKED_EXCEPTION_ON_GET_RE_SYNCHRONIZATION_DATA_END(5);

    int code;

    PinOtpStep(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
