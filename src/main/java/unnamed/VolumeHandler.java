/*
 * Copies a slider's position into one volume setting of GameSettings and saves the settings when
 * it changes. The mode byte picks the setting: 0 sound, 1 ambient, 2 music, any other value
 * musicBetweenVolume.
 */
package unnamed;

public final class VolumeHandler {
    public final byte mode;
    public final GameSettings settings;
    public final WidgetBinder slider;

    public VolumeHandler(GameSettings settings, WidgetBinder slider, byte mode) {
        this.mode = mode;
        this.settings = settings;
        this.slider = slider;
    }

    public final void applySliderValue() {
        byte b = mode;
        DelegatingView2 delegatingView2 = slider;
        GameSettings gameSettings = settings;
        switch (b) {
            default: {
                // Slider values are read as percentages, so 75 gives 0.75. An unchanged value
                // returns without saving, so repeated calls with the same position write nothing;
                // a changed one is clamped into 0 to 1 before setScale and save.
                float f = ((SliderWidget)delegatingView2.owner).currentValue / 100.0f;
                ScaleNotifier scaleNotifier = gameSettings.musicBetweenVolume;
                if (f == scaleNotifier.scale) break;
                scaleNotifier.setScale(MathUtils.clamp(f, 0.0f, 1.0f));
                gameSettings.save();
                break;
            }
            case 0: {
                float f = ((SliderWidget)delegatingView2.owner).currentValue / 100.0f;
                ScaleNotifier scaleNotifier = gameSettings.soundVolume;
                if (f == scaleNotifier.scale) break;
                scaleNotifier.setScale(MathUtils.clamp(f, 0.0f, 1.0f));
                gameSettings.save();
                break;
            }
            case 1: {
                float f = ((SliderWidget)delegatingView2.owner).currentValue / 100.0f;
                ScaleNotifier scaleNotifier = gameSettings.ambientVolume;
                if (f == scaleNotifier.scale) break;
                scaleNotifier.setScale(MathUtils.clamp(f, 0.0f, 1.0f));
                gameSettings.save();
                break;
            }
            case 2: {
                float f = ((SliderWidget)delegatingView2.owner).currentValue / 100.0f;
                ScaleNotifier scaleNotifier = gameSettings.musicVolume;
                if (f == scaleNotifier.scale) break;
                scaleNotifier.setScale(MathUtils.clamp(f, 0.0f, 1.0f));
                // The last case ends without a break, which has the same effect since nothing
                // follows it.
                gameSettings.save();
            }
        }
    }
}
