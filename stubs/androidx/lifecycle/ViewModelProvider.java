// Stand-in for the androidx ViewModelProvider: its Factory and NewInstanceFactory's shared instance.
package androidx.lifecycle;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class<?> modelClass);
    }

    public static class NewInstanceFactory {
        public static NewInstanceFactory sInstance;
    }
}
