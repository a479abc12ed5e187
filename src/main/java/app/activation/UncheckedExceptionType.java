/*
 * Five constants, each carrying a fixed integer code from 1 to 5 in declaration order, read back
 * through getCode; the code field is package-visible and not final.
 */
package app.activation;

public enum UncheckedExceptionType {
    UNCHECKED_EXCEPTION_ON_PASSWORD_IS_NOT_SET(1),
    UNCHECKED_EXCEPTION_ON_OPEN_KEYSTORAGE_END(2),
    UNCHECKED_EXCEPTION_ON_SET_PASSWORD_END(3),
    UNCHECKED_EXCEPTION_ON_CHANGE_PASSWORD_END(4),
    UNCHECKED_EXCEPTION_ON_RESET_PASSWORD_END(5);

    int code;

    UncheckedExceptionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
