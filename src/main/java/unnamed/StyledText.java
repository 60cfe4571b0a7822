/*
 * Cuts styled text into pieces that keep each character's style. subSequence takes the same path,
 * so plain callers also get styled results.
 */
package unnamed;

public abstract class StyledText extends StyledTextBase {
   @Override
   public final LinkSource styledSubSequence(int start, int end) {
      // A one-character range, for example start 4 and end 5, gets a small single-character holder
      // instead of a builder.
      if (end == start + 1) {
         SingleCharSequence single = new SingleCharSequence();
         char ch = this.charAt(start);
         IconTextItem style = this.styleAt(start);
         single.value = ch;
         single.node = style;
         return single;
      } else {
         AnnotatedTextBuilder builder = new AnnotatedTextBuilder(end - start);

         // Copies each character with its style from start up to, but not including, end.
         for(; start < end; ++start) {
            builder.append(this.charAt(start), this.styleAt(start));
         }

         return builder;
      }
   }

   @Override
   public final CharSequence subSequence(int start, int end) {
      return this.styledSubSequence(start, end);
   }
}
