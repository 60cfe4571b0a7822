/*
 * Resolves icon links into drawables, builds screens from one shared cache map, and orders tracked
 * content. The static to*Tag helpers write "{ICON:kind:value}" tags, and find parses the inner
 * link back by its prefix. The same cache holds drawables under ref names, screen providers under
 * their type keys, and Pairs under tracker keys that combine reads. Providers are filled lazily by
 * getCachedFont or up front by register. Those two methods synchronize on this object, while find
 * and combine read the map without that lock.
 */
package unnamed;

public final class Context4 implements TextLookup, ContentComparator, Engine, IconLinkResolver, ErrorHandler {
  /**
   * Either built by the byte constructor or handed in by the other constructor.
   */
  public final ProbingObjectMap cache;
  /**
   * The connection whose batch queue the dispatch flush (DispatchTask, through GameHolder.owner)
   * sends; nothing assigns it yet.
   */
  public ConnectionManager conn;

  /**
   * Every variant builds the same map with argument 128, so the byte does not change the result.
   */
  public Context4(byte variant) {
    switch (variant) {
      case 1:
        cache = new ProbingObjectMap(128);
        return;
      default:
        cache = new ProbingObjectMap(128);
        return;
    }
  }

  public final static String toAidTag(final IconId icon) {
    return "{ICON:aid:" + icon.key + "}";
  }

  /**
   * A null key is written as ANY_KEY's code, and marked appends "&", which find reads back as the
   * marked flag; code 13 marked gives "{ICON:key:13&}".
   */
  public final static String toKeyTag(final KeyCode key, boolean marked) {
    final StringBuilder stringbuilder = new StringBuilder();
    stringbuilder.append("{ICON:key:");

    KeyCode keycode;
    if (key != null) {
      keycode = key;
    } else {
      keycode = KeyCode.ANY_KEY;
    }

    stringbuilder.append(keycode.code);
    return stringbuilder.append(marked ? "&" : "").append("}").toString();
  }

  public final static String toRefTag(final String ref) {
    return "{ICON:ref:" + AppContext.escape(ref) + "}";
  }

  @Override
  public final Drawable find(final String link) {
    if (link == null) {
      return null;
    }
    // The Base64 text after the prefix becomes image bytes; any decode or wrap failure is logged
    // and yields null.
    if (link.startsWith("bin:")) {
      try {
        return ImageResource.wrapBytes(Base64Codec.decode(link.substring(4)));
      } catch (Exception exception1) {
        UiFactory.logNotice("Lookup error parsing pict \"" + link + "\".");
        return null;
      }
    }
    if (link.startsWith("ref:")) {
      // Looks the name up in the shared cache, so an entry stored there under that name must be a
      // Drawable or this cast fails.
      return (Drawable) this.cache.get(link.substring(4));
    }
    IconId iconId;
    if (link.startsWith("aid:")) {
      final String s = link.substring(4);
      int i = 0;

      // Linear search of IconId.VALUES for the key after "aid:"; iconId is left null when nothing
      // matches.
      while (true) {
        if (i >= IconId.VALUES.length) {
          iconId = null;
          break;
        }
        iconId = IconId.VALUES[i];
        if (iconId.key.equals(s)) {
          break;
        }
        ++i;
      }

      if (iconId != null) {
        // The region table is indexed by the icon's ordinal, so it needs an entry for every IconId
        // value.
        return new TextSpinnerItem(MapTiles.regions[iconId.ordinal()], 2.0F, (byte) 0);
      } else {
        UiFactory.logNotice("Lookup error parsing aid \"" + link + "\".");
        return null;
      }
    } else if (link.startsWith("key:")) {
      try {
        boolean flag = false;
        String s3 = link.substring(4);
        int j;
        // For "key:13&" this parses 13 with flag true; a non-numeric code throws and is caught
        // below.
        if (s3.endsWith("&")) {
          j = Integer.parseInt(s3.substring(0, s3.length() - 1));
          flag = true;
        } else {
          j = Integer.parseInt(s3);
        }

        // Codes with no KeyCode fall back to ANY_KEY instead of failing.
        KeyCode keycode1 = KeyCode.fromCode(j);
        if (keycode1 == null) {
          keycode1 = KeyCode.ANY_KEY;
        }

        return new TextSpinnerItem(UiFactory.createKeyIcon(keycode1, flag), 2.0F, (byte) 1);
      } catch (Exception exception) {
        UiFactory.logNotice("Lookup error parsing pict \"" + link + "\".");
        return null;
      }
    } else {
      // Any other prefix, including a link with none, is logged and yields null.
      UiFactory.logNotice("Icon link not recognized: \"" + link + "\".");
      return null;
    }
  }

  /**
   * Only the provider is cached: key.getSettings() runs once per key, but create(this) runs on
   * every call. The method is synchronized so two threads cannot both miss and store different
   * providers for one key.
   */
  public final synchronized DelegatingWrapper getCachedFont(final GameUtil font) {
    ScreenProvider fontsettings = (ScreenProvider) this.cache.get(font);
    if (fontsettings == null) {
      fontsettings = font.getSettings();
      this.cache.put(font, fontsettings);
    }

    return fontsettings.create(this);
  }

  /** The view for a key, as getCachedFont builds it. */
  public final DelegatingWrapper get(final GameUtil type) {
    return getCachedFont(type);
  }

  /** The view for a key, as getCachedFont builds it (the statistics screen finds its panel slot so). */
  public final DelegatingWrapper find(final GameUtil type) {
    return getCachedFont(type);
  }

  /** The screen for a key, as getCachedFont builds it. */
  public final DelegatingWrapper getScreen(final GameUtil type) {
    return getCachedFont(type);
  }

  /** The screen for a key, as getCachedFont builds it. */
  public final DelegatingWrapper resolve(final GameUtil type) {
    return getCachedFont(type);
  }

  /** The view for a key, as getCachedFont builds it, under the other names its callers ask it by. */
  public final DelegatingWrapper lookup(final GameUtil type) {
    return getCachedFont(type);
  }

  public final DelegatingWrapper create(final GameUtil type) {
    return getCachedFont(type);
  }

  public final DelegatingWrapper getService(final GameUtil type) {
    return getCachedFont(type);
  }

  public final DelegatingWrapper obtain(final GameUtil type) {
    return getCachedFont(type);
  }

  /** The translation of a text key; the dictionary hands text keys to the current localizer. */
  public final String translate(final String key) {
    return LogSettings.dictionary.translate(key);
  }

  /** The theme that screens resolved here build their widgets from: the current one. */
  public final ThemeFactory getTheme() {
    return AppContext.theme;
  }

  /**
   * Stores the provider under its own type and replaces any provider cached there, so later
   * lookups of that type use it.
   */
  public final synchronized void register(final ScreenProvider provider) {
    this.cache.put(provider.getType(), provider);
  }

  @Override
  public final ComparisonOrder combine(final Content first, final Content second) {
    // Untracked content sorts before tracked content, and two untracked items compare equal.
    if (!(first instanceof TrackedContent)) {
      if (!(second instanceof TrackedContent)) {
        return CompareResult.EQUAL;
      }
      return CompareResult.A_BEFORE_B;
    } else if (!(second instanceof TrackedContent)) {
      return CompareResult.B_BEFORE_A;
    } else {
      final ProgressTracker2 versionedosp = ((TrackedContent) first).tracker;
      final ProgressTracker2 versionedosp1 = ((TrackedContent) second).tracker;

      final ProbingObjectMap map = cache;
      // Each tracker key must map to a Pair in the cache whose first is a MatchState and whose
      // second is a DateTime or null.
      MatchState state = (MatchState) ((Pair) map.get(versionedosp.key)).first;
      MatchState state1 = (MatchState) ((Pair) map.get(versionedosp1.key)).first;
      // Within the same state, items run by time with the earliest first and undated items after
      // dated ones; an earlier dt1 gives A_BEFORE_B.
      if (state == state1) {
        final DateTime dt1 = (DateTime) ((Pair) map.get(versionedosp.key)).second;
        final DateTime dt2 = (DateTime) ((Pair) map.get(versionedosp1.key)).second;
        if (dt1 == null) {
          if (dt2 == null) {
            return CompareResult.EQUAL;
          }
          return CompareResult.B_BEFORE_A;
        } else {
          if (dt2 == null) {
            return CompareResult.A_BEFORE_B;
          }
          if (dt1.isSameInstant(dt2)) {
            return CompareResult.EQUAL;
          } else if (dt1.isAfter(dt2)) {
            return CompareResult.B_BEFORE_A;
          } else {
            return CompareResult.A_BEFORE_B;
          }
        }
      } else {
        // With different states, the lower MatchState ordinal comes first.
        if (state.ordinal() < state1.ordinal()) {
          return CompareResult.A_BEFORE_B;
        }
        return CompareResult.B_BEFORE_A;
      }
    }
  }

  /**
   * Shares the given map instead of building its own.
   */
  public Context4(final ProbingObjectMap cache) {
    this.cache = cache;
  }
}
