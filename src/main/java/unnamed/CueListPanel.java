package unnamed;

/** The panel listing an edit session's cues; it lists them again after a cue is saved. */
public interface CueListPanel {
  void refreshList();
}
