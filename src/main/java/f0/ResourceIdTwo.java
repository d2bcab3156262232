package f0;

/** Android resource identifiers used by this package. */
public final class ResourceIdTwo {
  /**
   * All three constants are inlined where used; recompile callers after editing any.
   */
  public static final int firstResourceId = 2131230905;

  public static final int secondResourceId = 2131231097;

  public static final int thirdResourceId = 2131231179;
}
