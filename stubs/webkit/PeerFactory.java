// Stand-in for androidx.webkit's peer factory: kind 0 makes the reply proxy of a boundary.
package webkit;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public class PeerFactory implements Callable<Object> {
    private final int kind;
    private final Object target;

    public PeerFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        return kind == 0 ? new ReplyProxy((JsReplyProxyBoundaryInterface) target) : null;
    }
}
