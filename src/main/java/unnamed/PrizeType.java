/*
 * Each prize type carries a fixed long value: 1, Long.MAX_VALUE or one million.
 */
package unnamed;

public enum PrizeType {
	AWARD(1L),
	WORTH(Long.MAX_VALUE),
	QUOTA(1_000_000L);

	public final long value;

	PrizeType(long value) {
		this.value = value;
	}
}
