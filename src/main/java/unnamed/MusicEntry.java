package unnamed;

/** The value of a music picker's selection: the chosen music, null when none is chosen. */
public final class MusicEntry {
  public MusicTrack music;
}
