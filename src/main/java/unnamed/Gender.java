/*
 * Three genders, each with a one-letter code, a symbol (a space for O), an i18n label key and a
 * plain display name, which toString returns. CellRenderer indexes its icon cache by ordinal: M 0,
 * F 1, O 2.
 */
package unnamed;

public enum Gender {
   M("M", '♂', "male[i18n]: male", "male"),
   F("F", '♀', "female[i18n]: female", "female"),
   O("O", ' ', "other[i18n]: other", "other");

   public static final Gender[] VALUES = values();
   public static final TypeCodec3 CODEC = new TypeCodec3((byte)8);
   public final String label;
   public final String displayName;
   public final char symbol;
   public final String code;

   private Gender(String code, char symbol, String label, String displayName) {
      this.code = code;
      this.symbol = symbol;
      this.label = label;
      this.displayName = displayName;
   }

   @Override
   public String toString() {
      return this.displayName;
   }
}
