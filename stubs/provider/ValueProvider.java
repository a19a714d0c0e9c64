// Stand-in for the dependency injector's value provider.
package provider;

public interface ValueProvider {
    Object get();
}
