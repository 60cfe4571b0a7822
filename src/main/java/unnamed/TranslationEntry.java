package unnamed;

/**
 * List entry identified only by its key; equals and hashCode both use the key alone.
 */
public final class TranslationEntry implements UpdateCallback {
   public static final RecordCodec EMPTY = new RecordCodec((byte)0);
   /** The name TypedCodec reads this codec under. */
   public static final RecordCodec codec = EMPTY;
   public String title;
   public String name;
   public int index;
   /** The nation's colour (index, as the nation editor presets its colour picker from it) under the name the map fills the nation's provinces by; set with index. */
   public int color;
   public String label;
   public Cap[] items;
   public AppLocale lastLocale;
   public UnsignedByte key;
   /** The key again; set with key. */
   public UnsignedByte id;
   public String cachedText;

   public final UnsignedByte getKey() {
      return this.key;
   }

   @Override
   public final Object getValue() {
      return this.key;
   }

   /**
    * Appends the item unless an equal one is present; the array is copied each time, so a null
    * items array fails here.
    */
   public final void addItem(Cap item) {
      int i;
      for(i = 0; i < this.items.length; ++i) {
         if(this.items[i].equals(item)) {
            return;
         }
      }

      Cap[] grown = new Cap[this.items.length + 1];

      for(i = 0; i < this.items.length; ++i) {
         grown[i] = this.items[i];
      }

      grown[this.items.length] = item;
      this.items = grown;
   }

   @Override
   public final boolean equals(Object other) {
      return other != null && other instanceof TranslationEntry?this.key.equals(((TranslationEntry)other).key):false;
   }

   @Override
   public final int hashCode() {
      // Hashes on the key's raw value, which agrees with equals comparing keys.
      return this.key.value;
   }

   @Override
   public final String toString() {
      AppLocale locale = AppLocale.getCurrent();
      // re-translate only when the locale changed
      if(locale != this.lastLocale) {
         this.lastLocale = locale;
         this.cachedText = Localizer.INSTANCE.translateFor(locale, this.name);
      }

      return this.cachedText;
   }
}
