package unnamed;

/**
 * Marker type used to tag sound-related markers.
 */
public interface SoundMarker {

}
