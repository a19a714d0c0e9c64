// Stand-in for the ads SDK's ad request.
package request;

public final class LoadRequest {
    public LoadRequest(RequestBuilder builder) {
    }
}
