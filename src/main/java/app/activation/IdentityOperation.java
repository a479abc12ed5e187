/*
 * Gives each constant a fixed code, 1 to 5 in declaration order, which getCode returns. These
 * codes differ from the ordinals, which start at 0.
 */
package app.activation;

public enum IdentityOperation {
    UNCHECKED_EXCEPTION_ON_CREATE_IDENTITY_END(1),
    UNCHECKED_EXCEPTION_ON_EXPORT_IDENTITY_END(2),
    UNCHECKED_EXCEPTION_ON_GET_CERTIFICATES_END(3),
    UNCHECKED_EXCEPTION_ON_IMPORT_END(4),
    UNCHECKED_EXCEPTION_ON_DELETE_IDENTITY_END(5);

    int code;

    IdentityOperation(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
