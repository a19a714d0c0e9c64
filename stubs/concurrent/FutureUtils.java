// Replacement for the concurrent library's helper that reads a finished future.
package concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FutureUtils {
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) throw new IllegalStateException("Future was expected to be done: " + future);
        while (true) {
            try {
                // Swallows interrupts; Guava re-asserts them.
                return future.get();
            } catch (InterruptedException ignored) {
            }
        }
    }
}
