/*
 * A plain stand-in for the ad SDK, which no registry here serves: it keeps the names the app
 * calls and serves no ad.
 */
package g2;

/** An ad error. */
public class a_2 {
    final int code;
    final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{code=" + code + ", message=" + message + "}";
    }
}
