/*
 * Masks listed words in text. Each word from BlockedWords.LIST is stored in three spellings, and
 * escape replaces every occurrence that stands on its own with the replacement repeated once per
 * character of the match. With a null replacement the match is deleted. WILDCARD masks with '*'.
 */
package unnamed;

public final class MarkupEscaper {
   public static final MarkupEscaper WILDCARD;
   public final String replacement;
   public final String[] entries;

   static {
      String[] words = BlockedWords.LIST;
      WILDCARD = new MarkupEscaper(words, "*");
      new MarkupEscaper(words, null);
   }

   public MarkupEscaper(String[] words, String replacement) {
      super();
      this.replacement = replacement;
      // Three slots per word, so a list of 10 words gives 30 entries, checked in that order.
      this.entries = new String[words.length * 3];

      // Each word is kept as given, in upper case and capitalized.
      for(int i = 0; i < words.length; ++i) {
         String word = words[i];
         this.entries[i * 3] = word;
         this.entries[i * 3 + 1] = TextUtils2.toUpperLatin(word);
         this.entries[i * 3 + 2] = TextUtils2.toUpperChar(word.charAt(0)) + word.substring(1);
      }

   }

   // Masks every entry that stands on its own, i.e. is not part of a longer word
   // and not inside markup such as "{...}" or "...:".
   public final String escape(String input) {
      String text = input;

      for(int i = 0; i < this.entries.length; ++i) {
         String word = this.entries[i];

         int index;
         while(true) {
            // The search restarts at 0 after each replacement because the text has changed;
            // matches that are skipped are passed over by moving index past them.
            index = 0;

            while(true) {
               index = text.indexOf(word, index);
               if(index < 0) {
                  break;
               }

               if(index > 0) {
                  char before = text.charAt(index - 1);
                  if(before == ':' || before == '{' || "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(before) >= 0) {
                     index += word.length();
                     continue;
                  }
               }

               // The check after the match runs only when a character follows it, so a match at
               // the very end of the text counts as standing alone.
               if(index + word.length() + 1 <= text.length()) {
                  char after = text.charAt(index + word.length());
                  if(after == '}' || "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(after) >= 0) {
                     index += word.length();
                     continue;
                  }
               }

               break;
            }

            if(index < 0) {
               break;
            }

            String replacement = this.replacement;
            // With a null replacement the mask is empty and the word is removed; with "*" a
            // four-letter word becomes "****".
            String mask = "";
            if(replacement != null) {
               for(int j = 0; j < word.length(); ++j) {
                  mask = mask + replacement;
               }
            }

            text = new StringBuilder(text.substring(0, index)).append(mask).append(text.substring(index + word.length())).toString();
         }
      }

      return text;
   }
}
