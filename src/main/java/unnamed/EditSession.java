package unnamed;

/**
 * An edit of a game node and its music cues (DialogSubmitAction modes 0 and default): each change
 * goes to the node that edit() hands out and is applied by commit().
 */
public abstract class EditSession {
  public final Editor editor = new Editor();

  public abstract GameNode edit();

  public abstract void commit();

  /** Gives an existing cue its new values and music. */
  public abstract void updateCue(MusicCue cue, MusicRef ref);

  /** What the session edits: its list of cues. */
  public static final class Editor {
    public final CueList cueList = new CueList();
  }

  /** The cues of the session, each with its music. */
  public static final class CueList {
    public final ObjectList cues = new ObjectList();
    public final ObjectList refs = new ObjectList();

    public void addCue(MusicCue cue, MusicRef ref) {
      this.cues.add(cue);
      this.refs.add(ref);
    }
  }
}
