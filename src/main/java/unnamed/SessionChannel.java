package unnamed;

/**
 * The time-left row of a game entry: the play-time icon of its frame source, then a label (kind 12
 * of DynamicLabel) that counts down the listener's remaining time once per second. The options
 * panel that shows it fills the row and sets listener and connected.
 */
public final class SessionChannel extends CoinsScreenBase {
   public static final ComponentFactory2 DEFAULT_SIGNAL = new ComponentFactory2((byte)1);
   public final PlayTimeLayer frameSource;
   public final BoxLayoutPanel content;
   /** The source of the remaining time; Long.MAX_VALUE from it means no limit. */
   public TimeSource listener;
   /** A connected session shows "preparing" at zero seconds and the short duration form. */
   public boolean connected;
   /** The remaining time last shown, so the label is redrawn once per whole second. */
   public long lastTime;
   public DynamicLabel session;

   public SessionChannel(Context4 resolver, PlayTimeLayer frameSource) {
      super(resolver, (byte)9);
      this.frameSource = frameSource;
      this.content = new BoxLayoutPanel(Orientation.HORIZONTAL);
   }

   @Override
   public final Content getContent() {
      return this.content;
   }
}
