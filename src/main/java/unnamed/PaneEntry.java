package unnamed;

/**
 * The entry a content pane currently shows (ContentPane.current): the match info title is
 * colorized only while its cell is the entry's cell (EntityRowBinder.bindTitle).
 */
public final class PaneEntry {
  /** The entry's cell. */
  public CellState cell;

  public final CellState cell() {
    return this.cell;
  }
}
