// Stand-in for the ads SDK's load error.
package request;

public final class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
