package unnamed;

/**
 * DateTime (the only implementation) under the name the scheduling and display code holds a
 * point in time by; now, current and the codec are DateTime's own.
 */
public interface Calendar extends Comparable {

   ValueSerializer BYTE_TYPE = DateTime.BYTE_TYPE;
   ValueSerializer CODEC = DateTime.CODEC;

   /** The present moment, as DateTime.now gives it. */
   static DateTime now() {
      return DateTime.now();
   }

   /** The present moment, as DateTime.current gives it. */
   static DateTime current() {
      return DateTime.current();
   }

   /** Epoch milliseconds of the given fields, as DateTime.toEpochMillisWithMs counts them. */
   static long toEpochMillisWithMs(int year, int month, int day, int hour, int minute, int second, int millis) {
      return DateTime.toEpochMillisWithMs(year, month, day, hour, minute, second, millis);
   }

   int getLocalMonth();
   void setFields(int year, int month, int day, int hour, int minute, int second, int millis);
   void addMonths();
   boolean isAfter(DateTime other);
   boolean isBefore(DateTime other);
   boolean isSameInstant(DateTime other);
   String formatPattern(String pattern);
   long toLocalMillis(long epochMillis);
   int getLocalDayOfMonth();
   int getDayOfMonth();
   String formatWith(AppLocale locale, String pattern);
   int getHour();
   int getMinute();
   int getMonth();
   String format(String pattern);
   String toIsoString();
   int getSecond();
   int getYear();
   String describe();
   void setNow();
   long value();
   void setToNow();
   void set(int year, int month, int day, int hour, int minute, int second, int millis);
   void normalize();
   long getLocalTimeOfDay(long epochMillis);
   int year();
   int month();
   int day();
   int hour();
   int minute();
   int second();
   int getHours();
   int getMinutes();
   boolean isEqual(DateTime other);
   boolean isSame(DateTime other);
   boolean matches(DateTime other);
   String formatDate(String pattern);
   String print(String pattern);
}
