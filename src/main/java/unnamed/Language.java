package unnamed;

/**
 * Each constant keeps its name as a two-letter upper-case code, stored in lower case; entries
 * tagged "[i18nx]" carry both the English name and the native name in one display string.
 */
public enum Language {
	AA("AA", "Afar"),
	AB("AB", "Abkhaz"),
	AE("AE", "Avestan"),
	AF("AF", "Afrikaans"),
	AK("AK", "Akan"),
	AM("AM", "Amharic"),
	AN("AN", "Aragonese"),
	AR("AR", "[i18nx]: Arabic [ar]: العربية"),
	AS("AS", "Assamese"),
	AV("AV", "Avaric"),
	AY("AY", "Aymara"),
	AZ("AZ", "[i18nx]: Azerbaijani [az]: Azerbaycan"),
	BA("BA", "Bashkir"),
	BE("BE", "[i18nx]: Belarusian [be]: беларускі"),
	BG("BG", "[i18nx]: Bulgarian [bg]: български"),
	BH("BH", "Bihari"),
	BI("BI", "Bislama"),
	BM("BM", "Bambara"),
	BN("BN", "Bengali"),
	BO("BO", "Standard Tibetan"),
	BR("BR", "Breton"),
	BS("BS", "Bosnian"),
	CA("CA", "[i18nx]: Catalan [ca]: Català"),
	CE("CE", "Chechen"),
	CH("CH", "Chamorro"),
	CO("CO", "Corsican"),
	CR("CR", "Cree"),
	CS("CS", "[i18nx]: Czech [cs]: Čeština"),
	CU("CU", "Old Church Slavonic"),
	CV("CV", "Chuvash"),
	CY("CY", "Welsh"),
	DA("DA", "[i18nx]: Danish [da]: Dansk"),
	DE("DE", "[i18nx]: German [de]: Deutsch"),
	DV("DV", "Divehi"),
	DZ("DZ", "Dzongkha"),
	EE("EE", "Ewe"),
	EL("EL", "[i18nx]: Greek [el]: Ελληνικά"),
	EN("EN", "English"),
	EO("EO", "Esperanto"),
	ES("ES", "[i18nx]: Spanish [es]: Español"),
	ET("ET", "[i18nx]: Estonian [et]: Eesti"),
	EU("EU", "Basque"),
	FA("FA", "[i18nx]: Persian [fa]: \u0641\u0627\u0631\u0633\u06cc"),
	FF("FF", "Fula"),
	FI("FI", "[i18nx]: Finnish [fi]: Suomi"),
	FJ("FJ", "Fijian"),
	FO("FO", "Faroese"),
	FR("FR", "[i18nx]: French [fr]: Français"),
	FY("FY", "West Frisian"),
	GA("GA", "Irish"),
	GD("GD", "Scottish Gaelic"),
	GL("GL", "Galician"),
	GN("GN", "Guaraní"),
	GU("GU", "Gujarati"),
	GV("GV", "Manx"),
	HA("HA", "Hausa"),
	HE("HE", "[i18nx]: Hebrew [he]: \u05e2\u05b4\u05d1\u05e8\u05b4\u05d9\u05ea"),
	HI("HI", "[i18nx]: Hindi [hi]: हिंदी"),
	HO("HO", "Hiri Motu"),
	HR("HR", "[i18nx]: Croatian [hr]: Hrvatski"),
	HT("HT", "Haitian"),
	HU("HU", "[i18nx]: Hungarian [hu]: Magyar"),
	HY("HY", "[i18nx]: Armenian [hy]: հայերեն"),
	HZ("HZ", "Herero"),
	IA("IA", "Interlingua"),
	ID("ID", "[i18nx]: Indonesian [id]: Indonesia"),
	IE("IE", "Interlingue"),
	IG("IG", "Igbo"),
	II("II", "Nuosu"),
	IK("IK", "Inupiaq"),
	IO("IO", "Ido"),
	IS("IS", "Icelandic"),
	IT("IT", "[i18nx]: Italian [it]: Italiano"),
	IU("IU", "Inuktitut"),
	JA("JA", "[i18nx]: Japanese [ja]: 日本語"),
	JV("JV", "Javanese"),
	KA("KA", "[i18nx]: Georgian [ka]: ქართული"),
	KG("KG", "Kongo"),
	KI("KI", "Kikuyu"),
	KJ("KJ", "Kwanyama"),
	KK("KK", "[i18nx]: Kazakh [kk]: Қазақ"),
	KL("KL", "Kalaallisut"),
	KM("KM", "Khmer"),
	KN("KN", "Kannada"),
	KO("KO", "[i18nx]: Korean [ko]: 한국어"),
	KR("KR", "Kanuri"),
	KS("KS", "Kashmiri"),
	KU("KU", "[i18nx]: Kurdish [ku]: Kurdî"),
	KV("KV", "Komi"),
	KW("KW", "Cornish"),
	KY("KY", "Kyrgyz"),
	LA("LA", "Latin"),
	LB("LB", "Luxembourgish"),
	LG("LG", "Ganda"),
	LI("LI", "Limburgish"),
	LN("LN", "Lingala"),
	LO("LO", "Lao"),
	LT("LT", "[i18nx]: Lithuanian [lt]: Lietuvos"),
	LU("LU", "Luba-Katanga"),
	LV("LV", "[i18nx]: Latvian [lv]: Latvijas"),
	MG("MG", "Malagasy"),
	MH("MH", "Marshallese"),
	MI("MI", "Māori"),
	MK("MK", "[i18nx]: Macedonian [mk]: Македонски"),
	ML("ML", "[i18nx]: Malayalam [ml]: മലയാളം"),
	MN("MN", "Mongolian"),
	MR("MR", "Marathi"),
	MS("MS", "[i18nx]: Malay [ms]: Malay"),
	MT("MT", "Maltese"),
	MY("MY", "Burmese"),
	NA("NA", "Nauruan"),
	NB("NB", "[i18nx]: Norwegian [nb]: Norsk"),
	ND("ND", "Northern Ndebele"),
	NE("NE", "Nepali"),
	NG("NG", "Ndonga"),
	NL("NL", "[i18nx]: Dutch [nl]: Nederlands"),
	NN("NN", "Norwegian Nynorsk"),
	NR("NR", "Southern Ndebele"),
	NV("NV", "Navajo"),
	NY("NY", "Chichewa"),
	OC("OC", "Occitan"),
	OJ("OJ", "Ojibwe"),
	OM("OM", "Oromo"),
	OR("OR", "Oriya"),
	OS("OS", "Ossetian"),
	PA("PA", "Punjabi"),
	PI("PI", "Pāli"),
	PL("PL", "[i18nx]: Polish [pl]: Polski"),
	PS("PS", "Pashto"),
	PT("PT", "[i18nx]: Portuguese [pt]: Português"),
	QU("QU", "Quechua"),
	RM("RM", "Romansh"),
	RN("RN", "Kirundi"),
	RO("RO", "[i18nx]: Romanian [ro]: Român"),
	RU("RU", "[i18nx]: Russian [ru]: Русский"),
	RW("RW", "Kinyarwanda"),
	SA("SA", "Sanskrit"),
	SC("SC", "Sardinian"),
	SD("SD", "Sindhi"),
	SE("SE", "Northern Sami"),
	SG("SG", "Sango"),
	SI("SI", "Sinhala"),
	SK("SK", "[i18nx]: Slovak [sk]: Slovenský"),
	SL("SL", "[i18nx]: Slovene [sl]: Slovenski"),
	SM("SM", "Samoan"),
	SN("SN", "Shona"),
	SO("SO", "Somali"),
	SQ("SQ", "[i18nx]: Albanian [sq]: Shqiptare"),
	SR("SR", "[i18nx]: Serbian [sr]: Српски"),
	SS("SS", "Swati"),
	ST("ST", "Southern Sotho"),
	SU("SU", "Sundanese"),
	SV("SV", "[i18nx]: Swedish [sv]: Svenska"),
	SW("SW", "Swahili"),
	TA("TA", "Tamil"),
	TE("TE", "Telugu"),
	TG("TG", "Tajik"),
	TH("TH", "[i18nx]: Thai [th]: ไทย"),
	TI("TI", "Tigrinya"),
	TK("TK", "Turkmen"),
	TL("TL", "[i18nx]: Tagalog [tl]: Tagalog"),
	TN("TN", "Tswana"),
	TO("TO", "Tongan"),
	TR("TR", "[i18nx]: Turkish [tr]: Türkçe"),
	TS("TS", "Tsonga"),
	TT("TT", "Tatar"),
	TW("TW", "Twi"),
	TY("TY", "Tahitian"),
	UG("UG", "Uighur"),
	UK("UK", "[i18nx]: Ukrainian [uk]: Українська"),
	UR("UR", "Urdu"),
	UZ("UZ", "[i18nx]: Uzbek [uz]: O'zbek"),
	VE("VE", "Venda"),
	VI("VI", "[i18nx]: Vietnamese [vi]: Tiếng Việt"),
	VO("VO", "Volapük"),
	WA("WA", "Walloon"),
	WO("WO", "Wolof"),
	XH("XH", "Xhosa"),
	YI("YI", "Yiddish"),
	YO("YO", "Yoruba"),
	ZA("ZA", "Zhuang"),
	ZH("ZH", "[i18nx]: Chinese [zh]: 中文"),
	ZU("ZU", "Zulu");

	/**
	 * A shared action-type value tied to this table; the byte is passed straight to ActionType and
	 * has no other use in this enum.
	 */
	public static final ActionType CODE_TABLE = new ActionType((byte) 0x12);
	/** The same codec, under the name that request writers use. */
	public static final ActionType CODEC = CODE_TABLE;
	/**
	 * Cached once so lookups don't clone the array on each call; callers must not write into it,
	 * because every lookup reads this same array.
	 */
	public static final Language[] VALUES = values();
	public static final Language[] LANGUAGES = VALUES;

	public final String code;
	public final String displayName;
	/**
	 * The language's own locale (no country), as LocaleSettingsScreen shows a language's name in
	 * it; the translation statistics list reads its country and display name. Set once all
	 * constants exist (see the static block at the end).
	 */
	public AppLocale locale;

	private Language(String code, String displayName) {
		// Codes are stored in lower case, so fromCode matches "de" but not "DE"; callers must
		// lower-case their input first.
		this.code = StringUtils.toLowerLatin(code);
		this.displayName = displayName;
	}

	/**
	 * Returns null for a null or unknown code. A linear scan over about 180 entries; the first
	 * match wins, and no two constants share a code.
	 */
	public static Language fromCode(String code) {
		if (code == null) return null;

		for (int i = 0; i < VALUES.length; i++) {
			if (VALUES[i].code.equals(code)) {
				return VALUES[i];
			}
		}

		// Handle alternative codes
		if ("in".equals(code)) return ID; // Indonesian alternative
		if ("iw".equals(code)) return HE; // Hebrew alternative
		if ("ji".equals(code)) return YI; // Yiddish alternative
		// "no" maps to Bokmål rather than Nynorsk.
		if ("no".equals(code)) return NB; // Norwegian alternative

		return null;
	}

	/** The code, under the method name the translation statistics show it by (GameOptionsPanel). */
	public final String code() {
		return code;
	}

	/**
	 * The language's name as the given locale shows it (CallbackAdapter.localize of displayName, as
	 * LocaleSettingsScreen lists it); a null locale gives the default name. The translation
	 * statistics list (GameOptionsPanel.showStatistics) shows it with a null locale.
	 */
	public final String name(AppLocale locale) {
		return CallbackAdapter.localize(locale, displayName);
	}

	@Override
	public final String toString() {
		return code;
	}

	// Last in the class: AppLocale's constants read the language constants, so each locale is made
	// only after all of them are set; the plain constructor keeps this safe when AppLocale's own
	// initialisation comes first.
	static {
		for (int i = 0; i < VALUES.length; i++) {
			VALUES[i].locale = new AppLocale(VALUES[i], null);
		}
	}
}
