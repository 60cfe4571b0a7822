/*
 * Describes and converts the brace markup used in texts, where tags look like {BOLD}...{/BOLD} or
 * carry an argument such as {TINT:ARGB}. The single instance holds one TagInfo per supported tag
 * with a localized help text; tagNames turns these into a one-column document, and findTag looks a
 * tag up by name. Static helpers escape and unescape literal text through the replacements map.
 * toBbCode, toHtml and toMarkdown rewrite tags by plain string replacement and pass the result to
 * MarkupSupport.finish. The static block must fill replacements before creating the instance,
 * because the constructor calls escape.
 */
package unnamed;

public final class TextMarkup implements MarkupFormatter {

   /**
    * Characters to escape in literal text (left).
    * They are replaced by theyr escaped variant (right).
    */
   public static final PropertyMap replacements;
   
   /**
    * Tags in the order given below; tagNames walks this list from the start, findTag from the end.
    */
   public final ObjectList tags;

   /**
    * Each TagInfo gets the tag name, a help text and a boolean. The help text comes from
    * LocalizedMessage.format, where {0} is the escaped tag syntax and {1} and {2} are the styled,
    * escaped opening and closing tags. The boolean is true only for WRAP, TIME, ICON and LOOP, the
    * four whose examples have no closing tag.
    */
   public TextMarkup() {
      TagInfo WRAP, TIME, BOLD, SKEW, LINE, KILL, TINT, FILL,
              LINK, ICON, ROLL, RISE, FADE, GLOW, WINK, WIPE,
              WAVE, VIBE, LOOP, MONO, CODE;
      
      final IconLinkResolver dictionary = MarkupText.dictionary;
      
      // Escaping makes the example show as literal text rather than being read as markup, e.g.
      // {WRAP} becomes ^[WRAP^].
      WRAP = new TagInfo("WRAP", LocalizedMessage.format(
         "TagWRAPDetailsETC[i18n]: {CODE}{0}{/CODE}: line break {1} (in addition to '\\n').",
         (Object)TextMarkup.escape("{WRAP}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{WRAP}"))
      ),true);
      
      TIME = new TagInfo("TIME",LocalizedMessage.format(
         "TagTIMEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1} is local time {TIME:00:00}.",
         (Object)TextMarkup.escape("{TIME:<UTC>}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{TIME:00:00}"))
      ),true);
      
      BOLD = new TagInfo("BOLD",LocalizedMessage.format(
         "TagBOLDDetailsETC[i18n]: {CODE}{0}{/CODE}: produces {1}{BOLD}bold text{/BOLD}{2}.",
         (Object)TextMarkup.escape("{BOLD}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{BOLD}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/BOLD}"))
      ),false);
      
      SKEW = new TagInfo("SKEW",LocalizedMessage.format(
         "TagSKEWDetailsETC[i18n]: {CODE}{0}{/CODE}: produces {1}{SKEW}italics{/SKEW}{2}.",
         (Object)TextMarkup.escape("{SKEW}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{SKEW}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/SKEW}"))
      ),false);
      
      LINE = new TagInfo("LINE",LocalizedMessage.format(
         "TagLINEDetailsETC[i18n]: {CODE}{0}{/CODE}: produces {1}{LINE}underlined text{/LINE}{2}.",
         (Object)TextMarkup.escape("{LINE}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{LINE}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/LINE}"))
      ),false);
      
      KILL = new TagInfo("KILL",LocalizedMessage.format(
         "TagKILLDetailsETC[i18n]: {CODE}{0}{/CODE}: produces {1}{KILL}strikethrough text{/KILL}{2}.",
         (Object)TextMarkup.escape("{KILL}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{KILL}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/KILL}"))
      ),false);
      
      TINT = new TagInfo("TINT",LocalizedMessage.format(
         "TagTINTDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{TINT:ffffa0ff}coloring{/TINT}{2}.",
         (Object)TextMarkup.escape("{TINT:<ARGB>[|M]}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{TINT:ffffa0ff}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/TINT}"))
      ),false);
      
      FILL = new TagInfo("FILL",LocalizedMessage.format(
         "TagFILLDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{FILL:ff404040}fill{/FILL}{2}.",
         (Object)TextMarkup.escape("{FILL:<ARGB>}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{FILL:ff404040}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/FILL}"))
      ),false);
      
      LINK = new TagInfo("LINK",LocalizedMessage.format(
         "TagLINKDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{LINK:http://url.com}links{/LINK}{2}.",
         (Object)TextMarkup.escape("{LINK:<URL>}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{LINK:http://url.com}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/LINK}"))
      ),false);

      ICON = new TagInfo("ICON",LocalizedMessage.format(
         "TagICONDetailsETC[i18n]: {CODE}{0}{/CODE}: icons {1} = {ICON:ref::-D}.",
         (Object)TextMarkup.escape("{ICON:<REF>}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{ICON:ref::-D}"))
      ),true);
      
      ROLL = new TagInfo("ROLL",LocalizedMessage.format(
         "TagROLLDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{ROLL}rolling text{/ROLL}{2}.",
         (Object)TextMarkup.escape("{ROLL[:<WAIT>]}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{ROLL}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/ROLL}"))
      ),false);
      
      RISE = new TagInfo("RISE",LocalizedMessage.format(
         "TagRISEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{RISE}rising text{/RISE}{2}.",
         (Object)TextMarkup.escape("{RISE[:<WAIT>]}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{RISE}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/RISE}"))
      ),false);
      
      FADE = new TagInfo("FADE", LocalizedMessage.format(
         "TagFADEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{FADE:0.5}fade{/FADE}{2}.",
         (Object)TextMarkup.escape("{FADE[:<A-MIN>[|<TIME>]]}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{FADE:0.5}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/FADE}"))
      ), false);
      
      GLOW = new TagInfo("GLOW", LocalizedMessage.format(
         "TagGLOWDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{GLOW}glow{/GLOW}{2}.",
         (Object)TextMarkup.escape("{GLOW[:<ARGB>[|<TIME>]]}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{GLOW}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/GLOW}"))
      ), false);
      
      WINK = new TagInfo("WINK",LocalizedMessage.format(
         "TagWINKDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{WINK}blinking{/WINK}{2}.",
         (Object)TextMarkup.escape("{WINK[:<ARGB>[|<TIME>]]}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{WINK}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/WINK}"))
      ), false);
      
      WIPE = new TagInfo("WIPE",LocalizedMessage.format(
         "TagWIPEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{WIPE}shining{/WIPE}{2}.",
         (Object)TextMarkup.escape("{WIPE[:<ARGB>[|<WAIT>]]}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{WIPE}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/WIPE}"))
      ), false);
      
      WAVE = new TagInfo("WAVE",LocalizedMessage.format(
         "TagWAVEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{WAVE}waving text{/WAVE}{2}.",
         (Object)TextMarkup.escape("{WAVE}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{WAVE}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/WAVE}"))
      ), false);
      
      VIBE = new TagInfo("VIBE",LocalizedMessage.format(
         "TagVIBEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{VIBE}shaking text{/VIBE}{2}.",
         (Object)TextMarkup.escape("{VIBE}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{VIBE}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/VIBE}"))
      ), false);
      
      LOOP = new TagInfo("LOOP", LocalizedMessage.format(
         "TagLOOPDetailsETC[i18n]: {CODE}{0}{/CODE}: {1} = {LOOP:120|x|o}.",
         (Object)TextMarkup.escape("{LOOP:<SPAN>|..|..[|..]*}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{LOOP:120|x|o}"))
      ), true);
      
      MONO = new TagInfo("MONO",LocalizedMessage.format(
         "TagMONODetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{MONO}monospaced{/MONO}{2}.",
         (Object)TextMarkup.escape("{MONO}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{MONO}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/MONO}"))
      ),false);
      
      CODE = new TagInfo("CODE",LocalizedMessage.format(
         "TagCODEDetailsETC[i18n]: {CODE}{0}{/CODE}: {1}{CODE}coded text{/CODE}{2}.",
         (Object)TextMarkup.escape("{CODE}"),
         (Object)MarkupSupport.styled(TextMarkup.escape("{CODE}")),
         (Object)MarkupSupport.styled(TextMarkup.escape("{/CODE}"))
      ),false);
      
      // The array order fixes the row order of tagNames.
      this.tags = new ObjectList(new TagInfo[] {
         WRAP,TIME,
         BOLD,SKEW,LINE,KILL, TINT,FILL,LINK,
         ICON,
         ROLL,RISE,FADE, GLOW,WINK,WIPE,WAVE,VIBE,LOOP,
         MONO,CODE,
      });
   }
   
   /**
    * Undoes escape by walking the replacement pairs backwards, turning each escaped form back into
    * its character. "^" is the map's first key (it is inserted first and also sorts first), so
    * "^'" is restored last. That way a "^" it brings back cannot join a following character into
    * another escaped pair. Null comes back as null.
    */
   public static String unescape(String text) {
      if (text != null) {
         for (int index = TextMarkup.replacements.size() - 1; index >= 0; --index) {
            String value = TextMarkup.replacements.keyAt(index);
            // Trace: "^'^[" first becomes "^'{" at the "{" pair, then "^{" at the "^" pair, which
            // is the text escape started from.
            text = TextUtils2.replaceAll(text, (String)TextMarkup.replacements.get(value), value);
         }
      }
      return text;
   }
   
   /**
    * Replaces each special character with its escaped form, starting with "^" so that the "^"
    * added for the other characters is not escaped again. For example, "{x}|^" becomes
    * "^[x^]^:^'". Null comes back as null.
    */
   public static String escape(String text) {
      if (text != null) {
         int count = TextMarkup.replacements.size();
         for (int i = 0; i < count; ++i) {
            final String source = TextMarkup.replacements.keyAt(i);
            text = TextUtils2.replaceAll(text, source, (String)TextMarkup.replacements.get(source));
         }
      }
      
      return text;
   }
   
   /**
    * Paired tags map one to one onto BB tags, and {WRAP} becomes a newline. TINT and LINK carry an
    * argument, so their openings are rewritten one at a time, always searching from index 0, until
    * none is left or the first is unclosed. Tags with no BB form, such as ICON or ROLL, remain in
    * the text. On an exception the failure is logged and the text as converted so far is returned.
    */
   public static String toBbCode(String text) {
      try {
         text = TextUtils2.replaceAll(text, "{WRAP}", "\n");
         text = TextUtils2.replaceAll(text, "{BOLD}", "[b]");
         text = TextUtils2.replaceAll(text, "{/BOLD}", "[/b]");
         text = TextUtils2.replaceAll(text, "{SKEW}", "[i]");
         text = TextUtils2.replaceAll(text, "{/SKEW}", "[/i]");
         text = TextUtils2.replaceAll(text, "{LINE}", "[u]");
         text = TextUtils2.replaceAll(text, "{/LINE}", "[/u]");
         text = TextUtils2.replaceAll(text, "{KILL}", "[s]");
         text = TextUtils2.replaceAll(text, "{/KILL}", "[/s]");
         text = TextUtils2.replaceAll(text, "{MONO}", "[mono]");
         text = TextUtils2.replaceAll(text, "{/MONO}", "[/mono]");
         text = TextUtils2.replaceAll(text, "{CODE}", "[code]");
         text = TextUtils2.replaceAll(text, "{/CODE}", "[/code]");
         
         int x; while (((x = TextUtils2.indexOfFrom(0, text, "{TINT:")) >= 0)) {
            final int y = TextUtils2.indexOfCharOrEnd(text, '}', x);
            if (y >= text.length()) break; // an unclosed tag stays as it is
            if (y >= 0) {
               // Trace: {TINT:ffffa0ff} gives FFFFA0FF, and cutting it to its last six characters
               // gives [color=#FFA0FF]; offset 6 skips "{TINT:".
               String color /*ARGB*/ = TextUtils2.toUpperLatin(text.substring(x + 6, y));
               if (color.length() > 6) {
                  color = color.substring(color.length() - 6); // best effort to strip the alpha off.
               }
               text = text.substring(0, x) + "[color=#" + color + "]" + text.substring(y + 1);
            }
         }
         // Closing tags are replaced in one sweep, independent of whether their openings were
         // converted.
         text = TextUtils2.replaceAll(text, "{/TINT}", "[/color]");
         
         while (((x = TextUtils2.indexOfFrom(0, text, "{LINK:")) >= 0)) {
            final int y = TextUtils2.indexOfCharOrEnd(text, '}', x);
            if (y >= text.length()) break; // an unclosed tag stays as it is
            if (y >= 0) {
               final String url = text.substring(x + 6, y);
               // For example, {LINK:x}see{/LINK} ends up as [url=x]see[/url] once the closing tags
               // are replaced below.
               text = text.substring(0, x) + "[url=" + url + "]" + text.substring(y + 1);
            }
         }
         text = TextUtils2.replaceAll(text, "{/LINK}", "[/url]");
         final IconLinkResolver dictionary = MarkupText.dictionary;
         return MarkupSupport.finish(text);
      } catch(Exception ex) {
         AppHelpers.logFailure("Error converting to BB-code.", ex);
         return text;
      }
   }
   
   /**
    * Replaces each {LINE}...{/LINE} span by its content upper-cased with toUpperLatin, dropping
    * both tags; for example, "a{LINE}bc{/LINE}d" becomes "aBCd". Offsets 6 and 7 are the lengths
    * of the opening and closing tags. A {LINE} with no closing tag ends the loop and stays.
    * Exceptions are logged and the current text is returned.
    */
   public static String removeLineTags(String text) {
      try {
         int x; while (((x = TextUtils2.indexOfFrom(0, text, "{LINE}")) >= 0)) {
            final int y = TextUtils2.indexOfOrEnd(x, text, "{/LINE}");
            if (y < text.length()) {
               text = text.substring(0, x) + TextUtils2.toUpperLatin(text.substring(x + 6, y)) + text.substring(y + 7);
            }
            else break;
         }
         final IconLinkResolver dictionary = MarkupText.dictionary;
         return MarkupSupport.finish(text);
      } catch(Exception ex) {
         AppHelpers.logFailure("Error converting to BB-code.", ex);
         return text;
      }
   }
   
   /**
    * The same scheme as toBbCode but with HTML tags; only WRAP, BOLD, SKEW, LINE, TINT and LINK
    * are converted, and every other tag stays in the text.
    */
   public static String toHtml(String text) {
      try {
         text = TextUtils2.replaceAll(text, "{WRAP}", "<br>");
         text = TextUtils2.replaceAll(text, "{BOLD}", "<b>");
         text = TextUtils2.replaceAll(text, "{/BOLD}", "</b>");
         text = TextUtils2.replaceAll(text, "{SKEW}", "<i>");
         text = TextUtils2.replaceAll(text, "{/SKEW}", "</i>");
         text = TextUtils2.replaceAll(text, "{LINE}", "<u>");
         text = TextUtils2.replaceAll(text, "{/LINE}", "</u>");
         
         int x; while (((x = TextUtils2.indexOfFrom(0, text, "{TINT:")) >= 0)) {
            final int y = TextUtils2.indexOfCharOrEnd(text, '}', x);
            if (y >= text.length()) break; // an unclosed tag stays as it is
            if (y >= 0) {
               String color /*ARGB*/ = TextUtils2.toUpperLatin(text.substring(x + 6, y));
               if (color.length() > 6) {
                  color = color.substring(color.length() - 6); // best effort to strip the alpha off.
               }
               // Trace: {TINT:ff404040} becomes FF404040, which is cut to 404040 and produces
               // <font color="#404040">.
               text = text.substring(0, x) + "<font color=\"#" + color + "\">" + text.substring(y + 1);
            }
         }
         text = TextUtils2.replaceAll(text, "{/TINT}", "</font>");
         
         while (((x = TextUtils2.indexOfFrom(0, text, "{LINK:")) >= 0)) {
            final int y = TextUtils2.indexOfCharOrEnd(text, '}', x);
            if (y >= text.length()) break; // an unclosed tag stays as it is
            if (y >= 0) {
               final String url = text.substring(x + 6, y);
               // For example, {LINK:x}see{/LINK} becomes <a href="x">see</a> after the closing
               // tags are replaced below.
               text = text.substring(0, x) + "<a href=\"" + url + "\">" + text.substring(y + 1);
            }
         }
         text = TextUtils2.replaceAll(text, "{/LINK}", "</a>");
         final IconLinkResolver dictionary = MarkupText.dictionary;
         return MarkupSupport.finish(text);
      } catch(Exception ex) {
         AppHelpers.logFailure("Error converting to HTML.", ex);
         return text;
      }
   }
   
   /**
    * Converts to Markdown. Markdown has no underline, so LINE turns into bold just like BOLD. With
    * plain set, MONO and CODE tags are dropped instead of becoming backticks. Colour tags are
    * deleted along with their argument, and links become [text](url). Exceptions are logged and
    * the current text is returned.
    */
   public static String toMarkdown(String text, boolean plain) {
      try {
         text = TextUtils2.replaceAll(text, "{WRAP}", "\n");
         text = TextUtils2.replaceAll(text, "{BOLD}", "**");
         text = TextUtils2.replaceAll(text, "{/BOLD}", "**");
         text = TextUtils2.replaceAll(text, "{SKEW}", "*");
         text = TextUtils2.replaceAll(text, "{/SKEW}", "*");
         text = TextUtils2.replaceAll(text, "{LINE}", "**"); // no underlining support
         text = TextUtils2.replaceAll(text, "{/LINE}", "**"); // no underlining support
         text = TextUtils2.replaceAll(text, "{KILL}", "~~");
         text = TextUtils2.replaceAll(text, "{/KILL}", "~~");
         text = TextUtils2.replaceAll(text, "{MONO}", (plain ? "" : "`"));
         text = TextUtils2.replaceAll(text, "{/MONO}", (plain ? "" : "`"));
         text = TextUtils2.replaceAll(text, "{CODE}", (plain ? "" : "`"));
         text = TextUtils2.replaceAll(text, "{/CODE}", (plain ? "" : "`"));
         // A bare {TINT} with no argument is removed here before the argument form is handled.
         text = TextUtils2.replaceAll(text, "{TINT}", "");
         for (;;) {
            final int x = TextUtils2.indexOfFrom(0, text, "{TINT:");
            if (x < 0) {
               break;
            }
            final int y = TextUtils2.indexOfCharOrEnd(text, '}', x);
            // The whole opening is cut out, so colour is lost and the text kept; for example,
            // "a{TINT:ff0000ff}b{/TINT}" becomes "ab" once the closing tag goes too.
            if (y < text.length()) {
               text = text.substring(0, x) + text.substring(y + 1);
            }
            else break;
         }
         text = TextUtils2.replaceAll(text, "{/TINT}", "");
         
         for (;;) {
            final int x = TextUtils2.indexOfFrom(0, text, "{LINK:");
            if (x < 0) {
               break;
            }
            // Both the end of the opening (z) and a later {/LINK} (y) are needed. Trace:
            // {LINK:u}see{/LINK} takes the url from x+6 to z and the label from z+1 to y, and y+7
            // skips the closing tag, giving [see](u).
            final int y = TextUtils2.indexOfOrEnd(x, text, "{/LINK}");
            final int z = TextUtils2.indexOfCharOrEnd(text, '}', x);
            if (z >= 0 && y > z && y < text.length()) {
               final String url = text.substring(x + 6, z);
               text = text.substring(0, x) + "[" + text.substring(z + 1, y) + "](" + url + ")" + text.substring(y + 7);
            }
            else break; // an unclosed "{LINK:" stays as it is (no progress otherwise)
         }
         
         // Any {/LINK} left without a matching opening is simply removed.
         text = TextUtils2.replaceAll(text, "{/LINK}", "");
         final IconLinkResolver dictionary = MarkupText.dictionary;
         return MarkupSupport.finish(text);
      } catch(Exception ex) {
         AppHelpers.logFailure("Error converting to BB-code.", ex);
         return text;
      }
   }
   
   /**
    * Collects the localized description of each tag that has one, in list order, and writes them
    * as a single-column table into a Document sized for all tags.
    */
   public final Document tagNames() {
      final ObjectList tags = this.tags;
      Document cols = Document.create(tags.size, null);
      Object[] array = new Object[tags.size];
      int index = 0;
      for (int i = 0; i < tags.size; ++i) {
         if (((TagInfo)tags.get(i)).description != null) {
            final String localized = LogSettings.logger.localize(
               ((TagInfo)tags.get(i)).description
            );
            if (index == array.length) {
               // grow the buffer when it is full
               int capacity = Math.max((int)(index * 1.75f), 8);
               Object[] grown = new Object[capacity];
               System.arraycopy(array, 0, grown, 0, Math.min(index, capacity));
               array = grown;
            }
            array[index++] = localized;
         }
      }
      
      // Only the first index entries are copied, so tags without a description leave no empty
      // rows.
      cols.appendTable(1,(String[])GameUtils.copyRange(array, 0, index, String.class), 0);
      return cols;
   }
   
   /**
    * Returns the TagInfo whose name equals name under GameUtils.equal, or null if none does.
    * Because the scan runs from the end, the last of any duplicate names wins.
    */
   public final TagInfo findTag(String name) {
      final ObjectList tags = this.tags;
      for (int i = tags.size - 1; i >= 0; --i) {
         final TagInfo tag = (TagInfo)tags.get(i);
         if (GameUtils.equal(name, tag.name)) {
            return tag;
         }
      }
      
      return null;
   }
   
   /**
    * Created once in the static block, after replacements has been filled.
    */
   public static final TextMarkup instance;
   
   /** The dictionary that markup icons are matched in. */
   public static final Context4 context = MarkupText.dictionary;
   
   /** The markup laid out as text whose characters carry their styles. */
   public static CharSequence parse(String markup) {
      return MarkupText.parse(markup);
   }
   
   static {
      {
         // Each of the four special characters maps to "^" plus a second character. "^" has to be
         // escaped as well, so that a "^" in literal text cannot pair with the next character and
         // be mistaken for an escaped form on unescape.
         PropertyMap map = new PropertyMap(4);
         KeyedSortedCollection fields = map.entries;
         fields.putValue("^", "^'");
         fields.putValue("|", "^:");
         fields.putValue("{", "^[");
         fields.putValue("}", "^]");
         replacements = map;
      }

      // This has to come after replacements is assigned: the constructor's escape calls read that
      // map, which would still be null before this point.
      instance = new TextMarkup();
   }
}
