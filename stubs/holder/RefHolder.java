// Stand-in for room's reference holder: the open helper's current database session.
package holder;

public final class RefHolder {
    public Object value;
}
