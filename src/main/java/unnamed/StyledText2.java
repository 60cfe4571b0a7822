/*
 * Holds an ItemKey and prints as it; a null content makes toString throw.
 */
package unnamed;

public final class StyledText2 {
	
	public static final TaggedValueCodec2 DEFAULT_STYLE = new TaggedValueCodec2((byte) 4);
	
	public ItemKey content;
	
	@Override
	public final String toString(){
		return content.toString();
	}
}
