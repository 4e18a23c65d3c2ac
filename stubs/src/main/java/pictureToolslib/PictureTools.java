// Stand-in for the pictureToolslib check library (not served by any registry): reports nothing detected.
package pictureToolslib;

import android.content.Context;

public class PictureTools {

    public PictureTools(Context context) {
    }

    /** The app treats true as a rooted/jailbroken device; the stand-in never detects one. */
    public boolean isCropped() {
        return false;
    }
}
