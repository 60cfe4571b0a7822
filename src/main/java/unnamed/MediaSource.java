/*
 * Declares nothing beyond MediaBase; FilmData implements it.
 */
package unnamed;

public interface MediaSource extends MediaBase {

}
