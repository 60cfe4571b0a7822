package unnamed;

public final class TimeUnitValue extends ComparableHolder2 {
	public static final TypedCodec3 TYPE_KEY = new TypedCodec3((byte) 23);
	public static final TypedCodec3 TYPE = TYPE_KEY;
	public static final TypedCodec3 CODEC = TYPE_KEY;

	public TimeUnitValue(Comparable timestamp) {
		super(timestamp);
	}

	/**
	 * The pricing plan's ordinal picks the variant code for the time id; getUnit reads that
	 * ordinal back.
	 */
	public static TimeUnitValue of(ProductType pricingPlan, long timestamp) {
		int index = pricingPlan.ordinal();
		return new TimeUnitValue(TimeUuid.create(timestamp, 0, 0, ByteValue.CACHE[index], TimeUuid.defaultVariant));
	}

	public final ProductType getUnit() {
		// This depends on ProductType.VALUES staying in the same order as ByteValue.CACHE indexes.
		return ProductType.VALUES[((TimeUuid) this.value).extractVariant().value];
	}

	/** The pricing plan, under the name the membership pricing reads it. */
	public final ProductType getType() {
		return getUnit();
	}

	/**
	 * Whether the product is used up: a membership counts as consumable, a possessable item as
	 * not (the product list shows it and offers bargains on it by this).
	 */
	public final ProductType consumability() {
		ProductType type = getUnit();
		switch (type.ordinal()) {
			case 0:
				return ProductType.CONSUMABLE;
			case 1:
				return ProductType.CONSUMABLE_NOT;
			case 2:
				return ProductType.CONSUMABLE;
			default:
				ThrowHelper.throwWithMessage(type, "Type not implemented: ");
				return null;
		}
	}
}
