// Stand-in for androidx.webkit's WebMessageCompat: a string (type 0) or array buffer (type 1) with its ports.
package message;

import holder.Wrapper;

public class MessageData {
    public final int type;
    public final Object data;
    public final Wrapper[] ports;

    public MessageData(String data, Wrapper[] ports) {
        this(0, data, ports);
    }

    public MessageData(byte[] data, Wrapper[] ports) {
        this(1, data, ports);
    }

    private MessageData(int type, Object data, Wrapper[] ports) {
        this.type = type;
        this.data = data;
        this.ports = ports;
    }
}
