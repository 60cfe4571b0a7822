package unnamed;

/** The shared helper that plays the board's sounds (AppMusic). */
public final class AppHelper {
  private static final AppHelper INSTANCE = new AppHelper();

  public static AppHelper get() {
    return INSTANCE;
  }

  public void play(SoundPlayer sound) {
    sound.play();
  }
}
