package i;

/** Name used by the app for a Kotlin runtime exception type; a plain unchecked exception. */
public class c extends RuntimeException {
    public c(String message) {
        super(message);
    }
}
