/*
 * Puts up a boot screen and starts, exactly once, the asynchronous loading of login, version,
 * locale, GUI skin, xui assets and menu and load-screen textures. buildUi either builds a stack
 * holding an anchor panel for the boot clip and a hidden loader panel with a progress label, or,
 * when a system property is present and the app config is in debug, starts loading at once and
 * returns a plain label. onUpdate runs on each update: it rethrows a stored error first, and
 * otherwise, once the current time reaches visibleAfter, reveals the hidden loader panel and calls
 * loadResources. loadResources registers work on a main AsyncLoader2 and two side loaders whose
 * final tasks get gui-owned callbacks, then enqueues BootCompletion on the main loader with this
 * state, the settings, locale and version holders, the version file and the start time.
 */
package unnamed;

public final class BootState extends StateBase
{
    /**
     * Time, on the GameContext.currentTime clock, from which onUpdate may reveal the loader panel.
     * This class never assigns it, so at its default of 0 the first update after buildUi already
     * qualifies unless other code sets it first.
     */
    public long visibleAfter;
    /**
     * Set only by the non-IDE branch of buildUi. While it is null, onUpdate never reveals anything
     * or calls loadResources, which is why the IDE branch calls loadResources itself.
     */
    public ChildLayoutPanel loaderPanel;
    /**
     * Label built in buildUi over a SelectionPanel with a centred text style and placed, aligned,
     * in the loader panel; held in a field so it stays reachable after buildUi returns.
     */
    public ProgressLabel splashView;
    /**
     * Stored by the constructor and not read by any method here; BootCompletion is given this
     * whole state, so it can reach the field.
     */
    public final StateBase nextState;
    /**
     * Once-only guard for loadResources, which both the IDE branch of buildUi and onUpdate may
     * call. Nothing resets it, so a second call never repeats the logins or the loads.
     */
    public boolean started;
    /**
     * Starts at 0; no method in this class changes it.
     */
    public float progress;
    /**
     * Exception waiting to be surfaced on the update path. onUpdate checks it before anything else
     * and clears it before throwing, so each stored exception is thrown once.
     */
    public Exception error;

    /**
     * Hands runnerState to StateBase and keeps nextState. The UI fields stay null until buildUi
     * runs, so an onUpdate before buildUi does nothing beyond the error check and the time read.
     */
    public BootState(DisposableResource runnerState, StateBase nextState)
    { super(runnerState);
        this.nextState = nextState;

        started = false;
        progress = 0.0F;

        error = null;
    }


    /**
     * Returns the root element for this state. In IDE debug mode loading begins before returning
     * and only a DynamicLabel bound to this state is shown; otherwise the returned stack holds the
     * anchor panel that the boot clip is routed to and the hidden loader panel, and loading is
     * left to onUpdate.
     */
    @Override
    public final Element2 buildUi()
    {

        // Both tests must pass: the property only has to be present, with any value, and
        // GameContext is consulted only then because && short-circuits. With the property set but
        // debug off, the normal screen is built.
        if ((System.getProperty("com.elvovex.lib.prop.ide") != null) && GameContext.get().appConfig.debug) {

            // IDE mode
            loadResources();
            // loaderPanel stays null on this path, so onUpdate never triggers loading again;
            // started would block a second run anyway.
            return UiFactory.wrap(new DynamicLabel(this));
        }
        else {

            // prepare screen
            BoxLayoutPanel screenPanel = UiFactory.createStack(8);
            AlignedLayout anchorPanel = UiFactory.createAligned();

            // anchorPanel is the panel later handed to VideoCallback; the loader panel is added
            // after it to the same stack, with false instead of true.
            screenPanel.add(anchorPanel, true);

            ChildLayoutPanel panel = new ChildLayoutPanel();

            screenPanel.add(panel, false);

            // Assigned before it is hidden. onUpdate treats a non-null, invisible loaderPanel as
            // the signal to reveal it and call loadResources, so if the panel were left visible
            // here loading would never start from onUpdate.
            loaderPanel = panel;

            panel.setVisibility(Visibility.INVISIBLE);

            panel.addChild(new StyledNode(this, new ModeRenderer(0xFF303030)));

            // -- loading screen of splash image --

            TextStyleLoader textStyle = new TextStyleLoader(Insets2.of(0, 0, 0, 0), ScaledFont.scaled(GameUtils.getFontCache(), 5.0F), 0xFF000000, FitMode.CENTRED, FitMode.POPULAR_OPPOSITE, false);
            // The text style has zero insets, a font from the shared font cache scaled by 5.0 and
            // centred fitting; splashView wraps a SelectionPanel that uses it.
            splashView = new ProgressLabel(this, new SelectionPanel(textStyle));

            // splashView is aligned with the arguments 512 and 54 and wrapped before it becomes
            // the loader panel's second child, after the StyledNode.
            panel.addChild(UiFactory.wrap(UiFactory.align(splashView, 512, 54)));

            // schedule video
            VideoCallback videoScreen = new VideoCallback(this, anchorPanel, (byte) 18);

            // load the boot clip
            FileNode videoFile = GameContext.get().file("scn_boot.clip", false);

            // videoHolder goes into ResourceLoadCallback below, together with the VideoCallback
            // that holds this state and anchorPanel, and the boot clip's file.
            TypedRecordSerializer videoSerializer = VideoClip.SERIALIZER;
            ValueHolder3 videoHolder = new ValueHolder3();

            // The boot clip file must be a FileNode here, or this cast throws.
            ByteReader videoInput = ((ArchiveFile) videoFile).open();
            // The clip's bytes pass through a BufferedByteStream before the StreamDecoder reads
            // them.
            BufferedByteStream bufferedInput = new BufferedByteStream(videoInput);

            StreamDecoder reader = new StreamDecoder(bufferedInput);

            // buildUi returns right after starting this read and uses no result from it; anything
            // decoded reaches the screen only through the callback chain passed here.
            reader.read(new ResourceLoadCallback(videoHolder, videoScreen, videoFile, (byte) 4));

            // The stack is returned with the loader panel still invisible; loading starts on the
            // first onUpdate at or after visibleAfter.
            return screenPanel;
        }
    }

    /**
     * Runs on each update. A pending error wins over everything else on that call; otherwise the
     * time check decides whether this is the call that reveals the loader panel and starts
     * loading.
     */
    @Override
    public final void onUpdate()
    {
        if (error != null) {

            // rethrow as wrapped runtime exception
            Exception oops = error;
            // Cleared before the throw so the next update does not throw the same exception again;
            // the stored exception is wrapped in a BitmapRuntimeException.
            error = null;

            throw new BitmapRuntimeException(oops);
        }
        else {

            // Same clock as the start time loadResources records. Example: with visibleAfter at 0
            // any non-negative time passes; with visibleAfter at 5000 and now at 4999 the call
            // does nothing and the next update tries again.
            long now = GameContext.get().currentTime();

            if (now >= visibleAfter) {

                // Read into a local so the null test and the visibility test use one reference; in
                // IDE mode it is null and nothing happens.
                ChildLayoutPanel loader = loaderPanel;
                if ((loader != null) && (!loader.isVisible())) {
                    // Once visible, !isVisible() fails on later updates, so this branch runs at
                    // most once while the panel stays visible; started also keeps loadResources
                    // from running twice.
                    loaderPanel.setVisibility(Visibility.VISIBLE);

                    loadResources();
                }
            }
        }
    }

    /**
     * Starts every boot load and returns without reading any loaded value. Work goes to gui
     * through callback(), listener(), persister() and createState(), and to two side loaders,
     * base1 for the GUI skin and xuiState for xui assets, whose final tasks receive gui's
     * persister and a gui callback; BootCompletion is enqueued on gui after all of these
     * registrations.
     */
    public final void loadResources()
    {
        // started is set before any other work, so a call that throws partway still leaves later
        // calls doing nothing.
        if (!started) {
            started = true;

            // gui is the main loader: the login callback, the version and locale listeners, the
            // settings persister, the xui callback, the menu and load-screen states and
            // BootCompletion are all registered on it.
            AsyncLoader2 gui = AsyncLoader2.create();

            // Captured before any login or load starts and handed to BootCompletion at the end.
            long time = GameContext.get().currentTime();

            // auto-login unless demo
            if (GameContext.get().appConfig.marketMode != ReplayOption.FREE_BUT_DEMO) {
                // Reached only outside FREE_BUT_DEMO market mode; in that mode no login is tried
                // and gui gets no login callback. With loginAuto on, stored credentials come
                // first, then a social sign-in if both a primary provider and a stored
                // loginProvider exist, else the login callback is failed at once.
                if (GameSettings.getSession().loginAuto) {
                    // login with stored credentials or social login
                    ScaledCallback serverArrangedCallback = gui.callback();
                    // A gui callback is reserved before the attempt; RunnableCallback wraps it
                    // with tag 0 here, while the store-platform branch below uses tag 1.
                    NetworkComponentsProvider platform = ClientState.session;
                    RunnableCallback loginCallback = new RunnableCallback(serverArrangedCallback, (byte) 0);

                    GameSettings accountSettings = GameSettings.getSession();
                    String userName = accountSettings.loginUsername;
                    String password;
                    // Both username and password must be non-null, and password is read only when
                    // username is present; an empty string still counts. Login is called here with
                    // true, true, against false, true in the other branch, and TaskCallbackImpl
                    // wraps loginCallback and the session in both.
                    if ((userName != null) && ((password = accountSettings.loginPassword) != null)) {
                        ((NetworkInitializer) platform.appContext).peerStore.login(new TaskCallbackImpl(loginCallback, platform, (byte) 28), userName, password, true, true);
                    } else {
                        GoogleSignInProvider socialLogin = GameContext.get().primaryProvider;
                        // A RatingException is handed straight to loginCallback instead of being
                        // thrown, so a missing provider or loginProvider reports through the same
                        // callback as a real login result.
                        if ((socialLogin != null) && (GameSettings.getSession().loginProvider != null)) {
                            socialLogin.signIn(new ReleaseCallback(loginCallback, platform, socialLogin, true), true);
                        } else {
                            loginCallback.handle(new RatingException("Auto-login not possible.", null));
                        }
                    }
                } else if ((GameContext.get().primaryProvider != null) && (GameContext.get().primaryProvider.info == StorePlatform.APPLE)) {
                    // login with stored credentials or apple login
                    ScaledCallback serverArrangedCallback = gui.callback();
                    // Runs only when loginAuto is off and the primary provider's info is
                    // StorePlatform.APPLE; it keeps the credentials-first order, with tag 1.
                    NetworkComponentsProvider platform = ClientState.session;
                    RunnableCallback loginCallback = new RunnableCallback(serverArrangedCallback, (byte) 1);

                    GameSettings accountSettings = GameSettings.getSession();
                    String userName = accountSettings.loginUsername;
                    String password;
                    // Same credential test as above, but the first boolean passed to login is
                    // false.
                    if ((userName != null) && ((password = accountSettings.loginPassword) != null)) {
                        ((NetworkInitializer) platform.appContext).peerStore.login(new TaskCallbackImpl(loginCallback, platform, (byte) 28), userName, password, false, true);
                    } else {
                        GoogleSignInProvider socialLogin = GameContext.get().primaryProvider;
                        // Unlike the loginAuto branch, no stored loginProvider is required, and
                        // ReleaseCallback is built with false instead of true.
                        if (socialLogin != null) {
                            socialLogin.signIn(new ReleaseCallback(loginCallback, platform, socialLogin, false), true);
                        } else {
                            loginCallback.handle(new RatingException("Auto-login not possible.", null));
                        }
                    }
                }
            }

            // get the local version
            Climate parserDefault = ColorParser.DEFAULT;

            // The version file is looked up under the "init" folder, whose result must be an
            // ArchiveFile for the cast to hold.
            FileNode versionFile = ((ArchiveFile) UiFactory.folder("init")).child("daemon.version");
            boolean versionExists;
            // Any exception from exists() is logged and treated as a missing file, so an
            // unreadable version file falls back to the build number instead of stopping the boot.
            try {
                versionExists = versionFile.exists();
            } catch (Exception e) {
                UiFactory.logError("Error checking if file exists.", e);
                versionExists = false;
            }

            ValueHolder3 versionHolder;
            if (versionExists) {
                // A gui listener is registered only when the file exists, and this read passes a
                // null cipher, unlike the font loads, which pass PasswordCipher.DEFAULT.
                ProgressListener versionListener = gui.listener();
                VersionLoadCallback assetLoader = new VersionLoadCallback(versionListener, (byte) 0);

                versionHolder = ConfigStore.load(assetLoader, versionFile, null);
            } else {
                // default version if there is no version file
                versionHolder = new ValueHolder3();
                // The fallback holder is filled at once, so BootCompletion always gets a version
                // holder: this one or the one ConfigStore.load returned.
                versionHolder.value = GameContext.get().buildInfo.buildNumber;
            }

            // -- load localized strings for the best matching language --

            ProgressListener progressListener = gui.listener();
            // supportedLanguages is searched in up to three passes, each stopping at its first
            // match, and the first pass that finds anything wins: exact match with the system
            // locale, then a listed regional entry, then any entry of the same language.
            AppLocale[] languages = GameSettings.getSession().supportedLanguages;

            // If no entry shares the system language, def stays null and that null is what
            // LocaleRegistry.loadAsync receives.
            AppLocale def = null;

            {
                // exact match first
                AppLocale userLang = AppLocale.system();
                Language userLanguage = userLang.language;
                Country userCountry = userLang.country;

                for (int i = 0; i < languages.length; i++) {
                    // Pass one relies on AppLocale.equals, so whatever equals compares decides the
                    // match.
                    if (userLang.equals(languages[i])) {
                        def = languages[i];
                        break;
                    }
                }
                // Pass two runs only when pass one found nothing, and only looks at entries with
                // the user's language where both the entry and the user have a country.
                if (def == null) {
                    // regional variant for the user's country (matched by enum ordinals)
                    search:
                    for (int i = 0; i < languages.length; i++) {
                        Language lc = languages[i].language;
                        Country cc = languages[i].country;
                        if ((lc == userLanguage) && (cc != null) && (userCountry != null)) {
                            // Only two language ordinals get regional rules; entries of any other
                            // language skip this pass and can only be picked in pass three.
                            int language = lc.ordinal();
                            // The ordinal constants depend on the declaration order of
                            // Language and Country, so reordering either enum changes which
                            // regional entry is picked.
                            if (language == 39) {
                                // For the first ordinal only an entry whose country is Country.XL
                                // qualifies, and only when the user's country ordinal is one of
                                // the eighteen cases listed.
                                if (cc == Country.XL) {
                                    switch (userCountry.ordinal()) {
                                        case 10:
                                        case 29:
                                        case 46:
                                        case 49:
                                        case 50:
                                        case 51:
                                        case 61:
                                        case 63:
                                        case 92:
                                        case 98:
                                        case 158:
                                        case 166:
                                        case 174:
                                        case 175:
                                        case 187:
                                        case 213:
                                        case 238:
                                        case 242:
                                            def = languages[i];
                                            // The labelled break leaves both the switch and the
                                            // outer loop; a plain break here would only leave the
                                            // switch and keep scanning.
                                            break search;
                                        default:
                                            // This break only leaves the switch, so the scan moves
                                            // on to the next entry.
                                            break;
                                    }
                                }
                            } else if (language == 181) {
                                // For the second ordinal three independent checks each tie one
                                // entry country to user country ordinals: CN to 48, 159 or 200, HK
                                // to 96 or 149, TW to 231. Example: a user country ordinal of 149
                                // selects the first entry of this language whose country is HK.
                                if (cc == Country.CN) {
                                    int country = userCountry.ordinal();
                                    if ((country == 48) || (country == 159) || (country == 200)) {
                                        def = languages[i];
                                        break search;
                                    }
                                }
                                if (cc == Country.HK) {
                                    int country = userCountry.ordinal();
                                    if ((country == 96) || (country == 149)) {
                                        def = languages[i];
                                        break search;
                                    }
                                }
                                if ((cc == Country.TW) && (userCountry.ordinal() == 231)) {
                                    def = languages[i];
                                    break search;
                                }
                            }
                        }
                    }
                    // Pass three takes the first entry of the user's language in array order,
                    // whatever its country. Example: if the list holds an XL entry before a
                    // country-less entry of the same language and neither earlier pass matched,
                    // the XL entry wins because it comes first.
                    if (def == null) {
                        for (int i = 0; i < languages.length; i++) {
                            if (languages[i].language == userLanguage) {
                                def = languages[i];
                                break;
                            }
                        }
                    }
                }
            }

            // Uses the gui listener registered before the search; localeHolder goes to
            // BootCompletion.
            ValueHolder3 localeHolder = LocaleRegistry.loadAsync(progressListener, def);

            // default settings manager...
            DefaultSettings2 settings = new DefaultSettings2();
            // The same DefaultSettings2 instance goes to gui.persister here, to ConfigPresenter
            // through that persister, and directly to BootCompletion.
            ProgressCallback settingsPersister = gui.persister(settings);

            int uiScale = UiMetrics.SCALE;

            // get local resources
            FileNode guiFolder = GameContext.get().file("gui/", false);
            // Both folders come from "gui/", differing only in the second argument; guiFolder
            // serves fonts, sounds and images, and resFolder only the cursors.
            FileNode resFolder = GameContext.get().file("gui/", true);

            // Passed to every loadSound call below.
            TextValue2 sound = GameContext.get().listener;

            // base1 collects the GUI skin loads; its final task, ConfigPresenter, gets gui's
            // persister, which is how this batch connects back to gui.
            AsyncLoader2 base1 = AsyncLoader2.create();

            // gui font
            ProgressListener guiListener = base1.listener();
            // styleConfig is given to FolderProgressListener here and to ConfigPresenter at the
            // end of the batch.
            ValueHolder3 styleConfig = new ValueHolder3();

            // The GUI font chain nests callbacks: ConfigStore.load gets a FontCallback, which
            // wraps a MultiCallback, which wraps this FolderProgressListener around a base1
            // listener; guiFont is the holder that goes to ConfigPresenter.
            FolderProgressListener guiFontListener = new FolderProgressListener(guiListener, guiFolder, styleConfig);
            FileNode guiArchive = guiFolder;
            FileNode fontFile = guiArchive.child("txt.fnt");
            TagInfo textRenderer = GameContext.get().currentAtlas;
            ValueHolder3 guiFont = new ValueHolder3();
            MultiCallback multiCallback = new MultiCallback(guiFontListener, fontFile, textRenderer, guiFont);
            ValueHolder3 fontHolder = new ValueHolder3();
            FontCallback fontCallback = new FontCallback(fontHolder, multiCallback, (byte) 10);
            // This cipher is used for the GUI font and both xui fonts.
            PasswordCipher cipher = PasswordCipher.DEFAULT;
            ConfigStore.load(fontCallback, fontFile, cipher);

            // mouse cursors
            ValueHolder3 cursorImage;
            ValueHolder3 cursorStyle;
            ValueHolder3 waitCursorImage;
            ValueHolder3 waitCursorStyle;
            ValueHolder3 textCursorImage;
            ValueHolder3 textCursorStyle;
            ValueHolder3 linkCursorImage;
            ValueHolder3 linkCursorStyle;
            ValueHolder3 dragCursorImage;
            ValueHolder3 dragCursorStyle;
            ValueHolder3 handCursorImage;
            ValueHolder3 handCursorStyle;
            ValueHolder3 moveCursorImage;
            ValueHolder3 moveCursorStyle;
            ValueHolder3 size000CursorImage;
            ValueHolder3 size000CursorStyle;
            ValueHolder3 size045CursorImage;
            ValueHolder3 size045CursorStyle;
            ValueHolder3 size090CursorImage;
            ValueHolder3 size090CursorStyle;
            ValueHolder3 size135CursorImage;
            ValueHolder3 size135CursorStyle;
            ValueHolder3 infoCursorImage;
            ValueHolder3 infoCursorStyle;

            // Custom cursors load only when ActionHandler.getActiveHost() is non-null; each is a
            // .gif read through a FileEntry cast plus a .cnf from ConfigStore, each taking its own
            // base1 listener. Otherwise all 24 cursor variables get empty holders, so
            // ConfigPresenter receives the same argument list either way and base1 has 24 fewer
            // listeners.
            if (ActionHandler.getActiveHost() != null) {
                // resFolder must be a FileNode, or these casts throw.
                FileNode zip = resFolder;
                // default cursor
                cursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur.gif"));
                cursorStyle = ConfigStore.load(base1.listener(), zip.child("cur.cnf"));
                // wait cursor
                waitCursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_wait.gif"));
                waitCursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_wait.cnf"));
                // text cursor
                textCursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_text.gif"));
                textCursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_text.cnf"));
                // link cursor
                linkCursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_link.gif"));
                linkCursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_link.cnf"));
                // drag cursor
                dragCursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_drag.gif"));
                dragCursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_drag.cnf"));
                // hand cursor
                handCursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_hand.gif"));
                handCursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_hand.cnf"));
                // move cursor
                moveCursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_move.gif"));
                moveCursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_move.cnf"));
                // resize cursors
                size000CursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_size_000.gif"));
                size000CursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_size_000.cnf"));
                size045CursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_size_045.gif"));
                size045CursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_size_045.cnf"));
                size090CursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_size_090.gif"));
                size090CursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_size_090.cnf"));
                size135CursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_size_135.gif"));
                size135CursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_size_135.cnf"));
                // info cursor
                infoCursorImage = UiFactory.loadGif(base1.listener(), ((FileEntry) zip).child("cur_info.gif"));
                infoCursorStyle = ConfigStore.load(base1.listener(), zip.child("cur_info.cnf"));
            } else {
                // no custom cursors
                cursorImage = new ValueHolder3();
                cursorStyle = new ValueHolder3();
                waitCursorImage = new ValueHolder3();
                waitCursorStyle = new ValueHolder3();
                textCursorImage = new ValueHolder3();
                textCursorStyle = new ValueHolder3();
                linkCursorImage = new ValueHolder3();
                linkCursorStyle = new ValueHolder3();
                dragCursorImage = new ValueHolder3();
                dragCursorStyle = new ValueHolder3();
                handCursorImage = new ValueHolder3();
                handCursorStyle = new ValueHolder3();
                moveCursorImage = new ValueHolder3();
                moveCursorStyle = new ValueHolder3();
                size000CursorImage = new ValueHolder3();
                size000CursorStyle = new ValueHolder3();
                size045CursorImage = new ValueHolder3();
                size045CursorStyle = new ValueHolder3();
                size090CursorImage = new ValueHolder3();
                size090CursorStyle = new ValueHolder3();
                size135CursorImage = new ValueHolder3();
                size135CursorStyle = new ValueHolder3();
                infoCursorImage = new ValueHolder3();
                infoCursorStyle = new ValueHolder3();
            }

            // gui sounds
            ValueHolder3 pushSound = UiFactory.loadSound(base1.listener(), ((FileEntry) guiArchive).child("snd_push.wav"), sound);
            // Each sound is read from guiArchive through a FileEntry cast and gets the shared
            // sound listener taken above.
            ValueHolder3 swapSound = UiFactory.loadSound(base1.listener(), ((FileEntry) guiArchive).child("snd_swap.wav"), sound);
            ValueHolder3 failSound = UiFactory.loadSound(base1.listener(), ((FileEntry) guiArchive).child("snd_fail.wav"), sound);

            // -- gui style images and configurations --
            ValueHolder3 boxImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("box.png"));
            // Every image, film and configuration below takes a fresh base1 listener, one per
            // file, in the order written.
            ValueHolder3 carImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("car.png"));
            ValueHolder3 carStyle = ConfigStore.load(base1.listener(), guiArchive.child("car.cnf"));
            ValueHolder3 aftImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("aft.png"));
            ValueHolder3 barImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("bar.png"));
            ValueHolder3 dialogCloseImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_dialog_close.png"));
            ValueHolder3 dialogIconsImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_dialog_icons.png"));
            ValueHolder3 dialogPanelInputImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_dialog_panel_input.png"));
            ValueHolder3 dialogPanelPlainImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_dialog_panel_plain.png"));
            ValueHolder3 panelImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_panel.png"));
            ValueHolder3 popupImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_popup.png"));
            ValueHolder3 popupMenuImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_popup_menu.png"));
            ValueHolder3 menuImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_menu.png"));
            ValueHolder3 menuBarImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_menu_bar.png"));
            ValueHolder3 titleImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_title.png"));
            ValueHolder3 tabbedImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_tabbed.png"));
            ValueHolder3 dividerImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_divider.png"));
            ValueHolder3 buttonImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_button.png"));
            ValueHolder3 toggleImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_toggle.png"));
            ValueHolder3 choiceImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_choice.png"));
            ValueHolder3 radioImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_radio.png"));
            ValueHolder3 checkboxImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_checkbox.png"));
            ValueHolder3 inputImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_input.png"));
            ValueHolder3 dropdownImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_dropdown.png"));
            ValueHolder3 dropdownOptionImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_dropdown_option.png"));
            ValueHolder3 listImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_list.png"));
            ValueHolder3 listOptionImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_list_option.png"));
            ValueHolder3 sliderImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_slider.png"));
            ValueHolder3 amountImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_amount.png"));
            ValueHolder3 amountButtonImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_amount_button.png"));
            ValueHolder3 borderImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_border.png"));
            ValueHolder3 borderTitledImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_border_titled.png"));
            ValueHolder3 adviceImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_advice.png"));
            // The tutor film is the only skin asset loaded through FilmLoader rather than
            // loadImage or ConfigStore.
            ValueHolder3 adviceTutorFilm = FilmLoader.load(base1.listener(), ((FileEntry) guiArchive).child("gfx_advice_tutor.film"));
            ValueHolder3 tooltipImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_tooltip.png"));
            ValueHolder3 tooltipKnobImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_tooltip_knob.png"));
            ValueHolder3 bubbleImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_bubble.png"));
            ValueHolder3 toastImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_toast.png"));
            ValueHolder3 progressImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_progress.png"));
            ValueHolder3 loaderImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_loader.png"));
            ValueHolder3 loaderPanelImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_loader_panel.png"));
            ValueHolder3 loaderPopupImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_loader_popup.png"));
            ValueHolder3 draggableImage = UiFactory.loadImage(base1.listener(), ((FileEntry) guiArchive).child("gfx_draggable.png"));
            // Configuration files use the two-argument ConfigStore.load, which takes no cipher.
            ValueHolder3 screenStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_screen.cnf"));
            ValueHolder3 dialogPanelInputStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_dialog_panel_input.cnf"));
            ValueHolder3 dialogPanelPlainStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_dialog_panel_plain.cnf"));
            ValueHolder3 panelStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_panel.cnf"));
            ValueHolder3 columnedStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_columned.cnf"));
            ValueHolder3 popupMenuStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_popup_menu.cnf"));
            ValueHolder3 popupPaneStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_popup_pane.cnf"));
            ValueHolder3 menuStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_menu.cnf"));
            ValueHolder3 menuBarStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_menu_bar.cnf"));
            ValueHolder3 viewportScrollStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_viewport_scroll.cnf"));
            ValueHolder3 viewportTouchStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_viewport_touch.cnf"));
            ValueHolder3 titleStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_title.cnf"));
            ValueHolder3 labelStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_label.cnf"));
            ValueHolder3 labelMiniStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_label_mini.cnf"));
            ValueHolder3 dividerStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_divider.cnf"));
            ValueHolder3 documentStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_document.cnf"));
            ValueHolder3 borderStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_border.cnf"));
            ValueHolder3 borderTitledStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_border_titled.cnf"));
            ValueHolder3 tabbedStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_tabbed.cnf"));
            ValueHolder3 buttonStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_button.cnf"));
            ValueHolder3 linkStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_link.cnf"));
            ValueHolder3 choiceStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_choice.cnf"));
            ValueHolder3 toggleStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_toggle.cnf"));
            ValueHolder3 checkboxStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_checkbox.cnf"));
            ValueHolder3 radioStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_radio.cnf"));
            ValueHolder3 inputLineStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_input_line.cnf"));
            ValueHolder3 inputAreaStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_input_area.cnf"));
            ValueHolder3 dropdownStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_dropdown.cnf"));
            ValueHolder3 dropdownInputStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_dropdown_input.cnf"));
            ValueHolder3 listStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_list.cnf"));
            ValueHolder3 sliderStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_slider.cnf"));
            ValueHolder3 amountStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_amount.cnf"));
            ValueHolder3 progressStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_progress.cnf"));
            ValueHolder3 loaderPanelStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_loader_panel.cnf"));
            ValueHolder3 loaderPopupStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_loader_popup.cnf"));
            ValueHolder3 adviceStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_advice.cnf"));
            ValueHolder3 tooltipStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_tooltip.cnf"));
            ValueHolder3 tooltipKnobStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_tooltip_knob.cnf"));
            ValueHolder3 bubbleStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_bubble.cnf"));
            ValueHolder3 toastStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_toast.cnf"));
            ValueHolder3 draggableStyle = ConfigStore.load(base1.listener(), guiArchive.child("gfx_draggable.cnf"));

            // ConfigPresenter receives every holder positionally, so a new skin asset must go in
            // at the matching constructor position. The list does not follow load order
            // everywhere: toggleStyle precedes choiceStyle here though choiceStyle is loaded
            // first, so match by parameter, not by the load sequence.
            base1.enqueue(new ConfigPresenter(settingsPersister, styleConfig, guiFont, cursorImage, cursorStyle, waitCursorImage, waitCursorStyle,
                    textCursorImage, textCursorStyle, linkCursorImage, linkCursorStyle, dragCursorImage, dragCursorStyle,
                    handCursorImage, handCursorStyle, moveCursorImage, moveCursorStyle, size000CursorImage, size000CursorStyle,
                    size045CursorImage, size045CursorStyle, size090CursorImage, size090CursorStyle, size135CursorImage,
                    size135CursorStyle, infoCursorImage, infoCursorStyle, pushSound, swapSound, failSound, boxImage, carImage,
                    carStyle, aftImage, barImage, dialogCloseImage, dialogIconsImage, dialogPanelInputImage,
                    dialogPanelPlainImage, panelImage, popupImage, popupMenuImage, menuImage, menuBarImage, titleImage,
                    tabbedImage, dividerImage, buttonImage, toggleImage, choiceImage, radioImage, checkboxImage, inputImage,
                    dropdownImage, dropdownOptionImage, listImage, listOptionImage, sliderImage, amountImage,
                    amountButtonImage, borderImage, borderTitledImage, adviceImage, adviceTutorFilm, tooltipImage,
                    tooltipKnobImage, bubbleImage, toastImage, progressImage, loaderImage, loaderPanelImage,
                    loaderPopupImage, draggableImage, screenStyle, dialogPanelInputStyle, dialogPanelPlainStyle, panelStyle,
                    columnedStyle, popupMenuStyle, popupPaneStyle, menuStyle, menuBarStyle, viewportScrollStyle,
                    viewportTouchStyle, titleStyle, labelStyle, labelMiniStyle, dividerStyle, documentStyle, borderStyle,
                    borderTitledStyle, tabbedStyle, buttonStyle, linkStyle, toggleStyle, choiceStyle, checkboxStyle,
                    radioStyle, inputLineStyle, inputAreaStyle, dropdownStyle, dropdownInputStyle, listStyle, sliderStyle,
                    amountStyle, progressStyle, loaderPanelStyle, loaderPopupStyle, adviceStyle, tooltipStyle,
                    tooltipKnobStyle, bubbleStyle, toastStyle, draggableStyle));

            // -- xui fonts and images --

            ScaledCallback xuiCallback = gui.callback();
            // xuiCallback is reserved on gui and later handed to GameScene, tying the xui batch,
            // which runs on its own xuiState, back to gui.
            FileNode xuiFolder = GameContext.get().file("xui/", false);
            AsyncLoader2 xuiState = AsyncLoader2.create();
            // The digi font uses the same FontCallback and MultiCallback nesting as the GUI font,
            // but the xuiState listener goes straight into MultiCallback with no folder listener.
            ProgressListener digiListener = xuiState.listener();
            ArchiveFile xuiArchive = (ArchiveFile) xuiFolder;
            FileNode digiFontFile = ((FileNode) xuiArchive).child("fnt_digi.fnt");
            TagInfo digiRenderer = GameContext.get().currentAtlas;
            ValueHolder3 digiFont = new ValueHolder3();
            MultiCallback digiLoader = new MultiCallback(digiListener, digiFontFile, digiRenderer, digiFont);
            ValueHolder3 digiFontHolder = new ValueHolder3();
            ConfigStore.load(new FontCallback(digiFontHolder, digiLoader, (byte) 10), digiFontFile, cipher);

            ProgressListener toonListener = xuiState.listener();
            // The toon font differs from the digi font by wrapping its listener in a
            // VersionLoadCallback with tag 1; the version file's callback uses tag 0.
            VersionLoadCallback toonAssetLoader = new VersionLoadCallback(toonListener, (byte) 1);
            FileNode toonFontFile = ((FileNode) xuiArchive).child("fnt_toon.fnt");
            TagInfo toonRenderer = GameContext.get().currentAtlas;
            ValueHolder3 toonFont = new ValueHolder3();
            MultiCallback toonLoader = new MultiCallback(toonAssetLoader, toonFontFile, toonRenderer, toonFont);
            ValueHolder3 toonFontHolder = new ValueHolder3();
            ConfigStore.load(new FontCallback(toonFontHolder, toonLoader, (byte) 10), toonFontFile, cipher);

            // Each xui image takes its own xuiState listener and is read through a FileEntry cast
            // of the xui archive.
            ValueHolder3 loadAnimation = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("ani_load.png"));
            ValueHolder3 emotAnimation = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("ani_emot.png"));
            ValueHolder3 aidsAnimation = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("ani_aids.png"));
            ValueHolder3 keysAnimation = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("ani_keys.png"));
            ValueHolder3 backImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_back.png"));
            ValueHolder3 knobImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_knob.png"));
            ValueHolder3 knobIconImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_knob_icon.png"));
            ValueHolder3 linkImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_link.png"));
            ValueHolder3 pushImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_push.png"));
            ValueHolder3 takeImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_take.png"));
            ValueHolder3 tuneImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_tune.png"));
            ValueHolder3 byteImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_byte.png"));
            ValueHolder3 keybImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_keyb.png"));
            ValueHolder3 keybPopupImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_keyb_popup.png"));
            ValueHolder3 fileImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_file.png"));
            ValueHolder3 userImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_user.png"));
            ValueHolder3 userIconImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_user_icon.png"));
            ValueHolder3 userIconLargeImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_user_icon_large.png"));
            ValueHolder3 idolImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_idol.png"));
            ValueHolder3 mailImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_mail.png"));
            ValueHolder3 langImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_lang.png"));
            ValueHolder3 aidsImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_aids.png"));
            ValueHolder3 helpImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_help.png"));
            ValueHolder3 hintImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_hint.png"));
            ValueHolder3 commPackImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_comm_pack.png"));
            ValueHolder3 commUserImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_comm_user.png"));
            ValueHolder3 commUserPopupImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_comm_user_popup.png"));
            ValueHolder3 commChatImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_comm_chat.png"));
            ValueHolder3 commChatTabbedImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_comm_chat_tabbed.png"));
            ValueHolder3 commMarkImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_comm_mark.png"));
            ValueHolder3 commStatImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_comm_stat.png"));
            ValueHolder3 commGameImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_comm_game.png"));
            ValueHolder3 timeImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_time.png"));
            ValueHolder3 infoImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_info.png"));
            ValueHolder3 cashImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_cash.png"));
            ValueHolder3 cashIconImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_cash_icon.png"));
            ValueHolder3 coinImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_coin.png"));
            ValueHolder3 packImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_pack.png"));
            ValueHolder3 playImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_play.png"));
            ValueHolder3 gameImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_game.png"));
            ValueHolder3 voteImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_vote.png"));
            ValueHolder3 drawImage = UiFactory.loadImage(xuiState.listener(), ((FileEntry) xuiArchive).child("gfx_draw.png"));

            // GameScene also takes its holders positionally and not in load order: digiFont and
            // the four animations precede toonFont, which was loaded second.
            xuiState.enqueue(new GameScene(xuiCallback, digiFont, loadAnimation, emotAnimation, aidsAnimation, keysAnimation,
                    toonFont, backImage, knobImage, knobIconImage, linkImage, pushImage, takeImage, tuneImage, byteImage,
                    keybImage, keybPopupImage, fileImage, userImage, userIconImage, userIconLargeImage, idolImage,
                    mailImage, langImage, aidsImage, helpImage, hintImage, commPackImage, commUserImage,
                    commUserPopupImage, commChatImage, commChatTabbedImage, commMarkImage, commStatImage, commGameImage,
                    timeImage, infoImage, cashImage, cashIconImage, coinImage, packImage, playImage, gameImage, voteImage,
                    drawImage));

            // -- main menu textures: MenuBackgroundLoader keeps them in the DisposableCache as the menu's skin --
            CallNextDataLoader menuState = gui.createState();
            // Each name becomes a file of the form scn_menu_<name>.png; for example "ring" gives
            // scn_menu_ring.png, loaded into menuImages[0].
            String[] menuTextures = {"ring", "dial", "pointer", "center", "tick", "highlight", "glow"};
            ValueHolder3[] menuImages = new ValueHolder3[menuTextures.length];
            for (int i = 0; i < menuTextures.length; i++) {
                menuImages[i] = UiFactory.loadImage(menuState.getLoader(), GameContext.get().file("scn_menu_" + menuTextures[i] + ".png", true));
            }
            // The seven holders are passed by index 0 to 6 in array order, so a name added to
            // menuTextures would not reach MenuBackgroundLoader unless this call changes too.
            menuState.setResult(new MenuBackgroundLoader(menuImages[0], menuImages[1], menuImages[2], menuImages[3], menuImages[4], menuImages[5], menuImages[6]));

            // -- the load screen's animation (ProgressWidget mode 1): ActionTask9 kind 6 keeps it in the DisposableCache for LoadState --
            CallNextDataLoader loadScreenState = gui.createState();
            // The single load-screen image is loaded with this state's own loader and wrapped
            // directly in the result; after this, BootCompletion is the last task enqueued on gui.
            loadScreenState.setResult(new ActionTask9(UiFactory.loadImage(loadScreenState.getLoader(), GameContext.get().file("scn_load.png", true)), (byte) 6));

            // finish booting once everything is loaded
            gui.enqueue(new BootCompletion(this, settings, localeHolder, versionHolder, versionFile, time));
        }
    }

    /**
     * Returns the fixed name "StateBoot", which differs from the class name.
     */
    @Override
    public final String toString()
    {
        return "StateBoot";
    }
}
