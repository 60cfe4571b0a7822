package unnamed;

import com.badlogic.gdx.Gdx;

/**
 * The layout, asset and logging helpers under the name most screens call them by; the shared
 * ones are AppHelpers', and the forms only callers of this name use are kept here.
 */
public abstract class UiFactory extends AppHelpers {
  /** The root window under the names that panels add themselves to and that layouts measure. */
  public static UiApplication root;

  /**
   * The UI and layout rule sets of the game settings list (MultiplayerSetupScreen.buildGameSettings
   * puts them between the core and extra rules, as ViewModules keeps those), as uiRules and
   * layoutRules give them.
   */
  public static Content uiRuleSet;
  public static Content layoutRuleSet;

  public static Content uiRules() {
    return uiRuleSet;
  }

  public static Content layoutRules() {
    return layoutRuleSet;
  }

  /** A square gap of the given size, as AppHelpers.spacer makes it. */
  public static RadialProgressView createSpacer(int size) {
    return createSpacer(size, size);
  }

  /**
   * Checks a submitted translation against its source text, as AppHelpers.verifyTranslation does,
   * under the name the translation submit task calls it by (TranslationTask); a missing parameter
   * or tag throws before anything is sent.
   */
  public static void validateTranslation(AppLocale locale, String key, String source, String translation, String previous) throws TranslationException {
    verifyTranslation(locale, key, source, translation, previous);
  }

  /**
   * Makes a new root window, sized to the back buffer, and gives it to every name the UI reaches
   * it by; the display draws it from then on. The crash report calls this again for a window of
   * its own.
   */
  public static void initApp() {
    UiApplication window = new UiApplication(new RootScreen(AppContext.colors));
    if (Gdx.graphics != null) {
      window.resize(Gdx.graphics.getBackBufferWidth(), Gdx.graphics.getBackBufferHeight());
    }

    PlatformBase platform = GameContext.platform();
    if (platform != null) {
      window.sensors = (MultiListener) platform.getService(MultiListener.TYPE);
      DisplayController display = platform.getDisplay();
      if (display != null) {
        display.window = window;
      }
    }

    app = window;
    mainWindow = window;
    c = window;
    screens = window;
    dialogs = window;
    root = window;
    screenSize = window;
    App.ui = window;
    logNotice("UI: root window " + window.width + "x" + window.height + " ready.");
  }

  // A label or control kept at its own size, left and vertically centred (as Ui.wrap).
  public static AlignedLayout wrap(Content content) {
    return createLeftMiddleBox(content);
  }

  /**
   * The view of the screen an adapter serves, placed left and middle: the context menu bar
   * (Copy to Clipboard, Save As) under a topic box, which the adapter forwards to.
   */
  public static AlignedLayout hostPanel(PlayerSetupScreen host) {
    return wrap(host);
  }

  /** The content in a vertical scroll pane of the theme's scroll style. */
  public static ScrollView scroll(Element2 content) {
    return new ScrollView(AppContext.theme.scrollStyle(), content);
  }

  public static SizeLimitedWrapper wrap(int width, int height, int alignX, Content content) {
    return createAlignedBox(width, height, alignX, content);
  }

  public static SizeLimitedWrapper align(Content content, int width, int height) {
    return fixedSize(content, width, height);
  }

  public static SizeLimitedWrapper align(int width, Content content) {
    return createFixedWidthBox(width, content);
  }

  /**
   * A value cell: the widget kept at the width its key measures, right and vertically centred, as
   * GameUtils2.createIdentity builds it (a cell usually pairs a widget with itself).
   */
  public static AlignedLayout align(TextWidget2 key, TextWidget2 value) {
    return GameUtils2.createIdentity(key, value);
  }

  public static AlignedLayout aligned(Content content) {
    return createLeftMiddleBox(content);
  }

  public static AlignedLayout cell(Content content) {
    return createLeftMiddleBox(content);
  }

  public static AlignedLayout alignEnd(Content content) {
    return createRightMiddleBox(content);
  }

  public static AlignedLayout alignedEnd(Content content) {
    return createRightMiddleBox(content);
  }

  public static AlignedLayout fill(Content content) {
    return createFillXMiddleBox(content);
  }

  public static AlignedLayout createFillBox(Content content) {
    return createFillXMiddleBox(content);
  }

  public static AlignedLayout fillHeight(Content content) {
    return createLeftFillYBox(content);
  }

  // The content takes at least the given width; a wider content keeps its own.
  public static LayoutWrapper weighted(int width, Content content) {
    return createPaddingBox(content, width, 0);
  }

  // Holds the content at its own size, with no insets.
  public static ComponentHandle createBox(Content content) {
    return new ComponentHandle(EmptyLayout.INSTANCE, content);
  }

  public static ComponentHandle boxed(Content content) {
    return new ComponentHandle(EmptyLayout.INSTANCE, content);
  }

  public static ColorBox background(int color, Content content) {
    return createColorBox(color, content);
  }

  public static ComponentHandle border(int width, Content content) {
    return createFourSidedBox(width, content);
  }

  // The height stays between minHeight and maxHeight.
  public static SizeLimitedWrapper clamped(Content content, int minHeight, int maxHeight) {
    return createSizedBox(createPaddingBox(content, 0, minHeight), Integer.MAX_VALUE, maxHeight);
  }

  public static SizeLimitedWrapper createConstrainedBox(Content content, int minHeight, int maxHeight) {
    return clamped(content, minHeight, maxHeight);
  }

  public static RotatedElement rotate(BaseWidget content, Rotation rotation) {
    return createScrollPanel(content, rotation);
  }

  public static FixedLayoutPanel scrollable(BaseWidget content) {
    return createScrollBox(content);
  }

  public static RadialProgressView radialProgress(int width) {
    return createHorizontalSpacer(width);
  }

  public static RadialProgressView padding(int width) {
    return createHorizontalSpacer(width);
  }

  public static ContentTask createWrapperPanel(BinaryInvoker task) {
    return wrapContent(task);
  }

  // The window and display setup, as the desktop logs it once a state is up.
  public static String describeState() {
    return describeGraphicsState();
  }

  public static TextLabel buildMessage(Localizer localizer, String key, StringBuilder builder, String suffix, boolean plainText) {
    return Formatter.buildMessage(localizer, key, builder, suffix, plainText);
  }

  public static String appendAndBuild(String text, String suffix, StringBuilder builder) {
    return builder.append(text).append(suffix).toString();
  }

  // A text's box, as AppHelpers.createTextLayout makes it: as high as its count.
  public static SizeLimitedWrapper header(TextWidget2 label) {
    return createTextLayout(label);
  }

  public static SizeLimitedWrapper multiline(TextWidget2 text) {
    return createTextLayout(text);
  }

  // The same boxes for a child held as a layout element; the element must be a Content.
  public static SizeLimitedWrapper createFixedWidthBox(int width, Element2 content) {
    return createFixedWidthBox(width, (Content) content);
  }

  public static ColorBox createColorBox(int color, Element2 content) {
    return createColorBox(color, (Content) content);
  }

  public static AlignedLayout createLeftMiddleBox(Element2 content) {
    return createLeftMiddleBox((Content) content);
  }

  /**
   * The panel button of the nation panel's main frame (NationPanel), laid over the frame: at its
   * top left corner (no position shown: plainest).
   */
  public static AlignedLayout layoutForMainPanel(Content button) {
    return createLeftTopBox(button);
  }

  /**
   * The panel button of the nation panel's side frame (NationPanel, the frame shown in place of the
   * main one): at its top left corner, as on the main frame (no position shown: plainest).
   */
  public static AlignedLayout layoutForSidePanel(Content button) {
    return createLeftTopBox(button);
  }

  // A content set in the given margins: left, top, right and bottom.
  public static ComponentHandle withMargins(Content content, int left, int top, int right, int bottom) {
    return createPaddedBox(content, left, top, right, bottom);
  }

  // A vertical box whose children are set the given spacing apart.
  public static BoxLayoutPanel createVerticalBox(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  // The label cell of a settings row, as BrushFactory.labelCell makes it.
  public static AlignedLayout labelCell(TextWidget2 label) {
    return createLeftMiddleBox(createTextLayout(label));
  }

  public static SizeLimitedWrapper wrapLabel(int height, Content content) {
    return createMarginBox(height, content);
  }

  public static SizeLimitedWrapper withFont(int height, Content content) {
    return createMarginBox(height, content);
  }

  public static SizeLimitedWrapper wrapSized(int height, Content content) {
    return createMarginBox(height, content);
  }

  public static SizeLimitedWrapper cell(int height, Content content) {
    return createMarginBox(height, content);
  }

  public static SizeLimitedWrapper labelOf(int height, Content content) {
    return createMarginBox(height, content);
  }

  public static ComponentHandle margin(Content content, int left, int top, int right, int bottom) {
    return createPaddedBox(content, left, top, right, bottom);
  }

  /** The content inset by the same padding on all four sides, as createFourSidedBox, held as an inset box (Wrapper). */
  public static Wrapper withPadding(int padding, Content content) {
    return new Wrapper(content, padding, padding, padding, padding);
  }

  // The same padding on all four sides.
  public static ComponentHandle pad(int padding, Content content) {
    return createFourSidedBox(padding, content);
  }

  // Minimum and maximum height are both the given height, as fixedHeight.
  public static SizeLimitedWrapper createSizeLimitedBox(int height, Content content) {
    return createMarginBox(height, content);
  }

  /**
   * The chat panel's four views drawn over each other in one area (a ChildLayoutPanel gives every
   * child the full bounds); which one shows is chosen by their visibility.
   */
  public static ChildLayoutPanel layered(BoxLayoutPanel first, BoxLayoutPanel second, ComponentHandle third, ComponentHandle fourth) {
    return createVerticalBoxOf(first, second, third, fourth);
  }

  public static LayoutWrapper minSize(Content content, int width, int height) {
    return withMinSize(content, width, height);
  }

  public static SizeLimitedWrapper withFixedSize(Content content, int width, int height) {
    return fixedSize(content, width, height);
  }

  public static AlignedLayout wrapEnd(Content content) {
    return createRightMiddleBox(content);
  }

  public static AlignedLayout wrapCenter(Content content) {
    return createCenterMiddleBox(content);
  }

  public static ComponentHandle padEdges(Content content, int left, int top, int right, int bottom) {
    return createPaddedBox(content, left, top, right, bottom);
  }

  /**
   * A row lifted by the given number of pixels: the content with that much empty space under it,
   * so that in a box that much taller it sits as high as the unlifted row (the nation status
   * panel's indicator row with two slots or fewer: 30 higher in a box 30 taller).
   */
  public static ComponentHandle scaled(int lift, Content content) {
    return createPaddedBox(content, 0, 0, 0, lift);
  }

  /** A list's header row set to take the list's whole width. */
  public static AlignedLayout createRowBox(Content row) {
    return createFillBox(row);
  }

  // A horizontal row with one format character per cell ('-' stretches, '.' keeps its size).
  public static GameDisplayOptionsPanel row(String format, Element2... items) {
    return new GameDisplayOptionsPanel(format, items, (byte) 1);
  }

  // A row with one format character per cell, as Ui.row makes it.
  public static GameDisplayOptionsPanel layout(String format, Content... cells) {
    return createHorizontalGroup(format, cells);
  }

  public static BoxLayoutPanel newList(int size) {
    return createList(size);
  }

  /**
   * The sign-in row of a game's info section (ActionSync). What the row holds is not in the code
   * (the caller reads the platform's sign-in provider but hands nothing on), so it is one plain
   * label in the i18n form of its neighbours (plainest).
   */
  public static AlignedLayout newSignInRow() {
    return createLeftMiddleBox(new TextWidget2(Localizer.logger.translate("SignIn[i18n]: Sign In")));
  }

  /**
   * Fills the form with one plain row per field type of the spec, in the spec's order (the
   * template setup window, SwitchCallback): a text or number type gets a text field holding the
   * spec's text, a choice type a select box, a toggle type a check button. The spec sets no label,
   * option or value for any row, and the listener's kind (25) has no case, so no row is bound to it
   * and nothing is submitted (plainest).
   */
  public static void buildForm(FormPanel form, FormSpec spec, DiscoveryCashierAdapter listener) {
    for (int i = 0; i < spec.fields.size; i++) {
      Object type = spec.fields.get(i);
      if (type instanceof TextFieldType || type instanceof NumberFieldType) {
        TextBuffer field = new TextBuffer();
        field.setText(spec.text);
        form.add(field, false);
      } else if (type instanceof ChoiceFieldType) {
        form.add(new SelectBox(), false);
      } else if (type instanceof ToggleFieldType) {
        form.add(createLeftMiddleBox(new PressableButton()), false);
      }
    }
  }

  public static BoxLayoutPanel spacedRow(int size) {
    return createHorizontalBoxSpaced(size);
  }

  public static RadialProgressView gap(int width) {
    return createHorizontalSpacer(width);
  }

  public static RadialProgressView horizontalSpace(int width) {
    return createHorizontalSpacer(width);
  }

  public static RadialProgressView hgap(int width) {
    return createHorizontalSpacer(width);
  }

  public static RadialProgressView createGapBox(int width) {
    return createHorizontalSpacer(width);
  }

  public static RadialProgressView verticalSpace(int height) {
    return createVerticalSpacer(height);
  }

  public static RadialProgressView vgap(int height) {
    return createVerticalSpacer(height);
  }

  public static RadialProgressView flexSpacer() {
    return createEmptySpacer();
  }

  public static RadialProgressView flexibleSpace() {
    return createEmptySpacer();
  }

  public static RadialProgressView emptyView() {
    return createEmptySpacer();
  }

  public static RadialProgressView empty() {
    return createEmptySpacer();
  }

  // A box of one color that fills whatever space its cell gets.
  public static ColorBox colorFill(int color) {
    return createColorBox(color, createEmptySpacer());
  }

  public static ColorBox createTextWrapBox(int color, TextWidget2 text) {
    return createColorBox(color, createTextLayout(text));
  }

  public static SizeLimitedWrapper withWidth(int width, Content content) {
    return createFixedWidthBox(width, content);
  }

  // Minimum and maximum height are both the given height.
  public static SizeLimitedWrapper fixedHeight(int height, Content content) {
    return createMarginBox(height, content);
  }

  public static SizeLimitedWrapper fixedSize(Content content, int width, int height) {
    return createSizedBox(createPaddingBox(content, width, height), width, height);
  }

  /** A content held to the given width and height, set by alignX (as wrap(width, height, alignX, content)). */
  public static SizeLimitedWrapper fixedSize(int width, int height, int alignX, Content content) {
    return createAlignedBox(width, height, alignX, content);
  }

  // The size is only a minimum; the content may grow past it.
  public static LayoutWrapper size(Content content, int width, int height) {
    return createPaddingBox(content, width, height);
  }

  public static SizedContainer bounded(Content content, int width, int height) {
    return createFilledBox(content, width, height);
  }

  public static SizedContainer withPreferredSize(Content content, int width, int height) {
    return createFilledBox(content, width, height);
  }

  public static SizedContainer buildFixedBlock(Content content, int width, int height) {
    return createFilledBox(content, width, height);
  }

  public static ComponentHandle withInsets(Content content, int left, int top, int right, int bottom) {
    return createPaddedBox(content, left, top, right, bottom);
  }

  public static ComponentHandle indented(int left, Content content) {
    return createLeftInsetBox(left, content);
  }

  public static AlignedLayout alignStart(Content content) {
    return createLeftMiddleBox(content);
  }

  public static AlignedLayout centerVertically(Content content) {
    return createLeftMiddleBox(content);
  }

  public static AlignedLayout alignRight(Content content) {
    return createRightMiddleBox(content);
  }

  public static AlignedLayout center(Content content) {
    return createCenterMiddleBox(content);
  }

  public static AlignedLayout createCenteredText(Content content) {
    return createCenterMiddleBox(content);
  }

  public static AlignedLayout fillWidth(Content content) {
    return createFillXMiddleBox(content);
  }

  public static BoxLayoutPanel newColumn(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  public static BoxLayoutPanel box(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  public static BoxLayoutPanel verticalList(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  public static BoxLayoutPanel list(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  public static BoxLayoutPanel createStack(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  public static BoxLayoutPanel createBoxPanel(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  public static ChildLayoutPanel createLayoutPanel(int count) {
    return createVerticalBoxSized(count);
  }

  public static ChildLayoutPanel panel(int count) {
    return createVerticalBoxSized(count);
  }

  public static RadialProgressView margin(int size) {
    return spacer(size);
  }

  public static BoxLayoutPanel stack(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  /**
   * The contents laid over one another, as createVerticalBoxOf layers them: a topic box's
   * scrolled text with its menu bar on top.
   */
  public static ChildLayoutPanel stack(Content... contents) {
    return createVerticalBoxOf(contents);
  }

  public static RadialProgressView hGap(int width) {
    return createHorizontalSpacer(width);
  }

  /** The content moved right by the given amount, as withLeftPadding. */
  public static LayoutWrapper offset(int left, Content content) {
    return withLeftPadding(left, content);
  }

  public static LayoutWrapper withLeftPadding(int left, Content content) {
    return createLeftPaddingBox(left, content);
  }

  public static ComponentHandle padBottom(int bottom, Content content) {
    return createBottomPaddingBox(bottom, content);
  }

  public static LayoutWrapper padVertical(int vertical, Content content) {
    return createPaddingBox(content, 0, vertical);
  }

  /** The same inset on all four sides; a negative one lets the content reach past the box. */
  public static ComponentHandle inset(int value, Content content) {
    return createFourSidedBox(value, content);
  }

  public static ComponentHandle inset(Content content, int left, int top, int right, int bottom) {
    return createPaddedBox(content, left, top, right, bottom);
  }

  public static BoxLayoutPanel createRow(int spacing) {
    return createHorizontalBoxSpaced(spacing);
  }

  public static BoxLayoutPanel createBoxLayout() {
    return createVerticalBox();
  }

  public static BoxLayoutPanel newDefaultList() {
    return createVerticalBox();
  }

  public static BoxLayoutPanel createVerticalList(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  public static BoxLayoutPanel createHorizontalBox0(int spacing) {
    return createHorizontalBoxSpaced(spacing);
  }

  public static BoxLayoutPanel rowContainer(int spacing) {
    return createHorizontalBoxSpaced(spacing);
  }

  public static SizeLimitedWrapper withHeight(int height, Content content) {
    return createMarginBox(height, content);
  }

  // The sizes are maximums; the content may be smaller.
  public static SizeLimitedWrapper withMaxSize(Content content, int width, int height) {
    return createSizedBox(content, width, height);
  }

  public static LayoutWrapper withMinWidth(int width, Content content) {
    return createPaddingBox(content, width, 0);
  }

  public static LayoutWrapper minWidth(int width, Content content) {
    return createPaddingBox(content, width, 0);
  }

  // The sizes are only minimums; the content may grow past them.
  public static LayoutWrapper withMinSize(Content content, int width, int height) {
    return createPaddingBox(content, width, height);
  }

  public static SizeLimitedWrapper fixedWidth(int width, Content content) {
    return createFixedWidthBox(width, content);
  }

  public static SizeLimitedWrapper fixed(int width, Content content) {
    return createFixedWidthBox(width, content);
  }

  public static SizeLimitedWrapper withPreferredWidth(int width, Content content) {
    return createFixedWidthBox(width, content);
  }

  public static AlignedLayout centered(Content content) {
    return createCenterMiddleBox(content);
  }

  // The vector shape of one icon character, scaled to the given size.
  public static AbstractLayoutSpec glyph(char glyph, float width, float height) {
    return createGlyphShape(glyph, width, height);
  }

  public static AbstractLayoutSpec iconSpec(char glyph, float width, float height) {
    return createGlyphShape(glyph, width, height);
  }

  public static AbstractLayoutSpec createGlyph(char glyph, float width, float height) {
    return createGlyphShape(glyph, width, height);
  }

  public static ComponentHandle padAll(int padding, Content content) {
    return createFourSidedBox(padding, content);
  }

  // Four bytes, least significant first.
  public static int readInt32(byte[] buffer, int offset) {
    return (int) readUInt32(buffer, offset);
  }

  public static ComponentHandle label(String text) {
    return createLabelBox(text);
  }

  // A folder of the game's own files, such as "mod_assets/", or a file in it.
  public static FileNode asset(String path) {
    return ClientSession.getCurrent().getFiles().withPath(path);
  }

  public static ResolvedFile storeFolder(String name) {
    return GameContext.getPlatform().resolve(StorageRoot.STORE_BASE, name + "/");
  }

  /**
   * Loads an image file as a texture of the current atlas (the skins' and screens' images, which
   * they read as Texture), with the theme's filtering, as the screens' own texture loads do.
   */
  public static ValueHolder3 loadImage(ErrorCallback listener, ConnectionSource source) {
    ValueHolder3 texture = new ValueHolder3();
    GameContext.platform().loadTexture(new CallbackTask2((byte) 6, listener, texture, false), (ReleaseSource) source, ThemeDefaults.DEFAULT, GameContext.platform().currentAtlas, true);
    return texture;
  }

  /** Loads an image file as a plain bitmap (the cursors, which the GUI skin reads as BitmapBase). */
  public static ValueHolder3 loadGif(ErrorCallback listener, ConnectionSource source) {
    ValueHolder3 bitmap = new ValueHolder3();
    GameContext.platform().submit(new CallbackTask2((byte) 6, listener, bitmap, false), source);
    return bitmap;
  }

  /** Loads an image file as a repeating pattern (a weave: the map's relation fills, read as ExtendedInterface). */
  public static ValueHolder3 loadPattern(ErrorCallback listener, ConnectionSource source) {
    ValueHolder3 pattern = new ValueHolder3();
    GameContext.platform().loadAsset(new CallbackTask2((byte) 6, listener, pattern, false), (FileNode) source, ThemeDefaults.DEFAULT);
    return pattern;
  }

  /**
   * Loads a sound through the platform's audio loader into the returned holder, which is filled
   * once the load ends; the listener hears of progress and errors. The sound plays on the given
   * output and follows the sound volume.
   */
  public static ValueHolder3 loadSound(ProgressListener listener, FileNode file, TextValue2 output) {
    ValueHolder3 sound = new ValueHolder3();
    PlatformBase platform = GameContext.platform();
    CallbackTask2 callback = new CallbackTask2((byte) 6, listener, sound, false);
    platform.loadModel(new RequestCallback(platform.eventPool, callback, (byte) 0), file, output);
    return sound;
  }

  // On the platform's default output.
  public static ValueHolder3 loadSound(ProgressListener listener, FileNode file) {
    return loadSound(listener, file, GameContext.platform().listener);
  }

  /**
   * Loads an image file as a texture, with the given filtering and packed by the tag's atlas, into
   * the returned holder, which is filled once the load ends; the listener hears of progress and
   * errors (the same load as a mod font's page textures).
   */
  public static ValueHolder3 loadTexture(ProgressListener listener, FileNode file, FilterMode filter, TagInfo tag) {
    ValueHolder3 texture = new ValueHolder3();
    CallbackTask2 callback = new CallbackTask2((byte) 6, listener, texture, false);
    GameContext.platform().loadTextureAsync(callback, file, filter, tag, false);
    return texture;
  }

  // A folder of the local store, such as "init", which holds the installed daemon's version.
  public static ResolvedFile folder(String name) {
    return storeFolder(name);
  }

  // A row whose cells are listed as layout elements; each of them is a widget.
  public static GameDisplayOptionsPanel createHorizontalGroup(String format, Element2[] cells) {
    Content[] contents = new Content[cells.length];
    for (int i = 0; i < cells.length; i++) {
      contents[i] = (Content) cells[i];
    }

    return createHorizontalGroup(format, contents);
  }

  public static BoxLayoutPanel createVerticalPanel(int spacing) {
    return createVerticalBoxSpaced(spacing);
  }

  public static AlignedLayout createAligned() {
    return createEmptyAlignBox();
  }

  public static StringBuilder appendPair(StringBuilder builder, int first, String separator, int second, String suffix) {
    return builder.append(first).append(separator).append(second).append(suffix);
  }

  public static void logProblem(String message, Throwable ex) {
    logWarning(message, ex);
  }

  public static void showError(String message, Throwable ex) {
    logFailure(message, ex);
  }

  public static void showError(String message) {
    logFailure(message);
  }

  public static void logMessage(String message) {
    logInfo(message);
  }

  public static void logErrorFormatted(String format, Object... args) {
    logFailure(java.text.MessageFormat.format(format, args));
  }

  /** A severe message, as AppHelpers logs it. */
  public static void logSevere(String message) {
    AppHelpers.logSevere(message);
  }

  /**
   * Lowers a bitmap in place to the detail of a side of maxSize (GdxUtils.compressTexture): a
   * longer picture is drawn down to fit maxSize and back up over the whole bitmap, whose size stays
   * as the buffer that attaches it expects; then its alpha keeps alphaBits bits.
   */
  public static void scaleDown(BitmapBase bitmap, int maxSize, int alphaBits, boolean smooth) {
    int w = bitmap.getWidth();
    int h = bitmap.getHeight();
    int longest = Math.max(w, h);
    if (maxSize > 0 && longest > maxSize) {
      // The longer side becomes maxSize and the other keeps the ratio, at least 1 pixel.
      int sw = Math.max(1, (int) ((long) w * maxSize / longest));
      int sh = Math.max(1, (int) ((long) h * maxSize / longest));
      PixelBuffer small = BitmapBase.create(sw, sh);
      small.drawScaled(bitmap, 0, 0, sw, sh, BinaryIntOp.SUBTRACT, smooth);
      bitmap.drawScaled(small, 0, 0, w, h, BinaryIntOp.SUBTRACT, smooth);
    }
    GdxUtils.setAlphaBits(bitmap, alphaBits);
  }

  /** A label's cell, as high as the label's row count, as wrapLabel(header.getFont(), header) makes it. */
  public static SizeLimitedWrapper wrapLabel(TextWidget2 label, Content content) {
    return wrapLabel(label.getCount(), content);
  }

  /** A cell set in the middle of its row height, at the left like the controls below it. */
  public static AlignedLayout createMiddleBox(Content content) {
    return createLeftMiddleBox(content);
  }

  /** A content set in the given insets: left, top, right and bottom. */
  public static ComponentHandle createInsetBox(Content content, int left, int top, int right, int bottom) {
    return createPaddedBox(content, left, top, right, bottom);
  }

  /** A content set the same inset from every edge. */
  public static ComponentHandle createInsetBox(int inset, Content content) {
    return createPaddedBox(inset, content);
  }

  /** A footer cell: the content across the whole width, at the bottom. */
  public static AlignedLayout createBottomBox(Content content) {
    return new AlignedLayout(EmptyLayout2.INSTANCE, content, Alignment2.FILL_X, VerticalAlign.BOTTOM);
  }

  /** The header of a buildable panel that adds none of its own: an empty cell that takes the room. */
  public static RadialProgressView createHeader() {
    return createEmptySpacer();
  }

  /** A content held to the given width and height, set by alignX, as wrap(width, height, alignX, content). */
  public static SizeLimitedWrapper withBounds(int width, int height, int alignX, Content content) {
    return createAlignedBox(width, height, alignX, content);
  }

  /** A row's label cell set at the top left, for rows whose other cell is taller. */
  public static AlignedLayout alignTop(Content content) {
    return createLeftTopBox(content);
  }

  /** A row's label cell, at the left and in the middle of the row, as createRowWithPadding sets it. */
  public static AlignedLayout wrapLine(Content content) {
    return createLeftMiddleBox(content);
  }

  /** Row-builder name for a cell that takes the rest of the row's width. */
  public static AlignedLayout grow(Content content) {
    return createFillXMiddleBox(content);
  }

  /**
   * Reports no preferred width of its own, so a long text in a row is cut to the width the row
   * leaves it instead of pushing the other cells out.
   */
  public static SizeLimitedWrapper clip(Content content) {
    return createSizedBox(content, 0, Integer.MAX_VALUE);
  }

  /** The content moved sideways by the given amount; a negative amount shifts it left. */
  public static ComponentHandle offsetX(int dx, Content content) {
    return createLeftInsetBox(dx, content);
  }

  /** A plain text in the default style, as a status line shows it. */
  public static TextWidget2 textView(CharSequence text) {
    return new TextWidget2(text);
  }

  /** The cell of a row's button: at its own size, at the right end of the row and in the middle. */
  public static AlignedLayout buttonCell(Content button) {
    return createRightMiddleBox(button);
  }

  /**
   * Reduces the bitmap in place to at most the given number of colours, as the export options do:
   * the palette comes from the chosen quantizer (0 the optimal one, 1 the compact builder, 2 the
   * full builder, 3 the median cut reducer; one that does not suit the count falls back to the
   * reducer below 256 colours and the builder from there), then every pixel takes its nearest
   * palette colour, dithered or not. A tile grid retries its image with fewer colours this way.
   */
  public static void applyTexture(BitmapBase bitmap, int colors, int quantizer, boolean dither) {
    ColorPalette palette;
    switch (quantizer) {
      case 0:
        palette = ColorPalette.optimal(bitmap, colors);
        break;
      case 1:
        palette = colors <= 256 ? PaletteBuilder.buildCompact(bitmap, colors) : null;
        break;
      case 2:
        palette = colors >= 256 ? PaletteBuilder.build(bitmap, colors) : null;
        break;
      default:
        palette = colors <= 256 ? PaletteReducer.reduce(bitmap, colors) : null;
        break;
    }
    if (palette == null) {
      palette = colors < 256 ? PaletteReducer.reduce(bitmap, colors) : PaletteBuilder.build(bitmap, colors);
    }
    if (dither) {
      Operations.ditherPalette(bitmap, palette);
    } else {
      PaletteOps.apply(bitmap, palette);
    }
  }

  /**
   * The raster part of a toon as ToonFile.toByteArray stores it: a version byte (only the low four
   * bits count, and only version 1 is known), the big-endian length of the compressed data, then
   * the compressed serialized scene. Anything else throws.
   */
  public static SceneGroup parseVersionedData(byte[] data) throws WrappedIoException {
    ByteBufferReader input = new ByteBufferReader(data);
    int version = input.read() & 15;
    if (version != 1) {
      throw new WrappedIoException("Unknown raster version: " + version, (Object[]) null);
    }
    int length = new BinaryReader2(input).readInt();
    byte[] compressed = input.readBytes(length);
    return (SceneGroup) SceneGroup.SERIALIZER.deserialize(QuickLzDecoder.decompress(compressed));
  }

  /**
   * A picture shown at a set size: the drawable fills an image view of width by height, as the QR
   * code of the app's own product row (48 by 48 on the row) is shown at 256 by 256 in a window.
   */
  public static SizeLimitedWrapper image(Drawable image, int width, int height) {
    return fixedSize(new ImageView(image), width, height);
  }
}
