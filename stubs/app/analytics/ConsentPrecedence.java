// Replacement for the measurement SDK's consent source order: a lower source number takes precedence.
package app.analytics;

public final class ConsentPrecedence {
    public static boolean canOverride(int proposed, int stored) {
        return proposed <= stored;
    }
}
