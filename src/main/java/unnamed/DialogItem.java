package unnamed;

public final class DialogItem implements Identifiable2 {
   /**
    * One shared instance across all items.
    */
   public static final TypedCodec DEFAULT_SETTINGS = new TypedCodec((byte)11);
   public final GameLink identity;
   public MapOwner owner;
   public String nameText;
   public String title;
   public String label;
   public TextMeasurer font;
   public TurnMarker formatter;
   public TimingLimit source;
   public int priority;
   public short startOffset;
   public short endOffset;
   public int minLevel;
   public int maxLevel;
   public DateTime startAnchor;
   public DateTime endAnchor;
   public ImageResource status;
   public ProfileHolder2 mode;
   public MapTexture pageKey;

   /** The optional small number the header codec stores after the owner; null when absent. */
   public UnsignedByte content;

   public DialogItem(GameLink identity) {
      this.identity = identity;
   }

   public final TextMeasurer getFont() {
      return this.font;
   }

   @Override
   public final MapOwner getOwner() {
      return this.owner;
   }

   @Override
   public final DateTime getEndAnchor() {
      return this.endAnchor;
   }

   @Override
   public final String getName() {
      return this.nameText;
   }

   /**
    * Needs formatter set; with source it describes the status.
    */
   @Override
   public final String getStatusText() {
      return this.formatter.describe(this.source);
   }

   /** The status text, under the name the save lists read it by (GameSnapshotHolder.getLabel). */
   public final String getLabel() {
      return this.getStatusText();
   }

   /** The owner, under the name the save lists read it by (GameSnapshotHolder.getSettings). */
   public final MapOwner getSettings() {
      return this.owner;
   }

   /** The end anchor, as the save lists sort by it (GameSnapshotHolder.getTrack). */
   public final DateTime getTrack() {
      return this.endAnchor;
   }

   @Override
   public final ComparableValueBox id() {
      return this.identity;
   }

   /** The save list's listener of this header (the store and file it was listed from). */
   public ChangeListener listener;

   /** The header's picture (status), as the save lists show it. */
   @Override
   public final ImageResource getPicture() {
      return this.status;
   }

   /** Keeps the save list's listener of this header. */
   @Override
   public final void addListener(ChangeListener target) {
      this.listener = target;
   }

   /**
    * The binding is stored as the font, so getFont returns it.
    */
   public final void setListener(FontBinding binding) {
      this.font = binding;
   }
}
