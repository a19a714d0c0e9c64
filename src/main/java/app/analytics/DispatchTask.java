/*
 * Holds the arguments of one deferred call so that it can run later as a Runnable. The constructor
 * used fixes kind, and run casts owner, first and second back to the types that constructor took.
 */
package app.analytics;

public final class DispatchTask implements Runnable {
    // 0: packet handling, 1: batch switch
    public final int kind;
    public final DispatchOwner owner;
    /**
     * Holds a Packet when kind is 0 and a Batch when kind is 1; second follows the same pattern.
     */
    public final Object first;
    public final Object second;
    public final long time;
    public final boolean flag;

    public DispatchTask(EventHandler handler, Packet firstPacket, long epochTime, boolean isHandled, Packet secondPacket) {
        kind = 0;
        owner = handler;
        first = firstPacket;
        time = epochTime;
        flag = isHandled;
        second = secondPacket;
    }
     public DispatchTask(Dispatcher dispatcher, Batch firstBatch, Batch secondBatch, long epochTime, boolean isHandled) {
        kind = 1;
        owner = dispatcher;
        first = firstBatch;
        second = secondBatch;
        time = epochTime;
        flag = isHandled;
    }

    @Override
    final public void run() {
        switch (kind) {
            case 0: {
                EventHandler eventHandler = (EventHandler) owner;
                Packet firstPacket = (Packet) first;
                eventHandler.process(firstPacket);
                // Processing comes first and finish comes last, using the second packet; dispatch
                // always passes false fourth and the stored flag fifth.
                EventHandler.dispatch(eventHandler, firstPacket, time, false, flag);
                EventHandler.finish(eventHandler, firstPacket, (Packet) second);
                return;
            }
            // Only the batch constructor sets a non-zero kind, so this branch serves that
            // constructor.
            default: {
                ((Dispatcher) owner).switchBatch((Batch) first, (Batch) second, time, flag, null);
                return;
            }
        }

    }
}
