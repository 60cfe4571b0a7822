package unnamed;

/**
 * A named music cue of an edit session (DialogSubmitAction default mode): the range from start to
 * end, and an id that a new cue does not have yet.
 */
public final class MusicCue {
  public Object id;
  public String name;
  public int start;
  public int end;
}
