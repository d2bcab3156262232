/*
 * A plain stand-in for the ad SDK, which no registry here serves: it keeps the names the app
 * calls and serves no ad.
 */
package g2;

/** An error from loading an ad. */
public class m_2 extends a_2 {
    public m_2(int code, String message) {
        super(code, message);
    }
}
