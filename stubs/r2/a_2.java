/*
 * A plain stand-in for the ad SDK, which no registry here serves: it keeps the names the app
 * calls and serves no ad.
 */
package r2;

import android.app.Activity;
import android.content.Context;

import g2.f_2;
import g2.l_2;
import g2.m_2;

/** An interstitial ad. */
public class a_2 {
    private l_2 callback;

    /** Loads an interstitial ad: there is none to serve, so the load fails with "no fill". */
    public static void b(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        loadCallback.a(new m_2(3, "No fill"));
    }

    public void c(l_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad, which is dismissed at once. */
    public void e(Activity activity) {
        if (callback != null) {
            callback.b();
        }
    }
}
