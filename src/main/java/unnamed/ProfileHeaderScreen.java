/*
 * A header row made of the user's tile, a horizontal spacer of 5, and a status label. The label is
 * a DynamicLabel given this screen, aligned left-middle inside padding of 25 and 0. getContent
 * returns that row. startMillis, elapsedMillis and headerController are not set here.
 */
package unnamed;

public final class ProfileHeaderScreen extends CoinsScreenBase {

   public static final ByteEnumType headerStyle;
   public final ColumnLayout headerRow;
   public long startMillis;
   public long elapsedMillis;
   public ChatChannel headerController;


   static {
      headerStyle = new ByteEnumType((byte)24);
   }

   public ProfileHeaderScreen(Context4 context, TileLayout tiles) {
      super(context, (byte)9);
      DynamicLabel statusView = new DynamicLabel(this);
      Element2[] items = {Views.tileView(tiles.userTile), UiFactory.createHorizontalSpacer(5), UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(statusView), 25, 0)};
      this.headerRow = new ColumnLayout("...", items, (byte)1);
   }

   @Override
   public final Content getContent() {
      return this.headerRow;
   }
}
