// Stand-in for a library's action callback.
package handlers;

public interface ActionHandler {
    void q();
}
