/*
 * Something that can be laid out in a TextLayout2 area and painted onto a DrawSurface.
 */
package unnamed;

public interface Renderable {
   void paint(DrawSurface surface);

   void layout(TextLayout2 area);
}
