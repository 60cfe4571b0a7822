package unnamed;

/**
 * mode 0 reports the panel's result to onClosed; any other mode reports onCancelled. The panel is
 * closed first in both cases.
 */
public final class StreamCloseTask extends BaseAction {
  public final byte mode;
  public final CombatStancePanel      stream;
  public final CloseListener  callback;

  public StreamCloseTask(final CombatStancePanel
                                   stream, final CloseListener callback, final byte mode) {
    super();
    this.mode     = mode; this.stream =                   stream;
    this.callback =
                               callback;
  }

  @Override
  public final void run(){
    byte mode;
    CloseListener     callback   =this.callback;
    CombatStancePanel         tile       =this.stream      ;
                   if (           (mode = this.mode) ==0) {
              tile. close() ;
              callback.onClosed(tile.result); }
    else      {
              tile.
          close();    callback.onCancelled(); }
  }
}
