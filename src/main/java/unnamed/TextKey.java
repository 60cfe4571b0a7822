/*
 * A string wrapper used as a key, with null-safe equality and hashing. Two keys with null text are
 * equal and hash to 0, and toString returns the raw text, which may be null.
 */
package unnamed;

public final class TextKey {
    public String text;

    public TextKey(String text) {
       super();
       this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
       if(o instanceof TextKey) {
          TextKey other = (TextKey)o;
          return this.text != null ? this.text.equals(other.text) : other.text == null;
       } else {
          return false;
       }
    }

    @Override
    public final int hashCode() {
       return this.text != null?this.text.hashCode():0;
    }

    @Override
    public final String toString() {
       return this.text;
    }

    public TextKey() {
    }
 }
