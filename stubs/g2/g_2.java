/*
 * A plain stand-in for the ad SDK, which no registry here serves: it keeps the names the app
 * calls and serves no ad.
 */
package g2;

import android.content.Context;

/** A banner size. */
public class g_2 {
    final int width;

    g_2(int width) {
        this.width = width;
    }

    /** A banner size of the given width in dp. */
    public static g_2 a(Context context, int width) {
        return new g_2(width);
    }
}
