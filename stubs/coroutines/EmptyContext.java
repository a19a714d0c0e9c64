// Replacement for the coroutines library's empty context.
package coroutines;

public final class EmptyContext {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public String toString() {
        return "EmptyCoroutineContext";
    }
}
