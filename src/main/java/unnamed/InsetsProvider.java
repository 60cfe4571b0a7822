/*
 * Supplies screen-edge insets in back-buffer pixels, using one of two strategies picked by the
 * kind byte. Kind 0 follows the platform's reported safe-area insets, capped at 72 on the left and
 * top and 56 on the right and bottom. Any other kind applies those same fixed amounts, but only on
 * the sides that match the app's orientation. Every result is scaled by the ratio of back-buffer
 * size to logical size on the same axis.
 */
package unnamed;

import com.badlogic.gdx.Gdx;

public final class InsetsProvider extends InsetsBase {
  public final byte kind;

  public InsetsProvider(byte kind) {
    this.kind = kind;
  }

  @Override
  public final int getLeftInset() {
    switch (kind) {
      case 0:
        int safe = 0;
        int gdxWidth = Gdx.graphics.getWidth();
        // A logical width of 0 leaves the inset at 0 and avoids dividing by zero.
        if (gdxWidth > 0) {
          int nativeSafe = Gdx.graphics.getSafeInsetLeft();
          // Example: a safe inset of 100, logical width 1000 and back buffer 2000 give min(100,
          // 72) = 72, then 72 * 2000 / 1000 = 144. The multiply comes before the integer division,
          // so the fraction is dropped only at the end.
          int actual = 72 > nativeSafe ? nativeSafe : 72;
          int nativeWidth = Gdx.graphics.getBackBufferWidth();
          safe = actual * nativeWidth / gdxWidth;
        }

        return safe;
      // In landscape (app width at least its height) the left edge gets a fixed 72 scaled to
      // back-buffer pixels; in portrait it gets 0.
      default:
        // A logical width of 0 gives no inset, which also guards the division.
        return UiFactory.app.width >= UiFactory.app.height && Gdx.graphics.getWidth() > 0 ? 72 * Gdx.graphics.getBackBufferWidth() / Gdx.graphics.getWidth() : 0;
    }
  }

  @Override
  public final int getRightInset() {
    switch (kind) {
      case 0:
        int safe = 0;
        int gdxWidth = Gdx.graphics.getWidth();
        if (gdxWidth > 0) {
          int nativeSafe = Gdx.graphics.getSafeInsetRight();
          int actual = 56 > nativeSafe ? nativeSafe : 56;
          int nativeWidth = Gdx.graphics.getBackBufferWidth();
          safe = actual * nativeWidth / gdxWidth;
        }

        return safe;
      default:
        return UiFactory.app.width >= UiFactory.app.height && Gdx.graphics.getWidth() > 0 ? 56 * Gdx.graphics.getBackBufferWidth() / Gdx.graphics.getWidth() : 0;
    }
  }

  @Override
  public final int getTopInset() {
    switch (kind) {
      case 0:
        int safe = 0;
        int gdxHeight = Gdx.graphics.getHeight();
        if (gdxHeight > 0) {
          int nativeSafe = Gdx.graphics.getSafeInsetTop();
          int actual = 72 > nativeSafe ? nativeSafe : 72;
          int nativeHeight = Gdx.graphics.getBackBufferHeight();
          safe = actual * nativeHeight / gdxHeight;
        }

        return safe;
      default:
        // Top and bottom insets apply only in portrait, the opposite of left and right, so each
        // orientation pads just the two ends of its longer side.
        return UiFactory.app.width < UiFactory.app.height && Gdx.graphics.getHeight() > 0 ? 72 * Gdx.graphics.getBackBufferHeight() / Gdx.graphics.getHeight() : 0;
    }
  }

  @Override
  public final int getBottomInset() {
    switch (kind) {
      case 0:
        int safe = 0;
        int gdxHeight = Gdx.graphics.getHeight();
        if (gdxHeight > 0) {
          int nativeSafe = Gdx.graphics.getSafeInsetBottom();
          int actual = 56 > nativeSafe ? nativeSafe : 56;
          int nativeHeight = Gdx.graphics.getBackBufferHeight();
          safe = actual * nativeHeight / gdxHeight;
        }

        return safe;
      default:
        return UiFactory.app.width < UiFactory.app.height && Gdx.graphics.getHeight() > 0 ? 56 * Gdx.graphics.getBackBufferHeight() / Gdx.graphics.getHeight() : 0;
    }
  }
}
