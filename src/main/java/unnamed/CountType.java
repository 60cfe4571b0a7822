/*
 * Maps a count to a plural category by one of four fixed rules chosen by code. The named constants
 * are shared instances, and the aliases point at the same objects.
 */
package unnamed;

final public class CountType extends GameUtil {
  final static public CountType OTHER_ONLY = new CountType((byte) 0);
  final static public CountType ONE_OTHER = new CountType((byte) 1);
  final static public CountType ONE_TWO_OTHER = new CountType((byte) 2);
  final static public CountType ZERO_ONE_OTHER = new CountType((byte) 3);
  /** The rules under the names of the language groups that PluralCategoryResolver picks them by. */
  final static public CountType ONE = ONE_OTHER;
  final static public CountType ZERO_OR_ONE = ZERO_ONE_OTHER;
  final static public CountType ZERO = OTHER_ONLY;
  final static public CountType TWO = ONE_TWO_OTHER;

  //type
  public final byte code;

  public CountType(byte code) {
    super((byte) 6);
    this.code = code;
  }

  @Override
  public final PluralCategory fromNumber(long c) {
    // Code 3, and any code other than 0 to 2, falls to default, where 0 and 1 give ONE. Example
    // for TWO: 1 gives ONE, 2 gives TWO, and 0 or 3 give OTHER.
    switch (code) {
      case 0: {
        return PluralCategory.OTHER;
      }
      case 1: {
        return c == 1 ? PluralCategory.ONE : PluralCategory.OTHER;
      }
      case 2: {
        return c == 1 ? PluralCategory.ONE : c == 2 ? PluralCategory.TWO : PluralCategory.OTHER;
      }
      default: {
        if (c == 0 || c == 1) return PluralCategory.ONE;
        else return PluralCategory.OTHER;
      }
    }
  }
}
