// Replacement for the tasks library's continuation listener: runs a continuation and settles the task it returned.
package tasks;

public final class ContinuationListener extends TaskSettler {
    public final Continuation continuation;

    ContinuationListener(Continuation continuation) {
        super(new TaskImpl());
        this.continuation = continuation;
    }
}
