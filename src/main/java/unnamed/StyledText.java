package unnamed;

public abstract class StyledText extends StyledTextBase {
   @Override
   public final StyledSequence styledSubSequence(int start, int end) {
      // A one-character range returns a new single StyledChar. Any other range copies each
      // character together with its style.
      if (end == start + 1) {
         StyledChar single = new StyledChar();
         char ch = this.charAt(start);
         CharStyle style = this.styleAt(start);
         single.ch = ch;
         single.style = style;
         return single;
      } else {
         StyledTextBuilder builder = new StyledTextBuilder(end - start);

         // For an empty range, where start equals end, this returns an empty builder.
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
