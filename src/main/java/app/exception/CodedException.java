package app.exception;

/**
 * Exception which carries an integer code along with its cause.
 */
public class CodedException
    extends Exception {
    /**
     * The code carried by this exception.
     */
    private final int code;

    /**
     * The code is fixed at construction. The message comes from the cause: its toString(), or null
     * when the cause is null.
     */
    public CodedException(final int code, final Throwable throwable) {
        super(throwable);
        this.code = code;
    }

    /**
     * Gets the code which is contained in the exception
     *
     * @return the code
     */
    public int getCode() {
        return this.code;
    }
}
