/*
 * Drawing target: position, 3D translation, RGBA colour, layer choice and image drawing from a
 * Province.
 */
package unnamed;

public interface DrawSink {
     public void setPosition(int x, int y);
     public void translate(float x, float y, float z);
     public void setColor(float r, float g, float b, float a);
     public void drawImage(int sx, int sy, Province w, boolean flipY);
     public void setLayer(int z);
}
