package unnamed;

public abstract class MarkupText
{
// -------------------------
// statics.
// -------------------------

  /** We use a dictionary for icon-matching. */
  public static final Context4 dictionary = new Context4((byte) 0);
  /** The same dictionary, under the names that callers read it by. */
  public static final Context4 context = dictionary, resolver = dictionary, defaultContext = dictionary;

  /** Scale for creating markup string "icons". */
  public static final byte scale = 2;

// -------------------------
// textual utilities.
// -------------------------

  public static String defaultText() {
    return AppContext.resolveTimed(TextUtils2.toStringArray(AnimatedText.DOT_FRAMES), 500L);
  }

  public static CharSequence toCharSequence(String s) {
    return GameUtil.parseText(s, dictionary, Layoutable.CODEC);
  }

  /** The markup of a text that is already a char sequence, parsed as toCharSequence(String). */
  public static CharSequence toCharSequence(CharSequence s) {
    return toCharSequence(s.toString());
  }

  /** The text with the separator put between its characters, as StringUtils.interleave. */
  public static CharSequence toCharSequence(String s, char separator) {
    return StringUtils.interleave(s, separator);
  }

  public static CharSequence parse(String s) {
    return toCharSequence(s);
  }

  public static CharSequence parseMarkup(String s) {
    return toCharSequence(s);
  }

  /**
   * Markup made ready to show in a label: the text with its tags (icon references, tints) parsed,
   * as the funding labels show their coin icon and tinted amount.
   */
  public static CharSequence render(String s) {
    return toCharSequence(s);
  }

  /** Makes braces in literal text show as text instead of being read as tags. */
  public static String escape(String s) {
    return TextMarkup.escape(s);
  }

  /** If a piece of text contains unadorned words that match any of the created icons, we
      convert those words into images.
      * @return the same string, with any matches decorated as image links */
  public static String expandWords(String s)
  {
    // The index only moves forward, by one past a space or to the end of a word, so the loop ends
    // even when words are replaced.
    for(int i=0; i < s.length(); )
    {
      if(s.charAt(i) != ' ' && s.charAt(i) != '\n')
      {
        // Get the word.
        // . start.
        int j = i+1, x;
        // . end.  Tricky: we have to break on any significant marker, like "{URL".
        x = s.indexOf(' ', j);
        // A word ends at the first space, newline or '{' after its first character, or at the end
        // of the string. For example, "cat{LINK:x}" yields the word "cat".
        if(x < 0) x = s.length();
        int a = s.indexOf('\n', j);
        if(a >= 0 && a < x) x = a;
             a = s.indexOf('{', j);
        if(a >= 0 && a < x) x = a;
        // Since j is i+1, the word always has at least one character, and it may itself start with
        // '{'.
        String word = s.substring(i, x);

        // Replace the word if it names a registered icon, and continue after the replacement.
        if(dictionary.cache.containsKey(word)) {
          word             = Context4.toRefTag(word);
          String front     = s.substring(0, i);
          String rear      = s.substring(x);
          s                = new StringBuilder(front).append(word).append(rear).toString();
          // Resume after the inserted tag so its text is never matched again as a word.
          x                = i + word.length();
        }
        i = x;
      }
      else i++;       // skipping spaces.
    }
    return s;
  }

  /** Decorates markup, replacing URLs and mail addresses with hyperlinks,
      '**blah**' with {BOLD}blah{/BOLD}, etc.  This doesn't emulate Markdown; anything
      more complicated and we really need a parser. */
  public static String decorateMarkup(String s)
  {
    String result = s;
    try
    {
      int start, a, b;

      // Replace "/**" with "/@@" so we don't trash doc comments with the bold "**" markup.
      result = result.replace("/**", "/@@");

      // {bold}
      for(start = 0;;)
      {
        // An opening "**" with no closing pair makes everything to the end of the string bold.
        start = result.indexOf("**", start);
        if(start < 0) break;
        a   = start + 2;
        b   = result.indexOf("**", a);
        if(b < 0) b = result.length();
        // For example, "a **b** c" becomes "a {BOLD}b{/BOLD} c". The search restarts at the same
        // start, which now points at the tag.
        result = result.substring(0, start) + "{BOLD}" + result.substring(a,b) + "{/BOLD}" + (b<result.length() ? result.substring(b+2) : "");
      }

      // restore "/**".
      result = result.replace("/@@", "/**");

      // {SKEW}
      for(start = 0;;)
      {
        start = result.indexOf("*|", start);
        if(start < 0) break;
        a   = start + 2;
        // A skew span opens with "*|" and closes with the reversed "|*".
        b   = result.indexOf("|*", a);
        if(b < 0) b = result.length();
        result = result.substring(0, start) + "{SKEW}" + result.substring(a,b) + "{/SKEW}" + (b<result.length() ? result.substring(b+2) : "");
      }

      // {underline}
      for(start = 0;;)
      {
        start = result.indexOf("__", start);
        if(start < 0) break;
        a   = start + 2;
        b   = result.indexOf("__", a);
        if(b < 0) b = result.length();
        result = result.substring(0, start) + "{LINE}" + result.substring(a,b) + "{/LINE}" + (b<result.length() ? result.substring(b+2) : "");
      }

      // {strike}
      for(start = 0;;)
      {
        start = result.indexOf("~~", start);
        if(start < 0) break;
        a   = start + 2;
        b   = result.indexOf("~~", a);
        if(b < 0) b = result.length();
        result = result.substring(0, start) + "{KILL}" + result.substring(a,b) + "{/KILL}" + (b<result.length() ? result.substring(b+2) : "");
      }

      // {CODE}
      for(start = 0;;)
      {
        start = result.indexOf("`", start);
        if(start < 0) break;
        a   = start + 1;
        b   = result.indexOf("`", a);
        if(b < 0) b = result.length();
        // A backtick is one character wide, so the offsets step by 1 here rather than 2.
        result = result.substring(0, start) + "{CODE}" + result.substring(a,b) + "{/CODE}" + (b<result.length() ? result.substring(b+1) : "");
      }

      // {TINT} -- [tag]#text#
      for(start = 0;;)
      {
        // markup as [tag]#text#
        int middle = result.indexOf("]#", start);
        if(middle < 0) break;
        // The tag runs from the nearest '[' before "]#" up to the "]".
        int getB   = result.lastIndexOf("[", middle);
        if(getB < 0) { start = middle + 2; continue; }

        a          = middle + 2;
        b          = result.indexOf("#", a);
        if(b < 0) b = result.length();

        String b4  = result.substring(0, getB);
        String pen = b<result.length()? result.substring(b+1) : "";
        String tag = result.substring(getB+1, middle).toLowerCase();
        CharSequence txt = result.substring(a, b);
        String t = null;
        try {
          // OR-ing in 0xff000000 forces the parsed colour fully opaque.
          t = GameUtils.toHexString(ColorParser.parse(tag) | 0xff000000, true, true);
        }
        catch(Exception ex) {
          AppHelpers.logNotice("Error parsing color: \"" + tag + "\": "+ex);
        }
        // If the colour fails to parse, the tag is dropped and the plain text is kept.
        if(t != null) result = b4 + "{TINT:" + t + "}" + txt + "{/TINT}";
        else          result = b4 + txt;
        // Setting start to the end of the rebuilt prefix means the search resumes in the
        // remainder, which is appended next.
        start          = result.length();
        result        += pen;
      }

      // {LINKs}
      // +. prefix "www.".
      if(result.startsWith("www.")) {
        result = "http://" + result;
      }
      result = TextUtils2.replaceAll(result, "\nwww.", "\nhttp://www.");
      result = TextUtils2.replaceAll(result, " www.", " http://www.");
      result = TextUtils2.replaceAll(result, "}www.", "}http://www.");
      // +. protocol expansion.
      for(start = 0;;)
      {
        // + . find protocol marker.
        int middle = result.indexOf("://", start);
        if(middle < 0) break;

        // + find the protocol boundaries.
        // . + find the start of the protocol.
        //     Starts all letters.
        boolean found = false;
        int firstChar = middle-1;
        while(!found && firstChar>=0)
        {
          char c = result.charAt(firstChar);
          if("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(c) < 0) {
            firstChar++;
            found = true;
          }
          else firstChar--;
        }
        // + if not found, the protocol starts at the start of the string.
        int bound = (found ? firstChar : 0);
        // . handle nesting LINKs.
        if(bound >= 6) {
          int prefix = bound - 6;
          if("{LINK:".equals(result.substring(prefix, prefix+6))) {
            start =           result.indexOf("{/LINK}", bound);
            if(start < 0) start = result.length();
            continue;
          }
        }
        // + find the end of the link.
        // . + if the link has a "[text]" part, end after its "]".
        b       =  TextUtils2.indexOfAnyFrom(middle, result, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n");
        if(b < 0) b = result.length();
        a       = result.indexOf("{", middle);
        if(a >= 0 && a < b) b = a;

        a       = result.indexOf("[", middle);
        // A '[' before the end marks link text. The link then runs through the matching ']', even
        // across spaces.
        if(a >= 0 && a < b) {
          b = result.indexOf("]", a);
          if(b < 0)
            b = result.length();
          else
            b++;
        }
        // . parse.
        String begin = result.substring(0, bound);
        String link  = result.substring(bound, b);
        String end   = result.substring(b);
        // . + if the link has a text, parse it: "link[text]".
        String item = link;
        a = link.indexOf("[");
        if(a >= 0) {
          String target = link.substring(0, a);
          String text   = link.substring(a+1);
            // Drop the closing ']' only if it is present. An unclosed "[" keeps the rest as the
            // text.
            if(text.length() >= 1 && text.charAt(text.length()-1) == ']') {
              text = text.substring(0, text.length()-1);
            }
          item = AppContext.createLink(target, text);
        }
        // + otherwise, use the link for both texts.
        else {
          item = AppContext.createLink(link, link);
        }
        // + rebuild and move on.
        result = begin + item + end;
        // Resume after the inserted link so its own "://" is not matched again.
        start  = begin.length() + item.length();
      }
    }
    catch(Exception ex)
    { AppHelpers.logException("StringDecoratedMarkupNM: error parsing text \""+result+"\"." , ex); }

    // Mailto links.
    int start = 0;
    // This pass runs even if the earlier passes threw, working on whatever they had produced.
    try
    {
      for(;;)
      {
        // . + find the mail marker, if any.
        int middle = result.indexOf("@", start);
        if(middle < 0) break;
        int dot    = result.indexOf('.', middle);
        int a      = TextUtils2.indexOfAnyFrom(middle, result, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n");
        // . needs text right before the marker and a '.' before the next space.
        if(middle             < 1
        || result.charAt(middle-1) == ' '
        || result.charAt(middle-1) == '\n'
        || dot    < 0
        || (a     >= 0
        && a      <= dot) ) {
          start = middle + 1;
          continue;
        }
        // . but not if it's already inside a "{LINK:...}": move past it.
        int linkStart = result.lastIndexOf("{LINK:", middle);
        int be = linkStart >= 0 ? TextUtils2.indexOfAnyFrom(linkStart, result, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n") : -1;
        // The '@' counts as inside an existing link when no whitespace separates it from the last
        // "{LINK:".
        if(linkStart >= 0 && (be < 0 || be > middle)) {
          start = result.indexOf("{/LINK}", middle);
          if(start < 0)
            start = result.length();
          continue;
        }
        // . + find the start of the mail address: after the last space or '}'.
        int begin = TextUtils2.lastIndexOfAnyFrom(middle, result, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n");
        if(begin < 0) begin = 0;
        else          begin++;
        int b   = result.lastIndexOf('}', middle);
        // A '}' after the last whitespace also bounds the address, so a preceding tag is never
        // swallowed.
        if(b > begin) begin = b + 1;
        // . + find the end of the mail address: the next space or '{'.
        int end = TextUtils2.indexOfAnyFrom(middle, result, " \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n");
        if(end < 0) end = result.length();
        a = result.indexOf("{", begin);
        if(a >= 0 && a < end) end = a;

        //        + step back off a trailing punctuation mark.
        a   = end - 1;
        if(a >= 0
        && (result.charAt(a) == '\n'
         || result.charAt(a) == '.'
         || result.charAt(a) == '!'
         || result.charAt(a) == '?'
         || result.charAt(a) == ','
         || result.charAt(a) == ':'
         || result.charAt(a) == ';') )
        {
          end -= 1;
        }

        // . build the hyperlink.
        String addr = result.substring(begin, end);
        String hype = AppContext.createLink("mailto:" + addr, addr);

        // + put it all back together and move on.
        result = result.substring(0, begin) + hype + result.substring(end);
        // Resume after the new link so the '@' inside it is not processed again.
        start  = begin + hype.length();
      }
    }
    catch(Exception ex)
    { AppHelpers.logFailure("StringDecorated: error formatting mail \"" + result + "\".", ex); }

    return result;
  }

// -------------------------
// icons.
// -------------------------

  /** Registers a string-icon association. */
  public static void register(String key, Icon icon) {
    dictionary.cache.put(key, icon);
  }

  /** @param key the image key
      @return the entry created. */
  public static Icon createEntry(Drawable image, String key)
  {
    // pool entry.
    String keyPool = "src".concat(key);
    // The raw image is stored under "src" plus the key, and the Icon under the bare key, both in
    // the same cache.
    dictionary.cache.put(keyPool, image);
    // image link.
    Icon entry = new Icon(image, 1.0F * scale, key);
    dictionary.cache.put(key, entry);
    return entry;
  }
}
