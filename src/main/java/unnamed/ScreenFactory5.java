/*
 * Maps a kind byte from 0 to 16 to a ScreenProvider, building a new instance on every getSettings
 * call. Several kinds share ScreenFactory7 with different type bytes. Any other value, including
 * negatives, falls through to SetCountryScreen. The superclass always gets type 21 whatever the
 * kind.
 */
package unnamed;

public final class ScreenFactory5 extends GameUtil {
    public final byte kind14;

    public ScreenFactory5(byte mode) {
        super((byte) 21);
        this.kind14 = mode;
    }

    @Override
    public final ScreenProvider getSettings() {
        switch (kind14) {
            case 0: return new ScreenFactory7((byte) 6);
            case 1: return new ScreenFactory7((byte) 7);
            case 2: return new ProfilePresenterFactory((byte) 24);
            case 3: return new GridScreen((byte) 1);
            case 4: return new ScreenFactory7((byte) 8);
            case 5: return new ScreenFactory7((byte) 9);
            case 6: return new ScreenFactory7((byte) 10);
            case 7: return new TaskFactory2((byte) 26);
            case 8: return new ScreenFactory7((byte) 11);
            case 9: return new GuestLoginScreen((byte) 1);
            case 10: return new LoadingScreenFactory((byte) 1);
            case 11: return new ScreenFactory7((byte) 12);
            case 12: return new RendererFactory((byte) 1);
            case 13: return new RestoreGameScreen((byte) 0);
            case 14: return new SaveConflictDialogScreen((byte) 1);
            case 15: return new SaveGameScreen((byte) 1);
            case 16: return new ScreenFactory7((byte) 13);
            // Kind 17 and kind -1 both end up here.
            default: return new SetCountryScreen((byte) 1);
        }
    }
}
