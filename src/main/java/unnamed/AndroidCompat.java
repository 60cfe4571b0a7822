/*
 * Static wrappers over Android framework calls. They read colour components by index, return the
 * sRGB colour space, build one-shot vibrations, set an activity's launch display and write a
 * configuration's colour mode. Each method makes one direct framework call.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.ColorSpace;
import android.os.VibrationEffect;

public abstract class AndroidCompat {
  public static float getRed(Color color) {
    // In an RGB colour space component 0 is red, 1 is green and 2 is blue.
    return color.getComponent(0);
  }

  public static float getBlue(Color color) {
    return color.getComponent(2);
  }

  public static float getGreen(Color color) {
    return color.getComponent(1);
  }

  public static ColorSpace getSrgbColorSpace() {
    return ColorSpace.get(ColorSpace.Named.SRGB);
  }

  public static VibrationEffect createVibration(int effectType,long duration) {
    // createOneShot takes the duration first and the amplitude second, so effectType is passed on
    // as the amplitude.
    return VibrationEffect.createOneShot(duration,effectType);
  }

  public static VibrationEffect createOneShotVibration(long duration) {
    return VibrationEffect.createOneShot(duration,
      VibrationEffect.DEFAULT_AMPLITUDE);
  }

  public static void setLaunchDisplay(ActivityOptions options,int display) {
    options.setLaunchDisplayId(display);
  }

  public static void setColorMode(Configuration c,int wideColorGamutHdrNo) {
    c.colorMode=wideColorGamutHdrNo;
  }
}
