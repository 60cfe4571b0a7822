/*
 * Represents an instant as UTC epoch milliseconds and converts between that value and calendar
 * fields. Getters and formatting first pack the instant with normalizeMillis into one long holding
 * year, month, day and time of day, then take each field out by division and modulo. The plain
 * getters read UTC fields, while the local variants first shift by the default time zone's offset,
 * looked up through the reused cachedDate. parse reads fixed-position digits using a brace
 * pattern, validateFields checks ranges, and toEpochMillis turns fields back into milliseconds.
 * Equality, hashing and ordering depend only on millis.
 */
package unnamed;

import java.util.Date;

public final class DateTime implements Comparable, Calendar, TimePoint {
   public static final ValueSerializer BYTE_TYPE = new ValueSerializer((byte)15);
   /**
    * CODEC refers to the same instance as BYTE_TYPE, not to a second serializer.
    */
   public static final ValueSerializer CODEC = BYTE_TYPE;
   /**
    * Instant in milliseconds since the Unix epoch, in UTC. Comparison, hashing and every field
    * getter start from this value.
    */
   public long millis;
   /**
    * Date reused only to ask the default time zone for its offset at a given instant. It is
    * created lazily by toLocalMillis and parse, and setTime overwrites it on each use.
    */
   public Date cachedDate;
   public static final DateTime EPOCH = new DateTime(0L);

   public DateTime(long millis) {
      this.cachedDate = null;
      this.millis = millis;
   }

   /**
    * Leaves millis at 0 and cachedDate null; now() fills in the instant afterwards.
    */
   public DateTime() {
   }

   public static DateTime now() {
      DateTime dateTime = new DateTime();
      dateTime.cachedDate = null;
      dateTime.setNow();
      return dateTime;
   }

   /**
    * Returns null when text is null. Digits are read at the same index as each token in the
    * pattern, so literal text between tokens must be the same length in both. A token missing from
    * the pattern leaves its field at 0; for example, no {MM} gives month 0, which fails the month
    * range check. When utc is false, the fields are taken as local wall-clock time.
    */
   public static DateTime parse(String text, String pattern, boolean utc) {
      ParsedTime parsed;
      if (text != null) {
         String remaining = pattern;
         int year = 0;
         int month = 0;
         int day = 0;
         int hour = 0;
         int minute = 0;
         int second = 0;
         int millis = 0;
         try {
            // Each "{...}" token is read from the same position in the text, then its braces are
            // removed from the pattern so the following positions line up with the text again.
            while (true) {
               int start = remaining.indexOf('{');
               if (start < 0) {
                  break;
               }
               int end = remaining.indexOf('}', start);
               int afterEnd = end + 1;
               String token = remaining.substring(start, afterEnd);
               if (!"{YYYY}".equals(token) && !"{yyyy}".equals(token)) {
                  if (!"{dYYYYYYY}".equals(token) && !"{dyyyyyyy}".equals(token)) {
                     // Every remaining token starts with a two-digit value read at start and start
                     // + 1. For {hh} on the text "09" this gives 0 * 10 + 9 = 9.
                     int tens = (text.charAt(start) - '0') * 10;
                     int value = text.charAt(start + 1) - '0' + tens;
                     if ("{MM}".equals(token)) {
                        month = value;
                     } else if (!"{DD}".equals(token) && !"{dd}".equals(token)) {
                        if ("{hh}".equals(token)) {
                           hour = value;
                        } else if ("{mm}".equals(token)) {
                           minute = value;
                        } else if ("{ss}".equals(token)) {
                           second = value;
                        } else {
                           if (!"{fff}".equals(token) && !"{SSS}".equals(token)) {
                              // Thrown inside the try, so the caller receives it wrapped by the
                              // catch below, with this exception as the cause.
                              throw new IllegalArgumentException("Parsing pattern not yet supported for \""
                                    + token + "\".");
                           }
                           // {fff} and {SSS} extend the two-digit value with a third digit. For
                           // "045", value is 4, shifted is 40, and millis is 40 + 5 = 45.
                           int shifted = value * 10;
                           millis = text.charAt(start + 2) - '0' + shifted;
                        }
                     } else {
                        day = value;
                     }
                  } else {
                     // Sign character followed by seven year digits.
                     int digits = (text.charAt(start + 1) - '0') * 1000000;
                     digits = (text.charAt(start + 2) - '0') * 100000 + digits;
                     digits = (text.charAt(start + 3) - '0') * 10000 + digits;
                     digits = (text.charAt(start + 4) - '0') * 1000 + digits;
                     digits = (text.charAt(start + 5) - '0') * 100 + digits;
                     digits = (text.charAt(start + 6) - '0') * 10 + digits;
                     year = text.charAt(start + 7) - '0' + digits;
                     // Only '-' negates the year. Any other character in the sign position, such
                     // as '+', leaves the year positive.
                     if (text.charAt(start) == '-') {
                        year = -year;
                     }
                  }
               } else {
                  // {YYYY} and {yyyy} are read the same way: four digits with no sign.
                  int digits = (text.charAt(start) - '0') * 1000;
                  digits = (text.charAt(start + 1) - '0') * 100 + digits;
                  digits = (text.charAt(start + 2) - '0') * 10 + digits;
                  year = text.charAt(start + 3) - '0' + digits;
               }
               String head = remaining.substring(0, start);
               start++;
               // Example: for the pattern "{hh}:{mm}" and the text "09:45", hh is read at 0 and
               // remaining becomes "hh:{mm}". The next '{' is then at 3, where the text holds
               // "45".
               remaining = head + remaining.substring(start, end) + remaining.substring(afterEnd);
            }
            parsed = new ParsedTime(year, month, day, hour, minute, second, millis);
         } catch (Exception e) {
            // A text that is too short, a '{' with no closing '}', or an unknown token all end up
            // here. The message shows the pattern with the braces of the tokens already read
            // stripped away.
            throw new IllegalArgumentException("Cannot parse time \"" + text + "\" with pattern \"" + remaining + "\".", e);
         }
      } else {
         parsed = null;
      }

      if (parsed == null) {
         return null;
      }
      int year = parsed.year;
      int month = parsed.month;
      if (utc) {
         int day = parsed.day;
         int hour = parsed.hour;
         int minute = parsed.minute;
         int second = parsed.second;
         int millis = parsed.millis;
         DateTime result = new DateTime(0L);
         // UTC path: setFields validates the fields and stores them directly as UTC milliseconds.
         result.setFields(year, month, day, hour, minute, second, millis);
         return result;
      }
      int day = parsed.day;
      int hour = parsed.hour;
      int minute = parsed.minute;
      int second = parsed.second;
      int millis = parsed.millis;
      DateTime result = new DateTime(0L);

      // Local path: the fields are converted as if they were UTC, then the zone offset at that
      // provisional instant is added. getTimezoneOffset returns minutes, positive when local time
      // is behind UTC, so a zone one hour ahead gives -60 and the result moves back by 3600000.
      // The fraction millis is added last, because toEpochMillis ignores it.
      validateFields(year, month, day, hour, minute, second, millis);
      long localMillis = toEpochMillis(year, month, day, hour, minute, second);
      Date date = result.cachedDate;
      if (date == null) {
         date = new Date();
         result.cachedDate = date;
      }

      date.setTime(localMillis);
      result.millis = result.cachedDate.getTimezoneOffset() * 60000L + localMillis + millis;
      return result;
   }

   /**
    * Counts days from the start of year 0 in the Gregorian calendar extended backwards, then
    * subtracts 719528, the count this formula gives for the start of year 1970: 365 * 1970 + 473 +
    * 5. Those fields therefore map to 0.
    */
   public static long toEpochMillis(int year, int month, int day, int hour, int minute, int second) {
      long yearValue = year;
      long monthValue = month;
      long yearDays = 365L * yearValue;
      long days;
      if (yearValue >= 0L) {
         // For years of 0 and above, the three quotients are ceil(y/4), ceil(y/100) and
         // ceil(y/400), which count the leap years in [0, y) with year 0 counted as leap. For y =
         // 1 this gives 1 - 1 + 1 = 1, so year 1 starts on day 366.
         long leapDays = (3L + yearValue) / 4L - (99L + yearValue) / 100L;
         days = (yearValue + 399L) / 400L + leapDays + yearDays;
      } else {
         // For negative years, Java division truncates toward zero, so these quotients count the
         // leap years in [y, 0), and they are subtracted. For y = -4 this gives 1 leap day and
         // -1461 days.
         long leapDays = yearValue / -4L - yearValue / -100L;
         days = yearDays - (yearValue / -400L + leapDays);
      }

      // (367m - 362) / 12 gives the days before month m as if February had 30 days: 0 for month 1,
      // 31 for month 2 and 61 for month 3. From March on, 2 is taken off, or 1 in a leap year; for
      // example, month 12 gives 336 - 2 = 334.
      long dayCount = (367L * monthValue - 362L) / 12L + days + (day - 1);
      if (monthValue > 2L) {
         long leapAdjusted = dayCount - 1L;
         if (!AppContext.isLeapYear(year)) {
            dayCount -= 2L;
         } else {
            dayCount = leapAdjusted;
         }
      }

      // No ranges are checked here, so day 31 of a 30-day month simply runs into the next month's
      // first day.
      return second * 1000L + (minute * 60000L + (hour * 3600000L + (dayCount - 719528L) * 86400000L));
   }

   public static long toEpochMillisWithMs(int year, int month, int day, int hour, int minute, int second, int millis) {
      return toEpochMillis(year, month, day, hour, minute, second) + millis;
   }

   public static void validateFields(int year, int month, int day, int hour, int minute, int second, int millis) {
      // Fields are checked in the order year, month, hour, minute, second, millisecond, then day,
      // and only the first one out of range is reported. Seconds up to 61 pass.
      if (year >= -1000000 && year <= 1000000) {
         if (month >= 1 && month <= 12) {
            if (hour >= 0 && hour <= 23) {
               if (minute >= 0 && minute <= 59) {
                  if (second >= 0 && second <= 61) {
                     if (millis >= 0 && millis <= 999) {
                        int[] monthDays;
                        if (AppContext.isLeapYear(year)) {
                           monthDays = AppContext.LEAP_MONTH_DAYS;
                        } else {
                           monthDays = AppContext.MONTH_DAYS;
                        }

                        // month - 1 is in 0..11 here because the month check has already passed.
                        // An out-of-range day goes to ErrorLog.logFailure, while the other fields
                        // go to ThrowHelper.throwWithLocation.
                        if (day < 1 || day > monthDays[month - 1]) {
                           StringBuilder builder = UiUtils.newStringBuilder(day, year, "The day is out of range: ", " (", "-");
                           UiFactory.appendPair(builder, month, "-", day, " ");
                           UiFactory.appendPair(builder, hour, ":", minute, ":");
                           String message = builder.append(second).append(".").append(millis).append(")").toString();
                           ErrorLog.logFailure("Time Invalid", new BitmapRuntimeException(message));
                        }

                     } else {
                        StringBuilder builder = UiUtils.newStringBuilder(millis, year, "The millisecond is out of range: ", "(", "-");
                        UiFactory.appendPair(builder, month, "-", day, " ");
                        UiFactory.appendPair(builder, hour, ":", minute, ":");
                        ThrowHelper.throwWithLocation(builder, second, millis);
                     }
                  } else {
                     StringBuilder builder = UiUtils.newStringBuilder(second, year, "The second is out of range: ", "(", "-");
                     UiFactory.appendPair(builder, month, "-", day, " ");
                     UiFactory.appendPair(builder, hour, ":", minute, ":");
                     ThrowHelper.throwWithLocation(builder, second, millis);
                  }
               } else {
                  StringBuilder builder = UiUtils.newStringBuilder(minute, year, "The minute is out of range: ", "(", "-");
                  UiFactory.appendPair(builder, month, "-", day, " ");
                  UiFactory.appendPair(builder, hour, ":", minute, ":");
                  ThrowHelper.throwWithLocation(builder, second, millis);
               }
            } else {
               StringBuilder builder = UiUtils.newStringBuilder(hour, year, "The hour is out of range: ", "(", "-");
               UiFactory.appendPair(builder, month, "-", day, " ");
               UiFactory.appendPair(builder, hour, ":", minute, ":");
               ThrowHelper.throwWithLocation(builder, second, millis);
            }
         } else {
            StringBuilder builder = UiUtils.newStringBuilder(month, year, "The month is out of range: ", "(", "-");
            UiFactory.appendPair(builder, month, "-", day, " ");
            UiFactory.appendPair(builder, hour, ":", minute, ":");
            ThrowHelper.throwWithLocation(builder, second, millis);
         }
      } else {
         StringBuilder builder = UiUtils.newStringBuilder(year, year, "The year is out of range: ", "(", "-");
         UiFactory.appendPair(builder, month, "-", day, " ");
         UiFactory.appendPair(builder, hour, ":", minute, ":");
         ThrowHelper.throwWithLocation(builder, second, millis);
      }
   }

   public final int getLocalMonth() {
      // 2764800000 is 32 days in milliseconds, the month unit of the packed value. Dividing by it
      // and taking the result mod 13 leaves the month of the local time.
      return (int)MathUtil.floorMod(MathUtil.floorDiv(this.toLocalMillis(this.millis), 2764800000L), 13L);
   }

   /**
    * Packs the calendar fields of the given epoch millis into one value:
    * year * 35942400000 + month * 2764800000 + day * 86400000 + milliseconds of the day (whole seconds).
    */
   public static long normalizeMillis(long epochMillis) {
      // floorDiv keeps instants before 1970 on the right day: -1 ms gives day -1, not day 0.
      long days = MathUtil.floorDiv(epochMillis, 86400000L);
      // 719468 moves day 0 to the start of a year that begins in March, so each leap day falls at
      // the end of its computed year.
      long shiftedDays = 719468L + days;
      long eraYears;
      if (shiftedDays < 0L) {
         // Negative day counts are moved into the non-negative range by whole 400-year eras of
         // 146097 days, and the eras' years are added back at the end.
         long era = (days + 719469L) / 146097L - 1L;
         eraYears = era * 400L;
         shiftedDays += -era * 146097L;
      } else {
         eraYears = 0L;
      }

      // Estimate of the March-based year within the era. It can be one too high, and the check
      // below lowers it.
      long yearOfEra = (shiftedDays * 400L + 591L) / 146097L;
      long yearStart = yearOfEra / 4L + yearOfEra * 365L - yearOfEra / 100L;
      long dayOfYear = shiftedDays - (yearOfEra / 400L + yearStart);
      if (dayOfYear < 0L) {
         yearOfEra -= 1L;
         long previousYearStart = yearOfEra / 4L + 365L * yearOfEra - yearOfEra / 100L;
         dayOfYear = shiftedDays - (yearOfEra / 400L + previousYearStart);
      }

      long year = yearOfEra + eraYears;
      int marchDay = (int)dayOfYear;
      // marchMonth 0 is March and 11 is February. (5d + 2) / 153 maps the day of the March-based
      // year to that index.
      int marchMonth = (marchDay * 5 + 2) / 153;
      int shiftedMonth = marchMonth + 3;
      int month = shiftedMonth > 12 ? marchMonth - 9 : shiftedMonth;
      // Example: epoch 0 gives shiftedDays 719468, yearOfEra 1969 and dayOfYear 306. That makes
      // marchMonth 10, so month 1 and day 306 - 306 + 1 = 1, and the year becomes 1970 because day
      // 306 falls in January. Since 35942400000 is 13 month units and 2764800000 is 32 days, each
      // field stays below the next unit, and floorDiv and floorMod decode it even for negative
      // years.
      long datePart = (marchDay - (marchMonth * 306 + 5) / 10 + 1) * 86400000L
            + (month * 2764800000L + (marchDay >= 306 ? year + 1L : year) * 35942400000L);
      // Milliseconds under one second are dropped here; the getters take them from
      // floorMod(millis, 1000) instead.
      int secondOfDay = (int)MathUtil.floorMod(MathUtil.floorDiv(epochMillis, 1000L), 86400L);
      long withHours = secondOfDay / 3600 * 3600000L + datePart;
      int secondOfHour = secondOfDay % 3600;
      long withMinutes = secondOfHour / 60 * 60000L + withHours;
      return secondOfHour % 60 * 1000L + withMinutes;
   }

   public final void setFields(int year, int month, int day, int hour, int minute, int second, int millis) {
      validateFields(year, month, day, hour, minute, second, millis);
      this.millis = toEpochMillis(year, month, day, hour, minute, second) + millis;
   }

   /**
    * Moves the instant one month forward in UTC fields, keeping the day and the time. getMonth
    * returns 1 to 12, so month 12 becomes year + 1 and month 0, and toEpochMillis is then given
    * month + 1. A day past the new month's length rolls over; for example, day 31 moved into a
    * 30-day month lands on day 1 of the month after. A failed re-check of the result is only
    * logged.
    */
   public final void addMonths() {
      int year = this.getYear();
      int month = this.getMonth();
      if (month >= 12) {
         year += month / 12;
         month = month % 12;
      } else if (month < 0) {
         int overflow = -month + 11;
         year -= overflow / 12;
         month = 11 - overflow % 12;
      }

      int day = this.getDayOfMonth();
      int hour = this.getHour();
      int minute = this.getMinute();
      int second = this.getSecond();
      // Taken separately because the UTC getters drop the sub-second part.
      int millisPart = (int)MathUtil.floorMod(this.millis, 1000L);
      this.millis = toEpochMillis(year, month + 1, day, hour, minute, second) + millisPart;

      try {
         validateFields(this.getYear(), this.getMonth(), this.getDayOfMonth(), this.getHour(), this.getMinute(),
               this.getSecond(), (int)MathUtil.floorMod(this.millis, 1000L));
      } catch (Exception e) {
         ErrorLog.logFailure("Error validating date adding/subtracting months.", e);
      }
   }

   /**
    * other must not be null, because its millis is read directly.
    */
   public final boolean isAfter(DateTime other) {
      return this.millis > other.millis;
   }

   @Override
   public final int compareTo(Object other) {
      if (other == null) {
         return -1;
      }
      if (other instanceof DateTime) {
         long otherMillis = ((DateTime)other).millis;
         long ownMillis = this.millis;
         if (ownMillis < otherMillis) {
            return -1;
         }
         if (ownMillis > otherMillis) {
            return 1;
         }
         return 0;
      }
      return -1;
   }

   public final boolean isBefore(DateTime other) {
      return this.millis < other.millis;
   }

   @Override
   public final boolean equals(Object other) {
      // equals and hashCode both depend only on millis, so the cached Date never affects equality.
      if (other != null && other instanceof DateTime) {
         return this.isSameInstant((DateTime)other);
      }
      return false;
   }

   public final boolean isSameInstant(DateTime other) {
      return other != null && this.millis == other.millis;
   }

   public final String formatPattern(String pattern) {
      AppLocale locale = AppLocale.getCurrent();
      // Uses local fields. Each toLocalMillis call repeats the offset lookup. The millisecond part
      // is read from millis unshifted, which matches local time because getTimezoneOffset offsets
      // are whole minutes.
      return AppContext.formatDateTime(pattern, (int)MathUtil.floorDiv(this.toLocalMillis(this.millis), 35942400000L),
            this.getLocalMonth(), this.getLocalDayOfMonth(),
            (int)MathUtil.floorMod(MathUtil.floorDiv(this.toLocalMillis(this.millis), 3600000L), 24L),
            (int)MathUtil.floorMod(MathUtil.floorDiv(this.toLocalMillis(this.millis), 60000L), 60L),
            (int)MathUtil.floorMod(MathUtil.floorDiv(this.toLocalMillis(this.millis), 1000L), 60L),
            (int)MathUtil.floorMod(this.millis, 1000L), locale);
   }

   public final long toLocalMillis(long epochMillis) {
      Date date = this.cachedDate;
      if (date == null) {
         date = new Date();
         this.cachedDate = date;
      }

      date.setTime(epochMillis);
      // Subtracting the offset gives local wall-clock milliseconds; for example, a zone two hours
      // ahead reports -120, so 7200000 is added. The result is the packed value, not plain
      // milliseconds.
      return normalizeMillis(epochMillis - this.cachedDate.getTimezoneOffset() * 60000L);
   }

   @Override
   public final int hashCode() {
      long value = this.millis;
      return (int)(value ^ value >>> 32);
   }

   public final int getLocalDayOfMonth() {
      return (int)MathUtil.floorMod(MathUtil.floorDiv(this.toLocalMillis(this.millis), 86400000L), 32L);
   }

   public final int getDayOfMonth() {
      return (int)MathUtil.floorMod(MathUtil.floorDiv(normalizeMillis(this.millis), 86400000L), 32L);
   }

   public final String formatWith(AppLocale locale, String pattern) {
      // Uses UTC fields, unlike formatPattern, which shifts to local time.
      return AppContext.formatDateTime(pattern, this.getYear(), this.getMonth(), this.getDayOfMonth(), this.getHour(),
            this.getMinute(), this.getSecond(), (int)MathUtil.floorMod(this.millis, 1000L), locale);
   }

   public final int getHour() {
      return (int)MathUtil.floorMod(MathUtil.floorDiv(normalizeMillis(this.millis), 3600000L), 24L);
   }

   public final int getMinute() {
      return (int)MathUtil.floorMod(MathUtil.floorDiv(normalizeMillis(this.millis), 60000L), 60L);
   }

   public final int getMonth() {
      return (int)MathUtil.floorMod(MathUtil.floorDiv(normalizeMillis(this.millis), 2764800000L), 13L);
   }

   public final String format(String pattern) {
      return this.formatWith(AppLocale.getCurrent(), pattern);
   }

   public final String toIsoString() {
      // The fields are UTC, so the trailing Z matches them. AppLocale.EN is used whatever the
      // current locale is.
      return this.formatWith(AppLocale.EN, "{YYYY}-{MM}-{DD}T{hh}:{mm}:{ss}.{fff}Z");
   }

   public final int getSecond() {
      return (int)MathUtil.floorMod(MathUtil.floorDiv(normalizeMillis(this.millis), 1000L), 60L);
   }

   public final int getYear() {
      return (int)MathUtil.floorDiv(normalizeMillis(this.millis), 35942400000L);
   }

   @Override
   public final String toString() {
      // Also UTC fields, formatted with the current locale through format and formatWith.
      return this.format("{yyyy}-{MM}-{dd} {hh}:{mm}:{ss}");
   }

   /** The same text, as the exports write a date into a row. */
   public final String describe() {
      return this.toString();
   }

   /** The same text, as the ratings export writes a rating's last update. */
   public final String toText() {
      return this.toString();
   }

   /** The same text, as the purchases export writes a purchase's start time. */
   public final String format() {
      return this.toString();
   }

   public final void setNow() {
      // Only the instant changes; cachedDate is left as it was.
      this.millis = Clock.currentMillis();
   }

   public static DateTime current() {
      return now();
   }

   /** The instant in epoch milliseconds. */
   public final long value() {
      return this.millis;
   }

   public final void setToNow() {
      this.setNow();
   }

   public final void set(int year, int month, int day, int hour, int minute, int second, int millis) {
      this.setFields(year, month, day, hour, minute, second, millis);
   }

   /**
    * Same as addMonths: the month is brought into range and the date rebuilt one month on.
    */
   public final void normalize() {
      this.addMonths();
   }

   public static long toMillis(int year, int month, int day, int hour, int minute, int second) {
      return toEpochMillis(year, month, day, hour, minute, second);
   }

   public static long toMillis(int year, int month, int day, int hour, int minute, int second, int millis) {
      return toEpochMillisWithMs(year, month, day, hour, minute, second, millis);
   }

   public static void checkFields(int year, int month, int day, int hour, int minute, int second, int millis) {
      validateFields(year, month, day, hour, minute, second, millis);
   }

   public final long getLocalTimeOfDay(long epochMillis) {
      // Returns the whole packed local value from toLocalMillis, date fields included. floorMod by
      // 86400000 gives the time within the day.
      return this.toLocalMillis(epochMillis);
   }

   public final int year() {
      // year() through second() return UTC fields, the same values as the getYear-style getters.
      return this.getYear();
   }

   public final int month() {
      return this.getMonth();
   }

   public final int day() {
      return this.getDayOfMonth();
   }

   public final int hour() {
      return this.getHour();
   }

   public final int minute() {
      return this.getMinute();
   }

   public final int second() {
      return this.getSecond();
   }

   /**
    * Hour of the day in local time.
    */
   public final int getHours() {
      return (int)MathUtil.floorMod(MathUtil.floorDiv(this.toLocalMillis(this.millis), 3600000L), 24L);
   }

   /**
    * Minute of the hour in local time.
    */
   public final int getMinutes() {
      return (int)MathUtil.floorMod(MathUtil.floorDiv(this.toLocalMillis(this.millis), 60000L), 60L);
   }

   public final boolean isEqual(DateTime other) {
      // isSameInstant returns false for null, so isEqual, isSame and matches also return false for
      // null.
      return this.isSameInstant(other);
   }

   public final boolean isSame(DateTime other) {
      return this.isSameInstant(other);
   }

   public final boolean matches(DateTime other) {
      return this.isSameInstant(other);
   }

   public final String formatDate(String pattern) {
      // formatDate uses local fields through formatPattern, while print uses UTC fields through
      // format.
      return this.formatPattern(pattern);
   }

   public final String print(String pattern) {
      return this.format(pattern);
   }
}
