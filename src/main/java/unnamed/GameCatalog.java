package unnamed;

public final class GameCatalog {

   /**
    * The class declares no instance fields, so this shared instance carries no state. It is
    * created before the keys below, which is harmless because the implicit constructor reads none
    * of them.
    */
   public static final GameCatalog INSTANCE = new GameCatalog();

   /**
    * Static fields initialize in textual order, so these keys must stay above the APP_ID and
    * featuredId aliases; moved below them, those aliases would capture null. Each key is also the
    * first argument of exactly one ProductInfo in the static block, which is how products.find can
    * map an id to its record.
    */
   public static final TextKey aocGame = new TextKey("aoc");
   public static final TextKey romGame = new TextKey("rom");
   public static final TextKey rcoGame = new TextKey("rco");
   public static final TextKey ccoGame = new TextKey("cco");
   public static final TextKey gfxGame = new TextKey("gfx");
   public static final TextKey chxGame = new TextKey("chx");

   /** The key of this application, the one MarketSettings names too. */
   public static final TextKey APP_ID = aocGame;

   /** The key of the product that the games list shows first, ahead of the app's own row: the newest release. */
   public static final TextKey featuredId = ccoGame;

   /**
    * Blank final assigned once in the static block, after the contact group exists. The try/catch
    * there gives businessGroup a value on both the success and the failure path, so this field is
    * always set unless the fallback call itself throws.
    */
   public static final DiscoveryCashierAdapter businessContact;
   /**
    * Lookup over the ProductInfo array built in the static block. createAppInfo resolves the
    * session's app id through it, so every key the program can run as needs a record in that
    * array.
    */
   public static final PatternList products;

   static {
      // start with business..
      RouteGroup businessGroup = null;
      // Creating the legal details may throw; the catch keeps class initialization going instead
      // of letting the exception escape from the static block as an initializer failure.
      try {
         // Legal contact record combining an email, a phone number and a postal descriptor. It is
         // handed only to the route group and not kept in any field of this class.
         final ContactInfo businessLegal = ContactInfo.create("contact@studio.example", "+15555550100", Descriptor.create(Country.US, "12345", "ST", "Sampletown", "Sample Studio LLC", "1 Example Street"));
         // The group name carries the [i18n] key prefix; that same name is read back from the
         // group below as the display name of businessContact.
         businessGroup = RouteGroup.create("AppFirmElvoVex[i18n]: Sample Studio", businessLegal);
      } catch (final Exception ex) {
         // The failure is only logged and not rethrown, so the only trace left in the catalog is
         // the null legal record passed on the next line.
         UiFactory.logFailure("Error creating business contact.", ex);
         // Same group name as the success path but with null legal details, so later code sees the
         // same name either way and must allow for a missing contact record.
         businessGroup = RouteGroup.create("AppFirmElvoVex[i18n]: Sample Studio", null);
      }
      // businessGroup is non-null here, since both the try path and the catch path assign it. The
      // group's own name is passed alongside the group itself; the byte and the false flag go
      // through unchanged.
      businessContact = new DiscoveryCashierAdapter((byte)6, businessGroup.name, businessGroup, false);

      // now create our products..
      final LocalizedText2 aocSite = new LocalizedText2(KeyRef.NOBLE_MASTER, "https://www.game1.example");
      // The translations map holds a second link keyed by platform type: under BROWSER_POTENT this
      // site entry gives the web app page instead of the home page. The three games that follow
      // repeat this pattern.
      aocSite.translations.put(PlatformType.BROWSER_POTENT, "https://www.game1.example/webapp");
      // Store entry for the same game; its currentText is replaced on the next line right after
      // construction.
      final LocalizedText2 aocSteam = new LocalizedText2(KeyRef.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_1");
      // After this assignment the entry holds two links: the store page given to the constructor
      // and the community discussions page for the same app id.
      aocSteam.currentText = "https://steamcommunity.com/app/STEAM_APP_ID_1/discussions";

      // Same setup as the first game: a site entry with a browser-only web app link and a store
      // entry whose currentText is the discussions page. Each pair is built as locals so it can be
      // placed first in that product's link array.
      final LocalizedText2 romSite = new LocalizedText2(KeyRef.NOBLE_MASTER, "https://www.game2.example");
      romSite.translations.put(PlatformType.BROWSER_POTENT, "https://www.game2.example/webapp");
      final LocalizedText2 romSteam = new LocalizedText2(KeyRef.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_2");
      romSteam.currentText = "https://steamcommunity.com/app/STEAM_APP_ID_2/discussions";

      final LocalizedText2 rcoSite = new LocalizedText2(KeyRef.NOBLE_MASTER, "https://www.game3.example");
      rcoSite.translations.put(PlatformType.BROWSER_POTENT, "https://www.game3.example/webapp");
      final LocalizedText2 rcoSteam = new LocalizedText2(KeyRef.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_3");
      rcoSteam.currentText = "https://steamcommunity.com/app/STEAM_APP_ID_3/discussions";

      // For this game the same web app URL also appears again as a separate NOBLE_MASTER entry at
      // the end of its link array, besides this translation.
      final LocalizedText2 ccoSite = new LocalizedText2(KeyRef.NOBLE_MASTER, "https://www.game4.example");
      ccoSite.translations.put(PlatformType.BROWSER_POTENT, "https://www.game4.example/webapp");
      final LocalizedText2 ccoSteam = new LocalizedText2(KeyRef.STEAM, "https://store.steampowered.com/app/STEAM_APP_ID_4");
      ccoSteam.currentText = "https://steamcommunity.com/app/STEAM_APP_ID_4/discussions";

      // Chess gets a video list built by hand rather than through ItemList4.of, and nothing is
      // added to it here. Its video list is therefore an object with no entries, not null.
      final ItemList4 chessVideos = new ItemList4();
      chessVideos.items = new ObjectList(1, 0);

      // Every record passes its values in the same positional order, so a new product must place
      // each value in the same slot as its neighbours. The last two records pass null for the
      // moderator mail, status page, status mail, API and proxy slots. Chess also passes null as
      // its package id and an empty link array, so readers of these fields must handle null and
      // zero length. The cco record carries the largest release year of the six, which matches
      // featuredId naming it the newest.
      final ProductInfo[] appInfo = {
         new ProductInfo(
            aocGame, "com.example.app.user.aoc", "AppDescAgeOfConquestNameIV[i18n]: Age of Conquest IV",
            "AppDescAgeOfConquestInfo[i18n]: Age of Conquest is a turn-based strategy game.",
            "AppDescAgeOfConquestInfoExt[i18n]: Age of Conquest is a turn-based grand strategy wargame.",
            "AppDescAgeOfConquestHype[i18n]: Age of Conquest - Rule the World!",
            "AppTypeTurnBasedStrategy[i18n]: Turn-Based Strategy",
            (short)2016, "https://www.game1.example", "contact@game1.example",
            "moderators@game1.example", ItemList4.of(LabeledText.of("https://youtu.be/VIDEO_ID_1", "ModdingIntro[i18n]: Modding Intro")),
            "https://www.game1.example/statuspage.html",
            "status@game1.example",
            "https://api.game1.example", "proxy://proxy.game1.example:9080",
            createIcon("xui_option/app_icon_aoc.png"),
            0xFFC54247, new LocalizedText2[] {
               aocSite,
               aocSteam,
               new LocalizedText2(KeyRef.EPIC_GAMES, "https://store.epicgames.com/p/EPIC_PRODUCT_ID_1"),
               new LocalizedText2(KeyRef.MICROSOFT, "https://www.microsoft.com/store/apps/MICROSOFT_APP_ID_1"),
               new LocalizedText2(KeyRef.GOOGLE, "https://play.google.com/store/apps/details?id=com.example.app.user.aoc"),
               new LocalizedText2(KeyRef.APPLE, "https://itunes.apple.com/us/app/age-of-conquest-iv/APPLE_APP_ID_1"),
            }),
         new ProductInfo(
            romGame, "com.example.app.user.rom", "AppDescDemiseOfNationsName[i18n]: Demise of Nations",
            "AppDescDemiseOfNationsInfo[i18n]: Demise of Nations is a turn-based strategy game.",
            "AppDescDemiseOfNationsInfoExt[i18n]: Demise of Nations is a 4X turn-based grand strategy wargame covering the rise of Rome till the fall of modern civilization.",
            "AppDescDemiseOfNationsHype[i18n]: Demise of Nations - Reign the World!",
            "AppTypeTurnBasedStrategy[i18n]: Turn-Based Strategy",
            (short)2017, "https://www.game2.example", "contact@game2.example",
            "moderators@game2.example", ItemList4.of(LabeledText.of("https://youtu.be/VIDEO_ID_2", "ModdingIntro[i18n]: Modding Intro")),
            "https://www.game2.example/statuspage.html",
            "status@game2.example",
            "https://api.game2.example", "proxy://proxy.game2.example:9080",
            createIcon("xui_option/app_icon_rom.png"),
            0xFFC54247, new LocalizedText2[] {
               romSite,
               romSteam,
               new LocalizedText2(KeyRef.EPIC_GAMES, "https://store.epicgames.com/p/EPIC_PRODUCT_ID_2"),
               new LocalizedText2(KeyRef.GOOGLE, "https://play.google.com/store/apps/details?id=com.example.app.user.rom"),
               new LocalizedText2(KeyRef.APPLE, "https://itunes.apple.com/us/app/demise-of-nations/APPLE_APP_ID_2"),
            }),
         new ProductInfo(
            rcoGame, "com.example.app.user.rco", "AppDescRetroCommanderName[i18n]: Retro Commander",
            "AppDescRetroCommanderInfo[i18n]: Retro Commander is a real-time strategy game.",
            "AppDescRetroCommanderInfoExt[i18n]: Retro Commander is a post-apocalyptic real-time strategy wargame (RTS).",
            "AppDescRetroCommanderHype[i18n]: Retro Commander - Real-Time Wargame!",
            "AppTypeRealTimeStrategy[i18n]: Real-Time Strategy",
            (short)2022, "https://www.game3.example", "contact@game3.example",
            "moderators@game3.example", ItemList4.of(
               LabeledText.of("https://youtu.be/VIDEO_ID_3", "BasicsModdingIntro[i18n]: Basics: Modding Intro"),
               LabeledText.of("https://youtu.be/VIDEO_ID_4", "AdvancedCustomUnits[i18n]: Advanced: Custom Units"),
               LabeledText.of("https://youtu.be/VIDEO_ID_5", "AdvancedTriggerSystem[i18n]: Advanced: Trigger System"),
               LabeledText.of("https://youtu.be/VIDEO_ID_6", "AdvancedCustomCampaign[i18n]: Advanced: Custom Campaign")
            ),
            "https://www.game3.example/statuspage.html",
            "status@game3.example",
            "https://api.game3.example", "proxy://proxy.game3.example:9080",
            createIcon("xui_option/app_icon_rco.png"),
            0xFFC54247, new LocalizedText2[] {
               rcoSite,
               rcoSteam,
               new LocalizedText2(KeyRef.EPIC_GAMES, "https://store.epicgames.com/p/EPIC_PRODUCT_ID_3"),
               new LocalizedText2(KeyRef.GOOGLE, "https://play.google.com/store/apps/details?id=com.example.app.user.rco"),
               new LocalizedText2(KeyRef.APPLE, "https://apps.apple.com/us/app/retro-commander/APPLE_APP_ID_3"),
            }),
         new ProductInfo(
            ccoGame, "com.example.app.user.cco", "AppDescChronoCommanderName[i18n]: Chrono Commander",
            "AppDescChronoCommanderInfo[i18n]: Chrono Commander is an RTS game with time travel.",
            "AppDescChronoCommanderInfoExt[i18n]: Chrono Commander is a real-time strategy wargame (RTS) with time travel in 3.5 dimensions.",
            "AppDescChronoCommanderHype[i18n]: Chrono Commander - 3.5D Time-Travel RTS!",
            "AppTypeRealTimeStrategy[i18n]: Real-Time Strategy",
            (short)2025, "https://www.game4.example", "contact@game4.example",
            "moderators@game4.example", ItemList4.of(LabeledText.of("https://youtu.be/XXXXXXXXXX", "BasicsModdingIntro[i18n]: Basics: Modding Intro")),
            "https://www.game4.example/statuspage.html",
            "status@game4.example",
            "https://api.game4.example", "proxy://proxy.game4.example:9080",
            createIcon("xui_option/app_icon_cco.png"),
            0xFFC54247, new LocalizedText2[] {
                    ccoSite,
                    ccoSteam,
                    new LocalizedText2(KeyRef.EPIC_GAMES, "https://store.epicgames.com/p/EPIC_PRODUCT_ID_4"),
                    new LocalizedText2(KeyRef.NOBLE_MASTER, "https://www.game4.example/webapp"),
            }),
         new ProductInfo(
            gfxGame, "com.example.app.user.gfx", "AppDescNoble2DFXName[i18n]: Noble 2DFX",
            "AppDescNoble2DFXInfo[i18n]: Noble 2DFX is a 2D image animator.",
            "AppDescNoble2DFXInfoExt[i18n]: Noble 2DFX for compact 2D image animations.",
            "AppDescNoble2DFXHype[i18n]: Noble 2DFX - 2D Animations!",
            "AppTypeGraphicUtility[i18n]: Graphics Utility",
            (short)2022, "https://www.game5.example", "contact@studio.example",
            null, ItemList4.of(LabeledText.of("https://youtu.be/VIDEO_ID_7", "ModdingIntro[i18n]: Modding Intro")),
            null, null, null, null,
            createIcon("xui_option/app_icon_gfx.png"),
            0xFFAA7400, new LocalizedText2[] {
               new LocalizedText2(KeyRef.NOBLE_MASTER, "https://www.game5.example"),
            }),
         new ProductInfo(
            chxGame, null, "AppDescChessName[i18n]: Chess",
            "AppDescChessInfo[i18n]: The game of Chess.",
            "AppDescChessInfoExt[i18n]: Chess is a turn-based strategy game.",
            "AppDescChessHype[i18n]: Chess - Play Now!",
            "AppTypeTurnBasedStrategy[i18n]: Turn-Based Strategy",
            (short)2020, "https://www.studio.example", "contact@studio.example",
            null, chessVideos,
            null, null, null, null,
            createIcon("xui_option/app_icon_chx.png"),
            0xFF808080, new LocalizedText2[] {
            }),
      };

      // Assigned last, after every ProductInfo and its icon exist; until this line products is
      // null, so nothing called while the array is built can look products up.
      products = new PatternList(appInfo);
   }

   public static SoftwareInfoBuilder createAppInfo() {
      // about application software info..
      final PlatformBase session = ClientSession.getInstance();
      // Running this static method has already completed class initialization, so products is
      // populated by the time find is called.
      final ProductInfo gameInfo = products.find(session.appConfig.appId);
      // The one shared contact is used for every product, whichever app id the session carries.
      final DiscoveryCashierAdapter contact = businessContact;

      final SoftwareInfoBuilder builder = new SoftwareInfoBuilder(gameInfo, contact);
      final PlatformType platform = PlatformType.UNKNOWN;

      // The five requirement groups are added in a fixed order, one per operating system, each
      // with the same byte flag. The three desktop groups list identical memory, storage, display
      // and graphics lines, while the mobile groups list only OS versions, plus a 64-bit line for
      // iOS.
      builder.platforms.add(new PackHandler(new String[] { "Windows XP+", "min. 512MB Memory", "min. 150MB Storage", "min. 800x480px Display", "OpenGL 2.1+" }, (byte) 9));
      builder.platforms.add(new PackHandler(new String[] { "Mac OS 10.5+", "min. 512MB Memory", "min. 150MB Storage", "min. 800x480px Display", "OpenGL 2.1+" }, (byte) 9));
      builder.platforms.add(new PackHandler(new String[] { "Linux 32/64bit", "min. 512MB Memory", "min. 150MB Storage", "min. 800x480px Display", "OpenGL 2.1+" }, (byte) 9));
      // Java allows the trailing comma inside an array initializer and adds no element for it, so
      // this group has exactly one line.
      builder.platforms.add(new PackHandler(new String[] { "Android 5.0+", }, (byte) 9));
      builder.platforms.add(new PackHandler(new String[] { "iOS 9.0+", "64bit or higher" }, (byte) 9));

      // credits..
      builder.credits.add(new TitleEntry("CreditsGeneticAlgorithm[i18n]: Genetic Algorithm", "Alex Carter", "http://www.college.example/faculty/carter.php", null));
      // Every credit title has the [i18n] key prefix, unlike the plain tool labels further down.
      // The fourth argument is null in every credit except this one, where it holds an extra name
      // string.
      builder.credits.add(new TitleEntry("CreditsELOCalculator[i18n]: ELO Calculator", "Ben Foster", null, "Bfox"));
      builder.credits.add(new TitleEntry("CreditsChatSmileys[i18n]: Chat Smileys", "greensmilies.com", "http://www.greensmilies.com", null));
      builder.credits.add(new TitleEntry("CreditsChessIcons[i18n]: Chess Icons", "Chris Grant", "https://chrisgrant.example", null));
      builder.credits.add(new TitleEntry("CreditsLanguageIcon[i18n]: Language Icon", "Dana Hill & Eli Moore", "http://www.languageicon.org/", null));
      // The third argument is a link or null; rows without a link, like the second credit above,
      // pass null in that slot instead of an empty string.
      builder.credits.add(new TitleEntry("CreditsMiscPortraits[i18n]: Misc. Portraits", "Adonthell by Greyfox", "http://opengameart.org/content/adonthell-portraits", null));
      builder.credits.add(new TitleEntry("CreditsFont[i18n]: Font Resource", "Gary Nolan", "http://www.garynolan.example", null));
      builder.credits.add(new TitleEntry("CreditsMaps[i18n]: Map Resource", "Map Library", "http://www.map-library.com", null));
      builder.credits.add(new TitleEntry("CreditsMiscEffect[i18n]: Misc. Effects", "Soundfox", "http://soundfox.example/", null));
      // Several contributors share one title key, so each gets its own row. Rows with the same
      // title are kept next to each other in the order they are added.
      builder.credits.add(new TitleEntry("CreditsMiscEffect[i18n]: Misc. Effects", "Scorpix", "https://scorpix.example", null));
      builder.credits.add(new TitleEntry("CreditsMiscEffect[i18n]: Misc. Effects", "Bruiser", "https://bruiser.example", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Fugue Icons", "http://icons1.example/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "game-icons.net", "http://game-icons.net/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Gnome Project", "https://www.iconfinder.com/iconsets/gnome-desktop-icons-png", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "FatCow", "http://www.fatcow.com/free-icons", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Pixelsmith", "http://pixelsmith.example/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Aha-Soft Team", "http://www.aha-soft.com/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Paomedia", "https://www.iconfinder.com/paomedia", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "IconBeast", "http://www.iconbeast.com/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Hugo Ivers", "http://www.hugoivers.example/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Pixel Mixer", "http://www.pixel-mixer.com/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Pixelsmith", "http://pixelsmith.example/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Webdesigner Depot", "http://www.webdesignerdepot.com", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Ivy Jensen", "http://ivyjensen.example/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Karl Lund", "http://www.karllund.example", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "PC.de", "http://pc.de", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Turbomilk", "http://turbomilk.com/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Webalys", "http://www.webalys.com/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Leo Marsh", "http://www.leomarsh.example/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Tango Icons", "http://tango-project.org", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Max Nash", "http://www.maxnash.example/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Ned Olsen", "https://nedolsen.example", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Otto Price", "http://ottoprice.example", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Wikia.com", "http://www.wikia.com/Licensing", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Iconka", "http://iconka.com", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Paul Quinn", "https://paulquinn.example", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Rex Stone", "http://www.rexstone.example/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Sean Tate", "https://seantate.example", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Tom Upton", "http://www.tomupton.example", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Oxygen Team", "http://www.oxygen-icons.org/", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "pixelrogue", "https://pixelrogue.example", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Good Ware", "https://www.flaticon.com/authors/good-ware", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Flaticon", "https://www.flaticon.com", null));
      builder.credits.add(new TitleEntry("CreditsMiscIcons[i18n]: Misc. Icons", "Wishforge Games", "http://wishforge.games/", null));
      // The sound and music credits close the list, after all the icon rows.
      builder.credits.add(new TitleEntry("CreditsSoundFX[i18n]: Sound FX", "Ivona (TTS)", "https://ivona.com", null));
      builder.credits.add(new TitleEntry("CreditsSoundFX[i18n]: Sound FX", "TTSMP3.com", "https://ttsmp3.com/", null));
      builder.credits.add(new TitleEntry("CreditsMusic[i18n]: Music", "Solo Orchestra", "https://soloorchestra.example", null));

      // tools & libraries..
      builder.tools.add(new TitleEntry("Programming Language", "Java", "http://www.java.com", null));
      // Tool labels and names are plain text without the [i18n] prefix. Here and in four entries
      // further down, the fourth argument holds a maintainer name; every other tool passes null.
      builder.tools.add(new TitleEntry("Backend Library", "libGDX", "http://code.google.com/p/libgdx", "Victor Wade & team"));
      builder.tools.add(new TitleEntry("Dev. Environment (IDE)", "IntelliJ IDEA", "https://www.jetbrains.com/idea/", null));
      builder.tools.add(new TitleEntry("Dev. Environment (IDE)", "Eclipse", "http://www.eclipse.org", null));
      builder.tools.add(new TitleEntry("Build Tool", "Apache Ant", "http://ant.apache.org", null));
      builder.tools.add(new TitleEntry("Build Tool", "gradle", "https://gradle.org", null));
      builder.tools.add(new TitleEntry("SSH Tool", "WinSCP", "https://winscp.net", null));
      builder.tools.add(new TitleEntry("DB Tool", "SQuirreL SQL", "http://squirrel-sql.sourceforge.net", null));
      builder.tools.add(new TitleEntry("Source Control", "Git", "http://git-scm.com/", null));
      builder.tools.add(new TitleEntry("Text Editor", "Notepad++", "https://notepad-plus-plus.org/", null));
      builder.tools.add(new TitleEntry("Repository", "Bitbucket", "https://bitbucket.org", null));
      builder.tools.add(new TitleEntry("Repository", "GitHub", "https://github.com", null));
      builder.tools.add(new TitleEntry("Repository Tool", "SourceTree", "https://www.sourcetreeapp.com", null));
      builder.tools.add(new TitleEntry("Audio Editing", "Audacity", "http://audacity.sourceforge.net", null));
      // Java appears twice under different labels, once as the language and once as the desktop
      // runtime; each add creates its own row.
      builder.tools.add(new TitleEntry("Desktop Runtime", "Java", "http://www.java.com", null));
      builder.tools.add(new TitleEntry("Desktop OpenGL", "LWJGL", "http://www.lwjgl.org", null));
      builder.tools.add(new TitleEntry("Desktop Installer", "install4j", "http://www.ej-technologies.com/products/install4j/overview.html", null));
      builder.tools.add(new TitleEntry("Desktop Auto-Update", "Getdown", "https://github.com/threerings/getdown", null));
      builder.tools.add(new TitleEntry("OpenGL ES Driver", "ANGLE", "https://github.com/google/angle", null));
      builder.tools.add(new TitleEntry("Android Runtime", "Android", "http://www.android.com", null));
      builder.tools.add(new TitleEntry("iOS Runtime", "RoboVM", "http://www.robovm.org/", "Trillian Mobile AB"));
      builder.tools.add(new TitleEntry("Steam Wrapper", "Steamworks4J", "http://code-disaster.github.io/steamworks4j/", "Walt Young"));
      builder.tools.add(new TitleEntry("Epic Wrapper", "eos4j", "https://github.com/Bearwaves/eos4j", "Zack Adams"));
      builder.tools.add(new TitleEntry("Discord Wrapper", "discord-game-sdk4j", "https://devcoder.example/discord-game-sdk4j", "devcoder"));
      builder.tools.add(new TitleEntry("Server", "Jetty", "http://www.eclipse.org/jetty/", null));
      builder.tools.add(new TitleEntry("Database", "Apache Derby", "http://db.apache.org/derby", null));
      builder.tools.add(new TitleEntry("Database Setup", "Liquibase", "http://www.liquibase.org", null));
      builder.tools.add(new TitleEntry("JMS", "ActiveMQ", "http://activemq.apache.org", null));
      builder.tools.add(new TitleEntry("DB Transactions", "Bitronix", "http://docs.codehaus.org/display/BTM/Home", null));
      builder.tools.add(new TitleEntry("Caching", "EHCache", "http://www.ehcache.org/", null));
      builder.tools.add(new TitleEntry("Networking API", "Apache Commons Net\u2122", "http://commons.apache.org/proper/commons-net", null));
      builder.tools.add(new TitleEntry("Network IP Lookup", "GeoIP2", "https://github.com/maxmind/GeoIP2-java", null));
      builder.tools.add(new TitleEntry("Purchasing API", "gdx-pay", "https://github.com/libgdx/gdx-pay", null));
      builder.tools.add(new TitleEntry("Code Obfuscation", "Proguard", "https://github.com/Guardsquare/proguard", null));
      builder.tools.add(new TitleEntry("ZIP Tool", "ZT ZIP", "https://github.com/zeroturnaround/zt-zip", null));
      builder.tools.add(new TitleEntry("MP4 Video", "JCodec", "http://jcodec.org/", null));
      builder.tools.add(new TitleEntry("PNG Compression", "pngout", "http://advsys.net/ken/utils.htm", null));
      builder.tools.add(new TitleEntry("Logging", "SLF4J", "http://www.slf4j.org", null));
      builder.tools.add(new TitleEntry("OS & HW Info", "OSHI", "https://github.com/oshi/oshi", null));
      // This entry passes null for both the link and the fourth argument, leaving only the label
      // and the name.
      builder.tools.add(new TitleEntry("Noise Function", "Adam Bell", null, null));
      builder.tools.add(new TitleEntry("Color Thief", "Carl Dean", "https://www.carldean.example/", null));
      builder.tools.add(new TitleEntry("Testing", "JUnit", "http://junit.org/", null));
      builder.tools.add(new TitleEntry("Translations", "MyMemory", "https://mymemory.translated.net", null));
      builder.tools.add(new TitleEntry("Translations", "Google Translate", "https://translate.google.com/", null));
      builder.tools.add(new TitleEntry("Translations", "Microsoft Translator", "https://www.bing.com/translator", null));
      builder.tools.add(new TitleEntry("Translations", "Yandex.Translate", "http://translate.yandex.com", null));
      builder.tools.add(new TitleEntry("Accounting", "GnuCash", "https://www.gnucash.org", null));
      builder.tools.add(new TitleEntry("Email", "Thunderbird", "https://www.mozilla.org/en-US/thunderbird/", null));
      // Last tool row; the license lines that follow go into a separate list on the same builder.
      builder.tools.add(new TitleEntry("Brain Supplement", "FreeMind", "http://freemind.sourceforge.net", null));

      // special licenses..
      builder.licenses.add("libGDX is licensed under the Apache License, Version 2.0.");
      // License lines are stored verbatim as plain strings without a translation prefix. The ©
      // characters are written directly in the source, so the source must be compiled with an
      // encoding that keeps them.
      builder.licenses.add("LWJGL is Copyright © 2002-2007 Lightweight Java Game Library Project. All rights reserved.");
      builder.licenses.add("RoboVM is Copyright © 2012 Trillian AB.");
      builder.licenses.add("Getdown is Copyright © 2004-2010 Three Rings Design, Inc.");

      // Despite the field name, the text assigned is the distribution terms. It is joined from
      // adjacent literals with +, which makes it a compile-time constant, so the joining costs
      // nothing at runtime.
      builder.releaseNotes = "This application is copyrighted by Sample Studio LLC. If this is a free application, possibly containing in-app payments, we give you full world-wide permission " + //
                    "to distribute the application in unmodified form, i.e. original binary (our consent is not required). Please note that our original binaries do not contain adware or malware " + //
                    "of any kind. However, adware and malware are often added to illegal modified versions of our application. If this is a paid application and we have not agreed to distribute the application, " + //
                    "then contact us if you are interested in distribution rights and we'll setup a contract. If this is a paid application or a modified version of our application and you distribute " + //
                    "our application paid or for free without our consent, you automatically agree to pay us the full listing price of the application for each download generated. We will estimate download " + //
                    "counts and submit an invoice if no download counts are provided or we believe they are wrong. Distribution means providing access to a binary of our application including modified " + //
                    "versions thereof. Failure to comply or report will double the invoice. The above terms shall still apply even if they have been removed in a modified binary of this application. " + //
                    "Not knowing these terms and conditions will still make the party distributing our application liable.";

      // determine the current year..
      final short launchYear = gameInfo.releaseYear;
      final int currentYear = DateTime.current().getYear();
      final String currentCopyright = "Copyright © " + (launchYear == currentYear ? launchYear : "" + launchYear + "-" + currentYear) + " Sample Studio LLC";
      builder.copyright = currentCopyright;

      // The caller receives the filled builder; the method keeps no reference to it.
      return builder;
   }

   // 48x48 application icon from the given asset path
   public static PictureProxy createIcon(final String path) {
      // Called from the static initializer while each ProductInfo is built, when products is still
      // null, so it must not look anything up in the catalog. The byte flag given with the asset
      // path goes through unchanged, and every icon gets the same fixed size.
      return new PictureProxy(new ByteSource(path, (byte) 2), 48, 48);
   }
}
