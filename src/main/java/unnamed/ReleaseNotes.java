/*
 * Holds one release's notes and writes them into a Document. It writes an indented version label,
 * then an optional published line, then a one-column table of entries. appendTo does the same as
 * writeTo.
 */
package unnamed;

public final class ReleaseNotes {
   public ReleaseNotes() {
   }
   public DateTime published;
   public String versionLabel;
   public AlarmKey version;
   public ObjectList entries;
   public final void writeTo(Document document) {
      document.appendIndented(2, this.versionLabel);
      // The published line appears only when both the date and the version are set.
      if(this.published != null && this.version != null) {
         String dateFormat = "{MMM} {D}, {YYYY}";
         String publishedLine = GdxUtils.formatText("VersionXPublishedOnY[i18n]: {LINE}Version {0}{/LINE}: published on {1}", this.version, this.published.format(dateFormat));
         document.appendText(publishedLine);
      }

      // One output line per entry. With no entries, an empty array is still passed to appendTable.
      String[] lines = new String[this.entries.size];

      for(int i = 0; i < this.entries.size; ++i) {
         String entry = (String)this.entries.get(i);
         // Entries split at the first colon. For example, "Fix: crash on load" becomes a coloured,
         // emphasized "Fix" label followed by ": crash on load" with the value trimmed. An entry
         // with no colon is escaped whole.
         int separator = entry.indexOf(':');
         String line;
         if(separator >= 0) {
            String key = entry.substring(0, separator);
            String value = entry.substring(separator + 1);
            String ellipsis = TextUtils2.ELLIPSIS;
            value = value.trim();
            IconLinkResolver dictionary = MarkupText.dictionary;
            // The key and value are escaped before the colour and emphasis markup is wrapped
            // around them.
            String label = AppContext.emphasize(AppContext.withColor(-2039584, AppContext.escapeMarkup(key)));
            line = new StringBuilder(label).append(": ").append(AppContext.escapeMarkup(value)).toString();
         } else {
            IconLinkResolver dictionary = MarkupText.dictionary;
            line = AppContext.escapeMarkup(entry);
         }

         lines[i] = line;
      }

      document.appendTable(1, lines, 0);
   }
   /** The same notes, under the name that the update notice appends them to its document by. */
   public final void appendTo(Document document) {
      writeTo(document);
   }
}
