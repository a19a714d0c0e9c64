// Replacement for the obfuscated androidx holder: a value (y_3) and the next holder (z).
package androidx.activity.result;

public final class c_2 {
    public Object z;
    public Object y_3;

    public c_2() {
    }

    public c_2(int kind) {
    }
}
