/*
 * Pairs a line number with its text as a value: equality and hashing both cover both fields, and
 * toString prints them on one line.
 */
package unnamed;

public final class Diff {
   public String text;

   public int line;

   public Diff(int line, String text) {
      this.line = line;
      this.text = text;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else {
         Class ownClass = this.getClass();
         Class otherClass = other.getClass();
         // Exact class match, so an object of any other class never equals a Diff, even with the
         // same fields.
         if(ownClass == otherClass) {
            Diff otherDiff = (Diff)other;
            if(this.line != otherDiff.line) {
               return false;
            } else {
               String ownText = this.text;
               String otherText = otherDiff.text;
               boolean textEqual = ownText == null ? otherText == null : ownText.equals(otherText);
               return textEqual;
            }
         } else {
            return false;
         }
      }
   }

   @Override
   public final int hashCode() {
      int lineHash = this.line == 0 ? 0 : Formatter.hashCodeOf(this.line);
      String textValue = this.text;
      if(textValue != null) {
         int textHash = textValue.hashCode();
         return textHash * 31 + lineHash;
      } else {
         return lineHash;
      }
   }

   @Override
   public final String toString() {
      // Newlines become the pilcrow so multi-line text prints on one line, e.g. text "a\nb"
      // appears as "a¶b" inside the quotes.
      char newline = 10;
      char pilcrow = 182;
      String textValue = this.text;
      String shownText = StringUtils.replaceChar(textValue, newline, pilcrow);
      String lineName = Formatter.nameOf(this.line);
      StringBuilder builder = (new StringBuilder("Diff(")).append(lineName).append(',').append('"');
      builder.append(shownText);
      builder.append("\")");
      return builder.toString();
   }
}
