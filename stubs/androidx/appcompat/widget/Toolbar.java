// Stand-in for appcompat's Toolbar: f0 handles a selected menu item.
package androidx.appcompat.widget;

public class Toolbar {
    public MenuHost f0;

    public interface MenuHost {
        boolean p();
    }
}
