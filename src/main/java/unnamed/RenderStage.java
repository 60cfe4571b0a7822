/*
 * Five constants; any code that relies on ordinal() or values() depends on this order.
 */
package unnamed;

public enum RenderStage {
   SEARCH_POSITION,
   SEARCH_LOCATION,
   RENDER_PART,
   RENDER_MAIN,
   RENDER_MAIN_BOLD_OK;
}
