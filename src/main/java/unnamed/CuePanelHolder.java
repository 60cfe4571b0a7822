package unnamed;

/** The cue dialog's music field: it holds the music picker panel. */
public class CuePanelHolder {
  public final BaseAction panel;

  public CuePanelHolder(BaseAction panel) {
    this.panel = panel;
  }
}
