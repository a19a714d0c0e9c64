/*
 * A one-method interface that takes two strings and returns a string.
 */
package app.analytics;

public interface StringResolver {
    String resolve(String key, String flag);
}
