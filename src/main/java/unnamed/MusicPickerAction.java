package unnamed;

/** The music chooser of the cue dialog: its selection's value is the chosen MusicEntry. */
public class MusicPickerAction extends BaseAction {
  public final ValueSlot selection = new ValueSlot();
}
