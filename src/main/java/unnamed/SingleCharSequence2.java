/*
 * One-character CharSequence over a key's labelChar: length is 1, charAt ignores its index, and
 * subSequence returns null.
 */
package unnamed;

public final class SingleCharSequence2 implements CharSequence {
 public final KeyboardKey source;
 public final int length() {
  return 1;
 }

 public final char charAt(int index) {
  return this.source.labelChar;
 }

 public final CharSequence subSequence(int start, int end) {
  return null;
 }

 public SingleCharSequence2(KeyboardKey source) {
  this.source = source;
 }
}
