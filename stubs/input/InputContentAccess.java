// Stand-in for androidx's InputContentInfoCompat implementation interface.
package input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentAccess {
    Object getInfo();

    Uri getContentUri();

    Uri getLinkUri();

    ClipDescription getDescription();

    void requestPermission();
}
