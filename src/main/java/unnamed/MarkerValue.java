/*
 * Comparable holder with two fixed markers, START and END. Each is built from an AiSetting at a
 * fixed millisecond time, with zero fields and the default version and variant. START's time value
 * is the smaller of the two. A single codec of type 25 is exposed under the names PARSER,
 * INSTANCE, codec and SERIALIZER.
 */
package unnamed;

public final class MarkerValue extends ComparableHolder2
{
	public static final TypedCodec3 PARSER;
	
	public static final MarkerValue START;
	
	public static final MarkerValue END;
	
	static
	{
		PARSER = new TypedCodec3((byte) (25));

		ByteValue version = AiSetting.defaultVersion;
		Nuid    variant = AiSetting.defaultVariant;

		START = new MarkerValue(AiSetting.create(1483624145082L, 0, 0, version, variant));
		END   = new MarkerValue(AiSetting.create(1485859129158L, 0, 0, version, variant));
	}

	public static final TypedCodec3 INSTANCE = PARSER;
	public static final TypedCodec3 codec = PARSER;
	public static final TypedCodec3 SERIALIZER = PARSER;
	
	public MarkerValue(Comparable publishTime)
	{
		super(publishTime);
	}
}
