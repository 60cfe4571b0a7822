package unnamed;

/** The board's sounds, set when the sounds load: SELECT plays when a node is selected. */
public final class AppMusic {
  public static SoundPlayer SELECT;

  private AppMusic() {
  }
}
