package unnamed;

/**
 * The model of the game options page (GameOptionsPanel): a vertical box with 8 spacing, the turn
 * modes, times and speed factors offered and their selectors; the other fields start null.
 */
public final class ChatPage extends BaseAction {
   public static final ComponentFactory3 DEFAULT_KEY = new ComponentFactory3((byte) 27);
   public static final ComponentFactory3 KEY = DEFAULT_KEY;
   public static final ComponentFactory3 TEMPLATE = DEFAULT_KEY;

   public final BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(8);

   public ObjectList turnTimeValues;

   public int[] speedFactors;

   public long[] turnTimes;

   public GameConfig timeRange;

   public GameConfig config;

   public SelectBox turnModeSelect;

   public SelectBox turnTimeSelect;

   public SelectBox speedFactorSelect;

   public TimingMode[] turnModes;

   public GameOptionsPanel limitPanel;

   public ChatPage(Context4 context) {
      super(context, (byte) 9);
   }

   @Override
   public final Content getContent() {
      return this.content;
   }
}
