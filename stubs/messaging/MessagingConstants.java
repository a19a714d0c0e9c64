// Stand-in for the messaging SDK's constants (the flags are read, not used).
package messaging;

public final class MessagingConstants {
    public static int flags;
}
