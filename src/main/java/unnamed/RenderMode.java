package unnamed;

public enum RenderMode {
  SIMPLE, MEDIUM, FLUENT, NATIVE;
  public static final RenderMode[] VALUES;
  public static final ActionType   TAG;

  RenderMode   (    ) {                                                    }

  static {
  // TAG is set before VALUES; both are set once in the static block.
  TAG =
  new ActionType       (
  (byte) 0x17);
  VALUES =
  values();
  }

  /** The modes in the order of the settings list, and the lock that guards switching them. */
  public static final RenderMode[] options = values();
  public static final Object LOCK = new Object();

  /** A list entry without a mode is reported, and the null is still stored after it. */
  public static void reportMissing() {
    ErrorReporter.report("No render mode for the selected entry.");
  }
}
