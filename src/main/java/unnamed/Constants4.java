package unnamed;

public abstract class Constants4 implements CallbackProvider
{
  /**
   * Shared default callback for all implementations.
   */
  public static final Callback DEFAULT_CALLBACK = new Callback((byte) 4);

}
