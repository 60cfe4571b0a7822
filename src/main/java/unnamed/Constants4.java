package unnamed;

public abstract class Constants4 implements CallbackProvider
{
  /**
   * Shared default callback for all implementations.
   */
  public static final ModeDispatcher2 DEFAULT_CALLBACK = new ModeDispatcher2((byte) 4);

  /**
   * The type under which the boot state's resource would sit in DisposableCache: the default
   * above (a kind-4 resource type, as every DisposableResource's TYPE), under the name the boot reads it by.
   */
  public static final ModeDispatcher2 DEFAULT_FORMATTER = DEFAULT_CALLBACK;

}
