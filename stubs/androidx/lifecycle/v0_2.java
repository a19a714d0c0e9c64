// Stand-in for the androidx ViewModelProvider.Factory.
package androidx.lifecycle;

public interface v0_2 {
    t0_2 d(Class<?> type);
}
