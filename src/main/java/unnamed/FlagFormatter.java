/*
 * Keeps keyboard shortcuts in one list and, in a second list, a flag for each one saying whether
 * it is enabled. The static default instance registers sixteen shortcuts and disables the first,
 * second and sixteenth. The format method walks both lists by the same index and builds indented
 * lines for the enabled entries only, so the two lists must always grow together.
 */
package unnamed;

public final class FlagFormatter {
   public static final FlagFormatter DEFAULT_FLAGS;
   public final ObjectList entries;
   public final ObjectArrayList enabled;
   
   static {
      // Entries are added in this order, and format lists the enabled ones in the same order.
      FlagFormatter formatter = new FlagFormatter();
      formatter.addEntry(KeyShortcut.SHORTCUT_1, false);
      formatter.addEntry(KeyShortcut.SHORTCUT_2, false);
      formatter.addEntry(KeyShortcut.SHORTCUT_3, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_4, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_5, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_6, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_7, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_8, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_9, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_10, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_11, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_12, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_13, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_14, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_15, true);
      formatter.addEntry(KeyShortcut.SHORTCUT_16, false);
      DEFAULT_FLAGS = formatter;
   }

   /** The name under which the key binding handler reads the registered shortcuts. */
   public static final FlagFormatter INSTANCE = DEFAULT_FLAGS;

   public FlagFormatter() {
      this.entries = new ObjectList(16, 0);
      this.enabled = new ObjectList(16, 0);
   }

   /**
    * The shortcut and its flag are appended at the same position in their lists; this is the only
    * place the lists grow, so entries.get(i) always pairs with enabled.get(i).
    */
   public final void addEntry(KeyShortcut kb, boolean enabled) {
      this.entries.add(kb);
      this.enabled.add(enabled);
   }
   
   @Override
   public final String toString() {
      return this.format(AppLocale.current(), 0);
   }

   // lists the enabled shortcuts, one per line, each indented by the given number of spaces
   public final String format(AppLocale pc, int indent) {
      String text = "";

      // Both lists are indexed with entries.size, which is correct only because addEntry keeps
      // their lengths equal.
      for (int index = 0; index < this.entries.size; ++index) {
         if ((Boolean)this.enabled.get(index)) {
            // A newline goes only between lines, so the result has no trailing newline, and it is
            // the empty string when no entry is enabled; for example, with indent 2 and two
            // enabled entries the text is two spaces, the first description, a newline, two
            // spaces, then the second description.
            if (text.length() > 0) {
               text = text + "\n";
            }
            text = new StringBuilder(text).append(StringUtils.repeatChar(' ', indent)).append(((KeyShortcut)this.entries.get(index)).describeWithKeyName(pc)).toString();
         }
      }

      return text;
   }
}
