// Stand-in for the androidx fragment host activity: the framework's Activity hosts the fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
