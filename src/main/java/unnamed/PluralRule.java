/*
 * Maps a whole count to a PluralCategory by one of thirteen fixed rules chosen through ruleId in
 * fromNumber. The public constants name each rule both by a language and by the group of
 * categories it uses. Most rules test n mod 10 and n mod 100 with Java's %, so a negative count
 * gives a zero or negative remainder; the casts to int lose nothing, since a remainder by 100 lies
 * between -99 and 99.
 */
package unnamed;

public final class PluralRule extends GameUtil
{

	public static final PluralRule	ARABIC		= new PluralRule( (byte)0 );

	public static final PluralRule	UKRAINIAN	= new PluralRule( (byte)1 );

	public static final PluralRule	WELSH		= new PluralRule( (byte)2 );

	public static final PluralRule	CZECH		= new PluralRule( (byte)3 );

	public static final PluralRule	FRENCH		= new PluralRule( (byte)4 );

	public static final PluralRule	LATVIAN		= new PluralRule( (byte)5 );

	public static final PluralRule	LITHUANIAN	= new PluralRule( (byte)6 );

	public static final PluralRule	MACEDONIAN	= new PluralRule( (byte)7 );

	public static final PluralRule	MALTESE		= new PluralRule( (byte)8 );

	public static final PluralRule	POLISH		= new PluralRule( (byte)9 );

	public static final PluralRule	ROMANIAN	= new PluralRule( (byte)10 );

	public static final PluralRule	SLOVENIAN	= new PluralRule( (byte)11 );

	public static final PluralRule	WELSH_ALT	= new PluralRule( (byte)12 );

	/** The rules under the names of the language groups that PluralCategoryResolver picks them by. */
	public static final PluralRule	ONE_FEW_MANY			= ARABIC;
	public static final PluralRule	ONE_FEW					= UKRAINIAN;
	public static final PluralRule	ZERO_ONE_MANY			= WELSH;
	public static final PluralRule	ONE_MANY				= CZECH;
	public static final PluralRule	ONE_TWO					= FRENCH;
	public static final PluralRule	ZERO_ONE_TWO_FEW_MANY	= LATVIAN;
	public static final PluralRule	ONE_TWO_FEW_MANY		= LITHUANIAN;
	public static final PluralRule	ONE_TWO_MANY			= MACEDONIAN;
	public static final PluralRule	ZERO_ONE_FEW			= MALTESE;
	public static final PluralRule	ZERO_ONE_TWO			= POLISH;
	public static final PluralRule	ZERO_ONE_FEW_MANY		= ROMANIAN;
	public static final PluralRule	ZERO_ONE_TWO_FEW		= SLOVENIAN;
	public static final PluralRule	ONE_TWO_FEW				= WELSH_ALT;

	/**
	 * Selects the branch in fromNumber; 12 and any unlisted value take the default branch.
	 */
	public final byte				ruleId;


	public PluralRule( final byte pId )
	{
		super( (byte)6 );
		ruleId = pId;
	}


	@Override
	public PluralCategory fromNumber( final long pValue )
	{
		switch( ruleId ) {
			// Example: 105 has n mod 100 = 5, so it is FEW; 111 gives 11, so MANY; 100 gives 0 and
			// falls through to OTHER.
			case 0: {
				final int n100 = (int)(pValue % 100);
				return (pValue == 0) ? PluralCategory.ZERO
					: (pValue == 1) ? PluralCategory.ONE
					: (pValue == 2) ? PluralCategory.TWO
					: ((n100 >= 3) && (n100 <= 10)) ? PluralCategory.FEW
					: ((n100 >= 11) && (n100 <= 99)) ? PluralCategory.MANY
					: PluralCategory.OTHER;
			}
			// Every non-negative count ends in ONE, FEW or MANY here: 21 is ONE, 22 is FEW, and 11
			// and 25 are MANY.
			case 1: {
				// Ukrainian
				// one -> n mod 10 is 1 and n mod 100 is not 11;
				final int n10 = (int)(pValue % 10);
				final int n100 = (int)(pValue % 100);
				if( (n10 == 1) && (n100 != 11) ) {
					return PluralCategory.ONE;
				}
				// few -> n mod 10 in 2..4 and n mod 100 not in 12..14;
				if( ((n10 >= 2) && (n10 <= 4)) && ((n100 < 12) || (n100 > 14)) ) {
					return PluralCategory.FEW;
				}
				// many -> n mod 10 is 0 or n mod 10 in 5..9 or n mod 100 in 11..14.
				if( (n10 == 0) || ((n10 >= 5) && (n10 <= 9)) || ((n100 >= 11) && (n100 <= 14)) ) {
					return PluralCategory.MANY;
				}
				return PluralCategory.OTHER;
			}
			// Exact matches only: 0, 1, 2, 3 and 6 each have a category, and every other count,
			// such as 4 or 16, is OTHER; the default branch runs the same test.
			case 2: {
				// Zero
				return (pValue == 0) ? PluralCategory.ZERO
					// One
					: (pValue == 1) ? PluralCategory.ONE
					// Two
					: (pValue == 2) ? PluralCategory.TWO
					// Few
					: (pValue == 3) ? PluralCategory.FEW
					// Many
					: (pValue == 6) ? PluralCategory.MANY
					// Other
					: PluralCategory.OTHER;
			}
			// 1 is ONE and 2 to 4 are FEW; 0 and 5 upward are OTHER.
			case 3: {
				// Czech
				// one -> i = 1 and v = 0
				return (pValue == 1) ? PluralCategory.ONE
					// few -> i = 2..4 and v = 0
					: ((pValue >= 2) && (pValue <= 4)) ? PluralCategory.FEW
					: PluralCategory.OTHER;
			}
			case 4: {
				// Both 0 and 1 are ONE; 2 and above are OTHER.
				return ((pValue >= 0) && (pValue < 2)) ? PluralCategory.ONE : PluralCategory.OTHER;
			}
			// 21 is ONE, while 11 and 111 are OTHER because n mod 100 is 11.
			case 5: {
				// Latvian
				return (pValue == 0) ? PluralCategory.ZERO
					: ((pValue % 10) == 1) && ((pValue % 100) != 11) ? PluralCategory.ONE
					: PluralCategory.OTHER;
			}
			case 6: {
				final int n100 = (int)(pValue % 100);
				final int n10 = (int)(pValue % 10);
				// 21 is ONE and 22 is FEW, while 11 to 19 and any count ending in 0 are OTHER.
				if( (n10 == 1) && ((n100 < 11) || (n100 > 19)) ) {
					return PluralCategory.ONE;
				}
				if( ((n10 >= 2) && (n10 <= 9)) && ((n100 < 11) || (n100 > 19)) ) {
					return PluralCategory.FEW;
				}
				return PluralCategory.OTHER;
			}
			case 7: {
				// Only the exact value 11 is excluded, so 111, with n mod 10 = 1, is ONE.
				return ((pValue % 10) == 1) && (pValue != 11) ? PluralCategory.ONE : PluralCategory.OTHER;
			}
			case 8: {
				final int n100 = (int)(pValue % 100);
				if( pValue == 1 ) {
					// one => n = 1;
					return PluralCategory.ONE;
					// few => n = 0 or n mod 100 in 2..10;
				}
				// 0 and 102 are FEW; 113 reaches the next test and is MANY.
				if( (pValue == 0) || ((n100 >= 2) && (n100 <= 10)) ) {
					return PluralCategory.FEW;
					// many => n mod 100 in 11..19
				}
				if( (n100 >= 11) && (n100 <= 19) ) {
					return PluralCategory.MANY;
				}
				// other everything else
				return PluralCategory.OTHER;
			}
			case 9: {
				final int n100 = (int)(pValue % 100);
				final int n10 = (int)(pValue % 10);
				// Only the exact value 1 is ONE, so 21 is OTHER; 22 is FEW and 12 is OTHER.
				if( pValue == 1 ) {
					// one => n is 1
					return PluralCategory.ONE;
				}
				// few =>    n mod 10 in 2..4 and n mod 100 not in 12..14
				if( ((n10 >= 2) && (n10 <= 4)) && ((n100 < 12) || (n100 > 14)) ) {
					return PluralCategory.FEW;
				}
				return PluralCategory.OTHER;
			}
			case 10: {
				// one =>  n is 1;
				if( pValue == 1 ) {
					return PluralCategory.ONE;
				}
				// few =>  n is 0 OR n mod 100 in 1..19
				final int n100 = (int)(pValue % 100);
				// 101, with n mod 100 = 1, is FEW, as is 119; 20 and 120 are OTHER.
				if( (pValue == 0) || ((n100 >= 1) && (n100 <= 19)) ) {
					return PluralCategory.FEW;
				}
				// other =>  everything else
				return PluralCategory.OTHER;
			}
			case 11: {
				final int n100 = (int)(pValue % 100);
				// Only n mod 100 is tested, so 101 is ONE, 102 is TWO and 103 and 104 are FEW,
				// just like 1 to 4.
				if( n100 == 1 ) {
					return PluralCategory.ONE;
				}
				else if( n100 == 2 ) {
					return PluralCategory.TWO;
				}
				else if( (n100 >= 3) && (n100 <= 4) ) {
					return PluralCategory.FEW;
				}
				return PluralCategory.OTHER;
			}
			default: {
				// Zero
				return (pValue == 0) ? PluralCategory.ZERO
					// One
					: (pValue == 1) ? PluralCategory.ONE
					// Two
					: (pValue == 2) ? PluralCategory.TWO
					// Few
					: (pValue == 3) ? PluralCategory.FEW
					// Many
					: (pValue == 6) ? PluralCategory.MANY
					// Other
					: PluralCategory.OTHER;
			}
		}
	}

}
