package u0;

/** Android resource identifiers used by this package. */
public final class ResourceIdFour {
  /**
   * Both constants are inlined where used; recompile callers after editing either.
   */
  public static final int firstResourceId = 2131231061;

  public static final int secondResourceId = 2131231161;
}
