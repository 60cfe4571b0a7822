package unnamed;

public abstract class Constants4 implements CallbackProvider
{
  /**
   * Shared default callback for all implementations.
   */
  public static final Callback DEFAULT_CALLBACK = new Callback((byte) 4);

  /** The type under which the boot state's resource would sit in DisposableCache. */
  public static final ModeDispatcher2 DEFAULT_FORMATTER = new ModeDispatcher2((byte) 4);

}
