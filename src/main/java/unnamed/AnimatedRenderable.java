package unnamed;

/**
 * Plays a film (the frames of the loading animation that GameScene cuts from the tile atlas) over
 * the area it is laid out in. Its own size is the film's size, so the indicators that wrap it take
 * that size.
 */
public final class AnimatedRenderable implements Renderable {
   public final FilmData film;
   /** The area of the last layout; null until laid out. */
   public TextLayout2 area;

   public AnimatedRenderable(FilmData film) {
      this.film = film;
   }

   public int getWidth() {
      return this.film.getWidth();
   }

   public int getHeight() {
      return this.film.getHeight();
   }

   @Override
   public void layout(TextLayout2 area) {
      this.area = area;
   }

   /** Draws the frame that is due at the surface's current time, scaled to the laid-out area. */
   @Override
   public void paint(DrawSurface surface) {
      TextLayout2 area = this.area;
      int width = area != null ? area.getWidth() : this.getWidth();
      int height = area != null ? area.getHeight() : this.getHeight();
      this.film.draw(surface, 0, 0, width, height, surface.currentTime());
   }
}
