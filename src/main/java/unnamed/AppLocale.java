/*
 * Models an application locale as a Language plus an optional Country, with shared constants
 * gathered in ALL_LOCALES so that lookups return one instance per listed pair. parse turns a code
 * string into a locale by matching that table, and otherwise builds one through of, which returns
 * the table entry for a pair or a new unshared object. getCurrent fills the shared CURRENT lazily
 * from the preferences under LOCK, and setCurrent replaces it. equals, hashCode and compareLocale
 * look only at the two fields, compared by reference, and toCode, toDashTag and toUnderscoreTag
 * render the pair as text.
 */
package unnamed;

public final class AppLocale implements Comparable, LangPair {
 public final Language language;
 public final Country country;

 /**
  * One ActionType built from the byte 27; CODEC, SERIALIZER and codec all refer to this same
  * instance, so they are equal by reference.
  */
 public static final ActionType sharedMarker = new ActionType((byte) 27);
 public static final ActionType CODEC = sharedMarker;
 public static final ActionType SERIALIZER = sharedMarker;
 public static final ActionType codec = sharedMarker;

 /**
  * Has no language and no country: parse returns it for codes shorter than two characters,
  * loadSystemLocale falls back to it, and of(null, null) finds it in slot 0 of ALL_LOCALES.
  */
 public static final AppLocale DEFAULT = new AppLocale(null, null);

 public static final AppLocale EN          = new AppLocale(Language.EN, null);
 public static final AppLocale SERBIAN = new AppLocale(Language.SR, null);
 /**
  * SR paired with Country.HR; it is in neither ALL_BASE nor ALL_LOCALES, so of and parse never
  * return this instance, but equals still matches an equal pair, which getDisplayName relies on
  * for its special name.
  */
 public static final AppLocale SERBIAN_LATIN = new AppLocale(Language.SR, Country.HR);
 
 /**
  * The private constants are reachable only through ALL_BASE, ALL_LOCALES and the lookups that
  * scan them.
  */
 private static final AppLocale AR  = new AppLocale(Language.AR, null);
 private static final AppLocale BG  = new AppLocale(Language.BG, null);
 private static final AppLocale CS  = new AppLocale(Language.CS, null);
 private static final AppLocale DA  = new AppLocale(Language.DA, null);
 private static final AppLocale DE  = new AppLocale(Language.DE, null);
 private static final AppLocale EL  = new AppLocale(Language.EL, null);
 private static final AppLocale EN_AU = new AppLocale(Language.EN, Country.AU);
 private static final AppLocale EN_GB = new AppLocale(Language.EN, Country.GB);
 private static final AppLocale ES  = new AppLocale(Language.ES, null);
 private static final AppLocale ES_XL = new AppLocale(Language.ES, Country.XL);
 private static final AppLocale ET  = new AppLocale(Language.ET, null);
 private static final AppLocale FA  = new AppLocale(Language.FA, null);
 private static final AppLocale FI  = new AppLocale(Language.FI, null);
 private static final AppLocale FR  = new AppLocale(Language.FR, null);
 private static final AppLocale HE  = new AppLocale(Language.HE, null);
 private static final AppLocale HI  = new AppLocale(Language.HI, null);
 private static final AppLocale HR  = new AppLocale(Language.HR, null);
 private static final AppLocale HU  = new AppLocale(Language.HU, null);
 private static final AppLocale ID  = new AppLocale(Language.ID, null);
 private static final AppLocale IT  = new AppLocale(Language.IT, null);
 private static final AppLocale JA  = new AppLocale(Language.JA, null);
 private static final AppLocale KA  = new AppLocale(Language.KA, null);
 private static final AppLocale KO  = new AppLocale(Language.KO, null);
 private static final AppLocale LT  = new AppLocale(Language.LT, null);
 private static final AppLocale LV  = new AppLocale(Language.LV, null);
 private static final AppLocale MS  = new AppLocale(Language.MS, null);
 private static final AppLocale NB  = new AppLocale(Language.NB, null);
 private static final AppLocale NL  = new AppLocale(Language.NL, null);
 private static final AppLocale PL  = new AppLocale(Language.PL, null);
 private static final AppLocale PT  = new AppLocale(Language.PT, null);
 private static final AppLocale PT_BR = new AppLocale(Language.PT, Country.BR);
 private static final AppLocale RO  = new AppLocale(Language.RO, null);
 private static final AppLocale RU  = new AppLocale(Language.RU, null);
 private static final AppLocale SK  = new AppLocale(Language.SK, null);
 private static final AppLocale SL  = new AppLocale(Language.SL, null);
 private static final AppLocale SV  = new AppLocale(Language.SV, null);
 private static final AppLocale SQ  = new AppLocale(Language.SQ, null);
 private static final AppLocale TH  = new AppLocale(Language.TH, null);
 private static final AppLocale TL  = new AppLocale(Language.TL, null);
 private static final AppLocale TR  = new AppLocale(Language.TR, null);
 private static final AppLocale UK  = new AppLocale(Language.UK, null);
 private static final AppLocale VI  = new AppLocale(Language.VI, null);
 private static final AppLocale ZH  = new AppLocale(Language.ZH, null);
 private static final AppLocale ZH_HK = new AppLocale(Language.ZH, Country.HK);
 private static final AppLocale ZH_TW = new AppLocale(Language.ZH, Country.TW);
 /**
  * These four pairs sit in ALL_LOCALES after ALL_BASE, so parse and of can find them, but VALUES
  * does not offer them, and getDefault swaps each of them for EN.
  */
 public static final AppLocale CO = new AppLocale(Language.CO, Country.DE); 
 public static final AppLocale GEORGIA = new AppLocale(Language.HU, Country.GE); 
 public static final AppLocale NIGERIA = new AppLocale(Language.LO, Country.NG); 
 public static final AppLocale SAO_TOME = new AppLocale(Language.LO, Country.ST); 
 /**
  * Aliases hold the same instances, so both == and equals hold between each alias and its target.
  */
 public static final AppLocale COLOMBIA = CO;
 public static final AppLocale SERBIAN_CYRILLIC = SERBIAN;

 /**
  * current, forCode and system pass straight through to getCurrent, parse and loadSystemLocale.
  */
 public static AppLocale current() {
  return getCurrent();
 }

 public static AppLocale forCode(String code) {
  return parse(code);
 }

 public static AppLocale system() {
  return loadSystemLocale();
 }

 /**
  * Throws NullPointerException with the message locale for null and does nothing for any other
  * value.
  */
 public static void checkValid(AppLocale locale) {
  if (locale == null) {
   throw new NullPointerException("locale");
  }
 }


 /**
  * Holds 47 entries in list order; the static block copies them into ALL_LOCALES[1..47], and
  * VALUES is this same array.
  */
 public static final AppLocale[] ALL_BASE = {
  EN,
  AR,
  BG,
  CS,
  DA,
  DE,
  EL,
  EN_AU,
  EN_GB,
  ES,
  ES_XL,
  ET,
  FA,
  FI,
  FR,
  HE,
  HI,
  HR,
  HU,
  ID,
  IT,
  JA,
  KA,
  KO,
  LT,
  LV,
  MS,
  NB,
  NL,
  PL,
  PT,
  PT_BR,
  RO,
  RU,
  SK,
  SL,
  SERBIAN,
  SV,
  SQ,
  TH,
  TL,
  TR,
  UK,
  VI,
  ZH,
  ZH_HK,
  ZH_TW
 };

 /**
  * Sized 52 = 1 for DEFAULT + 47 from ALL_BASE + 4 extra pairs; adding to ALL_BASE without growing
  * this makes the static block throw ArrayIndexOutOfBoundsException during class initialization.
  */
 public static final AppLocale[] ALL_LOCALES = new AppLocale[52];

 static {
  // DEFAULT takes slot 0; its null language makes the parse loop skip it.
  ALL_LOCALES[0] = DEFAULT;

  for (int i = 0; i < ALL_BASE.length; i++) {
   ALL_LOCALES[1 + i] = ALL_BASE[i];
  }

  // these locales are known but not part of ALL_BASE
  ALL_LOCALES[ALL_BASE.length + 1] = CO;
  ALL_LOCALES[ALL_BASE.length + 2] = GEORGIA;
  ALL_LOCALES[ALL_BASE.length + 3] = NIGERIA;
  ALL_LOCALES[ALL_BASE.length + 4] = SAO_TOME;
 }

 /**
  * The choosable locales, in list order after the "none" entry.
  */
 public static final AppLocale[] VALUES = ALL_BASE;

 /**
  * Null until getCurrent or setCurrent runs; it is written under LOCK, and getCurrent reads it
  * once without the lock and then rechecks inside.
  */
 public static AppLocale CURRENT = null;

 /**
  * Does no checks, so either part may be null; an instance made here is not the table entry, so
  * locales should be compared with equals rather than ==.
  */
 public AppLocale(Language l, Country c) {
  this.language = l;
  this.country = c;
 }

	/**
	 * Double-checked lazy load: the unlocked read serves the common case, and the second read
	 * inside LOCK keeps two threads from both loading.
	 */
	public static AppLocale getCurrent() {
		AppLocale loc = CURRENT;
		if (loc == null) {
			synchronized (LOCK) {
				loc = CURRENT;
				if (loc == null) {
					// EN is stored before loading, so any read of CURRENT while loadSystemLocale
					// runs, including a reentrant call on this thread, gets EN instead of null and
					// starts no second load.
					CURRENT = EN;
					CURRENT = loc = loadSystemLocale();
				}
			}
		}
		return loc;
	}

 /**
  * Starts from the current locale and swaps the four extra pairs for EN. It then fills a null or
  * EN language, and a null or US country, from the preferences locale when it has one. For
  * example, current EN with no country and a preferences locale of DE with no country gives DE and
  * null, and of returns the DE entry.
  */
 public static AppLocale getDefault() {
  AppLocale loc = getCurrent();
  if (CO.equals(loc) || GEORGIA.equals(loc) || NIGERIA.equals(loc) || SAO_TOME.equals(loc)) {
   loc = EN;
  }

  Language l = loc.language;
  if (l == null || l == Language.EN) {
   if (GameContext.getInstance().getPreferences().getLocale() != null &&
           GameContext.getInstance().getPreferences().getLocale().language != null)
    l = GameContext.getInstance().getPreferences().getLocale().language;
  }
  if ((l == null || l == Language.EN) && GameContext.getInstance().localeSource != null)
   GameContext.getInstance().localeSource.getClass();

  Country c = loc.country;
  if (c == null || c == Country.US) {
   if (GameContext.getInstance().getPreferences().getLocale() != null &&
           GameContext.getInstance().getPreferences().getLocale().country != null)
    c = GameContext.getInstance().getPreferences().getLocale().country;
  }
  if ((c == null || c == Country.US) && GameContext.getInstance().localeSource != null)
   GameContext.getInstance().localeSource.getClass();

  return of(l, c);
 }

 public static AppLocale loadSystemLocale() {
  if (GameContext.getInstance().localeSource != null) {
   GameContext.getInstance().localeSource.getClass();
  }
  // Returns the preferences locale as stored, or DEFAULT when there is none.
  AppLocale loc = GameContext.getInstance().getPreferences().getLocale();
  return loc != null ? loc : DEFAULT;
 }

	/**
	 * Scans ALL_LOCALES first. The first two characters must equal the language code exactly, case
	 * included, while country letters are lower-cased before they are compared with the country
	 * code. A two-character code only matches an entry without a country. A longer code only
	 * matches an entry with a country, read at positions 2–3 as toCode joins it, or at 3–4 after a
	 * separator as toUnderscoreTag writes it.
	 */
	public static AppLocale parse(String code) {
		if (code == null) return null;
		if (code.length() < 2) return DEFAULT;
		for (int i = 0; i < ALL_LOCALES.length; i++) {
			AppLocale candidate = ALL_LOCALES[i];
			Language lang = candidate.language;
			Country cc = candidate.country;
			Language langCheck = candidate.language;
			if (lang != null && code.charAt(0) == langCheck.code.charAt(0)
					&& code.charAt(1) == langCheck.code.charAt(1)) {
				if (code.length() == 2) {
					if (cc == null)
						return candidate;
				} else if (cc != null) {
					if (code.length() >= 4) {
						char c0 = StringUtils.toLowerChar(code.charAt(2));
						char c1 = StringUtils.toLowerChar(code.charAt(3));
						if (c0 == cc.code.charAt(0) && c1 == cc.code.charAt(1)) {
							return candidate;
						}
					}
					// For a code of the form "xx-yy", the check above compares "-y" and fails, and
					// this one compares "yy".
					if (code.length() >= 5) {
						char c0 = StringUtils.toLowerChar(code.charAt(3));
						char c1 = StringUtils.toLowerChar(code.charAt(4));
						if (c0 == cc.code.charAt(0) && c1 == cc.code.charAt(1)) {
							return candidate;
						}
					}
				}
			}
		}
		// No entry matched. The language comes from the first two characters, and the country from
		// positions 2–3 or, failing that, 3–4. A three-character code reaches here with no
		// country, so of looks up its language alone.
		final Language tmp = Language.fromCode(code.substring(0, 2));
		Country tmpcc = null;
		if (code.length() >= 4) {
			tmpcc = Country.fromCode(code.substring(2, 4));
		}
		if (tmpcc == null && code.length() >= 5) {
			tmpcc = Country.fromCode(code.substring(3, 5));
		}
		return of(tmp, tmpcc);
	}

 public static void setCurrent(AppLocale loc) {
  // Null means reload from the preferences; that load runs outside the lock, and only the write is
  // guarded.
  if (loc == null)
   loc = loadSystemLocale();

  synchronized (LOCK) {
   CURRENT = loc;
  }
 }

 /**
  * Linear scan that compares both parts by reference; pairs missing from the table, such as
  * SERBIAN_LATIN's, get a new instance on every call.
  */
 public static AppLocale of(Language l, Country c) {
  for (int i = 0; i < ALL_LOCALES.length; i++) {
   AppLocale candidate = ALL_LOCALES[i];
   if (l == candidate.language && c == candidate.country) {
    return candidate;
   }
  }

  return new AppLocale(l, c);
 }

 /**
  * Guards the writes to CURRENT in getCurrent and setCurrent.
  */
 public static final Object LOCK = new Object();

 /**
  * A null argument orders after this locale. With equal languages, a locale with a country sorts
  * before one without, and countries use their own compareTo. Otherwise a null language sorts
  * last, and other pairs use Language.compareTo. Two locales with null language take the
  * equal-language branch.
  */
 public final int compareLocale( AppLocale other) {
  if (other == null) {
   return -1;
  }
  Language otherLanguage = other.language;
  Language ownLanguage = this.language;
  if (ownLanguage == otherLanguage) {
   Country c1 = this.country;
   Country c2 = other.country;
   if (c2 == null) {
    if (c1 == null) {
     return 0;
    } else {
     return -1;
    }
   } else if (c1 == null) {
    return 1;
   } else {
    return c1.compareTo(c2);
   }
  } else if (otherLanguage == null) {
   return -1;
  } else if (ownLanguage == null) {
   return 1;
  } else {
   return ownLanguage.compareTo(otherLanguage);
  }
 }

	/**
	 * Casts the argument, so comparing with a non-AppLocale throws ClassCastException.
	 */
	public final int compareTo( Object other) {
		return compareLocale((AppLocale) other);
	}

 /**
  * Compares both parts by reference, in step with of and hashCode, so a fresh instance from of
  * equals the table entry for the same pair.
  */
 public final boolean equals(Object other) {
  if (!(other instanceof AppLocale)) {
   return false;
  } else {
   AppLocale locale = (AppLocale) other;
   Language ownLanguage = this.language;
   Language otherLanguage = locale.language;
   if (ownLanguage != otherLanguage) {
    return false;
   } else {
    Country ownCountry = this.country;
    return ownCountry == locale.country;
   }
  }
 }

 public final String getCode() {
  return toCode();
 }

 /**
  * Joins the language code and country code with no separator. A country without a language is
  * dropped, giving an empty string. parse reads the country of this joined form at positions 2–3.
  */
 public final String toCode() {
  String tmp = "";
		Language lang = this.language;
		if (lang != null) {
			tmp = lang.code;
			Country tmpco = this.country;
			if (tmpco != null) {
				tmp += tmpco.code;
			}
		}
  return tmp;
 }

	/**
	 * Same shape as toCode with a dash between the parts, but the country part comes from
	 * getCode(true) instead of the code field.
	 */
	public final String toDashTag() {
		Language lang = this.language;
		if (lang != null) {
			String tmp = lang.code;
			Country tmpco = this.country;
			if (tmpco != null) {
				StringBuilder builder = new StringBuilder();
				builder = builder.append(tmp);
				builder.append('-');
				tmp = tmpco.getCode(true);
				builder = builder.append(tmp);
				tmp = builder.toString();
			}
			return tmp;
		} else {
			return "";
		}
	}

 /**
  * XOR of the two parts' hashes, with 0 for a missing part, consistent with equals; DEFAULT hashes
  * to 0.
  */
 public final int hashCode() {
  int languageHash;
  Language tmp1;
  if ((tmp1 = this.language) != null) {
   languageHash = tmp1.hashCode();
  } else {
   languageHash = 0;
  }

  Country tmp2;
  int countryHash;
  if ((tmp2 = this.country) != null) {
   countryHash = tmp2.hashCode();
  } else {
   countryHash = 0;
  }

  return languageHash ^ countryHash;
 }

 /**
  * Language code, underscore, then the country code field; parse finds the country of this form at
  * positions 3–4.
  */
 public final String toUnderscoreTag() {
  String tmp = "";
		Language lang = this.language;
		if (lang != null) {
			tmp = lang.code;
			Country tmpco = this.country;
			if (tmpco != null) {
				StringBuilder builder = new StringBuilder();
				builder = builder.append(tmp);
				builder.append('_');
				tmp = tmpco.code;
				builder = builder.append(tmp);
				tmp = builder.toString();
			}
		}
  return tmp;
 }

 /** The display name of a locale for a viewer (getDisplayName), as the translation statistics list it. */
 public static String displayName(AppLocale locale, AppLocale viewer) {
  // A null locale throws NullPointerException here.
  return locale.getDisplayName(viewer);
 }

 /**
  * SERBIAN_LATIN gets its own name: Srpski for a viewer whose language is SR, otherwise the
  * localized language name followed by the translated word latin in parentheses. Other locales
  * show the localized language name, plus the localized country name in parentheses when there is
  * one. A locale without a language shows the translated undefined text.
  */
 public final String getDisplayName(AppLocale other) {
  if (SERBIAN_LATIN.equals(this)) {
   if (other != null && other.language == Language.SR)
    return "Srpski";
   else {
    StringBuilder builder = new StringBuilder().append(CallbackAdapter.localize(other, this.language.displayName)).append(" (");
    return StringHelper.appendTranslated(Localizer.instance, "latin[i18n]: latin", builder, ")");
   }
  }
  if (this.language != null) {
   String result = CallbackAdapter.localize(other, this.language.displayName);
   if (this.country != null) {
    result += " (" + CallbackAdapter.localize(other, this.country.displayName) + ")";
   }
   return result;
  } else {
   return Localizer.instance.translateFor(other, "undefined[i18n]: undefined");
  }
 }

 /** The display name for a viewer in the given locale, as the catalog items print it. */
 public final String format(AppLocale viewer) {
  return this.getDisplayName(viewer);
 }

 /**
  * Returns toCode, the joined form.
  */
 public final String toString() {
  return this.toCode();
 }

}
