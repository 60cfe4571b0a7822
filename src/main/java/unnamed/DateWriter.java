package unnamed;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as an RFC 3339 timestamp string in UTC, with milliseconds.
 */
public final class DateWriter implements StateMarker {
   public final SimpleDateFormat format;

   public DateWriter() {
      this.format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
      this.format.setTimeZone(TimeZone.getTimeZone("UTC"));
   }

   @Override
   public final void write(Object value, Object writer) throws IOException {
      String text;
      // SimpleDateFormat is not thread-safe, so the shared instance is used under its own lock.
      synchronized (this.format) {
         text = this.format.format((Date) value);
      }
      ((ValueWriter) writer).writeString(text);
   }
}
