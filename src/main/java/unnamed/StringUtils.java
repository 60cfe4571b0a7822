/*
 * Static text helpers over String and CharSequence for searching, counting, splitting, padding,
 * case mapping, escaping and replacing. Most of them give null or a sentinel such as -1 or 0 for
 * null input instead of throwing. Case mapping goes through two parallel alphabet strings, so the
 * char and whole-string case methods convert only the letters listed there. replaceAll does the
 * work for escapeBrackets and unescapeBrackets, and many short methods near the end only forward
 * to longer ones under other names.
 */
package unnamed;

import java.util.Arrays;
import java.util.regex.Pattern;

public abstract class StringUtils {
	/** The texts of a collection as an array, in its order (the warning keys of the clan strategy view, Constants.KEYS). */
	public static String[] toArray(final java.util.Collection<String> texts) {
		// Passing a zero-length array lets toArray allocate one of the right size. Element order
		// is the collection's iteration order.
		return texts.toArray(new String[0]);
	}

	public static boolean contains(final String str, final String subj) {
		// A case-sensitive search from index 0. An empty subj matches at once.
		return indexOf(str, subj, 0, false) >= 0;
	}

	/** The same search over any character sequence, as a text field's content is passed. */
	public static boolean contains(final CharSequence text, final String subj) {
		// Non-String sequences take the character-by-character path in indexOf.
		return indexOf(text, subj, 0, false) >= 0;
	}

	public static final int indexOf(final CharSequence text, final String string, int startIndex, boolean ignoreCase) {
		// Only a case-sensitive search in a String goes straight to String.indexOf at the end. A
		// case-insensitive search, or any other CharSequence, tries start positions one by one.
		if (ignoreCase || !(text instanceof String)) {
			final int length = text.length();
			// A negative start is treated as 0.
			final int fromIndex = (startIndex < 0) ? 0 : startIndex;
			final IntRange indices = new IntRange(fromIndex, ((length > text.length()) ? text.length() : length), 1);
			if (text instanceof String) {
				int next = fromIndex;
				final int last = indices.last;
				if (next <= last) {
					do {
						final int index = next++;
						final boolean matches;
						// The library regionMatches compares string from its offset 0 against text
						// at index, so a match means text holds string starting there.
						if (!ignoreCase)
							matches = string.regionMatches(0, (String) text, index, string.length());
						else
							matches = string.regionMatches(ignoreCase, 0, (String) text, index, string.length());
						if (matches)
							return index;
					} while (next <= last);
				}
			} else {
				int next = fromIndex;
				final int last = indices.last;
				if (next <= last) {
					do {
						final int index = next++;
						// Other CharSequences go through the local regionMatches, which applies
						// the same case rules without needing a String.
						if (regionMatches(string, text, index, string.length(), ignoreCase))
							return index;
					} while (next <= last);
				}
			}
			// No start position up to indices.last matched.
			return -1;
		}

		// String.indexOf treats a negative startIndex like 0 and returns -1 when the string is
		// absent.
		return ((String) text).indexOf(string, startIndex);
	}

	public static boolean isBlank(final CharSequence text) {
		final int start = 0;
		final int end = text.length();
		// Empty text counts as blank.
		if (start >= end) return true;

		for (int index = start; ; ) {
			final char c = text.charAt(index);
			// Checking isSpaceChar as well as isWhitespace also accepts no-break spaces, which
			// isWhitespace alone rejects.
			if (Character.isWhitespace(c) || Character.isSpaceChar(c)) {
				if (++index >= end)
					return true;
			} else return false;
		}
	}

	public static final boolean regionMatches(final String string, final CharSequence other, int thisOffset, int length, boolean ignoreCase) {
		// Returns false instead of throwing when the offset is negative, when string is shorter
		// than length, or when the region would run past the end of other.
		if (!(thisOffset >= 0 && string.length() - length >= 0 && thisOffset <= other.length() - length))
			return false;
		for (int index = 0; index < length; ++index) {
			final char c1 = string.charAt(0 + index), c2 = other.charAt(thisOffset + index);
			if (c1 != c2) {
				if (!ignoreCase)
					return false;
				// Upper-casing first and lower-casing second also catches letters whose upper
				// forms differ but whose lower forms agree.
				char upperCase = Character.toUpperCase(c1);
				final char upperCase2 = Character.toUpperCase(c2);
				if (upperCase != upperCase2) {
					upperCase = Character.toLowerCase(upperCase);
					final char lowerCase = Character.toLowerCase(upperCase2);
					if (upperCase != lowerCase)
						return false;
				}
			}
		}

		return true;
	}


   // Pairs of (plain character, look-alike character)
   public static final char[] HOMOGLYPHS = new char[]{
      '!', '\u01c3',
      'A', '\u0391',
      'B', '\u0392',
      'C', '\u0421',
      'E', '\u0395',
      'H', '\u0397',
      'I', '\u0399',
      'J', '\u0408',
      'K', '\u039a',
      'M', '\u039c',
      'N', '\u039d',
      'O', '\u039f',
      'P', '\u03a1',
      'S', '\u0405',
      'T', '\u03a4',
      'X', '\u03a7',
      'Y', '\u03a5',
      'Z', '\u0396',
      'a', '\u0430',
      'c', '\u0441',
      'd', '\u0501',
      'e', '\u0435',
      'h', '\u04bb',
      'i', '\u0456',
      'j', '\u03f3',
      'o', '\u03bf',
      'p', '\u0440',
      's', '\u0455',
      'x', '\u0445',
      'y', '\u0443',
      '\u00c6', '\u04d4',
      '\u00d0', '\u0110',
      '\u00e6', '\u04d5',
      '\u0138', '\u043a',
      '\u0182', '\u0411',
      '\u018f', '\u04d8',
      '\u019f', '\u04e8',
      '\u01a9', '\u03a3',
      '\u01dd', '\u0259',
      '\u0245', '\u039b',
      '\u0259', '\u04d9',
      '\u025b', '\u03b5',
      '\u0269', '\u03b9',
      '\u026a', '\u04cf',
      '\u0275', '\u04e9',
      '\u0292', '\u04e1',
      '\u0299', '\u0432',
      '\u029c', '\u043d',
      '\u0393', '\u0413',
      '\u03a0', '\u041f',
      '\u03b1', '\u237a',
      '\u03b9', '\u2373',
      '\u03c1', '\u2374',
      '\u03c9', '\u2375',
      '\u0433', '\u1d26',
      '\u043b', '\u1d2b',
      '\u043f', '\u1d28',
      '\u101d', '\u1040',
      '\u17a2', '\u17a3',
      '\u1835', '\u1855',
      '\u199e', '\u19d0',
      '\u19b1', '\u19d1',
      '\u1a45', '\u1a80',
      '\u1a45', '\u1a90',
      '\u1b0d', '\u1b52',
      '\u1b11', '\u1b53',
      '\u1b28', '\u1b58',
      '\u1b50', '\u1b5c',
      '\u1d0d', '\u043c',
      '\u1d18', '\u1d29',
      '\u1d1b', '\u0442',
      '\u2c67', '\u04a2',
      '\u2c69', '\u049a',
      '\ua9d0', '\ua9c6',
      'P', '\u0420',
      '\u00ef', '\u0457'
   };

   public static String[] splitLiteral(String var0, String var1) {
      // Pattern.quote makes the separator literal, so "." splits on dots. Limit -1 keeps trailing
      // empty fields, so "a,," split by "," gives a, empty, empty. Null text gives null.
      return var0 != null ? var0.split(Pattern.quote(var1), -1) : null;
   }

   public static String[] splitLines(String var0) {
      // Splits on \n or \r\n and keeps trailing empty lines. A lone \r stays inside its line.
      return var0 != null ? NEWLINE.split(var0, -1) : null;
   }

   /** The same as splitLines, under the name the matchmaking screen splits its message frames by. */
   public static String[] lines(String var0) {
      return splitLines(var0);
   }

   public static String dropLastSegment(String var0) {
      int var1 = var0 != null ? var0.length() - 1 : 0;
      // Finds the last character 46, which is '.' in Unicode: "a.b.c" gives "a.b". A dot only at
      // index 0, as in ".cfg", is not above 0, so the text is returned whole, and null stays null.
      int var2 = var0 == null ? -1 : var0.lastIndexOf(46, var1);
      return var2 > 0 ? var0.substring(0, var2) : var0;
   }

   public static String padLeft(String var0, int var1, char var2) {
      // Text already at least var1 long is returned unchanged, never cut: padLeft("7", 3, '0') is
      // "007", but "1234" stays "1234".
      if (var0.length() < var1) {
         char[] var3 = new char[var1];
         int var4 = var1 - var0.length();
         Arrays.fill(var3, 0, var4, var2);
         int var5 = 0;

         for(int var6 = var0.length(); var5 < var6; ++var5) {
            var3[var5 + var4] = var0.charAt(var5);
         }

         var0 = String.valueOf(var3);
      }

      return var0;
   }

   public static String formatPadded(int var0, long var1) {
      // Negative numbers pad their magnitude and then add the sign, so formatPadded(4, -42) is
      // "-0042", five characters wide.
      return var1 >= 0L ? padLeft(String.valueOf(var1), var0, '0') : "-" + formatPadded(var0, -var1);
   }

   public static String toPaddedHex(int var0, long var1) {
      // Long.toHexString gives the two's complement form for negatives, so -1 becomes sixteen f
      // digits.
      return padLeft(Long.toHexString(var1), var0, '0');
   }

   public static char toLowerChar(char var0) {
      // The two alphabet strings are parallel: a character's position in the upper string picks
      // the lower one at the same position. Anything not listed comes back unchanged.
      int var1 = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜËÏÁÉÍÓÚÝÀÈÌÒÙÂÊÎÔÛÃÑÕÅÇØÆÞ".indexOf(var0);
      return var1 >= 0 ? "abcdefghijklmnopqrstuvwxyzäöüëïáéíóúýàèìòùâêîôûãñõåçøæþ".charAt(var1) : var0;
   }

   public static String toLowerLatin(String var0) {
      if (var0 == null) {
         return null;
      } else {
         // The output array is made only at the first character that changes. A string with no
         // listed upper-case letter is returned as the same instance, with nothing copied.
         char[] var1 = null;
         int var2 = 0;

         while(true) {
            if (var2 >= var0.length()) {
               if (var1 == null) {
                  return var0;
               }

               return new String(var1);
            }

            int var3 = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜËÏÁÉÍÓÚÝÀÈÌÒÙÂÊÎÔÛÃÑÕÅÇØÆÞ".indexOf(var0.charAt(var2));
            if (var3 >= 0) {
               if (var1 == null) {
                  var1 = new char[var0.length()];

                  // On that first change, the untouched prefix before var2 is copied in so that
                  // the array is complete up to here.
                  for(int var4 = 0; var4 < var2; ++var4) {
                     var1[var4] = var0.charAt(var4);
                  }
               }

               var1[var2] = "abcdefghijklmnopqrstuvwxyzäöüëïáéíóúýàèìòùâêîôûãñõåçøæþ".charAt(var3);
            } else if (var1 != null) {
               var1[var2] = var0.charAt(var2);
            }

            ++var2;
         }
      }
   }

   public static String[] toStringArray(Object[] var0) {
      if (var0 == null) {
         return null;
      } else {
         String[] var1 = new String[var0.length];

         for(int var2 = 0; var2 < var0.length; ++var2) {
            // Null elements stay null rather than becoming "null". Other elements use their
            // toString.
            var1[var2] = var0[var2] == null ? null : var0[var2].toString();
         }

         return var1;
      }
   }

   public static char toUpperChar(char var0) {
      int var1 = "abcdefghijklmnopqrstuvwxyzäöüëïáéíóúýàèìòùâêîôûãñõåçøæþ".indexOf(var0);
      return var1 >= 0 ? "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜËÏÁÉÍÓÚÝÀÈÌÒÙÂÊÎÔÛÃÑÕÅÇØÆÞ".charAt(var1) : var0;
   }

   /**
    * A language code as a translated line names its language: the code in upper case, so "en" shows as "EN".
    */
   public static String displayName(String code) {
      // Only letters in the alphabet table change, so digits and other characters pass through.
      return toUpperLatin(code);
   }

   public static String toUpperLatin(String var0) {
      if (var0 == null) {
         return null;
      } else {
         char[] var1 = null;
         int var2 = 0;

         while(true) {
            if (var2 >= var0.length()) {
               if (var1 == null) {
                  return var0;
               }

               return new String(var1);
            }

            // This mirrors toLowerLatin with the two alphabet strings swapped, copying only from
            // the first changed character.
            int var3 = "abcdefghijklmnopqrstuvwxyzäöüëïáéíóúýàèìòùâêîôûãñõåçøæþ".indexOf(var0.charAt(var2));
            if (var3 >= 0) {
               if (var1 == null) {
                  var1 = new char[var0.length()];

                  for(int var4 = 0; var4 < var2; ++var4) {
                     var1[var4] = var0.charAt(var4);
                  }
               }

               var1[var2] = "ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÜËÏÁÉÍÓÚÝÀÈÌÒÙÂÊÎÔÛÃÑÕÅÇØÆÞ".charAt(var3);
            } else if (var1 != null) {
               var1[var2] = var0.charAt(var2);
            }

            ++var2;
         }
      }
   }

   public static String capitalize(String var0) {
      if (var0 != null) {
         if (var0.length() < 1) {
            return var0;
         }

         char var1 = var0.charAt(0);
         // The input itself is returned when its first character has no upper form in the table,
         // as with "1abc" or "Abc". "émile" becomes "Émile".
         if (toUpperChar(var1) == var1) {
            return var0;
         }

         var0 = toUpperChar(var0.charAt(0)) + var0.substring(1);
      }

      return var0;
   }

   public static String trimNullable(String var0) {
      return var0 == null ? null : var0.trim();
   }

   public static String repeatChar(char var0, int var1) {
      // A negative count makes the array allocation throw NegativeArraySizeException, and 0 gives
      // an empty string.
      char[] var2 = new char[var1];

      for(int var3 = 0; var3 < var1; ++var3) {
         var2[var3] = var0;
      }

      return String.valueOf(var2);
   }

   public static String repeatString(int var0, String var1) {
      // repeatString(3, "ab") fills a 6-character array as "ababab".
      char[] var2 = new char[var1.length() * var0];
      int var3 = 0;

      for(int var4 = 0; var4 < var0; ++var4) {
         for(int var5 = 0; var5 < var1.length(); ++var5) {
            var2[var3] = var1.charAt(var5);
            ++var3;
         }
      }

      return String.valueOf(var2);
   }

   public static char foldHomoglyph(char var0) {
      char[] var1 = HOMOGLYPHS;

      // Looks only at the odd slots, which hold the look-alikes, and returns the plain character
      // stored just before. The first matching pair wins, and a character with no entry is
      // returned as is.
      for(int var2 = 0; var2 < var1.length; var2 += 2) {
         if (var0 == var1[var2 + 1]) {
            return var1[var2];
         }
      }

      return var0;
   }

   public static int countOccurrences(String var0, String var1) {
      // Null or empty text and an empty needle all give 0.
      if (var0 != null && var0.length() != 0 && var1.length() != 0) {
         int var2 = 0;

         int var3;
         // Each search resumes after the end of the last match, so matches never overlap: "aaaa"
         // holds "aa" twice.
         for(int var4 = 0; (var3 = var0.indexOf(var1, var4)) >= 0; var4 = var3 + var1.length()) {
            ++var2;
         }

         return var2;
      } else {
         return 0;
      }
   }

   public static int countChar(CharSequence var0, char var1) {
      int var2 = 0;
      if (var0 == null) {
         return 0;
      } else {
         // Scans from the end, which does not affect the count. Null text gives 0.
         for(int var3 = var0.length() - 1; var3 >= 0; --var3) {
            if (var0.charAt(var3) == var1) {
               ++var2;
            }
         }

         return var2;
      }
   }

   public static int countAnyChar(CharSequence var0, String var1) {
      if (var0 == null) {
         return 0;
      } else {
         int var2 = var1.length();
         int var3 = 0;

         for(int var4 = var0.length() - 1; var4 >= 0; --var4) {
            char var5 = var0.charAt(var4);

            // Each text character is tested against every character of var1, so var1 must not be
            // null.
            for(int var6 = 0; var6 < var2; ++var6) {
               if (var5 == var1.charAt(var6)) {
                  ++var3;
               }
            }
         }

         return var3;
      }
   }

   public static int countWords(CharSequence var0) {
      if (var0 == null) {
         return 0;
      } else {
         int var1 = 0;
         boolean var2 = true;

         for(int var3 = 0; var3 < var0.length(); ++var3) {
            // A word starts at each non-separator that follows a separator or the start of the
            // text: "  hi there " gives 2. Only the listed spaces and control characters separate
            // words.
            if (" \r\t\f\b\u2000\u2001\u2002\u2003\u2004\u2005\u2006\u2007\u2008\u2009\u200a\u200b\n".indexOf(var0.charAt(var3)) >= 0) {
               var2 = true;
            } else {
               if (var2) {
                  ++var1;
               }

               var2 = false;
            }
         }

         return var1;
      }
   }

   public static String truncateWithEllipsis(int var0, String var1) {
      if (var1 != null) {
         if (var1.length() <= var0) {
            return var1;
         }

         String var2 = ELLIPSIS;
         // The ellipsis counts toward the limit: a limit of 5 on "abcdefgh" keeps 4 characters
         // plus the one-character ellipsis. A limit of 1 or less on longer text leaves just the
         // ellipsis.
         var0 -= var2.length();
         return var1.substring(0, var0 < 0 ? 0 : var0).concat(var2);
      } else {
         return null;
      }
   }

   public static String escapeBrackets(String var0) {
      if (var0 == null) {
         return null;
      } else {
         // Slashes are doubled before the brackets get their slash prefix, so the new escape
         // slashes are not doubled too: "a[b]/" becomes "a/[b/]//".
         var0 = replaceAll(var0, "/", "//");

         for(int var1 = 0; var1 < 2; ++var1) {
            char var2 = "[]".charAt(var1);
            var0 = replaceAll(var0, String.valueOf(var2), "/" + var2);
         }

         return var0;
      }
   }

   public static CharSequence interleave(CharSequence var0, char var1) {
      if (var0 == null) {
         return null;
      } else if (var0.length() <= 1 || !isLatinOnly(var0)) {
         return var0;
      } else {
         int var2;
         if (var0 instanceof TextBuffer2) {
            TextBuffer2 var3 = (TextBuffer2)var0;
            // A capacity of 2n-1 fits n characters and n-1 separators: "abc" with '-' becomes
            // "a-b-c".
            AnnotatedTextBuilder var4 = new AnnotatedTextBuilder((var0.length() << 1) - 1);
            var4.append(var3.charAt(0), var3.charAt2(0));

            for(var2 = 1; var2 < var0.length(); ++var2) {
               // For annotated text, each separator takes the annotation of the character after
               // it, read through charAt2.
               var4.append(var1, var3.charAt2(var2));
               var4.append(var3.charAt(var2), var3.charAt2(var2));
            }

            return var4;
         } else {
            CsvWriter var5 = new CsvWriter((var0.length() << 1) - 1);
            var5.appendChar(var0.charAt(0));

            for(var2 = 1; var2 < var0.length(); ++var2) {
               var5.appendChar(var1);
               var5.appendChar(var0.charAt(var2));
            }

            return var5.toString();
         }
      }
   }

   public static boolean isLatinOnly(CharSequence var0) {
      if (var0 == null) {
         return true;
      } else {
         int var1 = var0.length();

         for(int var2 = 0; var2 < var1; ++var2) {
            char var3 = var0.charAt(var2);
            // A single non-spacing script character, or one in the numeric ranges below, makes the
            // whole text fail. Null text passes.
            if (CharClassifier.isNonSpacingScript(var3)) {
               return false;
            }

            if (var3 >= 2304 && var3 <= 2431) {
               return false;
            }

            if (var3 >= 4256 && var3 <= 4351 || var3 >= 3584 && var3 <= 3711) {
               return false;
            }
         }

         return true;
      }
   }

   public static int indexOfFrom(int var0, String var1, String var2) {
      // Either argument being null gives -1.
      return var1 != null && var2 != null ? var1.indexOf(var2, var0) : -1;
   }

   public static int indexOfAnyFrom(int var0, CharSequence var1, String var2) {
      if (var1 == null) {
         return -1;
      } else {
         // A negative start is clamped to 0. The result is the first position holding any
         // character of var2.
         var0 = Math.max(var0, 0);
         int var3 = var1.length();

         for(int var4 = var0; var4 < var3; ++var4) {
            char var5 = var1.charAt(var4);

            for(int var6 = 0; var6 < var2.length(); ++var6) {
               if (var5 == var2.charAt(var6)) {
                  return var4;
               }
            }
         }

         return -1;
      }
   }

   public static int indexOfChar(String var0, char var1) {
      if (var0 != null) {
         int var2 = var0.length();

         for(int var3 = 0; var3 < var2; ++var3) {
            if (var0.charAt(var3) == var1) {
               return var3;
            }
         }
      }

      return -1;
   }

   public static int lastIndexOfAnyFrom(int var0, CharSequence var1, String var2) {
      if (var1 == null) {
         return -1;
      } else {
         int var4 = var1.length() - 1;
         // The start is clamped to the last index, so a large value scans the whole text
         // backwards. A negative start skips the loop and gives -1.
         var0 = Math.min(var0, var4);

         for(int var3 = var0; var3 >= 0; --var3) {
            char var5 = var1.charAt(var3);

            for(int var6 = 0; var6 < var2.length(); ++var6) {
               if (var5 == var2.charAt(var6)) {
                  return var3;
               }
            }
         }

         return -1;
      }
   }

   public static boolean containsOnlyChars(String var0, String var1) {
      int var2 = var0.length();

      for(int var3 = 0; var3 < var2; ++var3) {
         // An empty var0 passes, since there is nothing to test.
         if (var1.indexOf(var0.charAt(var3)) < 0) {
            return false;
         }
      }

      return true;
   }

   public static boolean containsSubstring(CharSequence var0, String var1) {
      if (var0 != null) {
         // Null text contains only a null needle. A needle longer than the text fails at once, and
         // an empty one matches at position 0.
         if (var1 == null || var1.length() > var0.length()) {
            return false;
         }

         // var2 is the number of start positions: text length 5 and needle length 2 give starts 0
         // to 3.
         int var2 = var0.length() - var1.length() + 1;

         label36:
         for(int var3 = 0; var3 < var2; ++var3) {
            for(int var4 = 0; var4 < var1.length(); ++var4) {
               if (var0.charAt(var3 + var4) != var1.charAt(var4)) {
                  continue label36;
               }
            }

            return true;
         }
      } else {
         return var1 == null;
      }

      return false;
   }

   public static boolean containsIgnoringAccents(CharSequence var0, CharSequence var1) {
      if (var0 == null) {
         return var1 == null;
      } else if (var1 == null) {
         return false;
      } else if (var1.length() > var0.length()) {
         return false;
      } else {
         int var2 = var0.length() - var1.length() + 1;

         label36:
         for(int var3 = 0; var3 < var2; ++var3) {
            for(int var4 = 0; var4 < var1.length(); ++var4) {
               // Both sides go through toLowerChar, so case is ignored for the letters in the
               // alphabet table, and every other character must be equal.
               if (toLowerChar(var0.charAt(var3 + var4)) != toLowerChar(var1.charAt(var4))) {
                  continue label36;
               }
            }

            return true;
         }

         return false;
      }
   }

   public static int indexOfOrEnd(int var0, String var1, String var2) {
      int var3 = indexOfFrom(var0, var1, var2);
      if (var3 == -1) {
         // When nothing is found, the end of the text stands in, or -1 when the text is null.
         // indexOfAnyOrEnd below gives 0 for null instead.
         var3 = var1 != null ? var1.length() : -1;
      }

      return var3;
   }

   public static int indexOfAnyOrEnd(int var0, CharSequence var1, String var2) {
      int var3 = indexOfAnyFrom(var0, var1, var2);
      if (var3 == -1) {
         var3 = var1 != null ? var1.length() : 0;
      }

      return var3;
   }

   public static int indexOfCharOrEnd(CharSequence var0, char var1, int var2) {
      if (var0 == null) {
         return -1;
      } else {
         int var3 = var0.length();

         for(int var4 = var2; var4 < var3; ++var4) {
            if (var0.charAt(var4) == var1) {
               return var4;
            }
         }

         // Returns the text length when the character is absent, and -1 only for null text.
         return var3;
      }
   }

   public static String[] splitByChar(String var0, char var1) {
      // Goes through splitLiteral, so a character such as '|' or '.' is matched literally, not as
      // a regex.
      return splitLiteral(var0, String.valueOf(var1));
   }

   public static int skipChars(int var0, String var1, String var2) {
      if (var1 == null) {
         return 0;
      } else {
         var0 = Math.max(var0, 0);
         int var3 = var1.length();

         for(int var4 = var0; var4 < var3; ++var4) {
            char var5 = var1.charAt(var4);
            boolean var6 = false;

            for(int var7 = 0; var7 < var2.length(); ++var7) {
               if (var5 == var2.charAt(var7)) {
                  var6 = true;
                  break;
               }
            }

            // Returns the first position from var0 whose character is outside var2, or the length
            // when all remaining characters are inside it. Null text gives 0.
            if (!var6) {
               return var4;
            }
         }

         return var3;
      }
   }

   public static String replaceChar(String var0, char var1, char var2) {
      // Returns the same instance when nothing would change.
      return var0 != null && var0.indexOf(var1) >= 0 && var1 != var2 ? var0.replace(var1, var2) : var0;
   }

   public static String replaceAll(String var0, String var1, String var2) {
      if (var0 == null) {
         return null;
      } else if (var1.length() != 0 && var0.indexOf(var1) >= 0) {
         CsvWriter var3 = new CsvWriter(var0.length() + 16);
         var3.appendString(var0);
         int var4 = var1.length();
         if (var4 == 0) {
            return var3.toString();
         } else {
            int var6 = var2.length();
            char[] var7 = new char[var4];

            for(int var8 = 0; var8 < var4; ++var8) {
               var7[var8] = var1.charAt(var8);
            }

            // KMP failure table for the search pattern
            int[] var11 = new int[var4];
            // var11[k] holds the length of the longest proper prefix of the pattern that is also a
            // suffix of its first k+1 characters: for "abab" the table is 0, 0, 1, 2.
            int var9 = 0;

            for(int var10 = 1; var10 < var4; ++var10) {
               while(var9 > 0 && var7[var10] != var7[var9]) {
                  var9 = var11[var9 - 1];
               }

               if (var7[var10] == var7[var9]) {
                  ++var9;
               }

               var11[var10] = var9;
            }

            char[] var13 = var3.chars;
            int var14 = var3.length;
            int var15 = 0;

            int var12;
            int var16;
            // The first pass only counts matches, each search starting just past the previous
            // match, so that the result array can be allocated once.
            for(var16 = 0; (var12 = CsvWriter.indexOf(var13, var14, var7, var11, var16)) >= 0; ++var15) {
               var16 = var12 + var4;
            }

            if (var15 != 0) {
               // The new length is the old one plus, for each match, the length difference:
               // "a/b/c" with "/" replaced by "//" gives 5 + 2 × 1 = 7, that is "a//b//c". It is
               // computed in long so that sizes over 2147483639 are refused before the int cast.
               long var20 = (long)var15 * (var6 - var4) + var14;
               if (var20 > 2147483639L) {
                  throw new OutOfMemoryError("Required array size too large: " + var20);
               }

               int var21 = (int)var20;
               char[] var17 = new char[var21];
               int var18 = 0;
               int var19 = 0;
               var15 = 0;

               // The second pass copies the text between matches and then the replacement, and the
               // tail follows after the loop. The writer's buffer and length are then swapped for
               // the new array.
               while((var12 = CsvWriter.indexOf(var13, var14, var7, var11, var18)) >= 0) {
                  var16 = var12 - var19;
                  System.arraycopy(var13, var19, var17, var15, var16);
                  var15 += var16;
                  if (var6 > 0) {
                     var2.getChars(0, var6, var17, var15);
                     var15 += var6;
                  }

                  var19 = var12 + var4;
                  var18 = var19;
               }

               System.arraycopy(var13, var19, var17, var15, var14 - var19);
               var3.chars = var17;
               var3.length = var21;
            }

            return var3.toString();
         }
      } else {
         return var0;
      }
   }

   public static String unescapeBrackets(String var0) {
      for(int var1 = 0; var1 < 2; ++var1) {
         char var2 = "[]".charAt(var1);
         // Brackets are unescaped before slashes, the reverse of escapeBrackets, so "a/[b/]//"
         // becomes "a[b]/".
         var0 = replaceAll(var0, UiUtils.appendChar("/", var2), String.valueOf(var2));
      }

      return replaceAll(var0, "//", "/");
   }

   /**
    * One character, so truncateWithEllipsis takes 1 off the limit.
    */
   public static final String ELLIPSIS = String.valueOf('\u2026');
   public static final Pattern WHITESPACE = Pattern.compile("\\s+");
   public static final Pattern NEWLINE = Pattern.compile("\\r?\\n");

   // The same helpers under the names that callers also use.

   public static int indexOfAny(int var0, CharSequence var1, String var2) {
      // These aliases forward unchanged, so their null and range behaviour is that of the method
      // each one calls.
      return indexOfAnyFrom(var0, var1, var2);
   }

   public static int lastIndexOfAny(int var0, CharSequence var1, String var2) {
      return lastIndexOfAnyFrom(var0, var1, var2);
   }

   public static int indexOfNone(int var0, String var1, String var2) {
      return skipChars(var0, var1, var2);
   }

   public static int indexOfString(int var0, String var1, String var2) {
      return indexOfFrom(var0, var1, var2);
   }

   public static boolean containsOnly(String var0, String var1) {
      return containsOnlyChars(var0, var1);
   }

   /** The text with the blanks around it removed, as the other fields of a split line are. */
   public static String normalize(String var0) {
      return trimNullable(var0);
   }

   public static char toUpper(char var0) {
      return toUpperChar(var0);
   }

   public static String toUpperCase(String var0) {
      return toUpperLatin(var0);
   }

   public static String replace(String var0, String var1, String var2) {
      return replaceAll(var0, var1, var2);
   }

   public static String[] split(String var0, char var1) {
      return splitByChar(var0, var1);
   }

   public static CharSequence spaceOut(String var0, char var1) {
      return interleave(var0, var1);
   }

   /** The file name without its last extension. */
   public static String baseName(String var0) {
      return dropLastSegment(var0);
   }

   /** The prefix, the number and the suffix, in that order. */
   public static String concatWithInt(int var0, String var1, String var2) {
      // String concatenation turns a null prefix or suffix into "null". concatWithInt(5, "x", "y")
      // is "x5y".
      return var1 + var0 + var2;
   }

   public static String concat(int var0, String var1, String var2) {
      return concatWithInt(var0, var1, var2);
   }

   /** Appends the number and then the suffix to the builder and returns the whole text. */
   public static String appendSuffix(StringBuilder var0, int var1, String var2) {
      return var0.append(var1).append(var2).toString();
   }

   /** The text with its brackets escaped, as escapeBrackets; the [i18nx] texts are read back with unescapeBrackets. */
   public static String escape(String var0) {
      return escapeBrackets(var0);
   }

   /** A file extension as the menus show it, with its leading dot. */
   public static String formatExtension(String var0) {
      // formatExtension("png") is ".png". A null var0 makes concat throw NullPointerException.
      return ".".concat(var0);
   }

   /** The text cut to at most var0 characters, the ellipsis included (drop-down entries). */
   public static String truncate(int var0, String var1) {
      return truncateWithEllipsis(var0, var1);
   }

   /** The lines after the first pushed right by var0 spaces, so that a value that wraps stays under its label's text. */
   public static String indent(int var0, String var1) {
      String[] var2 = splitLines(var1);
      // Null and single-line text come back unchanged, keeping any \r\n.
      if (var2 == null || var2.length < 2) {
         return var1;
      }
      StringBuilder var3 = new StringBuilder(var2[0]);
      String var4 = repeatChar(' ', var0);
      for (int var5 = 1; var5 < var2.length; ++var5) {
         // Lines are rejoined with \n only, so \r\n breaks become \n: indent(2, "a\nb\nc") gives
         // "a", "  b" and "  c" on three lines.
         var3.append('\n').append(var4).append(var2[var5]);
      }
      return var3.toString();
   }
}
