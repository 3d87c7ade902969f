package requests;

/**
 * A request that failed; code and kind say how, the message says what.
 */
public class RequestException extends Exception {

    public final int code;
    public final int kind;
    public final String requestId;

    public RequestException(int code, int kind, String requestId, Throwable unused, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.kind = kind;
        this.requestId = requestId;
    }
}
