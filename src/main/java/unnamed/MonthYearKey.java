/*
 * A key of year, month and month part, with value equality and a localized "month part, year"
 * string.
 */
package unnamed;

public final class MonthYearKey {

   public int year;
   public int month;
   public MonthPart kind;


   @Override
   public final boolean equals(Object other) {
      // instanceof is already false for null, so a null argument returns false.
      if(other != null && other instanceof MonthYearKey) {
         MonthYearKey key = (MonthYearKey)other;
         int otherYear = key.year;
         int otherMonth = key.month;
         MonthPart otherKind = key.kind;
         return otherYear == this.year && otherMonth == this.month && otherKind == this.kind;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int ordinal = this.kind.ordinal();
      int monthIndex = this.month - 1;
      MonthPart[] parts = MonthPart.VALUES;
      // Packs the fields into one number. With month 3, kind ordinal 1 and 2 month parts,
      // (3-1)*2+1 = 5; a year of 5 then gives 5*2*12+5 = 125. Distinct keys give distinct values
      // while month stays within 1 to 12. A null kind throws here and in toString.
      int monthAndKind = monthIndex * parts.length + ordinal;
      return this.year * parts.length * 12 + monthAndKind;
   }

   @Override
   public final String toString() {
      Object[] args = new Object[2];
      AppLocale lang = AppLocale.getCurrent();
      // Month must be 1 to 12, or the lookup in Month.VALUES goes out of range.
      Object[] monthArgs = new Object[]{Localizer.logger.translateFor(lang, Month.VALUES[this.month - 1].fullName)};
      args[0] = Localizer.logger.formatFor(lang, this.kind.template, monthArgs);
      args[1] = Integer.valueOf(this.year);
      return Localizer.instance.formatFor(lang, "MonthPartXYearY[i18n]: {0}, {1}", args);
   }
}
