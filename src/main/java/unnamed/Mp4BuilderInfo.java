/*
 * Type marker whose shared mp4BuilderTitle text node holds the translatable title.
 */
package unnamed;

public interface Mp4BuilderInfo extends HasType {
   TextNode mp4BuilderTitle = new TextNode("MP4Builder[i18n]: MP4 Builder", (byte) 5);
}
