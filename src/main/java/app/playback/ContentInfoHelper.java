/*
 * Static wrapper that attaches a Bundle of extras to a platform ContentInfo builder.
 */
package app.playback;

import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoHelper {

    public static void setExtras(ContentInfo.Builder contentInfo, Bundle bundle) {
        contentInfo.setExtras(bundle);
    }
}
