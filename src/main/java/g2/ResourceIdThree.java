package g2;

/** Android resource identifier used by this package. */
public final class ResourceIdThree {
  /**
   * Callers inline this constant, so edits take effect only after recompiling them.
   */
  public static final int firstResourceId = 2131427361;
}
