// Replacement for the callbacks library's marker type of a callback.
package callbacks;

public interface Callback {
}
