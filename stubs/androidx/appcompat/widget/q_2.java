// Stand-in for appcompat's menu item click listener type.
package androidx.appcompat.widget;

public interface q_2 {
}
