/*
 * Interface returning an ImageResource state and attaching a PictureProxy view.
 */
package unnamed;

public interface StateHolder {

    ImageResource getState();

    void attach(PictureProxy imageView);
}
