// Stand-in for the ads SDK's request configuration: -1 means a value is not set.
package request;

public final class RequestConfig {
    public int primaryValue = -1;
    public int secondaryValue = -1;
}
