/*
 * A rectangular window onto another bitmap. Every pixel read or write moves its coordinates by the
 * window's offset and then goes to the base bitmap, so changes show up in the base. For example,
 * with an offset of (10,5), getRed(2,3) reads the base at (12,8). asByteBitmap and getPixelData
 * copy the window's pixels out instead, so their results stay the same after later writes.
 */
package unnamed;

public final class SubBitmap extends BitmapBase {
  public final BitmapBase base;
  public final int offsetX;
  public final int offsetY;
  public final int width;
  public final int height;

  /**
   * The window is not checked against the base's size; callers keep x in [0,w) and y in [0,h) so
   * that the shifted coordinates stay inside the base.
   */
  public SubBitmap(BitmapBase b, int x, int y, int w, int h) {
    this.base = b;
    this.offsetX = x;
    this.offsetY = y;
    this.width = w;
    this.height = h;
  }

  @Override
  public final PixelBuffer asByteBitmap() {
    int w = this.width;
    int h = this.height;
    // A new w-by-h buffer is filled pixel by pixel through getArgb, using window coordinates;
    // getArgb goes through this class's offset channel getters.
    PixelBuffer result = BitmapBase.create(w, h);
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        result.setArgb(x, y, this.getArgb(x, y));
      }
    }
    return result;
  }

  @Override
  public final byte[] getRawData() {
    // Builds a new array on every call, via getPixelData.
    return this.getPixelData();
  }

  /**
   * The setters take (x, value, y), with the channel value between the two coordinates.
   */
  @Override
  public final void setAlpha(int x, byte a, int y) {
    int adj_x = this.offsetX + x;
    int adj_y = this.offsetY + y;
    this.base.setAlpha(adj_x, a, adj_y);
  }

  @Override
  public final void setBlue(int x, byte b, int y) {
    int adj_x = this.offsetX + x;
    int adj_y = this.offsetY + y;
    this.base.setBlue(adj_x, b, adj_y);
  }

  @Override
  public final void setGreen(int x, byte g, int y) {
    int adj_x = this.offsetX + x;
    int adj_y = this.offsetY + y;
    this.base.setGreen(adj_x, g, adj_y);
  }

  @Override
  public final void setRed(int x, byte r, int y) {
    int adj_x = this.offsetX + x;
    int adj_y = this.offsetY + y;
    this.base.setRed(adj_x, r, adj_y);
  }

  @Override
  public final int getWidth() {
    return this.width;
  }

  @Override
  public final int getHeight() {
    return this.height;
  }

  @Override
  public final byte getAlpha(int x, int y) {
    int adj_x = this.offsetX + x;
    int adj_y = this.offsetY + y;
    return this.base.getAlpha(adj_x, adj_y);
  }

  @Override
  public final byte getBlue(int x, int y) {
    int adj_x = this.offsetX + x;
    int adj_y = this.offsetY + y;
    return this.base.getBlue(adj_x, adj_y);
  }

  @Override
  public final byte[] getPixelData() {
    int w = this.width;
    int h = this.height;
    // Four bytes per pixel in row-major order, stored A, R, G, B. For w=3, pixel (1,2) starts at
    // (2*3+1)*4=28.
    byte[] pixels = new byte[(w << 2) * h];
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        int idx = (y * w + x) << 2;
        pixels[idx] = this.getAlpha(x, y);
        pixels[idx + 1] = this.getRed(x, y);
        pixels[idx + 2] = this.getGreen(x, y);
        pixels[idx + 3] = this.getBlue(x, y);
      }
    }
    return pixels;
  }

  @Override
  public final byte getGreen(int x, int y) {
    int adj_x = this.offsetX + x;
    int adj_y = this.offsetY + y;
    return this.base.getGreen(adj_x, adj_y);
  }

  @Override
  public final byte getRed(int x, int y) {
    int adj_x = this.offsetX + x;
    int adj_y = this.offsetY + y;
    return this.base.getRed(adj_x, adj_y);
  }
}
