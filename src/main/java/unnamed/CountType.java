package unnamed;

final public class CountType extends LayoutBase {
  final static public CountType OTHER_ONLY = new CountType((byte) 0);
  final static public CountType ONE_OTHER = new CountType((byte) 1);
  final static public CountType ONE_TWO_OTHER = new CountType((byte) 2);
  final static public CountType ZERO_ONE_OTHER = new CountType((byte) 3);

  //type
  public final byte code;

  public CountType(byte code) {
    this.code = code;
  }

  /**
   * Code 0 always gives OTHER; codes 1 and 2 check for 1 and 2; any other code gives ONE for both
   * 0 and 1.
   */
  @Override
  public final PluralCategory toValue(long c) {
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
