// Stand-in for the Play services client's internal connection listener.
package connection;

public interface ConnectionListener {
    void flushStream();

    void onIntEvent(int value);
}
