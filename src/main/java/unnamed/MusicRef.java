package unnamed;

/** The music that a cue plays, handed with the cue to EditSession.updateCue and CueList.addCue. */
public final class MusicRef {
  public MusicTrack music;
}
