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
}
