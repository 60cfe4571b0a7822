package unnamed;

/**
 * Page whose content is a vertical box with 8 spacing; the other fields start null.
 */
public final class ChatPage extends BaseAction {
   public static final ComponentFactory3 DEFAULT_KEY = new ComponentFactory3((byte) 27);

   public final BoxLayoutPanel content = UiFactory.createVerticalBoxSpaced(8);

   public ObjectList options;

   public int[] indices;

   public long[] timestamps;

   public GameConfig config;

   public SelectBox timingBox;

   public SelectBox minPlayerBox;

   public SelectBox maxPlayerBox;

   public TimingMode[] timingModes;

   public ContinentSelector continentSelector;

   public ChatPage(Context4 context) {
      super(context, (byte) 9);
   }

   @Override
   public final Content getContent() {
      return this.content;
   }
}
