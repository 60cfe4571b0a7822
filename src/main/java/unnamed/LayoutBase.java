package unnamed;

public abstract class LayoutBase
        extends Wrapper {
    /**
     * Writes a key or value of a properties line with its escapes; with asciiOnly each character
     * outside printable ASCII is written as \\uXXXX.
     */
    public static void escapeProperty(CsvWriter out, String text, boolean asciiOnly) {
        out.appendString(PropertyMap.escape(text, asciiOnly));
    }

    /**
     * Without explicit dims, EmptyLayout.INSTANCE is used; the other constructors pass the
     * caller's dims through unchanged.
     */
    public LayoutBase(Element2 content, int minW, int minH, int grows, int shrinks) {
        super(EmptyLayout.INSTANCE, content, minW, minH, grows, shrinks);
    }

    /**
     * Stores whether the app is in the foreground, in the "VISIBILITY" preferences that the daemon
     * reads; committed at once, as a crash may end the process right after.
     */
    public static void saveVisibility(android.content.Context context, boolean visible) {
        context.getSharedPreferences("VISIBILITY", 0).edit().putBoolean("visible", visible).commit();
    }

    /** The device's Android ID, which the system info shows as its title. */
    public static String getDeviceId(android.content.Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    /**
     * Routes connections through the given proxy, SOCKS or HTTP(S); null removes the custom proxy.
     */
    public static void applyProxySettings(ProxyEntry entry) {
        String[] keys = {"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "socksProxyHost", "socksProxyPort"};
        for (String key : keys) {
            System.clearProperty(key);
        }
        if (entry != null) {
            String port = String.valueOf(entry.port);
            if (entry.type == ProxyType.SOCK) {
                System.setProperty("socksProxyHost", entry.host);
                System.setProperty("socksProxyPort", port);
            } else {
                System.setProperty("http.proxyHost", entry.host);
                System.setProperty("http.proxyPort", port);
                System.setProperty("https.proxyHost", entry.host);
                System.setProperty("https.proxyPort", port);
            }
        }
    }

    public LayoutBase() {
        super();
    }

    public LayoutBase(EmptyLayout dims, BaseWidget content) {
        super(dims, content);
    }

    public LayoutBase(EmptyLayout dims, Element2 content, int minW, int minH, int grows, int shrinks) {
        super(dims, content, minW, minH, grows, shrinks);
    }

    /** The least length a password needs, as the password dialog's requirement text states it. */
    public static final int MIN_PASSWORD_LENGTH = 8;

    /**
     * Rates a password by the requirement the password dialog states: at least MIN_PASSWORD_LENGTH
     * characters, with lowercase and uppercase letters, numbers and special characters. A shorter
     * password is weak; a long enough one rates by how many of the four kinds it has (two fair,
     * three good, all four strong).
     */
    public static PasswordStrength ratePassword(CharSequence password) {
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return PasswordStrength.WEAK;
        }
        boolean lower = false;
        boolean upper = false;
        boolean digit = false;
        boolean special = false;
        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            if (Character.isLowerCase(c)) {
                lower = true;
            } else if (Character.isUpperCase(c)) {
                upper = true;
            } else if (Character.isDigit(c)) {
                digit = true;
            } else if (!Character.isWhitespace(c)) {
                special = true;
            }
        }
        int kinds = (lower ? 1 : 0) + (upper ? 1 : 0) + (digit ? 1 : 0) + (special ? 1 : 0);
        if (kinds >= 4) {
            return PasswordStrength.STRONG;
        }
        if (kinds == 3) {
            return PasswordStrength.GOOD;
        }
        return kinds == 2 ? PasswordStrength.FAIR : PasswordStrength.WEAK;
    }

    /**
     * The folder that save dialogs for screenshots and exported images open in: the home folder of
     * the store, where the file list starts too.
     */
    public static FileNode getScreenshotDir() {
        return GameContext.getInstance().resolveFile(StorageRoot.STORE_HOME, "");
    }

    /**
     * Writes the bytes to the file at once, replacing what it held, as AppUtils.writeTextFile does
     * with text; the progress callback, when given, hears full progress once the bytes are out.
     */
    public static void write(byte[] data, FileNode file, ErrorCallback progress) throws WrappedIoException {
        ByteOutput out = file.openStream();
        try {
            out.write(data);
            out.flush();
        } finally {
            out.close();
        }
        if (progress != null) {
            progress.onProgress(1.0F);
        }
    }

    /**
     * Starts a help document (a manual or guide) with its translated title as the level-1 heading;
     * the caller appends the sections under it at level 2.
     */
    public static Document buildHelpSection(AppLocale locale, SoftwareInfoBuilder model, String title) {
        Document document = Document.createDefault();
        document.appendHeading(1, Localizer.logger.translate(locale, title));
        return document;
    }

    /**
     * The markup rows of the decoration guide: what is typed on the left, what it shows on the
     * right.
     */
    public static final String[] DECORATION_MARKUP = {
        "{CODE}**Bold**{/CODE}: {BOLD}Bold{/BOLD}",
        "{CODE}*|Italic|*{/CODE}: {SKEW}Italic{/SKEW}",
        "{CODE}~~Erased~~{/CODE}: {KILL}Erased{/KILL}",
        "{CODE}__Underlined__{/CODE}: {LINE}Underlined{/LINE}",
        "{CODE}[pink]#Pink#{/CODE}: {TINT:ffffa0ff}Pink{/TINT}",
        "{CODE}[ffa0ff]#Pink#{/CODE}: {TINT:ffffa0ff}Pink{/TINT}",
        "{CODE}site.com[Site]{/CODE}: {LINK:http://site.example}Site{/LINK}"
    };

    /**
     * Appends the manual's keyboard section: a level-2 heading and one list row per key mapping,
     * each row already made of its key tags, ": " and the translated description.
     */
    public static void addKeyMappingHelp(Document document, AppLocale locale, String[] mappings) {
        document.appendHeading(2, Localizer.logger.translate(locale, "Keyboard[i18n]: Keyboard"));
        document.appendList(1, mappings, 0);
    }

    /**
     * Appends the manual's text decoration section, with the content of the decoration guide
     * window: the markup that chat and text fields turn into styled text, then the tags that can be
     * used directly.
     */
    public static void addTextDecorationHelp(Document document, AppLocale locale) {
        document.appendHeading(2, Localizer.logger.translate(locale, "DecorationGuide[i18n]: Decoration Guide"));
        document.appendParagraph(Localizer.logger.translate(locale, "TextDecorationInfoETC[i18n]: The following text markup is available which will be converted into the corresponding tags below."));
        document.appendList(1, DECORATION_MARKUP, 0);
        document.appendParagraph(Localizer.logger.translate(locale, "TextDecorationInfoSpecificETC[i18n]: Instead of the markup text above, the following tags can be used directly also."));
        document.appendAll(MarkupSupport.instance.tagNames());
    }

    /**
     * Appends the closing section of a manual or guide: where to get further help, as links to
     * the product's forums and Discord and its contact address. A product without an address
     * leaves that row out.
     */
    public static void addFurtherInformation(Document document, AppLocale locale, SoftwareInfoBuilder model) {
        ProductInfo info = model.info;
        document.appendHeading(2, Localizer.logger.translate(locale, "Information[i18n]: Information"));
        ObjectList rows = new ObjectList(3, 0);
        String forum = info.forumUrl();
        if (forum != null) {
            rows.add("{LINK:" + forum + "}" + Localizer.logger.translate(locale, "Forums[i18n]: Forums") + "{/LINK}");
        }
        rows.add("{LINK:" + info.discordUrl + "}" + Localizer.logger.translate(locale, "Discord[i18n]: Discord") + "{/LINK}");
        if (info.email != null) {
            rows.add(Localizer.logger.translate(locale, "Contact[i18n]: Contact") + ": {LINK:mailto:" + info.email + "}" + info.email + "{/LINK}");
        }
        String[] lines = new String[rows.size];
        for (int i = 0; i < rows.size; i++) {
            lines[i] = (String) rows.get(i);
        }
        document.appendList(1, lines, 0);
    }

    /** Starts a manual with its title, as buildHelpSection does (the editor's user manual). */
    public static Document createDocument(AppLocale locale, SoftwareInfoBuilder model, String title) {
        return buildHelpSection(locale, model, title);
    }

    /**
     * The editor manual's extended section, added where the avatar maker is available (the
     * editor's menu enables it for the same game): where the tool is opened, as the menu bar
     * lists it (Tool > Utilities > Avatar Maker). Plain words: no text of this section is shown.
     */
    public static void appendExtendedSection(Document document, AppLocale locale) {
        String path = Localizer.logger.translate(locale, "MenuBarTool[i18n]: Tool") + " > "
                + Localizer.logger.translate(locale, "Utilities[i18n]: Utilities") + " > "
                + Localizer.logger.translate(locale, "AvatarMaker[i18n]: Avatar Maker");
        document.appendParagraph(Localizer.logger.translate(locale, "AvatarMakerMenu[i18n]: Menu") + ": {CODE}" + path + "{/CODE}");
    }

    /** The sections every manual carries after its own: the text decoration help. */
    public static void appendCommonSections(Document document, AppLocale locale) {
        addTextDecorationHelp(document, locale);
    }

    /** The closing section of a manual: the further information, as the game manual ends. */
    public static void appendClosingSection(Document document, AppLocale locale, SoftwareInfoBuilder model) {
        addFurtherInformation(document, locale, model);
    }

    /**
     * The theme that a reused dialog's content is laid out with again when it is shown anew: the
     * current one (the Report Game dialog relays out its content box with it, Listener2 kind 6).
     */
    public static ThemeFactory create() {
        return AppContext.theme;
    }

    /**
     * A view that shows a document (a game's info block, GameHandle.buildGameInfo, in the sync
     * section of ActionSync): a link text view with the document, as the other document views
     * are made (LinkBox(Document), e.g. AppHelpers' popup text). Plainest: no other layout shown.
     */
    public static Content create(Document document) {
        return new LinkBox(document);
    }

    /**
     * The same current theme, under the name the Report User panel relays out its header with
     * when the player menu reopens it (ActionTask4's default kind), as Listener2 kind 6 does for
     * the Report Game dialog.
     */
    public static ThemeFactory defaults() {
        return create();
    }

    /** AppUtils' task, save and proportion helpers under the name the layout and save code calls them by. */
    public static int scaleProportionally(int value, int width, int height) {
        return AppUtils.scaleProportionally(value, width, height);
    }

    public static int inverseProportion(int value, int width, int height) {
        return AppUtils.inverseProportion(value, width, height);
    }

    public static boolean isRunning() {
        return AppUtils.isRunning();
    }

    public static void submitTask(TimeGate task) {
        AppUtils.submitTask(task);
    }

    public static void queueSaveFile(Callback4 callback, byte[] data, FileNode file) {
        AppUtils.queueSaveFile(callback, data, file);
    }
}
