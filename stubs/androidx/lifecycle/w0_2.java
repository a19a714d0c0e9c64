// Stand-in for the androidx NewInstanceFactory: its shared instance.
package androidx.lifecycle;

public class w0_2 {
    public static w0_2 w;
}
