package macro;

/**
 * The result of a macro function, a success or an error: its message and its code.
 */
public interface MacroResult {

    String getMessage();

    int getCode();
}
