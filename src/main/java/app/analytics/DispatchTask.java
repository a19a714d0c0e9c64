package app.analytics;

/**
 * One runnable for two jobs chosen by kind, so a single task type can be queued for both.
 */
public final class DispatchTask implements Runnable {
    // 0: packet handling, 1: batch switch
    public final int kind;
    public final DispatchOwner owner;
    public final Object first;
    public final Object second;
    public final long time;
    public final boolean flag;

    /**
     * kind 0: first and second are packets, and time and flag are used for dispatching.
     */
    public DispatchTask(EventHandler handler, Packet packet_one, long epochTime, boolean isHandled, Packet packet_two) {
        kind = 0;
        owner = handler;
        first = packet_one;
        time = epochTime;
        flag = isHandled;
        second = packet_two;
    }
     /**
      * kind 1: first and second are batches handed to switchBatch in that order.
      */
     public DispatchTask(Dispatcher dispatcher, Batch b_one, Batch b_two, long epochTime, boolean isHandled) {
        kind = 1;
        owner = dispatcher;
        first = b_one;
        second = b_two;
        time = epochTime;
        flag = isHandled;
    }

    @Override
    final public void run() {
        int kind_ = kind;
        Object packet_two = second;
        Object packet_one = first;
        DispatchOwner handler = owner;

        switch (kind_) {
            case 0: {
                EventHandler eventHandler = (EventHandler) handler;
                Packet IPacket_one = (Packet) packet_one;
                // Processing must come before dispatch, and finish runs last, taking both packets.
                eventHandler.process(IPacket_one);
                // The fourth argument is always false here; only flag comes from the caller.
                EventHandler.dispatch(eventHandler, IPacket_one, time, false, flag);
                EventHandler.finish(eventHandler, IPacket_one, (Packet) packet_two);
                return;
            }
            default: {
                ((Dispatcher) handler).switchBatch((Batch) packet_one, (Batch) packet_two, time, flag, null);
                return;
            }
        }

    }
}
