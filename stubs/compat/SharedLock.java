// Replacement for the compat library's shared lock object.
package compat;

public final class SharedLock {
    public static final Object lock = new Object();
}
