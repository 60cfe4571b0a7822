/*
 * Builds a fixed two-row grid of labelled text cells for a debug display and hands it out through
 * getContent. Each value cell is one of the public TextWidget2 fields, so code elsewhere updates
 * the screen by setting text on those fields; this class never writes them. The grid is built
 * once, in the constructor. The pairing of labels and fields follows the constructor, not the
 * field names: "X:" shows osInfo, "V:" shows cpuInfo, "CPU:" shows cpuText and "OS:" shows osText.
 */
package unnamed;

public final class DebugScreen extends CoinsScreenBase {
   public static final ScreenFactory SCREEN_FACTORY = new ScreenFactory((byte)10);
   public SceneRoot sceneRoot;
   public long lastUpdate;
   /**
    * Holds the two rows in the order the constructor adds them.
    */
   public final ViewBinder layout = new ViewBinder(this, (byte)11, (byte)0);
   /**
    * Each value widget gets its own font from AppContext, separate from the fonts of the label
    * widgets.
    */
   public final TextWidget2 cpuInfo = new TextWidget2(AppContext.INSTANCE.createFont());
   public final TextWidget2 osInfo = new TextWidget2(AppContext.INSTANCE.createFont());
   public final TextWidget2 rendererInfo = new TextWidget2(AppContext.INSTANCE.createFont());
   public final TextWidget2 infoText = new TextWidget2(AppContext.INSTANCE.createFont());
   public final TextWidget2 eventText = new TextWidget2(AppContext.INSTANCE.createFont());
   public final TextWidget2 xText = new TextWidget2(AppContext.INSTANCE.createFont());
   public final TextWidget2 osText = new TextWidget2(AppContext.INSTANCE.createFont());
   public final TextWidget2 cpuText = new TextWidget2(AppContext.INSTANCE.createFont());
   public final TextWidget2 raidText = new TextWidget2(AppContext.INSTANCE.createFont());
   public final TextWidget2 dText = new TextWidget2(AppContext.INSTANCE.createFont());

   public DebugScreen(IconLinkResolver route) {
      super(route, (byte)9);
      // labels are drawn in half-transparent white
      LayoutWrapper xLabel = UiFactory.createPaddingBox(UiFactory.createColorBox(-2130706433, UiFactory.createRightMiddleBox(new TextWidget2(AppContext.INSTANCE.createFont(), "X: "))), 20, 0);
      // The same widget is passed as both arguments of Layouts.align, so osInfo fills both roles
      // in this cell.
      AlignedLayout xValue = Layouts.align(this.osInfo, this.osInfo);
      LayoutWrapper cpuLabel = UiFactory.createPaddingBox(UiFactory.createColorBox(-2130706433, UiFactory.createRightMiddleBox(new TextWidget2(AppContext.INSTANCE.createFont(), "CPU: "))), 50, 0);
      LayoutWrapper cpuValue = UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(this.cpuText), 100, 0);
      LayoutWrapper infoLabel = UiFactory.createPaddingBox(UiFactory.createColorBox(-2130706433, UiFactory.createRightMiddleBox(new TextWidget2(AppContext.INSTANCE.createFont(), "Info: "))), 50, 0);
      LayoutWrapper infoValue = UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(this.infoText), 70, 0);
      LayoutWrapper rLabel = UiFactory.createPaddingBox(UiFactory.createColorBox(-2130706433, UiFactory.createRightMiddleBox(new TextWidget2(AppContext.INSTANCE.createFont(), "R: "))), 20, 0);
      // Nested cells that end the first row: xText with padding 110, a fixed "up: " label, then
      // rendererInfo.
      Content[] upCells = {UiFactory.createPaddingBox(this.xText, 110, 0), UiFactory.createColorBox(-2130706433, new TextWidget2(AppContext.INSTANCE.createFont(), "up: ")), this.rendererInfo};
      // Eight children go in here, and the pattern string passed with them has one character per
      // child; the three-cell group above uses a three-character pattern in the same way.
      Content[] firstRow = {xLabel, xValue, cpuLabel, cpuValue, infoLabel, infoValue, rLabel, UiFactory.createLeftMiddleBox(UiFactory.createPaddingBox(new GameDisplayOptionsPanel("...", upCells, (byte)1), 190, 0))};
      // Both rows pass the same padding values at the same positions (20, 50, 100, 50, 70, 20,
      // 190), so changing a value in one row alone makes the two rows differ.
      this.layout.addChild(new GameDisplayOptionsPanel(".-......", firstRow, (byte)1), false);
      LayoutWrapper vLabel = UiFactory.createPaddingBox(UiFactory.createColorBox(-2130706433, UiFactory.createRightMiddleBox(new TextWidget2(AppContext.INSTANCE.createFont(), "V: "))), 20, 0);
      AlignedLayout vValue = Layouts.align(this.cpuInfo, this.cpuInfo);
      LayoutWrapper osLabel = UiFactory.createPaddingBox(UiFactory.createColorBox(-2130706433, UiFactory.createRightMiddleBox(new TextWidget2(AppContext.INSTANCE.createFont(), "OS: "))), 50, 0);
      LayoutWrapper osValue = UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(this.osText), 100, 0);
      LayoutWrapper eventLabel = UiFactory.createPaddingBox(UiFactory.createColorBox(-2130706433, UiFactory.createRightMiddleBox(new TextWidget2(AppContext.INSTANCE.createFont(), "E (dt): "))), 50, 0);
      LayoutWrapper eventValue = UiFactory.createPaddingBox(UiFactory.createLeftMiddleBox(this.eventText), 70, 0);
      LayoutWrapper dLabel = UiFactory.createPaddingBox(UiFactory.createColorBox(-2130706433, UiFactory.createRightMiddleBox(new TextWidget2(AppContext.INSTANCE.createFont(), "D: "))), 20, 0);
      // Second-row counterpart of upCells: raidText, a fixed "RAID: " label, then dText.
      Content[] raidCells = {UiFactory.createPaddingBox(this.raidText, 110, 0), UiFactory.createColorBox(-2130706433, new TextWidget2(AppContext.INSTANCE.createFont(), "RAID: ")), this.dText};
      Content[] secondRow = {vLabel, vValue, osLabel, osValue, eventLabel, eventValue, dLabel, UiFactory.createLeftMiddleBox(UiFactory.createPaddingBox(new GameDisplayOptionsPanel("...", raidCells, (byte)1), 190, 0))};
      this.layout.addChild(new GameDisplayOptionsPanel(".-......", secondRow, (byte)1), false);
   }

   @Override
   public final Content getContent() {
      // Returns the same ViewBinder on every call; the rows are never rebuilt.
      return this.layout;
   }
}
