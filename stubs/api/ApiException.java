// Stand-in for the Play services API exception with its status code.
package api;

public class ApiException extends Exception {
    public final Status status;

    public ApiException(int code) {
        super(String.valueOf(code));
        status = new Status(code);
    }

    public static final class Status {
        public final int code;

        Status(int code) {
            this.code = code;
        }
    }
}
