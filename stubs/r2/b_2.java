/*
 * A plain stand-in for the ad SDK, which no registry here serves: it keeps the names the app
 * calls and serves no ad.
 */
package r2;

import g2.m_2;

/** Callback of an interstitial ad's load. */
public abstract class b_2 {
    /** An ad was loaded. */
    public abstract void b(a_2 interstitialAd);

    /** No ad was loaded. */
    public abstract void a(m_2 loadAdError);
}
