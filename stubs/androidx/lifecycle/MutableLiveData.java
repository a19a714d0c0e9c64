// Stand-in for the androidx MutableLiveData: holds the value last set.
package androidx.lifecycle;

public class MutableLiveData {
    public Object value;

    public void setValue(Object value) {
        // Only stores the value, whereas androidx also asserts the main thread and notifies
        // observers.
        this.value = value;
    }
}
