// Replacement for the clock library's default clock (the callers read System.currentTimeMillis themselves).
package clock;

/**
 * Empty, unlike the Play services DefaultClock, which gives the current time.
 */
public final class DefaultClock {
}
