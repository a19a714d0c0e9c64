// Stand-in for the transport scheduler's job flags.
package scheduling;

public enum Flag {
    DEVICE_IDLE
}
