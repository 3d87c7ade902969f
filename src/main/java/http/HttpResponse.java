package http;

import java.util.List;
import java.util.Map;

/**
 * An HTTP response: status, request id, headers and body.
 */
public class HttpResponse {

    public final int statusCode;
    public final String requestId;
    public final Map<String, List<String>> headers;
    public final Body body;

    public HttpResponse(int statusCode, String requestId, Map<String, List<String>> headers, Body body) {
        this.statusCode = statusCode;
        this.requestId = requestId;
        this.headers = headers;
        this.body = body;
    }

    public List<String> headerValues(String name) {
        return headers.get(name);
    }

    public boolean isFailure() {
        return statusCode < 200 || statusCode >= 300;
    }

    public int getErrorCode() {
        return statusCode;
    }

    public interface Body {

        String getText();
    }
}
