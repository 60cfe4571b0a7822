/*
 * Implements one raw Comparator whose ordering is chosen by a kind byte fixed at construction.
 * Each kind casts both arguments to its own element type and compares its own field. Kinds 0 to 16
 * are handled explicitly, and any other kind compares VersionedRef objects by version. Several
 * kinds put null elements or null keys last and several sort in descending order, so the sign
 * convention differs from case to case. Sorting elements with a non-matching kind fails with a
 * ClassCastException from the casts.
 */
package unnamed;

import java.util.Comparator;

public final class Comparators implements Comparator {
  /**
   * Selects the branch in compare. Kinds 14 and 15 give the same ordering.
   */
  public final byte sortKind;

  public Comparators(byte kind) {
    this.sortKind = kind;
  }

  @Override
  public final int compare(Object left, Object right) {
    int result;
    switch (sortKind) {
      case 0:
        Effect leftEffect = (Effect) left;
        Effect rightEffect = (Effect) right;
        byte priorityA = leftEffect.titleState.priority;
        byte priorityB = rightEffect.titleState.priority;
        // Priorities below 50 sort before those of 50 and up. Within the same group, higher
        // priority comes first and equal priorities fall back to key order. Example: 10 against 60
        // puts 10 first, and 10 against 30 puts 30 first.
        return priorityA < 50 ? (priorityB < 50 && priorityA <= priorityB ? (priorityA < priorityB ? 1 : leftEffect.key.compareTo(rightEffect.key)) : -1) : (priorityB < 50 ? 1 : (priorityA <= priorityB ? (priorityA < priorityB ? 1 : leftEffect.key.compareTo(rightEffect.key)) : -1));

      case 1:
        Country leftCountry = (Country) left;
        Country rightCountry = (Country) right;
        return leftCountry.getName().compareTo(rightCountry.getName());

      case 2:
        Province leftProvince = (Province) left;
        Province rightProvince = (Province) right;
        int leftRank = leftProvince.garrison.stats.rank;
        int rightRank = rightProvince.garrison.stats.rank;
        // Higher garrison rank first; equal ranks are ordered by province id.
        return leftRank == rightRank ? leftProvince.id.compareTo(rightProvince.id) : (leftRank > rightRank ? -1 : 1);

      case 3:
        IdHolder leftHolder = (IdHolder) left;
        IdHolder rightHolder = (IdHolder) right;
        return leftHolder.source.compareTo(rightHolder.source);

      case 4:
        AppLocale leftLocale = (AppLocale) left;
        AppLocale rightLocale = (AppLocale) right;
        // Null locales sort last, and two nulls are equal.
        return leftLocale == null ? (rightLocale == null ? 0 : 1) : (rightLocale == null ? -1 : leftLocale.compareLocale(rightLocale));

      case 5:
        GridRange leftRange = (GridRange) left;
        GridRange rightRange = (GridRange) right;
        // Ascending by sum, taken as a plain int difference.
        return leftRange.sum() - rightRange.sum();

      case 6:
        GridRange leftPair = (GridRange) left;
        GridRange rightPair = (GridRange) right;
        int leftSum = leftPair.sum();
        int rightSum = rightPair.sum();
        int leftVolume = leftPair.volume();
        int rightVolume = rightPair.volume();
        // Equal sums fall back to ascending volume. Otherwise the comparison ranks by sum times
        // volume, widened to long before multiplying so the product cannot overflow int. Example:
        // sum 3 with volume 10 against sum 4 with volume 5 compares 30 with 20, so the second
        // sorts first.
        return leftSum == rightSum ? leftVolume - rightVolume : Long.compare((long) leftSum * (long) leftVolume, (long) rightSum * (long) rightVolume);

      case 7:
        Pair leftPairObj = (Pair) left;
        Pair rightPairObj = (Pair) right;
        // The pair's second value is an Integer score. Higher scores come first, and ties are
        // ordered by the id of the Province held as first.
        if (((Integer) leftPairObj.second).intValue() == ((Integer) rightPairObj.second).intValue()) {
          return ((Province) leftPairObj.first).id.compareTo(((Province) rightPairObj.first).id);
        } else {
          return ((Integer) leftPairObj.second).intValue() > ((Integer) rightPairObj.second).intValue() ? -1 : 1;
        }

      case 8:
        TextSource leftSrc = (TextSource) left;
        TextSource rightSrc = (TextSource) right;
        return leftSrc == null ? (rightSrc == null ? 0 : 1) : (rightSrc == null ? -1 : leftSrc.getText().compareTo(rightSrc.getText()));

      case 9:
        UserKey obj1 = (UserKey) left;
        UserKey obj2 = (UserKey) right;
        if (obj1 != null && obj2 != null) {
          DateTime a = obj1.key.startTime;
          DateTime b = obj2.key.startTime;
          if (a == null) {
            return b == null ? 0 : 1;
          } else {
            if (b == null) {
              return -1;
            }
            // Later start time first: a positive difference means the right key starts later,
            // which returns 1 and moves the left element after it. Null start times and null
            // elements sort last.
            long diff = b.millis - a.millis;
            return (int) (diff == 0L ? 0L : diff > 0L ? 1L : -1L);
          }
        } else {
          return obj1 == null ? (obj2 == null ? 0 : 1) : (obj2 == null ? -1 : 1);
        }

      case 10:
        SortableItem a = (SortableItem) left;
        SortableItem b = (SortableItem) right;
        return a.key().compareWith(b.key());

      case 11:
        SkuItem leftSku = (SkuItem) left;
        SkuItem rightSku = (SkuItem) right;
        long leftWeight = leftSku.timestamp;
        long rightWeight = rightSku.timestamp;
        // Ascending timestamp, using explicit comparisons rather than subtraction.
        return leftWeight < rightWeight ? -1 : (leftWeight > rightWeight ? 1 : 0);

      case 12:
        PendingValue leftVal = (PendingValue) left;
        PendingValue rightVal = (PendingValue) right;
        if (leftVal != null && rightVal != null) {
          if (leftVal.getValue() == null) {
            return rightVal.getValue() == null ? 0 : 1;
          } else if (rightVal.getValue() == null) {
            return -1;
          } else {
            result = leftVal.getValue().compareTo(rightVal.getValue());
            // Null elements, then null values, go last. Equal values are broken by the user key's
            // sort key.
            return result == 0 ? leftVal.userKey.sortKey().compareWith(rightVal.userKey.sortKey()) : result;
          }
        } else {
          return leftVal == null ? (rightVal == null ? 0 : 1) : (rightVal == null ? -1 : 1);
        }

      case 13:
        LabelPair lp1 = (LabelPair) left;
        LabelPair lp2 = (LabelPair) right;
        // Null primaries sort last. Equal or both-null primaries fall back to the secondary, where
        // null also sorts last.
        if (lp1.primary != null && lp2.primary != null) {
          if (!lp1.primary.equals(lp2.primary)) {
            return lp1.primary.compareTo(lp2.primary);
          } else if (lp1.secondary == null) {
            return lp2.secondary != null ? 1 : 0;
          } else {
            return lp2.secondary != null ? lp1.secondary.compareTo(lp2.secondary) : -1;
          }
        } else {
          if (lp1.primary == null) {
            if (lp2.primary != null) {
              return 1;
            } else if (lp1.secondary == null) {
              return lp2.secondary != null ? 1 : 0;
            } else {
              return lp2.secondary != null ? lp1.secondary.compareTo(lp2.secondary) : -1;
            }
          }
          return -1;
        }

      case 14:
        ListenerBinding lb1 = (ListenerBinding) left;
        ListenerBinding lb2 = (ListenerBinding) right;
        String name = lb1.scope.name();
        // The arguments are swapped, so scope names sort in descending order.
        return lb2.scope.name().compareTo(name);
      case 15:
        ListenerBinding lb1_ = (ListenerBinding) left;
        ListenerBinding lb2_ = (ListenerBinding) right;
        String name_ = lb1_.scope.name();
        return lb2_.scope.name().compareTo(name_);
      case 16:
        ItemRecord ir1 = (ItemRecord) left;
        ItemRecord ir2 = (ItemRecord) right;
        long update1 = ir1.endMillis;
        long update2 = ir2.endMillis;
        // Later end time first. Equal end times are ordered by ascending upper bound, with a null
        // upper bound placed before any non-null one.
        if (update1 <= update2) {
          if (update1 >= update2) {
            return ir1.upperBound == null ? (ir2.upperBound == null ? 0 : -1) : (ir2.upperBound == null ? 1 : (ir1.upperBound < ir2.upperBound ? -1 : (ir1.upperBound > ir2.upperBound ? 1 : 0)));
          } else {
            return 1;
          }
        } else {
          return -1;
        }
      default:
        VersionedRef refA = (VersionedRef) left;
        VersionedRef refB = (VersionedRef) right;
        if (refA != null && refB != null) {
          // Higher version first, with null references last.
          return refA.getVersion() == refB.getVersion() ? 0 : (refA.getVersion() <= refB.getVersion() ? 1 : -1);
        } else {
          return refA == null ? (refB == null ? 0 : 1) : (refB == null ? -1 : 0);
        }
    }
  }
}
