/*
 * Immutable holder for one owner object handed to a callback.
 */
package ui;

public final class OwnerRef {
    public final Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
