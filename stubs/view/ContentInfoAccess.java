// Stand-in for androidx's ContentInfoCompat implementation interface.
package view;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccess {
    int getFlags();

    ContentInfo getWrapped();

    ClipData getClip();

    int getSource();
}
