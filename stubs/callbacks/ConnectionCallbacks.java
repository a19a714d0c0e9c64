// Stand-in for the Play services client's connection callbacks, handed in by the caller.
package callbacks;

public interface ConnectionCallbacks {
    void flushStream();

    void onIntEvent(int value);
}
