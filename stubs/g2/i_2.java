/*
 * A plain stand-in for the ad SDK, which no registry here serves: it keeps the names the app
 * calls and serves no ad.
 */
package g2;

import android.content.Context;
import android.widget.FrameLayout;

/** The banner. With no ad to serve it stays empty, and takes no room. */
public class i_2 extends FrameLayout {
    String adUnitId;
    g_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads an ad: there is none to serve. */
    public void b(f_2 request) {
    }

    /** Destroy. */
    public void a() {
    }

    /** Pause. */
    public void c() {
    }

    /** Resume. */
    public void d() {
    }
}
