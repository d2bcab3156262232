/*
 * A plain stand-in for the ad SDK, which no registry here serves: it keeps the names the app
 * calls and serves no ad.
 */
package g2;

/** Callback of a full-screen ad. */
public class l_2 {
    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(a_2 error) {
    }
}
