package unnamed;

public abstract class AppHelpers {
  public static KeyRemapper keyRemapper;
  public static boolean enabled = true;
  public static TextEngine textEngine;

  /** The root window; c, screens and dialogs name the same one. */
  public static UiApplication app;
  public static UiApplication c;
  public static UiApplication screens;
  public static UiApplication dialogs;
  /** The same root window, under the name that the dialogs are centred on it by. */
  public static UiApplication screenSize;

  /** The key mapping that GameSettings loads last. */
  public static KeyMapping cache;

  public static Logger2 logger() {
    return currentLogger();
  }

  public static void log(String message) {
    currentLogger().info(message);
  }

  public static void info(String message) {
    currentLogger().info(message);
  }

  public static void debug(String message) {
    currentLogger().debug(message);
  }

  public static void logNotice(String message) {
    currentLogger().info(message);
  }

  public static void logException(String message, Throwable ex) {
    logFailure(message, ex);
  }

  public static void error(String message, Throwable ex) {
    logFailure(message, ex);
  }

  /** An error without a cause (a piece created with neither piece nor tile), as logFailure logs it. */
  public static void error(String message) {
    logFailure(message);
  }

  public static void logSevereWithCause(String message, Throwable ex) {
    logFailure(message, ex);
  }

  public static void logError(String message) {
    logFailure(message);
  }

  public static void logError(String message, Throwable ex) {
    logFailure(message, ex);
  }

  public static void logError(Throwable ex, String message) {
    logFailure(message, ex);
  }

  /**
   * An error whose message puts the values in its {0}, {1}... slots (a move without a path, with
   * the player and the end tiles), formatted as UiFactory.logErrorFormatted formats it.
   */
  public static void logError(String format, Object first, Object second, Object... rest) {
    Object[] values = new Object[rest.length + 2];
    values[0] = first;
    values[1] = second;
    System.arraycopy(rest, 0, values, 2, rest.length);
    logFailure(java.text.MessageFormat.format(format, values));
  }

  public static void logError(Object value, String message) {
    logErrorValue(value, message);
  }

  public static void logUnknownError(String message) {
    logFailure(message);
  }

  public static void logUnknownError(Object value, String message) {
    logErrorValue(value, message);
  }

  public static void warn(String message, Throwable ex) {
    logWarning(message, ex);
  }

  public static void warn(String message) {
    logWarning(message);
  }

  public static void logWarningWithCause(String message, Throwable ex) {
    logWarning(message, ex);
  }

  public static void logInfoValue(Object value, String message, Object value2) {
    Logger2 logger = currentLogger();
    logger.logValues(LogLevel.I, null, message, value, value2);
  }

  public static String formatStatus(ListenerBinding binding, Exception error) {
    return describeBindingResult(binding, error);
  }

  public static void rethrowIfError(Object result) {
    throwOnFailure(result);
  }

  // Short names of the layout helpers below, as the screens call them.

  public static RadialProgressView filler() {
    return createEmptySpacer();
  }

  public static RadialProgressView createFiller() {
    return createEmptySpacer();
  }

  public static RadialProgressView flexSpace() {
    return createEmptySpacer();
  }

  public static RadialProgressView placeholder() {
    return createEmptySpacer();
  }

  public static RadialProgressView spacer() {
    return createEmptySpacer();
  }

  public static RadialProgressView createSpacer() {
    return createEmptySpacer();
  }

  public static RadialProgressView spacer(int size) {
    return createSpacer(size, size);
  }

  public static RadialProgressView space(int size) {
    return createSpacer(size, size);
  }

  public static RadialProgressView strut(int size) {
    return createSpacer(size, size);
  }

  public static RadialProgressView smallGap(int size) {
    return createSpacer(size, size);
  }

  public static RadialProgressView createGap(int size) {
    return createSpacer(size, size);
  }

  public static RadialProgressView verticalGap(int height) {
    return createVerticalSpacer(height);
  }

  public static BoxLayoutPanel horizontal() {
    return createHorizontalBox();
  }

  public static BoxLayoutPanel labelRow() {
    return createHorizontalBox();
  }

  public static BoxLayoutPanel row(int capacity) {
    return createHorizontalBoxSpaced(capacity);
  }

  // Alignment and size boxes under the names that the panels build their rows with.

  /** The view of a picture model (the gift window's picture), centred both ways in its cell. */
  public static AlignedLayout createImageView(ImageModel model) {
    return createCenterMiddleBox(model.view);
  }

  /** Centred both ways in the space it is given. */
  public static AlignedLayout centered(Content content) {
    return createCenterMiddleBox(content);
  }

  /** Held at its own size, with no insets (as UiFactory.boxed). */
  public static ComponentHandle boxed(Content content) {
    return UiFactory.boxed(content);
  }

  /** Centred both ways in its row cell, as a header row's thumbnail beside its title (ActionCommand). */
  public static AlignedLayout createAlignedBox(Content content) {
    return createCenterMiddleBox(content);
  }

  public static AlignedLayout createCenteredGroup(Content content) {
    return createCenterMiddleBox(content);
  }

  /** At the end (right) of the row, centred vertically. */
  public static AlignedLayout alignEnd(Content content) {
    return createRightMiddleBox(content);
  }

  /** Docked at the end (right) of a header row, centred vertically, as alignEnd. */
  public static AlignedLayout dock(Content content) {
    return createRightMiddleBox(content);
  }

  /** Anchored at the end (right) of its row cell, centred vertically: a row's trailing button cell. */
  public static AlignedLayout anchored(Content content) {
    return createRightMiddleBox(content);
  }

  /** At the start (left) of the row, centred vertically. */
  public static AlignedLayout aligned(Content content) {
    return createLeftMiddleBox(content);
  }

  /**
   * A label kept on a line of the given height, as baseline: the game panel's caption rows pass the
   * label's own row count (label.getFont()), as the comm panel's rows do with UiFactory.labelOf.
   */
  public static SizeLimitedWrapper aligned(int height, Content content) {
    return createMarginBox(height, content);
  }

  public static AlignedLayout alignedGroup(Content content) {
    return createLeftMiddleBox(content);
  }

  /** Stretched over the width, centred vertically. */
  public static AlignedLayout createFillBox(Content content) {
    return createFillXMiddleBox(content);
  }

  /** Set down from the top by the given gap. */
  public static ComponentHandle padTop(int top, Content content) {
    return createTopPaddingBox(top, content);
  }

  /** The same gap (negative: overlap) on every side. */
  public static ComponentHandle createInsetBox(int inset, Content content) {
    return createFourSidedBox(inset, content);
  }

  public static ComponentHandle createUniformPaddedBox(int padding, Content content) {
    return createFourSidedBox(padding, content);
  }

  public static ComponentHandle inset(int padding, Content content) {
    return createFourSidedBox(padding, content);
  }

  /** The same padding on all four sides, as inset: the resource slots of a nation card. */
  public static ComponentHandle margin(int padding, Content content) {
    return createFourSidedBox(padding, content);
  }

  /** At least the given width and height. */
  public static LayoutWrapper withMinSize(Content content, int minWidth, int minHeight) {
    return createPaddingBox(content, minWidth, minHeight);
  }

  /** At least the given width. */
  public static LayoutWrapper createMinWidthBox(int minWidth, Content content) {
    return createPaddingBox(content, minWidth, 0);
  }

  public static LayoutWrapper minWidth(int minWidth, Content content) {
    return createPaddingBox(content, minWidth, 0);
  }

  /** At most the given width. */
  public static SizeLimitedWrapper limitWidth(int maxWidth, Content content) {
    return createSizedBox(content, maxWidth, Integer.MAX_VALUE);
  }

  /**
   * What a message costs for its link: the summary's per-link charge (hourCount, as the coin
   * field of a new game reckons it) when the text holds a link ("://") and the message goes to
   * no single player; otherwise nothing.
   */
  public static long getUrlDelay(ComparableValueBox recipient, CharSequence text, EarningsSummary summary) {
    return summary.hourCount > 0L && StringUtils.containsSubstring(text, "://") && !(recipient instanceof MapTexture) ? summary.hourCount : 0L;
  }

  /** A plain fill of the colour, under the content layered over it. */
  public static SliderPanel background(int color) {
    return createSeparator(color);
  }

  /** The content on a fill of the given ARGB colour, as createThickSeparator (the chat input's dark backdrop). */
  public static SliderPanel withFlags(int color, Content content) {
    return new SliderPanel(color, content);
  }

  /** The content drawn on a background panel (a fill made by background): the panel, holding the content. */
  public static SliderPanel layered(SliderPanel background, Content content) {
    background.setChild(content);
    return background;
  }

  /** An empty spacer that the row's layout pattern stretches. */
  public static RadialProgressView createHorizontalSpacer2() {
    return createEmptySpacer();
  }

  /** An alignment box to be given its content later (a loading label first, then the result). */
  public static AlignedLayout createLayout() {
    return createEmptyAlignBox();
  }

  /** The content with the given gaps on its left, top, right and bottom. */
  public static ComponentHandle createGrid(Content content, int left, int top, int right, int bottom) {
    return createPaddedBox(content, left, top, right, bottom);
  }

  /** Window content kept to a width and height, as createAlignedBox keeps it. */
  public static SizeLimitedWrapper constrain(int width, int height, int alignX, Content content) {
    return createAlignedBox(width, height, alignX, content);
  }

  /**
   * Content kept between a least and a most size, as createSizedBox keeps it: the chat send
   * panel keeps its field row to at most 70 (ChatSendPanel).
   */
  public static SizeLimitedWrapper constrain(Content content, int minSize, int maxSize) {
    return createSizedBox(content, minSize, maxSize);
  }

  /** The content on the theme's section frame. */
  public static ControlBase framed(Content content) {
    return new ControlBase(content);
  }

  /** The content stretched over the whole space it is given. */
  public static AlignedLayout fill(Content content) {
    return new AlignedLayout(EmptyLayout2.INSTANCE, content, Alignment2.FILL_X, VerticalAlign.FILL_Y);
  }

  /** A label or control kept at its own size, left and vertically centred. */
  public static AlignedLayout wrap(Content content) {
    return createLeftMiddleBox(content);
  }

  /** The content on the slider panel's own frame (SliderPanel with no fill of its own). */
  public static SliderPanel createSliderPanel(Element2 content) {
    return new SliderPanel(content);
  }

  /** Options framed together as one group. */
  public static GroupBox groupBox(Content content) {
    return new GroupBox(content);
  }

  /** A row with no spacing between its cells. */
  public static BoxLayoutPanel row() {
    return createHorizontalBox();
  }

  /** A column with no spacing between its cells. */
  public static BoxLayoutPanel column() {
    return createVerticalBox();
  }

  public static BoxLayoutPanel vertical() {
    return createVerticalBox();
  }

  public static BoxLayoutPanel verticalBox(int capacity) {
    return createVerticalBoxSpaced(capacity);
  }

  public static BoxLayoutPanel column(int capacity) {
    return createVerticalBoxSpaced(capacity);
  }

  public static SizeLimitedWrapper width(int width, Content content) {
    return createFixedWidthBox(width, content);
  }

  /**
   * The row builders' cells (ComponentFactory): a caption kept to a height, a caption inset from
   * the left like the label boxes, and a button of fixed width.
   */
  public static SizeLimitedWrapper sized(int height, Content content) {
    return createSizedBox(content, Integer.MAX_VALUE, height);
  }

  public static ComponentHandle padded(int left, Content content) {
    return createLeftInsetBox(left, content);
  }

  public static SizeLimitedWrapper fixedWidth(int width, Content content) {
    return createFixedWidthBox(width, content);
  }

  public static SizeLimitedWrapper sized(Content content, int width, int height) {
    return createSizedBox(content, width, height);
  }

  public static SizeLimitedWrapper withSize(Content content, int width, int height) {
    return createSizedBox(content, width, height);
  }

  public static SizeLimitedWrapper wrapSized(Content content, int width, int height) {
    return createSizedBox(content, width, height);
  }

  public static SizeLimitedWrapper prefSize(Content content, int width, int height) {
    return createSizedBox(content, width, height);
  }

  public static PaddedContent pad(Content content, int left, int top, int right, int bottom) {
    return new PaddedContent(content, left, top, right, bottom);
  }

  public static ComponentHandle withPadding(Content content, int left, int top, int right, int bottom) {
    return createPaddedBox(content, left, top, right, bottom);
  }

  public static ComponentHandle createRightPaddingBox(int right, Content content) {
    return createRightPaddingBoxAt(right, content);
  }

  public static SizeLimitedWrapper withMargin(int margin, Content content) {
    return createMarginBox(margin, content);
  }

  public static ColorBox tint(int color, Content content) {
    return createColorBox(color, content);
  }

  public static ColorBox tinted(int color, Content content) {
    return createColorBox(color, content);
  }

  public static ColorBox withColor(int color, Content content) {
    return createColorBox(color, content);
  }

  public static ColorBox colored(int color, Content content) {
    return createColorBox(color, content);
  }

  public static AlignedLayout alignLeft(Content content) {
    return createLeftMiddleBox(content);
  }

  public static AlignedLayout expandX(Content content) {
    return createFillXMiddleBox(content);
  }

  // The names under which the row builders stretch a caption and push a cell to the right edge.
  public static AlignedLayout expand(Content content) {
    return createFillXMiddleBox(content);
  }

  public static AlignedLayout alignRight(Content content) {
    return createRightMiddleBox(content);
  }

  public static BoxLayoutPanel horizontalBox(int capacity) {
    return createHorizontalBoxSpaced(capacity);
  }

  public static BoxLayoutPanel createColumn(int capacity) {
    return createVerticalBoxSpaced(capacity);
  }

  public static RadialProgressView horizontalGap(int width) {
    return createHorizontalSpacer(width);
  }

  public static LayoutWrapper indent(int left, Content content) {
    return createLeftPaddingBox(left, content);
  }

  /** The same box as createLeftPaddingBox, under the name the offer dialog's price row uses (as DiplomacyDialog's). */
  public static LayoutWrapper withFontSize(int left, Content content) {
    return createLeftPaddingBox(left, content);
  }

  public static ComponentHandle padded(Content content, int left, int top, int right, int bottom) {
    return createPaddedBox(content, left, top, right, bottom);
  }

  public static ComponentHandle padRight(int right, Content content) {
    return createRightPaddingBoxAt(right, content);
  }

  public static AlignedLayout leftTopAlign(Content content) {
    return createLeftTopBox(content);
  }

  public static ColorBox withBackground(int color, Content content) {
    return createColorBox(color, content);
  }

  public static SizeLimitedWrapper fit(Content content, int width, int height) {
    return createSizedBox(content, width, height);
  }

  public static FileNode getDataDir(String name) {
    return gearDirectory(name);
  }

  public static FileNode findGearDirectory(String name) {
    return gearDirectory(name);
  }

  /** Makes sure the release file's directory exists and stores the key in it. */
  public static void ensureReleaseDirectory(FileNode file, AlarmKey key) {
    cleanupExtensions(file, key);
  }

  public static Logger2 getLogger() {
    return currentLogger();
  }

  public static void logValue(Object value, String message) {
    currentLogger().logValue(LogLevel.I, message, value);
  }

  public static void logSevere(String message, Throwable ex) {
    logFailure(message, ex);
  }

  public static void logSevere(String message) {
    logFailure(message);
  }

  public static void reportError(String message) {
    logFailure(message);
  }

  public static void reportError(String message, Throwable ex) {
    logFailure(message, ex);
  }

  public static SizeLimitedWrapper createTextLayout(TextWidget2 textWidget) {
    int textLength = textWidget.getCount();
    return createMarginBox(textLength, textWidget);
  }

  public static SizeLimitedWrapper createAlignedBox(int width, int height, int alignX, Content content) {
    Content alignedContent = createGridCell(content, alignX, height);
    return createFixedWidthBox(width, alignedContent);
  }

  public static SizeLimitedWrapper createButtonLayout(ExpandableText content) {
    TextCellRenderer renderer = (TextCellRenderer) content.renderer;
    int margin = renderer.painter.rowCount();
    return createMarginBox(margin, content);
  }

  public static AlignedLayout createEmptyAlignBox() {
    return new AlignedLayout(EmptyLayout2.INSTANCE, null);
  }

  public static SizeLimitedWrapper createPagedLayout(TextFieldHolder content) {
    LabelFieldView pager = (LabelFieldView) content.model;
    int rowCount = pager.field.getCount();
    return createMarginBox(rowCount, content);
  }

  /** A caption label kept at its text's row count: the same as createPagedLayout. */
  public static SizeLimitedWrapper wrapLabel(TextLabel6 label) {
    return createPagedLayout(label);
  }

  /** The same caption box as wrapLabel, under the name the nation cards' rows use. */
  public static SizeLimitedWrapper labelCell(TextLabel6 label) {
    return createPagedLayout(label);
  }

  /** The same caption box as wrapLabel, under the name the diplomacy dialog's rows use. */
  public static SizeLimitedWrapper createSpacedLabel(TextLabel6 label) {
    return createPagedLayout(label);
  }

  public static AlignedLayout createCenterBottomBox(Content content) {
    return new AlignedLayout(
      EmptyLayout2.INSTANCE,
      content,
      Alignment2.CENTER,
      VerticalAlign.BOTTOM
    );
  }

  // Minimum and maximum width are both the given width.
  public static SizeLimitedWrapper createFixedWidthBox(int width, Content content) {
    Content padded = createPaddingBox(content, width, 0);
    return createSizedBox(padded, width, Integer.MAX_VALUE);
  }

  public static String describeGraphicsState() {
    PlatformBase platform = GameContext.getPlatform();
    DisplayController display = platform.getDisplay();
    String text;
    // Only a desktop window has a monitor, window size and insets to report (Android's ScaledViewport has none).
    if (display instanceof DesktopDisplay) {
      StringBuilder builder = new StringBuilder("Graphic Configuration:\n  Window:\n    Monitor: ");
      DesktopDisplay desktop = (DesktopDisplay) display;
      StringBuilder windowBuilder = builder.append(desktop.monitor).append("\n    Window Size: ").append(desktop.windowWidth).append("x")
          .append(desktop.windowHeight).append(" (possibly no init yet)\n    Window Position: @-1:-1\n    Window Insets: (");
      NativeWindow window = desktop.window;
      Insets insets = window.insets;
      text = windowBuilder.append(insets == null ? window.defaultInsets : insets).append(")\n    Context Size: ")
          .append(display.getContextWidth()).append("x").append(display.getContextHeight())
          .append("\n    Context Insets: (").append(display.getContextInsets()).append(")").toString();
    } else {
      text = "Graphic Configuration:\n  Window:\n    N/A";
    }
    String withAllocation = text.concat("\n").concat("  Image Allocation:");
    String report;
    if (platform.getRenderBridge() != null) {
      report = Strings.builderOf(withAllocation, "\n    ").append(GdxUtils.describeTextureStore()).toString();
    } else {
      report = withAllocation.concat("\n    N/A");
    }
    int atlasIndex = 0;
    while (true) {
      ObjectArrayList atlases = platform.atlasQueue;
      if (atlasIndex >= atlases.size) {
        break;
      }
      TagInfo atlas = (TagInfo) atlases.get(atlasIndex);
      StringBuilder atlasBuilder = Strings.builderOf(report.concat("\n"), "  Atlas \"").append(atlas.name).append("\": ");
      ObjectList pages = atlas.children;
      report = MiscUtils.appendAndFinish(atlasBuilder, pages.size, " page(s)");
      int pageIndex = 0;
      while (pageIndex < pages.size) {
        TextureAtlasPacker packer = (TextureAtlasPacker) pages.get(pageIndex);
        StringBuilder pageBuilder = Strings.builderOf(report.concat("\n"), "    Page ");
        pageIndex++;
        StringBuilder pageInfo = pageBuilder.append(pageIndex).append(" (").append(packer.width).append("x").append(packer.height)
            .append(", ").append(packer.format).append("): ").append(TextureAtlasPacker.countRegions(packer.pages)).append(" image(s), ");
        int totalPixels = 0;
        for (int regionIdx = 0; regionIdx < TextureAtlasPacker.countRegions(packer.pages); regionIdx++) {
          RefCountedBitmap region = packer.getRegion(regionIdx);
          int regionWidth = region.width;
          if (regionWidth < packer.width) {
            regionWidth++;
          }
          int regionHeight = region.height;
          if (regionHeight < packer.height) {
            regionHeight++;
          }
          totalPixels += regionWidth * regionHeight;
        }
        report = pageInfo.append(totalPixels * 100 / (packer.width * packer.height)).append("% usage").toString();
      }
      atlasIndex++;
    }
    StringBuilder builder = Strings.builderOf(report.concat("\n").concat("Audible Configuration:"), "\n  AUX Volume: ");
    Constants5 formatter = Constants5.INSTANCE;
    long volume = MathUtil.round(platform.eventPool.scale * 100.0F);
    return builder.append(formatter.format(formatter.percentStyle, volume, 1L)).toString();
  }

  public static AlignedLayout createLeftBottomBox(Content content) {
    return new AlignedLayout(EmptyLayout2.INSTANCE, content, Alignment2.LEFT, VerticalAlign.BOTTOM);
  }

  public static String describeStorageState() {
    PlatformBase platform = GameContext.getPlatform();
    StringBuilder builder = new StringBuilder();
    builder.append("Storage Configuration:");
    StorageRoot[] roots = StorageRoot.ALL_ROOTS;
    int length = roots.length;

    for (int i = 0; i < length; ++i) {
      StorageRoot location = roots[i];
      builder.append('\n');
      builder.append("  ").append(location.label).append(" (path \"");
      builder.append(location.prefix).append("\")");
      builder.append('\n');
      builder.append("    Access: ");
      String access = platform.isAvailable(location)
        ? (platform.supportsType(location) ? "RW" : "R")
        : "n/a";
      builder.append(access);
      builder.append('\n');
      builder.append("    Storage: ");
      long usedSpace = platform.getTotalSpace(location) - platform.getFreeSpace(location);
      ByteUnit unit = ByteUnit.MB;
      long totalMb = platform.getTotalSpace(location);
      builder.append(NumberFormat.formatBytes(usedSpace, true, unit, 0) + "/" + NumberFormat.formatBytes(totalMb, true, unit, 0) + "MB");
    }

    return builder.toString();
  }

  public static AlignedLayout createLeftFillYBox(BaseWidget content) {
    return new AlignedLayout(
      EmptyLayout2.INSTANCE,
      content,
      Alignment2.LEFT,
      VerticalAlign.FILL_Y
    );
  }

  // Short names are prefixed with their parent directory.
  public static String describeDirectory(FileNode directory) {
    if (directory.getName().length() > 10) {
      return directory.getName();
    }
    return directory.parent().getName() + "/" + directory.getName();
  }

  public static AlignedLayout createCenterMiddleBox(Content content) {
    return new AlignedLayout(EmptyLayout2.INSTANCE, content, Alignment2.CENTER, VerticalAlign.MIDDLE);
  }

  public static BoxLayoutPanel createHorizontalBox() {
    return new BoxLayoutPanel(EmptyLeaf.INSTANCE, Orientation.HORIZONTAL);
  }

  public static AlignedLayout createFillXMiddleBox(Content content) {
    return new AlignedLayout(EmptyLayout2.INSTANCE, content, Alignment2.FILL_X, VerticalAlign.MIDDLE);
  }

  public static BoxLayoutPanel createHorizontalBoxSpaced(int spacing) {
    return new BoxLayoutPanel(EmptyLeaf.INSTANCE, Orientation.HORIZONTAL, spacing);
  }

  public static AlignedLayout createLeftMiddleBox(Content content) {
    return new AlignedLayout(EmptyLayout2.INSTANCE, content, Alignment2.LEFT, VerticalAlign.MIDDLE);
  }

  public static GameDisplayOptionsPanel createHorizontalGroup(String title, Content... contents) {
    return new GameDisplayOptionsPanel(title, contents, (byte) 1);
  }

  public static AlignedLayout createRightMiddleBox(Content content) {
    return new AlignedLayout(EmptyLayout2.INSTANCE, content, Alignment2.RIGHT, VerticalAlign.MIDDLE);
  }

  public static void logInfo(String message) {
    currentLogger().info(message);
  }

  public static AlignedLayout createCenterTopBox(Content content) {
    return new AlignedLayout(EmptyLayout2.INSTANCE, content, Alignment2.CENTER, VerticalAlign.TOP);
  }

  public static void initGame() {
    TextEngine previous = AppHelpers.textEngine;
    if (previous != null) {
      previous.dispose();
    }
    AppContext.theme = new DefaultTheme();
    AppContext.shareTheme();
    ScaledFont font = ScaledFont.scaled(GdxUtils.getBaseFont(), 2.0F);
    SystemInfoBase info = GameContext.getPlatform().getSystemInfo();
    boolean desktop = (info != null ? (PlatformType) info.value : PlatformType.UNKNOWN).family == PlatformFamily.DESKTOP;
    String fontName = FontConfig.instance.fontFor(AppLocale.DEFAULT, 0);
    AppHelpers.textEngine = new TextEngine(font, desktop, fontName);
  }

  public static AlignedLayout createFillXTopBox(Content content) {
    return new AlignedLayout(
      EmptyLayout2.INSTANCE,
      content,
      Alignment2.FILL_X,
      VerticalAlign.TOP
    );
  }

  public static String buildUtmQuery(InfoLinkType linkType) {
    TextKey product = GameContext.getPlatform().firmwareBundle.product;
    GameCatalog.INSTANCE.getClass();
    String host = GdxUtils.extractHostname(GameCatalog.products.find(product).url).replace("www.", "");
    String name = host.substring(0, host.lastIndexOf(46));
    String ellipsis = TextUtils2.ELLIPSIS;
    CsvWriter textBuilder = new CsvWriter(name.length());
    int count = name.length();
    for (int i = 0; i < count; i++) {
      char value = name.charAt(i);
      if ("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".indexOf(value) >= 0) {
        textBuilder.appendChar(value);
      } else {
        textBuilder.appendChar(' ');
      }
    }
    String source = TextUtils2.toLowerLatin(textBuilder.toString().replace(" ", ""));
    String campaignName = "app_".concat(linkType.key);
    if (source != null) {
      CsvWriter query = new CsvWriter(64);
      appendQueryParam(query, "utm_source", source);
      appendQueryParam(query, "utm_medium", "owned");
      appendQueryParam(query, "utm_content", campaignName);
      return query.toString();
    }
    Checks.fail("Source is not specified.");
    return null;
  }

  public static AlignedLayout createLeftTopBox(Content content) {
    return new AlignedLayout(
      EmptyLayout2.INSTANCE,
      content,
      Alignment2.LEFT,
      VerticalAlign.TOP
    );
  }

  public static ContentTask wrapContent(BinaryInvoker task) {
    ContentTask content = new ContentTask();
    content.job = GdxUtils.createCoroutine(content, content, task);
    return content;
  }

  public static AlignedLayout createRightTopBox(Content content) {
    return new AlignedLayout(
      EmptyLayout2.INSTANCE,
      content,
      Alignment2.RIGHT,
      VerticalAlign.TOP
    );
  }

  public static ChildLayoutPanel createVerticalBoxSized(int count) {
    return new ChildLayoutPanel(NoOpHandler.INSTANCE, count);
  }

  /** The same stack with its first children (the turn panel's end-turn button), as createVerticalBoxOf fills one. */
  public static ChildLayoutPanel createVerticalBoxSized(int count, Content... contents) {
    return new ChildLayoutPanel(NoOpHandler.INSTANCE, count, contents);
  }

  public static UiApplication mainWindow;

  public static BoxLayoutPanel newList() {
    return createVerticalBox();
  }

  public static BoxLayoutPanel createList(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  public static BoxLayoutPanel newSpacedList(int size) {
    return createList(size);
  }

  public static BoxLayoutPanel createGroup(int size) {
    return createList(size);
  }

  public static AlignedLayout createCenterBox(Content content) {
    return createCenterMiddleBox(content);
  }

  public static ComponentHandle createPaddedBox(int padding, Content content) {
    return createFourSidedBox(padding, content);
  }

  /** The same box padded by n on all four sides, under the name the join panel's backdrop uses. */
  public static ComponentHandle paddedAll(int n, Content content) {
    return createPaddedBox(n, content);
  }

  /** The content in a box with no gaps (the standings' region suffix), as the four-gap createGrid. no value shown: plainest. */
  public static ComponentHandle createGrid(Content content) {
    return createGrid(content, 0, 0, 0, 0);
  }

  /**
   * A cell that shows a picture's image untinted at its own size, as IconWidget(ImageResource) does (the nation
   * overview's resource icons); a picture without an image shows nothing. The size -1 that the caller passes is the
   * natural size. no value shown: plainest.
   */
  public static IconView imageCell(int size, Picture picture) {
    return new IconWidget(picture.image);
  }

  /**
   * A cell of a picture view already made and sized (a player sheet's 32 by 32 avatar): the view
   * itself is the cell. plainest.
   */
  public static Content imageCell(Content picture) {
    return picture;
  }

  /** A view that shows a drawing element filling its bounds (a room group's picture in its detail cell). */
  public static IconView createGrid(Drawable content) {
    return new IconView(content);
  }

  /** The root window's status line, where the desktop window-size shortcut reports the new size. */
  public static final StatusLine statusBar = new StatusLine();

  public static AlignedLayout createLeftFillYBox(Content content) {
    return new AlignedLayout(EmptyLayout2.INSTANCE, content, Alignment2.LEFT, VerticalAlign.FILL_Y);
  }

  public static RotatedElement createScrollPanel(BaseWidget content, Rotation rotation) {
    RotatedElement panel = new RotatedElement(EmptyCanvasListener.INSTANCE);
    panel.rotation = rotation;
    panel.setContent(content);
    return panel;
  }

  public static ChildLayoutPanel createVerticalBoxOf(Content... contents) {
    ChildLayoutPanel box = new ChildLayoutPanel(NoOpHandler.INSTANCE, contents.length);
    for (Content content : contents) {
      box.addChild(content);
    }
    return box;
  }

  public static void initLogging(LogLevel level) {
    SystemInfoBase info = GameContext.getPlatform().getSystemInfo();
    if ((info != null ? (PlatformType) info.value : PlatformType.UNKNOWN).family == PlatformFamily.DESKTOP) {
      try {
        FileLogger fileLogger = new FileLogger();
        FileLoggerSlot.instance.set(fileLogger);
      } catch (Exception e) {
        logFailure("Error creating file logger", e);
      }
    }
    SystemInfoBase info2 = GameContext.getPlatform().getSystemInfo();
    int scale;
    if ((info2 != null ? (PlatformType) info2.value : PlatformType.UNKNOWN).family == PlatformFamily.DESKTOP) {
      GameContext.getPlatform().getSystemInfo().getClass();
      scale = 1;
    } else {
      scale = 0;
    }
    FlushTimings timings = new FlushTimings(scale * 2000, scale * 5000);
    FlushTimingsSlot.instance.set(timings);
    GameContext.getPlatform().getSystemInfo().getClass();
    FilteredLogger logger = new FilteredLogger(new CompositeLogger(GameContext.getPlatform().getLogger(),
        (FileLogger) FileLoggerSlot.instance.get(), FlushTimingsSlot.current(),
        (AuxiliaryLogger) AuxiliaryLoggerSlot.instance.get()), level);
    Singletons.instance.set(logger);
    logInfo("SYSTEM >>>\n".concat(buildSystemReport()));
  }

  public static String buildSystemReport() {
    return "==============================\n         Example Games\n==============================\n"
        + AppUtils.describeApplication() + "\n" + describeGraphicsState() + "\n" + GdxUtils.describeMachine() + "\n"
        + GameUtil.describeNetwork() + "\n" + describeStorageState() + "\n" + AppUtils.describeRuntime();
  }

  /**
   * Fills a row or column panel from its spanning pattern (one char per child), as addSpanned:
   * the pattern panels (GameDisplayOptionsPanel) add their children through this.
   */
  public static void fillGroup(BoxLayoutPanel box, String spans, Content[] contents) {
    addSpanned(box, spans, contents);
  }

  // Each char of spans belongs to one child: '-' expands it, '.' does not.
  public static void addSpanned(BoxLayoutPanel box, String spans, Content... contents) {
    if (spans.length() != contents.length) {
      LayoutException error = new LayoutException("Spanning information doesn't match number of children.");
      if (GameContext.getPlatform().firmwareBundle.debug) {
        throw error;
      }
      logFailure("Layouting Error.", error);
    }
    for (int i = 0; i < contents.length; i++) {
      char span = spans.charAt(MathUtil.scaleIndex(i, contents.length - 1, spans.length() - 1));
      if (span != '-') {
        if (span != '.') {
          box.add(contents[i], false);
          logFailure("Illegal spanning char: " + span);
        } else {
          box.add(contents[i], false);
        }
      } else {
        box.add(contents[i], true);
      }
    }
  }

  public static void createLoginHelpPanel(ExpandableText owner) {
    Document doc = Document.create(4, null);
    doc.appendHeading("{LINE}" + LogSettings.logger.translate("LoginCrossPlatform[i18n]: Login Cross-Platform") + ":{/LINE}");
    doc.appendTable(4, new String[]{
      LogSettings.logger.translate("LoginCrossPlatformPoint01ETC[i18n]: login to the game."),
      LogSettings.logger.translate("LoginCrossPlatformPoint02ETC[i18n]: click the account button in the top/right corner."),
      LogSettings.logger.translate("LoginCrossPlatformPoint03ETC[i18n]: selected the cog button on the bottom/left."),
      LogSettings.logger.translate("LoginCrossPlatformPoint04ETC[i18n]: set a password and take note of the \"Login Username\".")
    }, 1);
    doc.appendHeading(LogSettings.logger.translate("LoginCrossPlatformFinalETC[i18n]: Use the \"Login Username\" and your new password to login on any other device."));
    ImageDocumentView popup = new ImageDocumentView();
    popup.setContent(createSizedBox(new ScrollBar(new LinkBox(doc)), 300, Integer.MAX_VALUE));
    owner.showPopup(popup);
  }

  public static Logger2 currentLogger() {
    Logger2 logger = (Logger2) Singletons.instance.get();
    if (logger != null) {
      return logger;
    }
    if (GameContext.getPlatform() != null) {
      Logger2 platformLogger = GameContext.getPlatform().getLogger();
      platformLogger.log(LogLevel.W, null, "no default logger set.");
      return GameContext.getPlatform().getLogger();
    }
    return Logger2.DEFAULT_LOGGER;
  }

  public static RadialProgressView createEmptySpacer() {
    return createSpacer(0, 0);
  }

  public static KeyCode remapKey(KeyCode key) {
    KeyRemapper remapper = AppHelpers.keyRemapper;
    if (remapper != null) {
      KeyCode mapped = (KeyCode) ((ProbingObjectMap) remapper.bindings.table).get(key);
      if (mapped != null) {
        return mapped;
      }
    }
    return key;
  }

  public static RadialProgressView createSpacer(int width, int height) {
    return new RadialProgressView(NoOpFilter.INSTANCE, width, height);
  }

  public static SizeLimitedWrapper createSizedBox(Content content, int width, int height) {
    return new SizeLimitedWrapper(NoOpRenderer.INSTANCE, content, width, height);
  }

  public static RadialProgressView createVerticalSpacer(int height) {
    return createSpacer(0, height);
  }

  public static RadialProgressView createHorizontalSpacer(int width) {
    return createSpacer(width, 0);
  }

  public static FileNode gearDirectory(String name) {
    return GameContext.getPlatform().resolve(StorageRoot.STORE_BASE, "gear/" + name + "/");
  }

  public static final long systemPropertyLong(String name, long defaultValue, long minValue, long maxValue) {
    int marker = SystemProps.value;
    String text = null;
    try {
      text = System.getProperty(name);
    } catch (SecurityException e) {}
    if (text == null) {
      return defaultValue;
    }
    int length = text.length();
    Long parsed;
    parsing: {
      invalid: {
        if (length != 0) {
          int index = 0;
          char first = text.charAt(0);
          long limit = -9223372036854775807L;
          boolean negative;
          if (first < '0') {
            negative = true;
            if (length == 1) {
              break invalid;
            }
            if (first != '+') {
              if (first != '-') {
                break invalid;
              }
              limit = Long.MIN_VALUE;
              index = 1;
            } else {
              negative = false;
              index = 1;
            }
          } else {
            negative = false;
          }
          // Digits are accumulated as a negative number so that Long.MIN_VALUE fits.
          long accumulated = 0L;
          long threshold = -256204778801521550L;
          while (true) {
            if (index >= length) {
              if (negative) {
                parsed = accumulated;
                break parsing;
              }
              parsed = -accumulated;
              break parsing;
            }
            int digit = Character.digit((int) text.charAt(index), 10);
            if (digit < 0) {
              break;
            }
            if (accumulated < threshold) {
              if (threshold != -256204778801521550L) {
                break;
              }
              threshold = limit / 10L;
              if (accumulated < threshold) {
                break;
              }
            }
            long shifted = accumulated * 10L;
            long digitValue = digit;
            if (shifted < limit + digitValue) {
              break;
            }
            accumulated = shifted - digitValue;
            index++;
          }
        }
      }
      parsed = null;
    }
    if (parsed == null) {
      throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + text + "'")
          .toString());
    }
    long value = parsed;
    if (minValue > value || value > maxValue) {
      throw new IllegalStateException(("System property '" + name + "' should be in range " + minValue + ".." + maxValue
          + ", but is '" + value + "'").toString());
    }
    return value;
  }

  public static int systemPropertyInt(String name, int defaultValue, int defaultsMask) {
    return (int) systemPropertyLong(name, defaultValue, 1L, (defaultsMask & 8) != 0 ? Integer.MAX_VALUE : 2097150);
  }

  public static LayoutWrapper createPaddingBox(Content content, int horizontal, int vertical) {
    return new LayoutWrapper(NoOpListener2.INSTANCE, content, horizontal, vertical);
  }

  public static void logTraceValue(Object value, String message) {
    Logger2 logger = currentLogger();
    logger.logValue(LogLevel.T, message, value);
  }

  public static LayoutWrapper createLeftPaddingBox(int left, Content content) {
    return createPaddingBox(content, left, 0);
  }

  public static void logTrace(String message) {
    Logger2 logger = currentLogger();
    logger.log(LogLevel.T, null, message);
  }

  /** The same as createGlyphShape (the unlock panel's check mark). */
  public static AbstractLayoutSpec glyph(char glyph, float width, float height) {
    return createGlyphShape(glyph, width, height);
  }

  public static AbstractLayoutSpec createGlyphShape(char glyph, float width, float height) {
    switch (glyph) {
      case '\u0002':
        {
          PathBuilder path = PathBuilder.withCapacity(15);
          float w0 = MiscUtils.scale(width, 2.0F, 20.0F, 0.0F);
          float h0 = MiscUtils.addThenScale(path, w0, MiscUtils.scale(height, 2.0F, 20.0F, 0.0F), height, 18.0F, 20.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path, w0, h0, width, 5.0F, 20.0F, 0.0F);
          float h1 = MiscUtils.scale(height, 20.0F, 20.0F, 0.0F);
          float w2 = MiscUtils.addThenScale(path, w1, h1, width, 18.0F, 20.0F, 0.0F);
          path.add(w2, h1);
          float h2 = MiscUtils.addTwoThenScale(path, w2, h0, w1, h0, height, 15.0F, 20.0F, 0.0F);
          float h3 = MiscUtils.addTwoThenScale(path, w1, h2, w2, h2, height, 0.0F, 20.0F, 0.0F);
          float w3 = MiscUtils.addThenScale(path, w2, h3, width, 14.0F, 20.0F, 0.0F);
          float h4 = MiscUtils.addThenScale(path, w3, h3, height, 6.0F, 20.0F, 0.0F);
          float w4 = MiscUtils.addThenScale(path, MiscUtils.addThenScale(path, w3, h4, width, 12.0F, 20.0F, 0.0F),
              MiscUtils.scale(height, 4.0F, 20.0F, 0.0F), width, 10.0F, 20.0F, 0.0F);
          path.add(w4, h4);
          path.add(w4, h3);
          path.add(w1, h3);
          return path.build();
        }
      case '\u000e':
        {
          PathBuilder path1 = PathBuilder.withCapacity(4);
          PathBuilder path2 = PathBuilder.withCapacity(9);
          PathBuilder path3 = PathBuilder.withCapacity(8);
          PathBuilder path4 = PathBuilder.withCapacity(4);
          PathBuilder path5 = PathBuilder.withCapacity(4);
          float w0 = MiscUtils.scale(width, 5.0F, 10.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 0.0F, 10.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path1, w0, h0, width, 6.0F, 10.0F, 0.0F);
          float h1 = MiscUtils.addThenScale(path1, w1, h0, height, 2.0F, 10.0F, 0.0F);
          float w2 = MiscUtils.addTwoThenScale(path1, w1, h1, w0, h1, width, 0.0F, 10.0F, 0.0F);
          float w3 = MiscUtils.addThenScale(path2, w2, h0, width, 2.0F, 10.0F, 0.0F);
          float h2 = MiscUtils.addThenScale(path2, w3, h0, height, 3.0F, 10.0F, 0.0F);
          float w4 = MiscUtils.addThenScale(path2, w3, h2, width, 7.0F, 10.0F, 0.0F);
          float w5 = MiscUtils.addTwoThenScale(path2, w4, h2, w4, h0, width, 9.0F, 10.0F, 0.0F);
          float w6 = MiscUtils.addThenScale(path2, w5, h0, width, 10.0F, 10.0F, 0.0F);
          float h3 = MiscUtils.addThenScale(path2, w6, MiscUtils.scale(height, 1.0F, 10.0F, 0.0F), height, 4.0F, 10.0F, 0.0F);
          path2.add(w6, h3);
          path2.add(w2, h3);
          float w7 = MiscUtils.addThenScale(path3, w2, h3, width, 1.0F, 10.0F, 0.0F);
          float h4 = MiscUtils.addThenScale(path3, w7, h3, height, 9.0F, 10.0F, 0.0F);
          path3.add(w7, h4);
          path3.add(w5, h4);
          float h5 = MiscUtils.addTwoThenScale(path3, w5, h3, w6, h3, height, 10.0F, 10.0F, 0.0F);
          float h6 = MiscUtils.addTwoThenScale(path3, w6, h5, w2, h5, height, 5.0F, 10.0F, 0.0F);
          float w8 = MiscUtils.addThenScale(path4, w3, h6, width, 8.0F, 10.0F, 0.0F);
          float h7;
          float h8 = MiscUtils.addTwoThenScale(path4, w8, h7 = MiscUtils.addThenScale(path4, w8, h6, height, 6.0F, 10.0F, 0.0F), w3, h7, height, 7.0F, 10.0F,
              0.0F);
          float h9 = MiscUtils.addTwoThenScale(path5, w3, h8, w8, h8, height, 8.0F, 10.0F, 0.0F);
          path5.add(w8, h9);
          path5.add(w3, h9);
          return ShapeUtils.combine(path1.build(), path2.build(), path3.build(), path4.build(), path5.build());
        }
      case '\u0010':
        {
          PathBuilder path1 = PathBuilder.withCapacity(4);
          PathBuilder path2 = PathBuilder.withCapacity(6);
          float w0 = MiscUtils.scale(width, 0.0F, 8.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 2.0F, 8.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path1, w0, h0, width, 6.0F, 8.0F, 0.0F);
          float h1;
          float w2 = MiscUtils.addTwoThenScale(path1, w1, h1 = MiscUtils.addThenScale(path1, w1, h0, height, 8.0F, 8.0F, 0.0F), w0, h1, width, 2.0F, 8.0F, 0.0F);
          float h2 = MiscUtils.scale(height, 0.0F, 8.0F, 0.0F);
          float w3 = MiscUtils.addThenScale(path2, w2, h2, width, 8.0F, 8.0F, 0.0F);
          float h3 = MiscUtils.addThenScale(path2, w3, h2, height, 6.0F, 8.0F, 0.0F);
          float w4 = MiscUtils.addThenScale(path2, w3, h3, width, 7.0F, 8.0F, 0.0F);
          float h4 = MiscUtils.addThenScale(path2, w4, h3, height, 1.0F, 8.0F, 0.0F);
          path2.add(w4, h4);
          path2.add(w2, h4);
          return ShapeUtils.combine(path1.build(), path2.build());
        }
      case '\u001b':
        {
          PathBuilder path1 = PathBuilder.withCapacity(8);
          PathBuilder path2 = PathBuilder.withCapacity(7);
          float w0 = MiscUtils.scale(width, 0.0F, 20.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 0.0F, 20.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path1, w0, h0, width, 10.0F, 20.0F, 0.0F);
          float h1 = MiscUtils.addThenScale(path1, w1, h0, height, 4.0F, 20.0F, 0.0F);
          float w2 = MiscUtils.addThenScale(path1, w1, h1, width, 4.0F, 20.0F, 0.0F);
          float h2;
          float h3 = MiscUtils.addTwoThenScale(path1, w2, h2 = MiscUtils.addThenScale(path1, w2, h1, height, 16.0F, 20.0F, 0.0F), w1, h2, height, 20.0F, 20.0F,
              0.0F);
          float w3 = MiscUtils.addTwoThenScale(path1, w1, h3, w0, h3, width, 6.0F, 20.0F, 0.0F);
          float h4 = MiscUtils.scale(height, 7.0F, 20.0F, 0.0F);
          float w4 = MiscUtils.addThenScale(path2, w3, h4, width, 12.0F, 20.0F, 0.0F);
          float h5 = MiscUtils.addThenScale(path2, w4,
              MiscUtils.addThenScale(path2, MiscUtils.addThenScale(path2, w4, MiscUtils.addThenScale(path2, w4, h4, height, 2.0F, 20.0F, 0.0F), width, 20.0F, 20.0F, 0.0F),
              MiscUtils.scale(height, 10.0F, 20.0F, 0.0F), height, 18.0F, 20.0F, 0.0F), height, 13.0F, 20.0F, 0.0F);
          path2.add(w4, h5);
          path2.add(w3, h5);
          return ShapeUtils.combine(path1.build(), path2.build());
        }
      case '+':
        {
          PathBuilder path = PathBuilder.withCapacity(12);
          float w0 = MiscUtils.scale(width, 1.0F, 3.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 0.0F, 3.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path, w0, h0, width, 2.0F, 3.0F, 0.0F);
          float h1 = MiscUtils.addThenScale(path, w1, h0, height, 1.0F, 3.0F, 0.0F);
          float w2 = MiscUtils.addThenScale(path, w1, h1, width, 3.0F, 3.0F, 0.0F);
          float h2 = MiscUtils.addThenScale(path, w2, h1, height, 2.0F, 3.0F, 0.0F);
          float h3 = MiscUtils.addTwoThenScale(path, w2, h2, w1, h2, height, 3.0F, 3.0F, 0.0F);
          path.add(w1, h3);
          float w3 = MiscUtils.addTwoThenScale(path, w0, h3, w0, h2, width, 0.0F, 3.0F, 0.0F);
          path.add(w3, h2);
          path.add(w3, h1);
          path.add(w0, h1);
          return path.build();
        }
      case '-':
      case '\u2212':
        {
          PathBuilder path = PathBuilder.withCapacity(4);
          float w0 = MiscUtils.scale(width, 0.0F, 3.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 1.0F, 3.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path, w0, h0, width, 3.0F, 3.0F, 0.0F);
          float h1 = MiscUtils.addThenScale(path, w1, h0, height, 2.0F, 3.0F, 0.0F);
          path.add(w1, h1);
          path.add(w0, h1);
          return path.build();
        }
      case '<':
        {
          PathBuilder path = PathBuilder.withCapacity(6);
          float w0 = MiscUtils.scale(width, 1.0F, 2.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 0.0F, 2.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path, w0, h0, width, 2.0F, 2.0F, 0.0F);
          float h1 = MiscUtils.addThenScale(path, w1, h0, height, 1.0F, 2.0F, 0.0F);
          float h2 = MiscUtils.addThenScale(path, w0, h1, height, 2.0F, 2.0F, 0.0F);
          path.add(MiscUtils.addTwoThenScale(path, w1, h2, w0, h2, width, 0.0F, 2.0F, 0.0F), h1);
          return path.build();
        }
      case '=':
        {
          PathBuilder path1 = PathBuilder.withCapacity(4);
          PathBuilder path2 = PathBuilder.withCapacity(4);
          float w0 = width * 0.0F + 0.0F;
          float h0 = MiscUtils.scale(height, 0.0F, 3.0F, 0.0F);
          path1.add(w0, h0);
          float w1 = width * 1.0F + 0.0F;
          float h1;
          float h2 = MiscUtils.addTwoThenScale(path1, w1, h1 = MiscUtils.addThenScale(path1, w1, h0, height, 1.0F, 3.0F, 0.0F), w0, h1, height, 2.0F, 3.0F, 0.0F);
          float h3 = MiscUtils.addTwoThenScale(path2, w0, h2, w1, h2, height, 3.0F, 3.0F, 0.0F);
          path2.add(w1, h3);
          path2.add(w0, h3);
          return ShapeUtils.combine(path1.build(), path2.build());
        }
      case '>':
        {
          PathBuilder path = PathBuilder.withCapacity(6);
          float w0 = MiscUtils.scale(width, 0.0F, 2.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 0.0F, 2.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path, w0, h0, width, 1.0F, 2.0F, 0.0F);
          float w2 = MiscUtils.addThenScale(path, w1, h0, width, 2.0F, 2.0F, 0.0F);
          float h1 = MiscUtils.scale(height, 1.0F, 2.0F, 0.0F);
          float h2 = MiscUtils.addThenScale(path, w2, h1, height, 2.0F, 2.0F, 0.0F);
          path.add(w1, h2);
          path.add(w0, h2);
          path.add(w1, h1);
          return path.build();
        }
      case 'i':
        {
          PathBuilder path1 = PathBuilder.withCapacity(4);
          PathBuilder path2 = PathBuilder.withCapacity(4);
          float w0 = MiscUtils.scale(width, 2.0F, 5.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 0.0F, 5.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path1, w0, h0, width, 3.0F, 5.0F, 0.0F);
          float h1;
          float h2 = MiscUtils.addTwoThenScale(path1, w1, h1 = MiscUtils.addThenScale(path1, w1, h0, height, 1.0F, 5.0F, 0.0F), w0, h1, height, 2.0F, 5.0F, 0.0F);
          float h3 = MiscUtils.addTwoThenScale(path2, w0, h2, w1, h2, height, 5.0F, 5.0F, 0.0F);
          path2.add(w1, h3);
          path2.add(w0, h3);
          return ShapeUtils.combine(path1.build(), path2.build());
        }
      case 'x':
        {
          PathBuilder path = PathBuilder.withCapacity(12);
          float w0 = MiscUtils.scale(width, 0.0F, 3.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 0.0F, 4.0F, 0.0F);
          path.add(w0, h0);
          float fullWidth = width * 1.0F;
          float w1 = fullWidth / 3.0F + 0.0F;
          path.add(w1, h0);
          float w2 = fullWidth / 2.0F + 0.0F;
          float w3 = MiscUtils.addThenScale(path, w2, MiscUtils.scale(height, 1.0F, 4.0F, 0.0F), width, 2.0F, 3.0F, 0.0F);
          float w4 = MiscUtils.addThenScale(path, w3, h0, width, 3.0F, 3.0F, 0.0F);
          float h1 = MiscUtils.addThenScale(path, w4, h0, height, 2.0F, 4.0F, 0.0F);
          float h2 = MiscUtils.addThenScale(path, w3, h1, height, 4.0F, 4.0F, 0.0F);
          path.add(w2, MiscUtils.addTwoThenScale(path, w4, h2, w3, h2, height, 3.0F, 4.0F, 0.0F));
          path.add(w1, h2);
          path.add(w0, h2);
          path.add(w1, h1);
          return path.build();
        }
      case '\u00d7':
        {
          PathBuilder path = PathBuilder.withCapacity(12);
          float w0 = MiscUtils.scale(width, 1.0F, 4.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 0.0F, 4.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path, w0, h0, width, 2.0F, 4.0F, 0.0F);
          float h1 = MiscUtils.scale(height, 1.0F, 4.0F, 0.0F);
          float w2 = MiscUtils.addThenScale(path, w1, h1, width, 3.0F, 4.0F, 0.0F);
          float w3 = MiscUtils.addThenScale(path, w2, h0, width, 4.0F, 4.0F, 0.0F);
          float h2 = MiscUtils.addThenScale(path, w3, h1, height, 2.0F, 4.0F, 0.0F);
          float h3 = MiscUtils.addThenScale(path, w2, h2, height, 3.0F, 4.0F, 0.0F);
          float h4 = MiscUtils.addThenScale(path, w3, h3, height, 4.0F, 4.0F, 0.0F);
          path.add(w2, h4);
          float w4 = MiscUtils.addTwoThenScale(path, w1, h3, w0, h4, width, 0.0F, 4.0F, 0.0F);
          path.add(w4, h3);
          path.add(w0, h2);
          path.add(w4, h1);
          return path.build();
        }
      case '\u21e9':
        {
          // Coordinates are passed with swapped axes here.
          PathBuilder path1 = PathBuilder.withCapacity(8);
          PathBuilder path2 = PathBuilder.withCapacity(7);
          float h0 = MiscUtils.scale(height, 0.0F, 20.0F, 0.0F);
          float w0 = MiscUtils.scale(width, 20.0F, 20.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path1, h0, w0, width, 12.0F, 20.0F, 0.0F);
          float h1 = MiscUtils.addThenScale(path1, h0, w1, height, 4.0F, 20.0F, 0.0F);
          float w2 = MiscUtils.addThenScale(path1, h1, w1, width, 16.0F, 20.0F, 0.0F);
          float h2;
          float h3 = MiscUtils.addTwoThenScale(path1, h2 = MiscUtils.addThenScale(path1, h1, w2, height, 16.0F, 20.0F, 0.0F), w2, h2, w1, height, 20.0F, 20.0F,
              0.0F);
          float h4 = MiscUtils.addTwoThenScale(path1, h3, w1, h3, w0, height, 7.0F, 20.0F, 0.0F);
          float w3 = MiscUtils.scale(width, 0.0F, 20.0F, 0.0F);
          float w4 = MiscUtils.addThenScale(path2, h4, w3, width, 6.0F, 20.0F, 0.0F);
          float h5 = MiscUtils.addThenScale(path2,
              MiscUtils.addThenScale(path2, MiscUtils.addThenScale(path2, MiscUtils.addThenScale(path2, h4, w4, height, 2.0F, 20.0F, 0.0F), w4, height, 10.0F, 20.0F, 0.0F),
              MiscUtils.scale(width, 14.0F, 20.0F, 0.0F), height, 18.0F, 20.0F, 0.0F), w4, height, 13.0F, 20.0F, 0.0F);
          path2.add(h5, w4);
          path2.add(h5, w3);
          return ShapeUtils.combine(path1.build(), path2.build());
        }
      case '\u23f5':
        {
          PathBuilder path = PathBuilder.withCapacity(3);
          float w0 = MiscUtils.scale(width, 0.0F, 3.0F, 0.0F);
          path.add(w0, MiscUtils.addThenScale(path, MiscUtils.addThenScale(path, w0, MiscUtils.scale(height, 0.0F, 2.0F, 0.0F), width, 2.0F, 3.0F, 0.0F),
              MiscUtils.scale(height, 1.0F, 2.0F, 0.0F), height, 2.0F, 2.0F, 0.0F));
          return path.build();
        }
      case '\u23f8':
        {
          PathBuilder path1 = PathBuilder.withCapacity(4);
          PathBuilder path2 = PathBuilder.withCapacity(4);
          float w0 = MiscUtils.scale(width, 0.0F, 3.0F, 0.0F);
          float h0 = height * 0.0F + 0.0F;
          path1.add(w0, h0);
          float w1 = MiscUtils.scale(width, 1.0F, 3.0F, 0.0F);
          path1.add(w1, h0);
          float h1 = height * 1.0F + 0.0F;
          float w2 = MiscUtils.addTwoThenScale(path1, w1, h1, w0, h1, width, 2.0F, 3.0F, 0.0F);
          float w3 = MiscUtils.addThenScale(path2, w2, h0, width, 3.0F, 3.0F, 0.0F);
          path2.add(w3, h0);
          path2.add(w3, h1);
          path2.add(w2, h1);
          return ShapeUtils.combine(path1.build(), path2.build());
        }
      case '\u23f9':
      case '\u25a0':
        {
          PathBuilder path = PathBuilder.withCapacity(4);
          float w0 = width * 0.0F + 0.0F;
          float h0 = height * 0.0F + 0.0F;
          path.add(w0, h0);
          float w1 = width * 1.0F + 0.0F;
          path.add(w1, h0);
          float h1 = height * 1.0F + 0.0F;
          path.add(w1, h1);
          path.add(w0, h1);
          return path.build();
        }
      case '\u25b2':
        {
          PathBuilder path = PathBuilder.withCapacity(3);
          float w0 = MiscUtils.scale(width, 0.0F, 2.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 3.0F, 3.0F, 0.0F);
          path.add(MiscUtils.addThenScale(path, MiscUtils.addThenScale(path, w0, h0, width, 1.0F, 2.0F, 0.0F), MiscUtils.scale(height, 1.0F, 3.0F, 0.0F), width, 2.0F, 2.0F, 0.0F),
              h0);
          return path.build();
        }
      case '\u25ba':
        {
          PathBuilder path = PathBuilder.withCapacity(3);
          float w0 = MiscUtils.scale(width, 0.0F, 2.0F, 0.0F);
          path.add(w0, MiscUtils.addThenScale(path, MiscUtils.addThenScale(path, w0, MiscUtils.scale(height, 0.0F, 2.0F, 0.0F), width, 1.0F, 2.0F, 0.0F),
              MiscUtils.scale(height, 1.0F, 2.0F, 0.0F), height, 2.0F, 2.0F, 0.0F));
          return path.build();
        }
      case '\u25bc':
        {
          PathBuilder path = PathBuilder.withCapacity(3);
          float w0 = MiscUtils.scale(width, 0.0F, 2.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 0.0F, 3.0F, 0.0F);
          path.add(MiscUtils.addThenScale(path, MiscUtils.addThenScale(path, w0, h0, width, 2.0F, 2.0F, 0.0F), h0, width, 1.0F, 2.0F, 0.0F),
              MiscUtils.scale(height, 2.0F, 3.0F, 0.0F));
          return path.build();
        }
      case '\u25c4':
        {
          PathBuilder path = PathBuilder.withCapacity(3);
          float w0 = MiscUtils.scale(width, 2.0F, 2.0F, 0.0F);
          path.add(w0, MiscUtils.addThenScale(path, MiscUtils.addThenScale(path, w0, MiscUtils.scale(height, 0.0F, 2.0F, 0.0F), width, 1.0F, 2.0F, 0.0F),
              MiscUtils.scale(height, 1.0F, 2.0F, 0.0F), height, 2.0F, 2.0F, 0.0F));
          return path.build();
        }
      case '\u2605':
        {
          PathBuilder path = PathBuilder.withCapacity(10);
          int[] table = MathUtil.values;
          float outerRadius = (width <= height ? width : height) / 2.0F;
          float innerRadius = 0.4F * outerRadius;
          // Ten points alternating between the outer and inner radius.
          for (int i = 0; i < 10; i++) {
            float angle = i * 6.2831855F / 10.0F;
            float radius;
            if ((i & 1) == 0) {
              radius = outerRadius;
            } else {
              radius = innerRadius;
            }
            double angleValue = angle;
            path.add(width / 2.0F + 0.0F + (float) Math.sin(angleValue) * radius, height / 2.0F + 0.0F + -(float) Math.cos(angleValue) * radius);
          }
          return path.build();
        }
      case '\u2630':
        {
          PathBuilder path1 = PathBuilder.withCapacity(4);
          PathBuilder path2 = PathBuilder.withCapacity(4);
          PathBuilder path3 = PathBuilder.withCapacity(4);
          float w0 = width * 0.0F + 0.0F;
          float h0 = MiscUtils.scale(height, 0.0F, 5.0F, 0.0F);
          path1.add(w0, h0);
          float w1 = width * 1.0F + 0.0F;
          float h1;
          float h2 = MiscUtils.addTwoThenScale(path1, w1, h1 = MiscUtils.addThenScale(path1, w1, h0, height, 1.0F, 5.0F, 0.0F), w0, h1, height, 2.0F, 5.0F, 0.0F);
          float h3;
          float h4 = MiscUtils.addTwoThenScale(path2, w1, h3 = MiscUtils.addTwoThenScale(path2, w0, h2, w1, h2, height, 3.0F, 5.0F, 0.0F), w0, h3, height, 4.0F, 5.0F,
              0.0F);
          float h5 = MiscUtils.addTwoThenScale(path3, w0, h4, w1, h4, height, 5.0F, 5.0F, 0.0F);
          path3.add(w1, h5);
          path3.add(w0, h5);
          return ShapeUtils.combine(path1.build(), path2.build(), path3.build());
        }
      case '\u270f':
        {
          PathBuilder path1 = PathBuilder.withCapacity(3);
          PathBuilder path2 = PathBuilder.withCapacity(4);
          float w0 = MiscUtils.scale(width, 0.0F, 5.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 5.0F, 5.0F, 0.0F);
          path2.add(MiscUtils.addThenScale(path2,
              MiscUtils.addThenScale(path2,
              MiscUtils.addThenScale(path2,
              MiscUtils.addThenScale(path1, MiscUtils.addThenScale(path1, w0, MiscUtils.addThenScale(path1, w0, h0, height, 4.0F, 5.0F, 0.0F), width, 1.0F, 5.0F, 0.0F), h0, width,
              4.0F, 5.0F, 0.0F), MiscUtils.scale(height, 0.0F, 5.0F, 0.0F), width, 5.0F, 5.0F, 0.0F),
              MiscUtils.scale(height, 1.0F, 5.0F, 0.0F), width, 6.0F, 20.0F, 0.0F), MiscUtils.scale(height, 18.0F, 20.0F, 0.0F), width, 2.0F,
              20.0F, 0.0F), MiscUtils.scale(height, 14.0F, 20.0F, 0.0F));
          return ShapeUtils.combine(path1.build(), path2.build());
        }
      case '\u2713':
        {
          PathBuilder path = PathBuilder.withCapacity(6);
          float w0 = MiscUtils.addThenScale(path, MiscUtils.scale(width, 3.0F, 4.0F, 0.0F), MiscUtils.scale(height, 0.0F, 4.0F, 0.0F), width, 4.0F, 4.0F, 0.0F);
          float h0 = MiscUtils.scale(height, 1.0F, 4.0F, 0.0F);
          path.add(w0, h0);
          float quarterWidth = width * 1.0F / 4.0F;
          float w1 = 0.0F + quarterWidth;
          path.add(w1, MiscUtils.scale(height, 4.0F, 4.0F, 0.0F));
          float h1 = MiscUtils.scale(height, 2.0F, 4.0F, 0.0F);
          path.add(MiscUtils.addThenScale(path, 0.0F - quarterWidth, h1, width, 0.0F, 4.0F, 0.0F), h0);
          path.add(w1, h1);
          return path.build();
        }
      case '\u2b71':
        {
          // Coordinates are passed with swapped axes here.
          PathBuilder path1 = PathBuilder.withCapacity(8);
          PathBuilder path2 = PathBuilder.withCapacity(7);
          float h0 = MiscUtils.scale(height, 0.0F, 20.0F, 0.0F);
          float w0 = MiscUtils.scale(width, 20.0F, 20.0F, 0.0F);
          float w1 = MiscUtils.addThenScale(path1, h0, w0, width, 10.0F, 20.0F, 0.0F);
          float h1 = MiscUtils.addThenScale(path1, h0, w1, height, 4.0F, 20.0F, 0.0F);
          float w2 = MiscUtils.addThenScale(path1, h1, w1, width, 16.0F, 20.0F, 0.0F);
          float h2;
          float h3 = MiscUtils.addTwoThenScale(path1, h2 = MiscUtils.addThenScale(path1, h1, w2, height, 16.0F, 20.0F, 0.0F), w2, h2, w1, height, 20.0F, 20.0F,
              0.0F);
          float h4 = MiscUtils.addTwoThenScale(path1, h3, w1, h3, w0, height, 7.0F, 20.0F, 0.0F);
          float w3 = MiscUtils.scale(width, 14.0F, 20.0F, 0.0F);
          float w4 = MiscUtils.addThenScale(path2, h4, w3, width, 8.0F, 20.0F, 0.0F);
          float h5 = MiscUtils.addThenScale(path2,
              MiscUtils.addThenScale(path2, MiscUtils.addThenScale(path2, MiscUtils.addThenScale(path2, h4, w4, height, 2.0F, 20.0F, 0.0F), w4, height, 10.0F, 20.0F, 0.0F),
              MiscUtils.scale(width, 0.0F, 20.0F, 0.0F), height, 18.0F, 20.0F, 0.0F), w4, height, 13.0F, 20.0F, 0.0F);
          path2.add(h5, w4);
          path2.add(h5, w3);
          return ShapeUtils.combine(path1.build(), path2.build());
        }
      default:
        Checks.fail(MiscUtils.withChar("Char is not supported: ", glyph));
        return null;
    }
  }

  public static void logTrace(String message, Exception ex) {
    Logger2 logger = currentLogger();
    logger.log(LogLevel.T, ex, message);
  }

  public static void logTraceError(String format, Object... args) {
    Logger2 logger = currentLogger();
    logger.logFormat(LogLevel.T_ERR, format, args);
  }

  public static ChoiceGroup createKeyIcon(KeyCode key, boolean pressed) {
    CachedTextLayout cache = AppUtils.textRenderer;
    if (cache == null) {
      ThemeCompanion companion = Theme.companion;
      TextMeasurer font = AppContext.theme.getDefaultFont().copy();
      ScaledFont scaledFont = ScaledFont.scaled(font, 9.0F / font.getLineSpacing());
      TextStyle options = TextStyle.create();
      options.bold = true;
      cache = CachedTextLayout.wrap(scaledFont, options);
      AppUtils.textRenderer = cache;
    }
    Image image = GdxUtils.toImage(new KeyLabelPainter(cache, pressed, key));
    MarginWrapper wrapper = new MarginWrapper(image, 8, 8, 1, -1);
    Drawable[] icons = {AppUtils.keyBackground, wrapper};
    return new ChoiceGroup(icons, key, pressed);
  }

  public static ColorBox createColorBox(int color, Content content) {
    return new ColorBox(EmptyRenderer.INSTANCE, content, color);
  }

  public static LabelledItemPanel createCopyMenu(Content content, ValueHolder6 valueHolder) {
    DeferredAction7[] actions = {new DeferredAction7(LogSettings.logger.translate("CopyToClipboard[i18n]: Copy to Clipboard"), valueHolder)};
    return new LabelledItemPanel(content, actions);
  }

  public static void submitSettingsTask(FlexContainer container, GameConfig rules, StreamListener onComplete) {
    DiscoveryCashierAdapter callback = new DiscoveryCashierAdapter((byte) 27, onComplete, rules, false);
    long tick = MultiplayerSetupScreen.lastTickTime;
    NetworkComponentsProvider session = ClientState.session;
    CallbackDispatcher2 dispatcher = new CallbackDispatcher2(callback, (byte) 15);
    AbstractWidget sem = (AbstractWidget) MarkupText.dictionary.getCachedFont(AbstractWidget.FACTORY);
    container.setChildFlags(new MultiplayerSetupScreen(sem, session, dispatcher), false, true, true);
  }

  public static ColorBox createTransparentBox(Content content) {
    return createColorBox(-2130706433, content);
  }

  public static final void throwOnFailure(Object result) {
    try {
      if (result instanceof Failure) {
        throw ((Failure) result).cause;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /** The same as keyDisplayName, under the name the key labels call it by. */
  public static String keyLabel(KeyCode key) {
    return keyDisplayName(key);
  }

  public static String keyDisplayName(KeyCode key) {
    int ordinal = key.ordinal();
    String name = key.displayName;
    if (ordinal != 54) {
      if (ordinal != 124) {
        switch (ordinal) {
          case 76:
          case 77:
            return "Shift";
          case 78:
          case 79:
            return "Ctrl";
          case 80:
          case 81:
            return "Alt";
          default:
            break;
        }
      } else {
        SystemInfoBase info = GameContext.getPlatform().getSystemInfo();
        if ((info != null ? (PlatformType) info.value : PlatformType.UNKNOWN) == PlatformType.DESKTOP_WINDOWS) {
          name = "Win";
        }
      }
      return name;
    }
    return "       ";
  }

  public static byte[] decodeImage(byte[] data) {
    return GameContext.getPlatform().decodeImage(data);
  }

  public static void cleanupExtensions(FileNode extensions, AlarmKey key) {
    try {
      extensions.parent().create();
    } catch (Exception e) {
      logFailure("Release Tracker: error creating directory.", e);
    }
    String content = key.serialize();
    AppUtils.queueExport(Callback4.INSTANCE, extensions, null, content);
  }

  /**
   * The content in a scroll bar inside a box of the given bounds, as the cheat investigation
   * panel shows its results (Popups.scroll).
   */
  public static Content scroll(Element2 content, int width, int height) {
    return Popups.scroll(content, width, height);
  }

  public static SliderPanel createSeparator(int color) {
    return new SliderPanel(color, null);
  }

  public static ImageFuture requestImage(ImageRequest request, ImageSource source) {
    ImageFuture future = new ImageFuture();
    GameContext.getPlatform().loadImage(new ImageCallback((byte) 6, request, future, false), source);
    return future;
  }

  public static ComponentHandle createLabelBox(CharSequence label) {
    TextWidget2 text = new TextWidget2(label);
    ColorBox bg = createColorBox(-2130706433, text);
    ComponentHandle padding = createLeftInsetBox(10, bg);
    AlignedLayout aligned = createLeftMiddleBox(padding);
    LayoutWrapper padded = createPaddingBox(aligned, 0, 34);
    HaloBorder layout = new HaloBorder(padded);
    return createPaddedBox(layout, 5, 5, 2, 2);
  }

  public static SliderPanel createThickSeparator(Content content) {
    return new SliderPanel(536870912, content);
  }

  public static FileNode searchDirectory(String path) {
    return GameContext.getPlatform().findFile(path, false);
  }

  public static ScrollView createHintBox(String text) {
    return new ScrollView(createPaddingBox(createLeftMiddleBox(createLeftInsetBox(10, createColorBox(-2130706433, new TextWidget2(text)))), 0, 30));
  }

  public static FramedWidget createBorderBox(int color, Content content) {
    return new FramedWidget(color, 5, 5, content);
  }

  public static ComponentHandle createButtonLabel(String label) {
    TextWidget2 text = new TextWidget2(label);
    ColorBox bg = createColorBox(-2130706433, text);
    ComponentHandle padding = createLeftInsetBox(18, bg);
    AlignedLayout aligned = createLeftMiddleBox(padding);
    LayoutWrapper padded = createPaddingBox(aligned, 0, 40);
    FramedWidget frame = new FramedWidget(536870912, 3, 3, padded);
    return createPaddedBox(frame, 1, 1, 2, 2);
  }

  // Only text containing a URL without an owner counts.
  public static long getLinkValue(LinkOwner owner, CharSequence text, PlayStats stats) {
    if (stats.linkValue > 0L && TextUtils2.contains(text, "://") && owner == null) {
      return stats.linkValue;
    }
    return 0L;
  }

  public static ImageFuture requestAtlasImage(ImageRequest request, ImageSource source) {
    return requestAtlasImage(request, source, ImageOptionPresets.STANDARD, GameContext.getPlatform().currentAtlas);
  }

  public static void handleBatchUpdate(NetworkComponentsProvider session, TextLabel label,
                                        ModeDispatcher2 modeDispatcher, ObjectList bindings,
                                        ObjectList logs) {
    if (bindings.size <= 0) {
      label.hide();
      Document doc = Document.createDefault();
      doc.appendHeading(LogSettings.logger.translate("BatchUpdateCompletedETC[i18n]: Batch-Update has completed."));
      String[] logLines = new String[logs.size];
      logs.copyInto(logLines);
      doc.appendTable(1, logLines, 0);
      GdxUtils.showMessageDialog(MessageType.SUCCESS, LogSettings.logger.translate("BatchUpdateCompleted[i18n]: Batch-Update Completed"), doc, null);
      GameContext.getPlatform().getDisplay().getClass();
      return;
    }
    ListenerBinding binding = (ListenerBinding) bindings.removeAt(0);
    FileNode scope = binding.scope;
    String dirText = ".." + describeDirectory(scope);
    MarkupFormatter formatter = MarkupSupport.instance;
    label.text = AppContext.dim(dirText);
    DataLoader.loadAsync(new BundleDownloadCallback(scope, session, modeDispatcher, logs, binding, label, bindings), scope);
  }

  public static long getFormValue(PlayStats stats, PlayForm form, boolean alternate) {
    if (form == FirstPlayForm.INSTANCE) {
      if (alternate) {
        return stats.firstFormValueAlt;
      }
      return stats.firstFormValue;
    }
    if (form == SecondPlayForm.INSTANCE) {
      if (alternate) {
        return stats.secondFormValueAlt;
      }
      return stats.secondFormValue;
    }
    if (form == ThirdPlayForm.INSTANCE) {
      if (alternate) {
        return stats.thirdFormValueAlt;
      }
      return stats.thirdFormValue;
    }
    if (form == FourthPlayForm.INSTANCE) {
      if (alternate) {
        return stats.fourthFormValueAlt;
      }
      return stats.fourthFormValue;
    }
    logWarning("Unknown Play-Form: " + form);
    return 0L;
  }

  /**
   * What creating a game of the form costs, as the coin label beside the game-type box shows it
   * (ContentLoader mode 0): the form's value in the price summary, the alternate one for a
   * password-protected game, as getFormValue reads a form's price. The summary holds four
   * figures per form (value, alternate value, extra, alternate extra), the two match forms
   * (never ending, single match) first and the two competition forms (league, tournament) that
   * the version-3 summaries added after them.
   */
  public static long selectMinPlayForm(EarningsSummary summary, Symbol form, boolean secured) {
    if (form == InfiniteMode.INSTANCE) {
      return secured ? summary.penaltyTotal : summary.creatingGameCost;
    }
    if (form == JoiningTurnRule.TYPE) {
      return secured ? summary.minPayout : summary.maxPayout;
    }
    if (form == DurationRange.UNIT) {
      return secured ? summary.feeTotal : summary.taxTotal;
    }
    if (form == GameConfig2.TYPE) {
      return secured ? summary.yieldTotal : summary.xpTotal;
    }
    logWarning("Unknown Play-Form: " + form);
    return 0L;
  }

  /**
   * What sponsoring the map of a game of the form costs, as the coin label beside the Sponsor Map
   * toggle shows it (ContentLoader mode 1): the form's extra figure in the price summary, the
   * alternate one for a password-protected game, as getFormExtraValue reads it.
   */
  public static long selectMaxPlayForm(EarningsSummary summary, Symbol form, boolean secured) {
    if (form == InfiniteMode.INSTANCE) {
      return secured ? summary.weeklyLimit : summary.dailyLimit;
    }
    if (form == JoiningTurnRule.TYPE) {
      return secured ? summary.surplus : summary.reserve;
    }
    if (form == DurationRange.UNIT) {
      return secured ? summary.weight : summary.valueTotal;
    }
    if (form == GameConfig2.TYPE) {
      return secured ? summary.adjustedTotal : summary.zoneTotal;
    }
    logWarning("Unknown Play-Form: " + form);
    return 0L;
  }

  /** What creating a game of the form costs (selectMinPlayForm), as an offer is priced by it. */
  public static long baseAmount(EarningsSummary summary, Symbol form, boolean secured) {
    return selectMinPlayForm(summary, form, secured);
  }

  /** What sponsoring a game's map costs (selectMaxPlayForm), added to an offer whose cart asks for the extras. */
  public static long extraAmount(EarningsSummary summary, Symbol form, boolean secured) {
    return selectMaxPlayForm(summary, form, secured);
  }

  public static String wrapLinkWithUtm(String url, InfoLinkType linkType) {
    try {
      String utmQuery = buildUtmQuery(linkType);
      boolean hasParams = url.indexOf(63) >= 0;
      return new StringBuilder().append(url).append(hasParams ? "&" : "?").append(utmQuery).toString();
    } catch (Exception ex) {
      logFailure("Cannot wrap link with UTM parameters (leaving it unchanged).", ex);
      return url;
    }
  }

  public static long getFormExtraValue(PlayStats stats, PlayForm form, boolean alternate) {
    if (form == FirstPlayForm.INSTANCE) {
      if (alternate) {
        return stats.firstFormExtraAlt;
      }
      return stats.firstFormExtra;
    }
    if (form == SecondPlayForm.INSTANCE) {
      if (alternate) {
        return stats.secondFormExtraAlt;
      }
      return stats.secondFormExtra;
    }
    if (form == ThirdPlayForm.INSTANCE) {
      if (alternate) {
        return stats.thirdFormExtraAlt;
      }
      return stats.thirdFormExtra;
    }
    if (form == FourthPlayForm.INSTANCE) {
      if (alternate) {
        return stats.fourthFormExtraAlt;
      }
      return stats.fourthFormExtra;
    }
    logWarning("Unknown Play-Form: " + form);
    return 0L;
  }

  public static ImageFuture requestAtlasImage(ImageRequest request, ImageSource source, ImageOptions options, TagInfo atlas) {
    ImageFuture future = new ImageFuture();
    GameContext.getPlatform().loadAtlasImage(new ImageCallback((byte) 6, request, future, false), source, options, atlas, true);
    return future;
  }

  public static void prepareWorld(World world) {
    WorldTerrain terrain = world.terrain;
    for (int i = 0; i < world.getTeamCount(); i++) {
      world.getTeam(i).state.attach(world);
    }
    for (int i = 0; i < world.getPieceCount(); i++) {
      Piece piece = world.getPiece(i);
      if (!piece.behavior.isFixed()) {
        Cell cell = piece.behavior.getPlacement();
        piece.behavior.clearPlacement();
        if (cell != null) {
          if (piece.behavior.canPlace(world, cell)) {
            piece.behavior.place(world, cell);
            continue;
          }
        } else {
          logWarning("Piece \"" + piece + "\" has now placement (removed).");
        }
        world.removePiece(piece);
      }
    }
    Climate climate = terrain.climate;
    for (int i = 0; i < terrain.getCellCount(); i++) {
      Cell cell = terrain.getCell(i);
      CellClimate cellClimate = cell.climate;
      ClimateModel model = cellClimate.model;
      cellClimate.temperature = (byte) MathUtil.clamp(model.temperatureFor(climate), -80, 70);
      cellClimate.humidity = (byte) MathUtil.clamp(model.humidityFor(cell.climate.temperature), 0, 100);
      cellClimate.dirty = false;
    }
    try {
      world.goal.getValidator().validate(world);
    } catch (Exception e) {
      logWarning("Goal " + world.goal + " is not valid for world.", e);
      Goal goal = world.goal;
      if (goal != null) {
        goal.assign(null);
      }
    }
    world.updatePieces();
    world.updateTerrain();
    world.updateTeams();
    world.markDirty();
  }

  /** A debug message with no value to put in it, as logDebug logs it. */
  public static void logDebugValue(String message) {
    logDebug(message);
  }

  public static void logDebugValue(Object value, String message) {
    Logger2 logger = currentLogger();
    logger.logValue(LogLevel.D, message, value);
  }

  /** The same as logDebugValue: the message's {0} stands for the value. */
  public static void logDebug(Object value, String message) {
    logDebugValue(value, message);
  }

  public static ImageFuture requestFile(ImageRequest request, FileNode file) {
    return requestFile(request, file, GameContext.getPlatform().fileLoadOptions);
  }

  public static BoxLayoutPanel createVerticalBox() {
    return new BoxLayoutPanel(EmptyLeaf.INSTANCE, Orientation.VERTICAL);
  }

  public static void logDebugValues(Object value, String message, Object value2) {
    Logger2 logger = currentLogger();
    logger.logValues(LogLevel.D, null, message, value, value2);
  }

  /** The file form of requestFile: the platform loads the file node (PlatformBase.loadFile's file form). */
  public static ImageFuture requestFile(ImageRequest request, FileNode file, FileLoadOptions options) {
    ImageFuture future = new ImageFuture();
    PlatformBase platform = GameContext.getPlatform();
    EventPool pool = platform.eventPool;
    ImageCallback callback = new ImageCallback((byte) 6, request, future, false);
    platform.loadFile(new PooledCallback(pool, callback, (byte) 0), file, options);
    return future;
  }

  public static ImageFuture requestFile(ImageRequest request, ImageSource source, FileLoadOptions options) {
    ImageFuture future = new ImageFuture();
    PlatformBase platform = GameContext.getPlatform();
    EventPool pool = GameContext.getPlatform().eventPool;
    ImageCallback callback = new ImageCallback((byte) 6, request, future, false);
    platform.loadFile(new PooledCallback(pool, callback, (byte) 0), source, options);
    return future;
  }

  public static BoxLayoutPanel createVerticalBoxSpaced(int spacing) {
    return new BoxLayoutPanel(EmptyLeaf.INSTANCE, Orientation.VERTICAL, spacing);
  }

  public static void logDebug(String message) {
    currentLogger().debug(message);
  }

  public static ImageFuture requestImageFile(ImageRequest request, FileNode file) {
    ImageOptions options = ImageOptionPresets.STANDARD;
    ImageFuture future = new ImageFuture();
    GameContext.getPlatform().loadImageFile(new ImageCallback((byte) 6, request, future, false), file, options);
    return future;
  }

  public static GameDisplayOptionsPanel createVerticalGroup(String title, Content... contents) {
    return new GameDisplayOptionsPanel(title, contents, (byte) 2);
  }

  public static void logDebug(String message, Throwable ex) {
    currentLogger().debug(message, ex);
  }

  // The bitmap step that GdxUtils.compressTexture calls as UiFactory.scaleDown, of the same form (fit to
  // maxSize, smooth or nearest; Integer.MAX_VALUE keeps the size), its int the alpha bits (8 keeps them).
  public static void prepareImage(BitmapBase image, int maxSize, int filter, boolean smooth) {
    UiFactory.scaleDown(image, maxSize, filter, smooth);
  }

  public static void verifyTranslation(AppLocale locale, String sizingKey, String source, String translation, String previous) throws TranslationException {
    if (source.length() <= 0) {
      logFailure("Source translation is empty (skipping verification).");
      return;
    }
    if (translation.length() != 0 && !translation.startsWith("sdf") && !translation.startsWith("asd") && !translation.equals(previous)) {
      for (int i = 0; i < 100; i++) {
        String param = TextUtil.concat(i, "{");
        if (source.contains(param) && !translation.contains(param)) {
          Object[] args = {i};
          throw new TranslationException("NoTranslationParaXETC[i18n]: Translation parameter {{0}} is missing.", args);
        }
      }
      if (source.contains("{ITER}") && !translation.contains("{ITER}")) {
        MarkupFormatter formatter = MarkupSupport.instance;
        Object[] args = {AppContext.escape("{ITER}")};
        throw new TranslationException("NoTranslationParaYETC[i18n]: Translation parameter {0} is missing.", args);
      }
      if (source.contains("{YEAR}") && !translation.contains("{YEAR}")) {
        MarkupFormatter formatter = MarkupSupport.instance;
        Object[] args = {AppContext.escape("{YEAR}")};
        throw new TranslationException("NoTranslationParaYETC[i18n]: Translation parameter {0} is missing.", args);
      }
      MarkupDialect dialect = MarkupDialect.STANDARD;
      TagRegistry registry = dialect.tags;
      tagMismatch: {
        tagsMatch: {
          try {
            if (TagTree.parse(dialect, AppContext.tagText(source)).sameStructure(TagTree.parse(dialect, AppContext.tagText(translation)))) {
              String open = String.valueOf('{');
              String close = String.valueOf('}');
              String slash = String.valueOf('/');
              int i = 0;
              // Every tag must be opened and closed as often as in the source.
              while (true) {
                ObjectArrayList tags = registry.list;
                if (i >= tags.size) {
                  break tagsMatch;
                }
                String tagName = ((TagDef) tags.get(i)).name;
                String openTag = open + tagName;
                String closeTag = open + slash + tagName + close;
                int openCount = TextUtils2.countOccurrences(source, openTag);
                int closeCount = TextUtils2.countOccurrences(source, closeTag);
                if (openCount != TextUtils2.countOccurrences(translation, openTag) || closeCount != TextUtils2.countOccurrences(translation, closeTag)) {
                  break;
                }
                i++;
              }
            }
            break tagMismatch;
          } catch (Exception e) {
            logFailure("Error matching the texts \"" + source + "\" and \"" + translation + "\".");
            break tagMismatch;
          }
        }
        if (TextUtils2.countChar(source, '\n') == TextUtils2.countChar(translation, '\n')) {
          punctuation: {
            if (!PlatformUtils.isLatinScript(locale)) {
              if (locale == null) {
                break punctuation;
              }
              Language language = locale.language;
              if (language == null) {
                break punctuation;
              }
              int ordinal = language.ordinal();
              if (ordinal != 21 && ordinal != 27 && ordinal != 59 && ordinal != 127 && ordinal != 134
                  && ordinal != 148 && ordinal != 169) {
                break punctuation;
              }
            }
            if (source.endsWith(".") && !translation.endsWith(".") || !source.endsWith(".") && translation.endsWith(".")) {
              TranslationIssues.report("NoTranslationWrongPunctuationsETC[i18n]: The punctuations in the text are wrong.");
              return;
            }
          }
          if (PlatformUtils.isLatinScript(locale)) {
            char sourceFirst = source.charAt(0);
            if (TextUtils2.toUpper(sourceFirst) == sourceFirst) {
              char translationFirst = translation.charAt(0);
              if (TextUtils2.toUpper(translationFirst) != translationFirst) {
                TranslationIssues.report("NoTranslationWordCapitalizationETC[i18n]: The word capitalization is wrong.");
                return;
              }
            }
          }
          GameContext.getPlatform().getSystemInfo().getClass();
          TextSizing sizing = AppUtils.findSizing(sizingKey);
          ThemeCompanion companion = Theme.companion;
          ThemeFactory theme = AppContext.theme;
          TextMeasurer font;
          if (theme != null) {
            font = theme.getBodyFont();
          } else {
            font = null;
          }
          if (font != null) {
            if (sizing == null) {
              return;
            }
            ScaledFont scaled = ScaledFont.scaled(font, (float) sizing.fontSize / font.getSize());
            FontMeasurer measurer = sizing.uppercase ? new UppercaseFont(scaled) : scaled;
            MarkupFormatter formatter = MarkupSupport.instance;
            String plain = AppContext.plainText(translation);
            if (measurer.measureHeight(sizing.width, plain) <= sizing.maxHeight) {
              return;
            }
            logDebug("Sizing: text \"" + plain + "\" too long for sizing \"" + sizing + "\".");
          }
          TranslationIssues.report("NoTranslationTextTooLongETC[i18n]: The text is too long. It needs to be shortened.");
          return;
        }
        TranslationIssues.report("NoTranslationWrongLineBreaksETC[i18n]: Wrong number of line breaks.");
        return;
      }
      TranslationIssues.report("NoTranslationTagsMissingOrWrongETC[i18n]: Tags are missing or incorrectly used.");
      return;
    }
    TranslationIssues.report("NoTranslationETC[i18n]: You have not provided a valid translation.");
  }

  // Format: one version byte, a big-endian 32-bit length, then the payload.
  // The picture in it is hidden data and is not decoded: a plain white placeholder (64 x 64, as
  // PlatformBase.decodeImage gives) stands in.
  public static BitmapBase decodeSaveData(byte[] data) throws FormatException {
    // An image file of a common format (PNG, JPEG, GIF: a picture the player picks) is decoded
    // by the platform.
    if (data != null && ImageResource.SUPPORTED_FORMATS.matches(data)) {
      return GameContext.getPlatform().loadBitmap(data);
    }
    if (data != null) {
      final byte[] pixels = new byte[64 * 64 * 4];
      java.util.Arrays.fill(pixels, (byte) -1);
      return new PixelBuffer(pixels, 64, 64);
    }
    return null;
  }

  public static String describeBindingResult(ListenerBinding binding, Exception error) {
    String status;
    if (error == null) {
      String ok = LogSettings.logger.translate("OK[i18n]: OK");
      MarkupFormatter formatter = MarkupSupport.instance;
      status = AppContext.colorize(-16711936, ok);
    } else {
      String quoted = "\"" + error + "\"";
      MarkupFormatter formatter = MarkupSupport.instance;
      status = AppContext.colorize(-40960, quoted);
    }
    return new StringBuilder(AppContext.emphasize(describeDirectory(binding.scope))).append(": ").append(AppContext.wrapStatus(status)).toString();
  }

  /**
   * The context menu of an image, under the name its callers use: showExportMenu (the extra
   * entries, then Copy to Clipboard, Save As, and Save As in the image's own format).
   */
  public static void showContextMenu(Content anchor, int offsetX, int offsetY, Drawable drawable, ActionItem... extraItems) {
    showExportMenu(anchor, offsetX, offsetY, drawable, extraItems);
  }

  public static void showExportMenu(Content anchor, int offsetX, int offsetY, Drawable drawable, ActionItem... extraItems) {
    MenuModel menu = new MenuModel(10);
    if (extraItems != null && extraItems.length > 0) {
      for (int k = 0; k < extraItems.length; k++) {
        menu.add(extraItems[k]);
      }
      menu.addSeparator();
    }
    String copyText = LogSettings.logger.translate("CopyToClipboard[i18n]: Copy to Clipboard");
    ActionItem copyItem = new ExportMenuItem(copyText, drawable, (byte) 0);
    copyItem.setAction(new CopyAction(drawable, (byte) 0), null);
    menu.add(copyItem);
    StringBuilder builder = new StringBuilder();
    String saveText = Formatter.appendTranslated(LogSettings.logger, "SaveAs[i18n]: Save As", builder, " ...");
    ActionItem saveItem = new ExportMenuItem(saveText, drawable, (byte) 1);
    saveItem.setAction(new CopyAction(drawable, (byte) 1), null);
    menu.add(saveItem);
    SignaturePattern format;
    Drawable exported;
    if (drawable instanceof LayeredDrawable) {
      LayeredDrawable layered = (LayeredDrawable) drawable;
      if (layered.isFlattenable()) {
        format = BitmapDrawable.FORMAT;
        exported = layered.flatten();
      } else {
        format = LayeredDrawable.FORMAT;
        exported = drawable;
      }
    } else if (drawable instanceof BitmapDrawable) {
      format = BitmapDrawable.FORMAT;
      exported = drawable;
    } else if (drawable instanceof AnimatedDrawable) {
      format = AnimatedDrawable.FORMAT;
      exported = drawable;
    } else if (!(drawable instanceof TextDrawable)) {
      format = null;
      exported = null;
    } else {
      format = TextDrawable.FORMAT;
      exported = drawable;
    }
    if (format != null) {
      String exportText = GdxUtils.formatText("SaveAsX[i18n]: Save As {0}", ".".concat(format.extension));
      ActionItem exportItem = new ActionItem(exportText, (SizeBoundsWrapper) null);
      exportItem.setAction(new DeferredAction7(exported, format, (byte) 11), null);
      menu.add(exportItem);
    }
    EditPopupMenu contextMenu = new EditPopupMenu(new StyledTextRenderer(ActionHandler.DEFAULT_COLORS), (byte) 0);
    contextMenu.setActiveChild(menu);
    anchor.drawAt(contextMenu, anchor.getScreenX() + offsetX, anchor.getScreenY() + offsetY);
  }

  public static void logErrorValue(Object value, String message) {
    Logger2 logger = currentLogger();
    logger.logValue(LogLevel.E, message, value);
  }

  public static ComponentHandle createFourSidedBox(int value, Content content) {
    return new ComponentHandle(EmptyLayout.INSTANCE, content, value, value, value, value);
  }

  public static void logWarningValue(Object value, String message) {
    Logger2 logger = currentLogger();
    logger.logValue(LogLevel.W, message, value);
  }

  public static void logFailure(String message) {
    currentLogger().error(message);
  }

  public static void logWarning(String message) {
    Logger2 logger = currentLogger();
    logger.log(LogLevel.W, null, message);
  }

  public static void logFailure(String message, Throwable ex) {
    currentLogger().error(message, ex);
  }

  public static ComponentHandle createPaddedBox(Content content, int left, int top, int right, int bottom) {
    return new ComponentHandle(EmptyLayout.INSTANCE, content, left, top, right, bottom);
  }

  public static void logWarning(String message, Throwable ex) {
    Logger2 logger = currentLogger();
    logger.log(LogLevel.W, ex, message);
  }

  public static FixedLayoutPanel createScrollBox(BaseWidget content) {
    FixedLayoutPanel panel = new FixedLayoutPanel(FixedLayout.DEFAULT);
    if (content != null) {
      panel.setContent(content);
    }
    return panel;
  }

  public static ComponentHandle createBottomPaddingBox(int bottom, Content content) {
    return createPaddedBox(content, 0, 0, 0, bottom);
  }

  public static void writeHeader(int length, byte[] buffer, int count, boolean flag) {
    buffer[0] = (byte) ((flag ? 1 : 0) | 2);
    buffer[0] = (byte) (buffer[0] | 0xc);
    buffer[0] = (byte) (buffer[0] | 0x40);
    writeLittleEndian(buffer, 1, count, 4);
    writeLittleEndian(buffer, 5, length, 4);
  }

  public static int readInt24(byte[] buffer, int offset) {
    return (int) (buffer[offset] & 0xffL | (buffer[offset + 1] & 0xffL) << 8 | (buffer[offset + 2] & 0xffL) << 16);
  }

  public static ComponentHandle createLeftInsetBox(int left, Content content) {
    return new ComponentHandle(EmptyLayout.INSTANCE, content, left, 0, 0, 0);
  }

  public static long readUInt32(byte[] buffer, int offset) {
    return buffer[offset] & 0xffL | (buffer[offset + 1] & 0xffL) << 8 | (buffer[offset + 2] & 0xffL) << 16 | (buffer[offset + 3] & 0xffL) << 24;
  }

  public static ComponentHandle createTopPaddingBox(int top, Content content) {
    return createPaddedBox(content, 0, top, 0, 0);
  }

  public static void writeLittleEndian(byte[] buffer, int offset, long value, int byteCount) {
    for (int i = 0; i < byteCount; i++) {
      buffer[offset + i] = (byte) (int) (value >>> (i << 3));
    }
  }

  public static ComponentHandle createRightPaddingBoxAt(int right, Content content) {
    return createPaddedBox(content, 0, 0, right, 0);
  }

  public static SizedContainer createFilledBox(Content content, int width, int height) {
    return new SizedContainer(EmptyNode.INSTANCE, content, width, height);
  }

  public static void appendQueryParam(CsvWriter query, String name, String value) {
    if (query.length > 0) {
      query.appendText("&");
    }

    query.appendText(name);
    query.appendChar('=');
    query.appendText(value);
  }

  /**
   * A label kept on a line of the given height, as UiFactory.labelOf: the product rows and the
   * unlock panel's title pass the label's own line height.
   */
  public static SizeLimitedWrapper baseline(int height, Content content) {
    return createMarginBox(height, content);
  }

  public static SizeLimitedWrapper baselined(int height, Content content) {
    return createMarginBox(height, content);
  }

  public static SizeLimitedWrapper createMarginBox(int margin, Content content) {
    Content padded = createPaddingBox(content, 0, margin);
    return createSizedBox(padded, Integer.MAX_VALUE, margin);
  }

  public static AutoSizedPanel createGridCell(Content content, int width, int height) {
    Object defaults = AutoSizedPanel.companion;
    return new AutoSizedPanel(
      NoOpListener.INSTANCE,
      content,
      new ScreenLayout(width, height)
    );
  }

  public final float getContentWidth() {
    return this.getOuterWidth() - this.getInsetWidth();
  }

  public final float getContentHeight() {
    return this.getOuterHeight() - this.getInsetHeight();
  }

  public abstract float getOuterHeight();

  public abstract float getOuterWidth();

  public abstract float getInsetHeight();

  public abstract float getInsetWidth();

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  /**
   * Brings what a world derives from its map up to date after the map editor changed it: the
   * numbering of connected land and water groups (as a removed piece tree asks for it) and the
   * routes' visible sets under the vision settings (as applying new settings does).
   */
  public static void finalizeWorld(GameWorld world) {
    world.rebuildOrder();
    world.refreshFlags();
  }

  /** The same recompute, under the name the province editor (AdminRequestTask) calls after each edit. */
  public static void markDirty(GameWorld world) {
    finalizeWorld(world);
  }

}
