// Stand-in for the androidx MutableLiveData: holds the value last set.
package androidx.lifecycle;

public class a0_2 {
    public Object value;

    public void e(Object value) {
        this.value = value;
    }
}
