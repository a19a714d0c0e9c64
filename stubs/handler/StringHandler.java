// Stand-in for the ads SDK's string handler.
package handler;

public interface StringHandler {
    boolean launch(String s);
}
