package d3;

/** Android resource identifier used by this package. */
public final class ResourceIdOne {
  /**
   * Compile-time constant, so callers inline it; recompile them after changing it.
   */
  public static final int firstResourceId = 2131165314;
}
