/*
 * Builds the app's menu screens from one byte, screenKind, which is fixed at construction and
 * selects the title, the child entries the constructor adds, what handleEvent puts into the
 * FlexContainer it is given, and whether onActivated does anything. handleEvent is a large switch
 * over that kind. Most branches create a panel from AppContext.registry or MarkupText.dictionary,
 * wire callbacks into it and add it to the container. Unlisted kinds fall through to a block that
 * builds recent games, an optional ModelHolder2 panel gated by ReviewState, and an achievements
 * grid. The games branch also encodes this app's store link as a QR code: it picks segment modes,
 * the smallest version and an error level, then draws the result into a texture. The static flags
 * ReviewState.reviewShown and NoticeState.shown stop their panels from being built again once set.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.BitSet;

public final class MenuScreen
extends MenuNode {

    /**
     * Read by handleEvent and onActivated to choose their branch. The no-argument constructor sets
     * 5; the other constructors take it from the caller.
     */
    public final byte screenKind;

    /**
     * Returns an untranslated title key. Kinds 3, 9 and 10 have their own keys, and every other
     * kind falls back to the Settings key.
     */
    private static String titleFor(byte kind) {
        switch (kind) {
            case 3: {
                return "MapsAndModding[i18n]: Maps & Modding";
            }
            case 9: {
                return "Multiplayer[i18n]: Multiplayer";
            }
            case 10: {
                return "SinglePlayer[i18n]: Single Player";
            }
        }
        return "Settings[i18n]: Settings";
    }

    /**
     * Passes the title from titleFor, the parent node and 0 to MenuNode, then adds children chosen
     * by kind. Kind 3 gets two ModdingDownloadButton, 9 gets one MultiplayerEntry, 10 gets three
     * MenuItem, and any other kind gets two LogTabButton. Each child receives its own byte
     * selector.
     */
    public MenuScreen(MenuNode menuNode, byte kind) {
        super(MenuScreen.titleFor(kind), menuNode, 0);
        this.screenKind = kind;
        switch (kind) {
            case 3: {
                this.add(new ModdingDownloadButton(this, (byte)0));
                this.add(new ModdingDownloadButton(this, (byte)1));
                break;
            }
            case 9: {
                this.add(new MultiplayerEntry(this, (byte)0));
                break;
            }
            case 10: {
                this.add(new MenuItem(this, (byte)0));
                this.add(new MenuItem(this, (byte)1));
                this.add(new MenuItem(this, (byte)2));
                break;
            }
            default: {
                this.add(new LogTabButton(this, (byte)0));
                this.add(new LogTabButton(this, (byte)1));
            }
        }
    }

    /**
     * Fills ref for the current kind. Kinds 0, 3, 4 and 9 and the fall-through block return true
     * when they finish, while kinds 1, 2, 5, 6, 7 and 8 return false. Kind 10 and any unlisted
     * value reach the recent-games and achievements code after the switch. Kind 4 also returns
     * false if its encoding guards trip.
     */
    @Override
    public final boolean handleEvent(FlexContainer ref) {
        switch (this.screenKind) {
            case 3: {
                // The existing-purchases header and panel are added only for APPLE store builds;
                // other markets start at the miscellaneous maps header.
                if (ClientSession.current().buildInfo.market == StorePlatform.APPLE) {
                    String purchasesTitle = Localizer.INSTANCE.translate("ExistingPurchases[i18n]: Existing Purchases");
                    ref.addHeader(new HeaderLabel(purchasesTitle));
                    NetworkComponentsProvider purchasesSession = App.session;
                    // The session is assigned to the panel after PlayerSetupScreen has wrapped it,
                    // and before the wrapper is added to ref.
                    PurchasesPanel purchasesPanel = (PurchasesPanel)AppContext.registry.create(PurchasesPanel.KEY);
                    PlayerSetupScreen purchasesScreen = new PlayerSetupScreen(purchasesPanel, (byte)28);
                    purchasesPanel.session = purchasesSession;
                    ref.addHeader(new ControlBase(purchasesScreen));
                }
                String miscTitle = Localizer.INSTANCE.translate("MiscellaneousMaps[i18n]: Miscellaneous Maps");
                ref.addHeader(new HeaderLabel(miscTitle));
                // The two categories are walked in this order, so their rows appear in it; the
                // loop bound 2 equals the array length.
                MapCategory[] categories = {MapCategory.CUSTOM_FREE_MAP, MapCategory.CUSTOM_FEATURED};
                MapBrowser mapBrowser = (MapBrowser)AppContext.registry.create(MapBrowser.KEY);
                // browserButton is created before the callbacks, because onRefresh here and its
                // own payload further down both refer to it.
                ConfigPanel2 browserButton = new ConfigPanel2(mapBrowser, (byte)13);
                mapBrowser.onRefresh = new MapActionCallback(browserButton, (byte)24);
                ListContainer mapList = mapBrowser.container;
                // The browser's list is emptied before filling, so it holds only the rows built in
                // this loop.
                mapList.removeAllChildren();
                for (int index = 0; index < 2; index++) {
                    MapCategory category = categories[index];
                    // the full edition has no entry for free custom maps
                    if (ClientSession.current().appConfig.marketMode != ReplayOption.FULL || category != MapCategory.CUSTOM_FREE_MAP) {
                        ButtonStyle buttonIcon = ButtonStyle.PLAY;
                        ConfigPanel2 playButton = new ConfigPanel2(buttonIcon);
                        // Each play button's payload carries both the browser and its category, so
                        // one callback kind serves every row.
                        playButton.payload = new MultiActionCallback(mapBrowser, category, (byte)14);
                        String label = category.toString() + ": ";
                        AlignedLayout labelCell = UiFactory.alignStart(UiFactory.indent(10, new TextWidget2(label)));
                        // Each row pairs the translated category name plus ": ", indented 10 and
                        // aligned to the start, with the play button boxed at 72 by 50 and aligned
                        // to the end inside a color box.
                        AlignedLayout buttonCell = UiFactory.alignEnd(UiFactory.sized(UiFactory.boxed(playButton), 72, 50));
                        Content[] cells = {labelCell, AppHelpers.createColorBox(536870912, buttonCell)};
                        Object layoutCompanion = ColumnLayout.Companion;
                        mapList.addChild(new ColumnLayout("-.", cells, (byte)1), false);
                    }
                }
                // The button's own payload is set only after all rows exist, pointing back to this
                // screen with selector 17.
                browserButton.payload = new CallbackDispatcher2(this, (byte)17);
                ref.addChild(new ControlBase(browserButton), true, true, false);
                String officialTitle = Localizer.INSTANCE.translate("OfficialMaps[i18n]: Official Maps");
                ref.addChild(new HeaderLabel(officialTitle), false, false, false);
                NetworkComponentsProvider session = App.session;
                ListMode mapStyle = ListMode.FORMAL;
                MapCategory normalCategory = MapCategory.NORMAL;
                ref.addChild(new ConfigPanel2(session, mapStyle, normalCategory), false, true, true);
                return true;
            }
            case 4: {
                String translationTitle = Localizer.INSTANCE.translate("Translation[i18n]: Translation");
                ref.addHeader(new HeaderLabel(translationTitle));
                NetworkComponentsProvider pushBingoProtocol = App.session;
                Context4 context4 = MarkupText.dictionary;
                // The translation settings come from the dictionary lookup. Session, START marker
                // and onChange are set after PlayerSetupScreen wraps it, and onChange holds that
                // screen together with the same marker.
                TranslationSettings translationSettings = (TranslationSettings)context4.lookup(TranslationSettings.KEY);
                MarkerValue markerValue = MarkerValue.START;
                PlayerSetupScreen playerSetupScreen = new PlayerSetupScreen(translationSettings, (byte)29);
                translationSettings.session = pushBingoProtocol;
                translationSettings.marker = markerValue;
                translationSettings.onChange = new MultiActionCallback(playerSetupScreen, markerValue, (byte)10);
                ref.addHeader(new ControlBase(playerSetupScreen));
                String gamesTitle = Localizer.INSTANCE.translate("OurGames[i18n]: Our Games");
                ref.addHeader(new HeaderLabel(gamesTitle));
                GameCatalog catalog = GameCatalog.INSTANCE;
                ToolbarNode toolbarNode = (ToolbarNode)context4.getCachedFont(ToolbarNode.DEFAULT_STYLE);
                ScopedView gamesScreen = new ScopedView(toolbarNode);
                // The cached toolbar's body is cleared so that it lists only the product rows
                // added below.
                BoxLayoutPanel gameList = toolbarNode.body;
                gameList.removeAllChildren();
                // The market is read once and used for every linkFor check, so a product appears
                // only if it has a link for this platform.
                StorePlatform platform = ClientSession.current().buildInfo.market;
                PatternList products = GameCatalog.products;
                int productIndex = 0;
                // Each pass of productLoop recounts products.items, then either builds the tail,
                // once productIndex reaches that count, or walks to the item at productIndex, adds
                // it, bumps productIndex and restarts. With three products, passes handle indexes
                // 0, 1 and 2, and the fourth pass adds the featured row, this app's QR row and the
                // rest of the screen.
                productLoop: while (true) {
                    int counted = 0;
                    int productCount = 0;
                    ObjectList items;
                    // Counts the items one by one, so productCount ends equal to items.size.
                    while (true) {
                        items = products.items;
                        if (counted >= items.size) {
                            break;
                        }
                        productCount++;
                        counted++;
                    }
                    if (productIndex >= productCount) {
                        Object rowCompanion = EntityRowBinder.Companion;
                        TextKey featuredId = GameCatalog.featuredId;
                        // The featured product is bound whatever find returns, and it is followed
                        // by a horizontal separator like every other row.
                        ProductInfo featuredProduct = GameCatalog.products.find(featuredId);
                        EntityRowBinder featuredRow = new EntityRowBinder(featuredProduct);
                        featuredRow.listener = new MultiTypeHandler((byte)14);
                        gameList.addChild(featuredRow, false);
                        ThemeFactory featuredColors = AppContext.current;
                        Label featuredBrush = UiUtils.separator(featuredColors, featuredColors);
                        Orientation featuredOrientation = Orientation.HORIZONTAL;
                        gameList.addChild(new OrientedPanel(featuredBrush, featuredOrientation), false);
                        // The QR row is built only when this app's own product is in the list, has
                        // a link for the platform and that link's text is non-null. Otherwise the
                        // code goes straight to adding the games screen.
                        ProductInfo ownProduct = products.find(GdxUtils.assetManager.info.id);
                        if (ownProduct != null && ownProduct.linkFor(platform) != null) {
                            String link = ownProduct.linkFor(platform).getText();
                            if (link != null) {
                                // encode the link of this app as a QR code
                                ArrayList<DataSegment> segments = new ArrayList<DataSegment>();
                                // An empty link adds no segment. Version 1 then fits its 0 bits,
                                // and the code holds only terminator and pad bytes.
                                if (!link.equals("")) {
                                    // The most compact mode that fits is chosen: numeric for
                                    // digits only, then the 45-character alphanumeric set, which
                                    // has no lowercase letters, and otherwise UTF-8 bytes.
                                    if (TextUtils2.containsOnly(link, "0123456789")) {
                                        if (!TextUtils2.containsOnly(link, "0123456789")) {
                                            ExceptionHelper.illegalArgument("String contains non-numeric characters");
                                            return false;
                                        }
                                        CashLedger bits = new CashLedger((byte)1);
                                        int next;
                                        // Digits go three at a time, each group as one decimal
                                        // number in count*3+1 bits. For "12345", "123" takes 10
                                        // bits and "45" takes 7, giving 17 bits.
                                        for (int start = 0; start < link.length(); start = next) {
                                            int count = Math.min(link.length() - start, 3);
                                            next = start + count;
                                            bits.appendBits(Integer.parseInt(link.subSequence(start, next).toString()), count * 3 + 1);
                                        }
                                        SegmentMode mode = SegmentMode.NUMERIC;
                                        int length = link.length();
                                        // The character count stored is the number of digits, not
                                        // the number of groups.
                                        segments.add(new DataSegment(mode, length, bits));
                                    } else if (TextUtils2.containsOnly(link, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:")) {
                                        if (!TextUtils2.containsOnly(link, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:")) {
                                            ExceptionHelper.illegalArgument("String contains unencodable characters in alphanumeric mode");
                                            return false;
                                        }
                                        CashLedger bits = new CashLedger((byte)1);
                                        int position;
                                        // Pairs are packed as first index times 45 plus second
                                        // index in 11 bits. For "AB", 10*45+11 gives 461; the
                                        // largest pair, 44*45+44 = 2024, still fits below 2048.
                                        for (position = 0; position <= link.length() - 2; position += 2) {
                                            int high = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:"
                                                    .indexOf(link.charAt(position)) * 45;
                                            bits.appendBits("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:"
                                                    .indexOf(link.charAt(position + 1)) + high, 11);
                                        }
                                        // An odd trailing character goes alone in 6 bits, since
                                        // its index is at most 44.
                                        if (position < link.length()) {
                                            bits.appendBits("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:"
                                                    .indexOf(link.charAt(position)), 6);
                                        }
                                        SegmentMode mode = SegmentMode.ALPHANUMERIC;
                                        int length = link.length();
                                        segments.add(new DataSegment(mode, length, bits));
                                    } else {
                                        byte[] bytes = link.toString().getBytes(StandardCharsets.UTF_8);
                                        CashLedger bits = new CashLedger((byte)1);
                                        for (byte value : bytes) {
                                            bits.appendBits(value & 0xff, 8);
                                        }
                                        SegmentMode mode = SegmentMode.BYTE;
                                        // In byte mode the count is the number of UTF-8 bytes, so
                                        // a two-byte character such as "é" counts as 2.
                                        int length = bytes.length;
                                        segments.add(new DataSegment(mode, length, bits));
                                    }
                                }
                                // Tries versions from 1 upward and stops at the first whose
                                // level-2 capacity holds all segments.
                                int version = 1;
                                while (true) {
                                    // Capacity in bits is data codewords times 8, at error level
                                    // 2, for this version.
                                    int capacityBits = QrCode.dataCodewords(version, 2) << 3;
                                    int segmentCount = segments.size();
                                    long totalBits = 0L;
                                    int segmentIndex = 0;
                                    int usedBits;
                                    while (true) {
                                        if (segmentIndex >= segmentCount) {
                                            usedBits = (int)totalBits;
                                            break;
                                        }
                                        DataSegment segment = segments.get(segmentIndex);
                                        segmentIndex++;
                                        // The count-field width comes from one of three brackets:
                                        // (version+7)/17 gives 0 for versions 1 to 9, 1 for 10 to
                                        // 26 and 2 for 27 to 40. Version 10 gives 17/17 = 1.
                                        int countBits = segment.mode.charCountBits[(version + 7) / 17];
                                        // Each segment costs 4 mode bits, plus its count field,
                                        // plus its data bits. A count too large for the field, or
                                        // a running total past Integer.MAX_VALUE, sets usedBits to
                                        // -1.
                                        if (segment.numChars < 1 << countBits) {
                                            totalBits += countBits + 4L + segment.data.size;
                                            if (totalBits <= 2147483647L) {
                                                continue;
                                            }
                                        }
                                        usedBits = -1;
                                        break;
                                    }
                                    if (usedBits != -1 && usedBits <= capacityBits) {
                                        // Keeps the last entry of ECC_LEVELS, in array order,
                                        // whose capacity at this version still holds usedBits.
                                        // Level 2 is known to fit from the check above, so
                                        // eccLevel always ends at a level that fits.
                                        int[] levels = new int[4];
                                        System.arraycopy(SharedUtils.ECC_LEVELS, 0, levels, 0, 4);
                                        int eccLevel = 2;
                                        for (int level : levels) {
                                            if (usedBits <= QrCode.dataCodewords(version, level) << 3) {
                                                eccLevel = level;
                                            }
                                        }
                                        CashLedger buffer = new CashLedger((byte)1);
                                        int segmentTotal = segments.size();
                                        int current = 0;
                                        while (current < segmentTotal) {
                                            DataSegment segment = segments.get(current);
                                            current++;
                                            // Each segment writes a 4-bit mode indicator, then its
                                            // count in the width chosen for this version, then its
                                            // data bits.
                                            buffer.appendBits(segment.mode.modeBits, 4);
                                            buffer.appendBits(segment.numChars, segment.mode.charCountBits[(version + 7) / 17]);
                                            CashLedger data = segment.data;
                                            // The bits are copied one at a time into buffer's
                                            // BitSet, and size is advanced by hand. The guard
                                            // keeps size from overflowing past
                                            // Integer.MAX_VALUE.
                                            if (Integer.MAX_VALUE - buffer.size < data.size) {
                                                ExceptionHelper.illegalState("Maximum length reached");
                                                return false;
                                            }
                                            int bit = 0;
                                            while (bit < data.size) {
                                                ((BitSet)buffer.data).set(buffer.size, ((BitSet)data.data).get(bit));
                                                bit++;
                                                buffer.size++;
                                            }
                                        }
                                        // The capacity is recomputed for the chosen level, which
                                        // can differ from the level-2 capacityBits used in the
                                        // search.
                                        int dataCapacity = QrCode.dataCodewords(version, eccLevel) << 3;
                                        // Adds a terminator of up to 4 zero bits; min keeps it
                                        // from passing capacity, and a full buffer gets none.
                                        buffer.appendBits(0, Math.min(4, dataCapacity - buffer.size));
                                        // Pads with zeros to the next byte boundary. For example,
                                        // a size of 21 gets 3 bits, giving 24, and a multiple
                                        // of 8 gets none.
                                        buffer.appendBits(0, (8 - buffer.size % 8) % 8);
                                        // Pad bytes alternate 236 and 17, because 236 ^ 0xfd is 17
                                        // and 17 ^ 0xfd is 236. Both size and capacity are
                                        // multiples of 8 here, so the loop ends exactly at
                                        // capacity.
                                        int padByte = 236;
                                        int filled;
                                        while (true) {
                                            filled = buffer.size;
                                            if (filled >= dataCapacity) {
                                                break;
                                            }
                                            buffer.appendBits(padByte, 8);
                                            padByte ^= 0xfd;
                                        }
                                        // After padding, filled equals dataCapacity, so the array
                                        // has one byte per data codeword.
                                        byte[] codewords = new byte[filled / 8];
                                        int bitIndex = 0;
                                        while (true) {
                                            int bitCount = buffer.size;
                                            if (bitIndex >= bitCount) {
                                                break;
                                            }
                                            // Bits fill each byte from the most significant end.
                                            // Bit 10 goes to byte 1, shifted left by 7 - 2 = 5.
                                            int byteIndex = bitIndex >>> 3;
                                            byte previous = codewords[byteIndex];
                                            if (bitIndex < 0 || bitIndex >= bitCount) {
                                                throw new IndexOutOfBoundsException();
                                            }
                                            codewords[byteIndex] = (byte)(previous
                                                    | (((BitSet)buffer.data).get(bitIndex) ? 1 : 0) << 7 - (bitIndex & 7));
                                            bitIndex++;
                                        }
                                        QrCode qrCode = new QrCode(codewords, version, eccLevel);
                                        int size = qrCode.size;
                                        // One pixel per module, size by size. Set modules get
                                        // -16777216 and the rest get -1.
                                        BitmapBase pixmap = BitmapBase.create(size, size);
                                        for (int y = 0; y < size; y++) {
                                            for (int x = 0; x < size; x++) {
                                                pixmap.setPixel(x, y,
                                                        x >= 0 && x < size && y >= 0 && y < size
                                                        && ((boolean[][])qrCode.modules)[y][x] ? -16777216 : -1);
                                            }
                                        }
                                        FilterMode filterMode = FilterMode.PIXELY;
                                        TagInfo graphics = ClientSession.current().currentAtlas;
                                        // The texture uses the PIXELY filter and the current
                                        // atlas, and the image is shown at 48 by 48, so pixels
                                        // scale without smoothing.
                                        Texture texture = ClientSession.current().createTexture(pixmap, filterMode, graphics, true);
                                        ViewSize qrImage = new ViewSize(48, 48, texture);
                                        // This app's row shows the QR image as both normal and
                                        // pressed icon. Its title wraps the translated "this app"
                                        // key in "[ " and " ]", and its hint follows "...".
                                        EntityRowBinder ownRow = new EntityRowBinder(ownProduct);
                                        StringBuilder titleBuilder = new StringBuilder("[ ");
                                        String title = SharedUtils.wrapTranslation(Localizer.INSTANCE, "thisApp[i18n]: this app", titleBuilder, " ]");
                                        StringBuilder hintBuilder = new StringBuilder("...");
                                        String hint = UiUtils.appendTranslation(Localizer.INSTANCE, "thisAppClickForQR[i18n]: click for QR-Code.",
                                                hintBuilder);
                                        ColorSettingsScreen productRow = (ColorSettingsScreen)ownRow.row;
                                        Button icon = productRow.scroller;
                                        icon.setIcon(qrImage);
                                        icon.setPressedIcon(qrImage);
                                        productRow.applyBaseColor(-8355712);
                                        productRow.previewBox.setText(title);
                                        productRow.styleBox.setText(hint);
                                        // The listener receives the toolbar node and the same QR
                                        // image.
                                        ownRow.listener = new MultiActionCallback(toolbarNode, qrImage, (byte)26);
                                        gameList.addChild(ownRow, false);
                                        ThemeFactory ownColors = AppContext.current;
                                        Label ownBrush = UiUtils.separator(ownColors, ownColors);
                                        Orientation ownOrientation = Orientation.HORIZONTAL;
                                        gameList.addChild(new OrientedPanel(ownBrush, ownOrientation), false);
                                        // Leaves the version loop once the row and its separator
                                        // are added.
                                        break;
                                    }
                                    // Version 40 is the last tried. The message reports bits
                                    // against level-2 capacity, or "Segment too long" when a count
                                    // field or the total overflowed.
                                    if (version >= 40) {
                                        String message = usedBits != -1
                                                ? String.format("Data length = %d bits, Max capacity = %d bits",
                                                Integer.valueOf(usedBits), Integer.valueOf(capacityBits)) : "Segment too long";
                                        throw new CapacityExceededException(message);
                                    }
                                    version++;
                                }
                            }
                        }
                        // After the product list, the games screen is added, followed by the
                        // installed-bundles header and panel.
                        ref.addChild(new ControlBase(gamesScreen), true, true, false);
                        String bundlesTitle = Localizer.INSTANCE.translate("InstalledBundles[i18n]: Installed Bundles");
                        ref.addChild(new HeaderLabel(bundlesTitle), false, false, false);
                        long typeId = MultiplayerSetupScreen.lastTickTime;
                        NetworkComponentsProvider bundleSession = App.session;
                        AbstractWidget bundleSource = (AbstractWidget)AppContext.registry.create(AbstractWidget.FACTORY);
                        ref.addChild(new MultiplayerSetupScreen(bundleSource, bundleSession, null), false, true, true);
                        return true;
                    }
                    // Counts remaining down to reach the item at productIndex. This app's own
                    // product, the featured one and products without a link for this platform are
                    // skipped, but productIndex still advances past them.
                    int remaining = productIndex;
                    for (int position = 0; position < items.size; position++) {
                        if (remaining == 0) {
                            ProductInfo product = (ProductInfo)items.get(position);
                            if (!product.id.equals(GdxUtils.assetManager.info.id) && !product.id.equals(GameCatalog.featuredId) && product.linkFor(platform) != null) {
                                gameList.addChild(new EntityRowBinder(product), false);
                                ThemeFactory colors = AppContext.current;
                                Label brush = UiUtils.separator(colors, colors);
                                Orientation orientation = Orientation.HORIZONTAL;
                                gameList.addChild(new OrientedPanel(brush, orientation), false);
                            }
                            productIndex++;
                            continue productLoop;
                        }
                        remaining--;
                    }
                    // Reached only if the walk passes items.size without remaining reaching 0.
                    Errors.throwMessage("Illegal software index.");
                    return false;
                }
            }
            case 6: {
                ActionRecorder adapter = new ActionRecorder((byte)21);
                ToolbarPanel logPanel = (ToolbarPanel)AppContext.registry.create(ToolbarPanel.TOOLBAR_STYLE);
                PlayerSetupScreen playerSetupScreen = new PlayerSetupScreen(logPanel, (byte)7);
                // The log panel's content is a GameEventHandler around an ActionRecorder, wrapped
                // before the panel's screen is added to ref.
                logPanel.content.setContent(PlayerSetupScreen.wrap(new GameEventHandler(adapter, (byte)29), true));
                ref.addChild(playerSetupScreen, false, true, true);
                return false;
            }
            case 8: {
                ref.addChild(PlayerSetupScreen.wrap(new ActionRecorder((byte)22), false), false, true, true);
                return false;
            }
            case 2: {
                long typeId = MultiplayerSetupScreen.lastTickTime;
                MultiplayerSetupSender sender = (MultiplayerSetupSender)AppContext.registry.create(MultiplayerSetupSender.KEY);
                // The sender comes from the registry, and the setup screen wraps it with selector
                // 22.
                ref.addChild(new MultiplayerSetupScreen(sender, (byte)22), false, true, true);
                return false;
            }
            case 5: {
                // The home screen adds nothing here; its work happens in onActivated.
                return false;
            }
            case 1: {
                ListPanel provider = (ListPanel)AppContext.registry.create(ListPanel.TYPE);
                PlayerSetupScreen playerSetupScreen = new PlayerSetupScreen(provider, (byte)25);
                ref.addChild(playerSetupScreen, false, true, true);
                return false;
            }
            case 9: {
                CachedLoader connectionHandle = ((AppModel)App.session.appContext).connectionHandle;
                Context4 context4 = MarkupText.dictionary;
                BlankScreen blankScreen = (BlankScreen)context4.getCachedFont(BlankScreen.blankStyle);
                ScopedView selector = new ScopedView(blankScreen);
                // The callback is bound to the blank screen, so the packet's result or error is
                // delivered to that screen.
                ErrorCallback resultCallback = new ResultHandler(blankScreen, (byte)20);
                RenderSessionBase connection = connectionHandle.connection();
                // Any exception while building or sending the packet is passed to onError instead
                // of escaping. The selector and join panel are still added afterwards.
                try {
                    PacketWriter packet = connection.newPacket();
                    packet.writeByte((byte)30);
                    packet.send(new PackHandler(resultCallback, (byte)3));
                }
                catch (Exception exception) {
                    resultCallback.onError(exception);
                }
                ref.addChild(selector, false, false, false);
                NetworkComponentsProvider session = App.session;
                JoinMode gameMode = JoinMode.JOIN_TB;
                LiveMode liveMode = LiveMode.LIVE_FLASH;
                LiveMode liveMode2 = LiveMode.LIVE_FLASH;
                GameListScreen setupPanel = (GameListScreen)context4.getCachedFont(GameListScreen.TYPE);
                ConfigPanel2 iconPicker = new ConfigPanel2(setupPanel);
                // The join panel opens with JOIN_TB. Its payload is set afterwards to call back
                // into this screen with selector 21.
                iconPicker.joinRoom(session, gameMode, null, true, false);
                iconPicker.payload = new CallbackDispatcher2(this, (byte)21);
                ref.addChild(iconPicker, false, true, true);
                return true;
            }
            case 7: {
                ModeHandler modeHandler = new ModeHandler((byte)0);
                ToolbarPanel toolbarPanel = (ToolbarPanel)AppContext.registry.create(ToolbarPanel.TOOLBAR_STYLE);
                PlayerSetupScreen playerSetupScreen = new PlayerSetupScreen(toolbarPanel, (byte)8);
                // The inner ModeHandler wraps the outer one, and the wrapped result becomes the
                // toolbar panel's content.
                toolbarPanel.content.setContent(PlayerSetupScreen.wrap(new ModeHandler(modeHandler, (byte)1), true));
                ref.addChild(playerSetupScreen, false, true, true);
                return false;
            }
            case 0: {
                NetworkComponentsProvider session = App.session;
                ColumnLayout columnLayout = new ColumnLayout();
                ScreenBuilder settingsOptions = (ScreenBuilder)MarkupText.dictionary.get(ScreenBuilder.TYPE);
                // The settings page gets a fresh empty ColumnLayout and false, and its callback is
                // set before it is added.
                SettingsPage settingsPage = new SettingsPage(settingsOptions, session, columnLayout, false);
                settingsPage.callback = new ActionRecorder((byte)20);
                ref.addChild(settingsPage, false, false, false);
                return true;
            }
        }
        // Fall-through content: a recent-games header, an optional panel, the game list and then
        // achievements.
        String recentTitle = Localizer.INSTANCE.translate("RecentGames[i18n]: Recent Games");
        ref.addChild(new HeaderLabel(recentTitle), false, false, false);
        NetworkComponentsProvider session = App.session;
        StatisticsBase statistics;
        Content reviewView;
        // Every unmet condition leaves an empty view, so this slot always gets exactly one child.
        // The session and its statistics must exist, ReviewState.reviewShown must be false, a
        // service must exist and the region must name a country.
        if (session != null && (statistics = (StatisticsBase)session.statistics) != null) {
            StatsRecord record = statistics.stats;
            ReviewService reviewService = ClientSession.current().reviewService;
            if (!ReviewState.reviewShown && reviewService != null) {
                Country deviceModel = DeviceInfo.get().getRegion().country;
                if (deviceModel != null) {
                    int ordinal = deviceModel.ordinal();
                    // the review panel is offered at most three times, after ten days and eight games
                    if (ordinal != 102 && ordinal != 109 && ReviewState.lastInteraction >= BaseClock.now() - 120000L) {
                        // The last interaction must also fall within the past 120000 ms, two
                        // minutes, and two country ordinals are excluded.
                        DateTime install = record.created;
                        // 864000000 ms is ten days, so the record must have been created more than
                        // ten days ago, with at least 8 executions and nagCount below 3.
                        long cutoff = BaseClock.now() - 864000000L;
                        int prompts;
                        if (install.millis < cutoff && record.executions >= 8L && (prompts = record.nagCount) < 3L) {
                            // The count is raised and saved before the panel is built, so every
                            // time it is shown counts toward the limit. The flag makes later
                            // builds skip this whole check.
                            record.nagCount = prompts + 1;
                            record.save();
                            ReviewState.reviewShown = true;
                            UiFactory.log("ReviewManager: returning review panel.");
                            ModelHolder2 reviewPanel = (ModelHolder2)AppContext.registry.create(ModelHolder2.ENCODER);
                            reviewView = new ScopedView(reviewPanel);
                            reviewPanel.controller = record;
                        } else {
                            reviewView = UiFactory.emptyView();
                        }
                    } else {
                        reviewView = UiFactory.emptyView();
                    }
                } else {
                    reviewView = UiFactory.emptyView();
                }
            } else {
                reviewView = UiFactory.emptyView();
            }
        } else {
            reviewView = UiFactory.emptyView();
        }
        ref.addChild(reviewView, false, false, false);
        NetworkComponentsProvider listSession = App.session;
        GroupAccess gameFilter = GroupAccess.defaultFilter();
        Context4 context4 = MarkupText.dictionary;
        ResourceListPanel resourceListPanel = (ResourceListPanel)context4.getCachedFont(ResourceListPanel.FACTORY);
        // The picker is created first so that the panel's pickerHolder can wrap it.
        ConfigPanel2 iconPicker = new ConfigPanel2(resourceListPanel, (byte)1);
        resourceListPanel.pickerHolder = new MapActionCallback(iconPicker, (byte)9);
        resourceListPanel.session = listSession;
        resourceListPanel.filter = gameFilter;
        resourceListPanel.maxTime = Long.MAX_VALUE;
        ViewBinder listContainer = resourceListPanel.container;
        // The container is emptied and the header re-added first, so that refresh and the
        // scheduled DispatchTask work on a list holding only that header.
        listContainer.removeAllChildren();
        listContainer.addChild(resourceListPanel.header, true);
        resourceListPanel.refresh();
        DispatchTask dispatchTask = new DispatchTask(resourceListPanel);
        ClientSession.current().schedule(dispatchTask, SizeLevel.STD);
        iconPicker.payload = new CallbackDispatcher2(this, (byte)24);
        ref.addChild(iconPicker, false, true, true);
        String achievementsTitle = Localizer.INSTANCE.translate("Achievements[i18n]: Achievements");
        ref.addHeader(new HeaderLabel(achievementsTitle));
        // Read from executorProvider and may be null. In that case the grid stays empty, but the
        // stats link is still built around the null value.
        StatisticsBase userStatistics = (StatisticsBase)App.session.executorProvider;
        AchievementPanel achievementPanel = (AchievementPanel)context4.lookup(AchievementPanel.KEY);
        ScopedView achievementScreen = new ScopedView(achievementPanel);
        AchievementGrid achievementGrid = (AchievementGrid)((Context4)achievementPanel.context).lookup(AchievementGrid.KEY);
        ScopedView gridView = new ScopedView(achievementGrid);
        ListContainer gridContainer = achievementGrid.container;
        gridContainer.removeAllChildren();
        if (userStatistics != null) {
            // The flow layout is sized for one cell per badge plus one more.
            int cellCount = userStatistics.counters.badges.length + 1;
            FlowStyle gridStyle = new FlowStyle();
            FlowLayoutBase badgeList = new FlowLayoutBase(gridStyle, cellCount);
            gridContainer.addChild(badgeList, false);
            String emptyText = Localizer.INSTANCE.translate("NoAchievementsETC[i18n]: No achievements received.");
            ActionHandler badgeHandler = new ActionHandler(achievementGrid, userStatistics, badgeList, emptyText, (byte)12);
            int index = 0;
            boolean anyAwarded = false;
            while (true) {
                AchievementTracker tracker = userStatistics.counters;
                Badge[] badges = tracker.badges;
                if (index >= badges.length) {
                    break;
                }
                Badge badge = badges[index];
                PrizeType prizeType = badge.type;
                ComparableValue achievementId = badge.key;
                // Only badges of type AWARD with a count above 0 get a cell. The text is the
                // translated title in {LINE} markup followed by the translated description.
                if (prizeType == PrizeType.AWARD && tracker.countOf(achievementId) > 0L) {
                    userStatistics.counters.countOf(achievementId);
                    SettingsScreen cellPanel = (SettingsScreen)context4.getCachedFont(SettingsScreen.FACTORY);
                    SettingsPage cell = new SettingsPage(cellPanel);
                    cellPanel.controller = new TaggedTask(cell, (byte)1);
                    Button button = cellPanel.button;
                    HoverTextNode label = cellPanel.label;
                    StringBuilder builder = new StringBuilder("{LINE}");
                    String titleKey = badge.title;
                    SharedUtils.appendTranslationWithSuffix(Localizer.INSTANCE, titleKey, builder, "{/LINE}: ");
                    String descriptionKey = badge.description;
                    label.text = MarkupText.parse(builder.append(Localizer.logger.translate(descriptionKey)).toString());
                    // Hover and press states use tinted copies of the same icon.
                    button.setStateImage(MoveMode3.NORM, badge.icon);
                    button.setStateImage(MoveMode3.ROLL, Images.tint(badge.icon, new ModeRenderer(553648127)));
                    button.setStateImage(MoveMode3.PUSH, Images.tint(badge.icon, new ModeRenderer(822083583)));
                    // Every cell shares badgeHandler, which also holds the grid, the statistics,
                    // the list and the empty text.
                    cell.callback = badgeHandler;
                    badgeList.add(UiFactory.padded(2, cell));
                    anyAwarded = true;
                }
                index++;
            }
            // With no awarded badge, the list instead shows the empty text with margins 12, 10, 6
            // and 6.
            if (!anyAwarded) {
                StyleSheet emptyFont = AppContext.current.labelStyle();
                badgeList.add(UiFactory.withMargins(UiFactory.tinted(-2130706433, new TextWidget2(emptyFont, emptyText)), 12, 10, 6, 6));
            }
        }
        TextCellRenderer themeView = AppContext.current.newLinkStyle();
        themeView.setAccentColor(-2039584);
        Object textCompanion = ExpandableText.Companion;
        String statsLabel = Localizer.INSTANCE.translate("Stats[i18n]: Stats");
        ExpandableText expandableText = new ExpandableText(themeView, statsLabel, null);
        // The link's listener holds userStatistics, null or not.
        expandableText.listener = new TaskHandler(userStatistics, (byte)17);
        ContentHolder content = achievementPanel.content;
        ThemeFactory colors = AppContext.current;
        Label brush = UiUtils.separator(colors, colors);
        Orientation orientation = Orientation.HORIZONTAL;
        OrientedPanel divider = new OrientedPanel(brush, orientation);
        StyleSheet headingFont = AppContext.current.labelStyle();
        StringBuilder headingBuilder = new StringBuilder();
        String heading = SharedUtils.wrapTranslation(Localizer.INSTANCE, "Statistics[i18n]: Statistics", headingBuilder, ": ");
        TextWidget2 headingText = new TextWidget2(headingFont, heading);
        AlignedLayout headingCell = UiUtils.colored(headingText, headingText, -2130706433);
        StyleSheet openFont = AppContext.current.labelStyle();
        AlignedLayout openCell = UiFactory.alignStart(new TextWidget2(openFont, "["));
        AlignedLayout linkCell = UiFactory.alignStart(expandableText);
        StyleSheet closeFont = AppContext.current.labelStyle();
        Content[] statsCells = {headingCell, openCell, linkCell, UiFactory.alignStart(new TextWidget2(closeFont, "]"))};
        Object layoutCompanion = ColumnLayout.Companion;
        // The panel shows the grid, a divider, and one stats row made of heading, "[", the
        // expandable link and "]".
        Content[] rows = {gridView, divider, UiFactory.withMargins(new ColumnLayout("-...", statsCells, (byte)1), 12, 10, 8, 8)};
        content.setContent(new ColumnLayout("...", rows, (byte)2));
        ref.addChild(achievementScreen, true, true, false);
        return true;
    }

    @Override
    public final void onActivated(boolean active) {
        // Only the home kind 5 reacts, and only on activation; every other case returns at once.
        switch (this.screenKind) {
            case 5: {
                if (active) {
                    // Until navigation is ready, a popup is shown whose callback returns to this
                    // screen. After that, the update notice may appear instead.
                    if (!NavigationController.get().isReady()) {
                        PopupScreen.show(new CallbackDispatcher2(this, (byte)18), App.session);
                    } else {
                        NetworkComponentsProvider session = App.session;
                        // The notice is shown at most once while NoticeState.shown stays set, and
                        // only when the statistics object has a session.
                        if (!NoticeState.shown && ((StatisticsBase)session.executorProvider).session != null) {
                            NoticeState.shown = true;
                            UpdateNoticeDialog noticeDialog = (UpdateNoticeDialog)AppContext.registry.create(UpdateNoticeDialog.KEY);
                            noticeDialog.provider = session;
                            CompositeWidget screenSize = UiFactory.screenSize;
                            // The dialog is placed at half the screen width and height.
                            noticeDialog.showAt(screenSize, screenSize.width / 2, screenSize.height / 2);
                        }
                    }
                }
                return;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Builds the root home screen: no parent, kind 5, a hotseat button, then four MainMenuItem
     * entries, of which only the first two are highlighted.
     */
    public MenuScreen() {
        super("Home[i18n]: Home", null, 0);
        this.screenKind = 5;
        this.add(new HotseatButton(this));
        TabButton mainMenuItem = new MainMenuItem(this, (byte)0);
        mainMenuItem.highlighted = true;
        this.add(mainMenuItem);
        TabButton mainMenuItem2 = new MainMenuItem(this, (byte)1);
        mainMenuItem2.highlighted = true;
        this.add(mainMenuItem2);
        this.add(new MainMenuItem(this, (byte)2));
        this.add(new MainMenuItem(this, (byte)3));
    }

    /**
     * Adds no children and skips titleFor, so the caller supplies both title and kind.
     */
    public MenuScreen(String string, MenuNode menuNode, int n, byte kind) {
        super(string, menuNode, n);
        this.screenKind = kind;
    }
}
