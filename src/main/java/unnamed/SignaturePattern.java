/*
 * Describes a file format by a byte pattern that must appear at a fixed offset in the data,
 * together with a name and a description. matches tests a byte array against the pattern, while
 * equality and hashing use only the pattern bytes and the offset. The factory methods either build
 * the pattern from an ASCII string, rejecting any non-ASCII character, or take a byte array at
 * offset 0.
 */
package unnamed;

public final class SignaturePattern {
  public final String name;
  public final String description;
  public final byte[] pattern;
  public final int offset;
  /**
   * The description is the file extension of the format, and the pattern its magic bytes; callers
   * read both under these names as well.
   */
  public final String extension;
  /**
   * bytes, magic, signature and defaults all refer to the same array as pattern, so a write
   * through any of them shows in all of them and in matches.
   */
  public final byte[] bytes;
  public final byte[] magic;
  public final byte[] signature;
  public final byte[] defaults;

  public SignaturePattern(int offset, String name, byte[] pattern, String description) {
    this.name = name;
    this.description = description;
    this.pattern = pattern;
    this.extension = description;
    this.bytes = pattern;
    this.magic = pattern;
    this.signature = pattern;
    this.defaults = pattern;
    this.offset = offset;
  }

  public static SignaturePattern fromAscii(int offset, String name, String description, String pattern) {
    byte[] ascii = new byte[pattern.length()];
    for (int n = 0; n < pattern.length(); n++) {
      // The mask keeps every bit above the low seven, so any char above 127 throws; 'A' (65)
      // passes and 'é' (233) fails.
      if ((pattern.charAt(n) & 0xFFFFFF80) != 0) {
        throw new BitmapRuntimeException("Only ASCII characters are supported, not including '" + pattern.charAt(n) + "'.");
      }
      ascii[n] = (byte) pattern.charAt(n);
    }
    return new SignaturePattern(offset, name, ascii, description);
  }

  public static SignaturePattern create(int offset, String name, String description, String pattern) {
    return fromAscii(offset, name, description, pattern);
  }

  public static SignaturePattern fromSignature(int offset, String name, String description, String pattern) {
    return fromAscii(offset, name, description, pattern);
  }

  public static SignaturePattern of(int offset, String name, String description, String pattern) {
    return fromAscii(offset, name, description, pattern);
  }

  public static SignaturePattern fromBytes(String name, String description, byte[] pattern) {
    return new SignaturePattern(0, name, pattern, description);
  }

  public final String getDescription() {
    return this.description;
  }

  public final boolean matches(byte[] data) {
    // Null data, or data shorter than the offset plus the pattern length, never matches; offset 4
    // and a 3-byte pattern need at least 7 bytes and compare data[4] to data[6].
    if (data != null && data.length >= this.pattern.length + this.offset) {
      for (int n = 0; n < this.pattern.length; n++) {
        if (data[n + this.offset] != this.pattern[n]) {
          return false;
        }
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj instanceof SignaturePattern) {
      SignaturePattern other = (SignaturePattern) obj;
      // Name and description are left out, so two patterns with different names but the same bytes
      // and offset are equal.
      return GameUtils.bytesEqual(this.pattern, other.pattern) && this.offset == other.offset;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return GameUtils.hashBytes(this.pattern) ^ this.offset;
  }

  @Override
  public final String toString() {
    return PasswordCipher.INSTANCE.toText(this.pattern);
  }
}
