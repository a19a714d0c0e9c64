// Stand-in for the androidx ViewModel: the base class of the app's view models.
package androidx.lifecycle;

public abstract class ViewModel {
}
