/*
 * Climate kinds, each with a translatable label key, twelve monthly temperatures and a category
 * whose table is read by temperature. The SOUTH_ constants repeat the NORTH_ ones in reverse order
 * around EQUATORIAL. Each SOUTH_ constant holds the matching northern array rotated by six months,
 * so SOUTH_DESERT starts at the northern desert's seventh value, 34. getMonthTemp reads the
 * monthly array, while getInterpolatedTemp and valueAt read the category table.
 */
package unnamed;

public enum Climate {
   NORTH_POLAR(
      "Polar[i18n]: Polar", new byte[]{-30, -31, -30, -24, -12, -2, 2, 0, -8, -18, -25, -28}, ClimateCategory.SPARSE
   ),
   NORTH_TUNDRA("Tundra[i18n]: Tundra", new byte[]{-22, -22, -18, -10, 0, 7, 11, 9, 3, -6, -15, -20}, ClimateCategory.SPARSE),
   NORTH_MODERATE_COLD(
      "ModerateCold[i18n]: Moderate/Cold", new byte[]{-10, -10, -5, 2, 9, 14, 17, 15, 10, 4, -2, -7}, ClimateCategory.SPARSE
   ),
   NORTH_MODERATE_MEAN(
      "ModerateMean[i18n]: Moderate/Mean", new byte[]{1, 2, 5, 9, 14, 17, 19, 19, 15, 10, 5, 2}, ClimateCategory.TEMPERATE
   ),
   NORTH_MODERATE_WARM(
      "ModerateWarm[i18n]: Moderate/Warm", new byte[]{8, 9, 11, 14, 18, 22, 25, 25, 21, 17, 12, 9}, ClimateCategory.TEMPERATE
   ),
   NORTH_TROPICAL("Tropical[i18n]: Tropical", new byte[]{20, 21, 23, 26, 28, 29, 29, 28, 28, 27, 24, 21}, ClimateCategory.TEMPERATE),
   NORTH_CONTINENTAL(
      "Continental[i18n]: Continental", new byte[]{-8, -7, -1, 7, 14, 19, 21, 19, 13, 6, -1, -6}, ClimateCategory.CONTINENTAL
   ),
   NORTH_STEPPE("Steppe[i18n]: Steppe", new byte[]{-2, 0, 4, 9, 14, 20, 23, 22, 17, 10, 3, -1}, ClimateCategory.SPARSE),
   NORTH_DESERT("Desert[i18n]: Desert", new byte[]{14, 16, 20, 25, 30, 33, 34, 34, 31, 26, 20, 15}, ClimateCategory.SPARSE),
   EQUATORIAL("Equatorial[i18n]: Equatorial", new byte[]{25, 26, 26, 26, 26, 25, 25, 26, 26, 26, 26, 25}, ClimateCategory.EQUATORIAL),
   SOUTH_DESERT("Desert[i18n]: Desert", new byte[]{34, 34, 31, 26, 20, 15, 14, 16, 20, 25, 30, 33}, ClimateCategory.SPARSE),
   SOUTH_STEPPE("Steppe[i18n]: Steppe", new byte[]{23, 22, 17, 10, 3, -1, -2, 0, 4, 9, 14, 20}, ClimateCategory.SPARSE),
   SOUTH_CONTINENTAL(
      "Continental[i18n]: Continental", new byte[]{21, 19, 13, 6, -1, -6, -8, -7, -1, 7, 14, 19}, ClimateCategory.CONTINENTAL
   ),
   SOUTH_TROPICAL("Tropical[i18n]: Tropical", new byte[]{29, 28, 28, 27, 24, 21, 20, 21, 23, 26, 28, 29}, ClimateCategory.TEMPERATE),
   SOUTH_MODERATE_WARM(
      "ModerateWarm[i18n]: Moderate/Warm", new byte[]{25, 25, 21, 17, 12, 9, 8, 9, 11, 14, 18, 22}, ClimateCategory.TEMPERATE
   ),
   SOUTH_MODERATE_MEAN(
      "ModerateMean[i18n]: Moderate/Mean", new byte[]{19, 19, 15, 10, 5, 2, 1, 2, 5, 9, 14, 17}, ClimateCategory.TEMPERATE
   ),
   SOUTH_MODERATE_COLD(
      "ModerateCold[i18n]: Moderate/Cold", new byte[]{17, 15, 10, 4, -2, -7, -10, -10, -5, 2, 9, 14}, ClimateCategory.SPARSE
   ),
   SOUTH_TUNDRA("Tundra[i18n]: Tundra", new byte[]{11, 9, 3, -6, -15, -20, -22, -22, -18, -10, 0, 7}, ClimateCategory.SPARSE),
   SOUTH_POLAR(
      "Polar[i18n]: Polar", new byte[]{2, 0, -8, -18, -25, -28, -30, -31, -30, -24, -12, -2}, ClimateCategory.SPARSE
   );

   public static final TypedRecordSerializer DEFAULT_CACHE = new TypedRecordSerializer((byte) 15);
   public static final Climate[] ALL_VALUES = values();
   public static final Climate[] VALUES = ALL_VALUES;
   public final String label;
   public final byte[] monthlyTemps;
   public final ClimateCategory category;

   private Climate(String label, byte[] monthlyTemps, ClimateCategory temperatureCache) {
      // Every constant must pass exactly 12 values; index 0 is month 1.
      if (monthlyTemps.length != 12) {
         Errors.throwIndexed(monthlyTemps.length, "Temperature array needs to have 12 items: ");
         throw null;
      }

      this.label = label;
      this.monthlyTemps = monthlyTemps;
      this.category = temperatureCache;
   }

   // Linear interpolation between the 5-degree steps of the category table
   public final int getInterpolatedTemp(int z) {
      byte[] cache = this.category.table;
      // The table starts at -40 in steps of 5 and needs at least 19 entries; the left index is
      // clamped to 0..18 and the right to at most 18. Example: z = -27 gives 13, so ixLeft 2,
      // ixRight 3, diff 3 and (3 * table[3] + 2 * table[2]) / 5. From z = 50 up, both indexes are
      // 18 and the result is table[18].
      int ixLeft = (z + 40) / 5;
      ixLeft = ixLeft < 0 ? 0 : (ixLeft >= 19 ? 18 : ixLeft);
      int ixRight = ixLeft + 1;
      ixRight = ixRight < 0 ? 0 : (ixRight < 19 ? ixRight : 18);
      int diff = (z + 40) % 5;
      return (diff * cache[ixRight] + (5 - diff) * cache[ixLeft]) / 5;
   }

   public final int getMonthTemp(MonthYear month) {
      int amount = month.labels.length;
      int target = month.month;
      byte[] array = this.monthlyTemps;
      // With a 12-label calendar, the month number indexes directly. Otherwise the month is scaled
      // onto twelve: month * 12 / labels picks the right-hand month, the remainder weights the
      // two, and ixTmp % 12 wraps month 12 to index 0. Example: 5 labels, month 2: target 24,
      // ixTmp 4, remainder 4, giving (4 * array[4] + 1 * array[3]) / 5. month * 12 must be at
      // least the label count, or ixTmp - 1 is negative.
      if (amount == 12) {
         return array[target - 1];
      } else {
         target *= 12;
         int ixTmp = target / month.labels.length;
         int tmpLeft = array[ixTmp - 1];
         target %= month.labels.length;
         return target != 0 ? (target * array[ixTmp % 12] + (month.labels.length - target) * tmpLeft) / month.labels.length : tmpLeft;
      }
   }

   @Override
   public final String toString() {
      // The label is a translation key, so the text shown follows the logger's current
      // translations.
      return LogSettings.logger.translate(this.label);
   }

   /** The category table's value at a temperature, as getInterpolatedTemp (spawn chances read it so). */
   public final int valueAt(byte temperature) {
      return getInterpolatedTemp(temperature);
   }
}
