// Stand-in for the ads SDK's ad request builder.
package request;

public final class RequestBuilder {
}
