package unnamed;

public final class SoftwareInfoBuilder {

	/**
	 * describe reads the product's name, texts, year, contacts, editors and links from this info.
	 */
	public final ProductInfo		info;
	/** The product info under the names its readers use: its addresses (config, urls), key (current, details) and proxy (preferences). */
	public final ProductInfo		config, current, details, preferences, urls;
	public final KeyRow	text;
	/**
	 * Created empty with 8 and null; describe renders it in six formats.
	 */
	public final Document			creditsList;
	/**
	 * describe casts each entry to Document and renders it after a numbered DLC header.
	 */
	public final ObjectArrayList	dlcList;
	/**
	 * Holds the keywords as added, untranslated; describe translates each one for the locale
	 * before joining.
	 */
	public final ObjectArrayList	keywordList;
	public final ObjectList	platformList;
	/**
	 * buildCredits casts the items of this list and the next two to TitleEntry and formats each in
	 * list order.
	 */
	public final PatternList developerList;
	public final PatternList toolList;
	public final PatternList copyrightList;
	public final ObjectList	changelog;
	/**
	 * Added as plain text after the change log in buildCredits; it is null until set.
	 */
	public String releaseNotes;
	/** The copyright line of the product, such as "Copyright © 2016-2024 ...", set by the catalog. */
	public String copyright;
	public String editLink;
	/** The developer, tool, platform and licence lists under the names that the catalog fills them by. */
	public final PatternList credits;
	public final PatternList tools;
	public final ObjectList platforms;
	public final ObjectList licenses;

	/**
	 * The alias fields point at the same info object and the same list objects, so anything added
	 * through one name is seen through the other.
	 */
	public SoftwareInfoBuilder(final ProductInfo info, final DiscoveryCashierAdapter text) {
		super();
		this.info		= info;
		this.config = this.current = this.details = this.preferences = this.urls = info;
		this.text		= text;
		this.creditsList= Document.create(8, null);
		this.dlcList	= new ObjectList(3, 0);
		this.keywordList= new ObjectList(32, 0);
		this.platformList=new ObjectList(16, 0);
		this.developerList	= new PatternList(32,	(byte)1);
		this.toolList		= new PatternList(64,	(byte)1);
		this.copyrightList	= new PatternList(64,	(byte)1);
		this.changelog		= new ObjectList(8, 0);
		this.credits = this.developerList;
		this.tools = this.toolList;
		this.platforms = this.platformList;
		this.licenses = this.changelog;
	}

	/**
	 * Duplicates are kept; describe joins every entry it finds.
	 */
	public void addKeyword(final String keyword) {
		this.keywordList.add(keyword);
	}

	public Document buildCredits() {
		ObjectArrayList c = this.copyrightList.items;
		ObjectArrayList t = this.toolList.items;
		ObjectArrayList d = this.developerList.items;

		final String[] developers	= new String[d.size];
		final String[] tools		= new String[t.size];
		final String[] copyrights	= new String[c.size];

		DistributionInfo distribution = ClientSession.instance().info.distribution;
		// Entries take the beta form when the session has no distribution info or its distribution
		// is not official.
		boolean beta = distribution == null || !distribution.official;

		ReplayInfo replay = ClientSession.instance().info;

		// Write the developers
		for(int i = 0; i < d.size; i++) {developers[i] = ((TitleEntry) d.get(i)).format(true, beta);}

		// Write the developer-tools
		for(int i = 0; i < t.size; i++) {tools[i]      = ((TitleEntry) t.get(i)).format(true, beta);}

		// Write the copyright-list
		for(int i = 0; i < c.size; i++) {copyrights[i] = ((TitleEntry) c.get(i)).format(true, beta);}

		// Move the patch-notes to the log
		String log = "";

		// Each note is followed by a space, so notes "a" and "b" give "a b ". An empty change log
		// gives an empty paragraph.
		for(int j = 0; j < this.changelog.size; j++) {log = new StringBuilder(log).append((String) this.changelog.get(j)).append(" ").toString();}

		// Copy the patch-notes
		String note = this.releaseNotes;


		// Create a document for the credits
		Document ver = Document.create(256, null);

		// Add the header, paragraph and lines
		ver.addHeading(1,	Translator.INSTANCE.translate("Application[i18n]: Application"));
		// The version label, the formatted build date and the id each go through
		// ActionHandler.plain before joining the list.
		ver.addParagraph(Translator.INSTANCE.translate("AppReleaseInfoETC[i18n]: Release information for the application."));
		ver.addList(	1, new String[]{
				Translator.INSTANCE.translate("Version[i18n]: Version") + " - " + ActionHandler.plain(replay.version.label()),
				Translator.INSTANCE.translate("Build[i18n]: Build") + " - " + ActionHandler.plain(replay.buildDate.format("{MMM} {D}, {YYYY} @ {hh}:{mm}")),
				Translator.INSTANCE.translate("ID[i18n]: ID") + " - " + ActionHandler.plain(replay.id())}, 0);

		// Add the header and content of each job
		ver.addHeading(2,	Translator.INSTANCE.translate("AppDevelopmentTeam[i18n]: Development Team"));
		ver.addParagraph(Translator.INSTANCE.translate("AppPeopleInvolvedETC[i18n]: People involved in the development of the application."));
		// The arrays keep the order of their lists, so the credits show entries in the order they
		// were added.
		ver.addList(	1, developers, 0);

		// Add the header and content of each resource
		ver.addHeading(2, Translator.INSTANCE.translate("AppDevResources[i18n]: Dev. Resources"));
		ver.addParagraph(Translator.INSTANCE.translate("AppResourcesUtilizedETC[i18n]: Resources utilized in the development of the application."));
		ver.addList(	1, tools, 0);

		// Add the header and content of each tool
		ver.addHeading(2, Translator.INSTANCE.translate("AppDevelopmentTools[i18n]: Development Tools"));
		ver.addParagraph(Translator.INSTANCE.translate("AppDevToolsETC[i18n]: Development tools utilized in the production of the application."));
		ver.addList(	1, copyrights, 0);

		// Add the copyrights, the change log and the release notes
		ver.addHeading(2,	Translator.INSTANCE.translate("Copyrights[i18n]: Copyrights"));
		ver.addParagraph(log);
		// note is passed as it stands, null included when releaseNotes was never set.
		ver.addText(note);

		// Return the document
		return ver;
	}

	/**
	 * Renders every part for one locale into one text. First come the six renderings of the
	 * credits list and the DLC renderings, then the keyword lists, then the key = value lines, and
	 * last the rendered blocks.
	 */
	public String describe(final AppLocale locale) {
		// add text
		final String text			= this.creditsList.render(FormatType.TEXT,		locale);
		final String textUpper		= this.creditsList.render(FormatType.TEXT_UPPER,	locale);
		final String bbCodeExt		= this.creditsList.render(FormatType.BB_CODE,	locale);
		final String markdownExt	= this.creditsList.render(FormatType.MARKDOWN_MIN,locale);
		final String htmlExt		= this.creditsList.render(FormatType.HTML_BASIC, locale);
		final String htmlList		= this.creditsList.render(FormatType.HTML,		locale);

		// add dlc
		String dlcText = "", dlcTextUpper = "", dlcBbCodeExt = "", dlcMarkdownExt = "", dlcHtmlExt = "", dlcHtmlList = "";

		// Each DLC document i adds a "# DLC INFORMATION [i]:" header and a blank line before its
		// rendering. With two DLCs, each format gets block [0] and then block [1].
		for(int i = 0; i < this.dlcList.size; i++) {
			dlcText			+= new StringBuilder().append("# DLC INFORMATION [").append(i).append("]:\n\n").toString() + ((Document) dlcList.get(i)).render(FormatType.TEXT, locale);
			dlcTextUpper	+= new StringBuilder().append("# DLC INFORMATION [").append(i).append("]:\n\n").toString() + ((Document) dlcList.get(i)).render(FormatType.TEXT_UPPER, locale);
			dlcBbCodeExt	+= new StringBuilder().append("# DLC INFORMATION [").append(i).append("]:\n\n").toString() + ((Document) dlcList.get(i)).render(FormatType.BB_CODE, locale);
			dlcMarkdownExt	+= new StringBuilder().append("# DLC INFORMATION [").append(i).append("]:\n\n").toString() + ((Document) dlcList.get(i)).render(FormatType.MARKDOWN_MIN, locale);
			dlcHtmlExt		+= new StringBuilder().append("# DLC INFORMATION [").append(i).append("]:\n\n").toString() + ((Document) dlcList.get(i)).render(FormatType.HTML_BASIC, locale);
			dlcHtmlList		+= new StringBuilder().append("# DLC INFORMATION [").append(i).append("]:\n\n").toString() + ((Document) dlcList.get(i)).render(FormatType.HTML, locale);
		}

		String keywords100 = "", keywords127 = "", keywordsMax = "";
		// add keywords
		for(int j = 0; j < this.keywordList.size; j++) {
			String str = (String) keywordList.get(j);
			// Keywords are stored untranslated and translated on each call, so one builder can
			// serve every locale.
			str = Translator.INSTANCE.translateFor(locale, str);

			// A keyword joins a limited list only if the joined text stays within the limit.
			// Later, shorter keywords can still fit. Example: with a 95-character list, a
			// 10-character keyword makes 107, so it is skipped for 100 but added for 127.
			if(new StringBuilder(keywords100).append(j == 0 ? "" : ", ").append(str).toString().length() <= 100) {keywords100 = new StringBuilder(keywords100).append(j == 0 ? "" : ", ").append(str).toString();}
			if(new StringBuilder(keywords127).append(j == 0 ? "" : ", ").append(str).toString().length() <= 127) {keywords127 = new StringBuilder(keywords127).append(j == 0 ? "" : ", ").append(str).toString();}
			// keywordsMax takes every keyword, with no length limit.
			keywordsMax = new StringBuilder(keywordsMax).append(j == 0 ? "" : ", ").append(str).toString();
		}

		// Cache necessities
		ProductInfo info = this.info;

		String name			= info.name;
		String description	= info.info;
		String summary		= info.description;
		String slogan		= info.hype;
		String tag0			= info.type;
		int year			= info.year;
		String copy0		= info.link;
		String copy1		= info.mail;
		String copy2		= info.team;
		// editors feeds software.edit with its first entry's text, or with n/a when it has no
		// first entry.
		ItemList4 editors= info.editors;
		String editor0		= info.status;
		String down			= info.download;
		String code			= info.sourceCode;
		String proxy		= info.proxy;

		// Fixed forum and chat addresses, written as software.talk and software.chat for every
		// locale. They still go through the translating append.
		String code0		= "https://forum.example/";
		String code1		= "https://chat.example/invite";

		// add basic data
		StringBuilder sb = new StringBuilder();
		// Each appendTranslated call gets the value and, as its last argument, the key of the
		// following line. After the last call, sb.append writes the year as a plain number.
		sb.append("software.name = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, name, sb,	"\nsoftware.info = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, description, sb,	"\nsoftware.desc = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, summary, sb,	"\nsoftware.hype = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, slogan, sb, "\nsoftware.type = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, tag0, sb,	"\nsoftware.year = "); sb.append(year);
		sb.append( "\nsoftware.link = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, copy0, sb,	"\nsoftware.mail = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, copy1, sb,	"\nsoftware.talk = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, code0, sb,		"\nsoftware.chat = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, code1, sb,		"\nsoftware.team = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, copy2, sb,		"\nsoftware.edit = ");
		// Unlike the other values, the editor text is appended without translation.
		sb.append(editors.hasFirst() ? editors.first().text : "n/a");

		// add game-data
		sb.append(	"\nsoftware.stat = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, editor0, sb,	"\nsoftware.down = "); QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, down, sb,		"\nsoftware.code = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, code, sb,			"\nsoftware.prox = ");	QuoteMarkers.appendTranslated(Translator.INSTANCE, locale, proxy, sb,		"\ndescribe.coin.min = "); sb.append(ActionHandler.escape(Translator.INSTANCE.translateFor(locale, "GameCoinsForFeaturesETC[i18n]: Game coins to spend on ONLINE-features.")));

		// add coin-data
		sb.append(	"\ndescribe.coin = ");		sb.append(ActionHandler.escape(Translator.INSTANCE.translateFor(locale, "GameCoinInformationETC[i18n]: Game coins are the game's currency. You receive FREE coins through {BOLD}sponsored games{/BOLD} or by {BOLD}logging in daily{/BOLD}. You can {BOLD}purchase{/BOLD} them also.")));
		// Feature texts are translated for the locale and passed through ActionHandler.escape
		// before they are appended.
		sb.append(	"\ndescribe.coin.ext = ");	sb.append(ActionHandler.escape(Translator.INSTANCE.translateFor(locale, "GameCoinInfoExtraETC[i18n]: Game coins can be spent on {BOLD}maps{/BOLD}, {BOLD}map packs{/BOLD}, {BOLD}avatars{/BOLD}, multiplayer games and more. ")));

		// add clan-manager-data
		sb.append(	"\ndescribe.clan.min = ");	sb.append(ActionHandler.escape(Translator.INSTANCE.translateFor(locale, "ClanManager[i18n]: Clan Manager")));
		sb.append(	"\ndescribe.clan = ");		sb.append(ActionHandler.escape(Translator.INSTANCE.translateFor(locale, "ClanManagerAccessETC[i18n]: Access to create your own clan.")));
		sb.append(	"\ndescribe.clan.ext = ");	sb.append(ActionHandler.escape(Translator.INSTANCE.translateFor(locale, "ClanManagerAccessDetailsETC[i18n]: The clan manager provides a private group for friends and family.")));

		// add idol-generator-data
		sb.append(	"\ndescribe.idol.min = ");	sb.append(ActionHandler.escape(Translator.INSTANCE.translateFor(locale, "AvatarGenerator[i18n]: Avatar Generator")));
		sb.append(	"\ndescribe.idol = ");		sb.append(ActionHandler.escape(Translator.INSTANCE.translateFor(locale, "AvatarGeneratorInGameETC[i18n]: An in-game avatar generator.")));
		sb.append(	"\ndescribe.idol.ext = ");	sb.append(ActionHandler.escape(Translator.INSTANCE.translateFor(locale, "AvatarGeneratorDetailsETC[i18n]: An avatar generator supporting 10'000'000'000'000+ combinations.")));

		// add parsed (max) keywords
		sb.append(	"\nkeywords.list.100 = ");	sb.append(keywords100).append("\nkeywords.list.127 = ").append(keywords127).append("\nkeywords.list.all = ").append(keywordsMax);

		// add full-text
		sb.append("\n\n-- text --------------------------------------------------------------------------------------------\n\n").append(text);
		sb.append("\n-- text /w UPPER (iOS) -----------------------------------------------------------------------------\n\n").append(textUpper);
		sb.append("\n-- text /w BB-Code (Steam) -------------------------------------------------------------------------\n\n").append(bbCodeExt).append(dlcBbCodeExt);
		sb.append("\n-- text /w HTML (Epic Games) -----------------------------------------------------------------------\n\n").append(markdownExt).append(dlcMarkdownExt);
		sb.append("\n-- text /w HTML (Google Play) ----------------------------------------------------------------------\n\n").append(htmlExt);
		sb.append("\n-- text /w HTML incl. Lists (itch.io) --------------------------------------------------------------\n\n").append(htmlList);

		return sb.toString();
	}

	/** The store-listing text for the given locale; the same as describe. */
	public String buildText(final AppLocale locale) {
		return describe(locale);
	}

	@Override
	public String toString() {
		// Uses the locale that is current at call time, so the text changes when the locale does.
		return describe(AppLocale.current());
	}
}
