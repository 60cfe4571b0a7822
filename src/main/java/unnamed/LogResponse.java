/*
 * Holds the wait time a log server returns and reads it from a JSON object. parse scans the
 * object's fields, takes the first nextRequestWaitMillis given as a number or a numeric string,
 * and skips every other field. It fails with IOException when that field never appears; equality
 * and hashing use the wait alone.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Response read from the log server as JSON.
 */
public final class LogResponse {

  /**
   * Time in milliseconds to wait before sending the next request.
   */
  public final long nextRequestWaitMillis;

  public LogResponse(long nextRequestWaitMillis) {
    this.nextRequestWaitMillis = nextRequestWaitMillis;
  }


  public static LogResponse parse(BufferedReader reader) throws IOException {
    JsonReader json = new JsonReader(reader);
    try {
      json.beginObject();
      while (json.hasNext()) {
        String name = json.nextName();
        if (name.equals("nextRequestWaitMillis")) {
          long nextRequestWaitMillis;

          // The value may arrive either as a JSON string or as a JSON number.
          if (json.peek() == JsonToken.STRING) {
            nextRequestWaitMillis = Long.parseLong(json.nextString());
          } else {
            nextRequestWaitMillis = json.nextLong();
          }
          // Returns on the first match without reading the rest; the finally block still closes
          // the JSON reader, which closes the wrapped BufferedReader too.
          return new LogResponse(nextRequestWaitMillis);
        } else {
          json.skipValue();
        }
      }
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      json.close();
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    } else if (obj instanceof LogResponse) {
      LogResponse that = (LogResponse) obj;
      return (this.nextRequestWaitMillis == that.nextRequestWaitMillis);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the upper and lower 32 bits together, then XORs with 1000003; a wait of 1 hashes to
    // 1000002.
    return 1000003 ^ (int) (nextRequestWaitMillis >>> 32 ^ nextRequestWaitMillis);
  }

  @Override
  public String toString() {
    return "LogResponse{" + "nextRequestWaitMillis=" + nextRequestWaitMillis + '}';
  }
}
