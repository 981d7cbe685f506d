// Stand-in for the direct-ad server's client (served nowhere): an error.
package mediation.sdk.direct.api.model;

public class DirectAdError {
    private final int code;
    private final String message;

    public DirectAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
