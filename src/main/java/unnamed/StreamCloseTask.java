package unnamed;

/**
 * mode 0 reports the panel's unit to onResult; any other mode reports onCancel. The panel is
 * closed first in both cases.
 */
public final class StreamCloseTask extends BaseAction {
  public final byte mode;
  public final CombatStancePanel      stream;
  public final ResultReceiver2  callback;

  public StreamCloseTask(final CombatStancePanel
                                   stream, final ResultReceiver2 callback, final byte mode) {
    super();
    this.mode     = mode; this.stream =                   stream;
    this.callback =
                               callback;
  }

  @Override
  public final void run(){
    byte mode;
    CombatStancePanel         tile       =this.stream      ;
                   if (           (mode = this.mode) ==0) {
              tile. close() ;
              callback.onResult(tile.selectedUnit); }
    else      {
              tile.
          close();    callback.onCancel(); }
  }
}
