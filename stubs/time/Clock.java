// Stand-in for the transport runtime's clock (no member is called here).
package time;

public interface Clock {
}
