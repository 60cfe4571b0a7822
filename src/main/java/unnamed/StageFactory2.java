/*
 * Maps the kind code given at construction to a new screen provider on each getSettings call; the
 * type code passed to the base constructor is 21.
 */
package unnamed;

/**
 * Creates the screen provider selected by the kind code.
 */
public final class StageFactory2 extends GameUtil {

    /**
     * Only 0 to 28 have their own case; any other value, negative ones included, falls through to
     * the final return.
     */
    public final byte kind21;

    public StageFactory2(byte kind) {
        super((byte) 21);
        kind21 = kind;
    }

    @Override
    public final ScreenProvider getSettings() {

        switch (kind21) {
            // Codes 0 to 10 give a ScreenFactory8 whose code is the kind plus 9, so kind 4 gives
            // 13.
            case 0:
                return new ScreenFactory8((byte) 9);

            case 1:
                return new ScreenFactory8((byte) 10);

            case 2:
                return new ScreenFactory8((byte) 11);

            case 3:
                return new ScreenFactory8((byte) 12);

            case 4:
                return new ScreenFactory8((byte) 13);

            case 5:
                return new ScreenFactory8((byte) 14);

            case 6:
                return new ScreenFactory8((byte) 15);

            case 7:
                return new ScreenFactory8((byte) 16);

            case 8:
                return new ScreenFactory8((byte) 17);

            case 9:
                return new ScreenFactory8((byte) 18);

            case 10:
                return new ScreenFactory8((byte) 19);

            // Code 11 breaks the run with ScreenFactory9 1, so codes 12 to 21 resume
            // ScreenFactory8 at the kind plus 8, giving 20 to 29.
            case 11:
                return new ScreenFactory9((byte) 1);

            case 12:
                return new ScreenFactory8((byte) 20);

            case 13:
                return new ScreenFactory8((byte) 21);

            case 14:
                return new ScreenFactory8((byte) 22);

            case 15:
                return new ScreenFactory8((byte) 23);

            case 16:
                return new ScreenFactory8((byte) 24);

            case 17:
                return new ScreenFactory8((byte) 25);

            case 18:
                return new ScreenFactory8((byte) 26);

            case 19:
                return new ScreenFactory8((byte) 27);

            case 20:
                return new ScreenFactory8((byte) 28);

            case 21:
                return new ScreenFactory8((byte) 29);

            // Codes 22, 23, 24, 26 and 28 give ScreenFactory7 0 to 4 in that order, with a
            // LayoutFactory2 at 25 and a FeatureFactory at 27 between them.
            case 22:
                return new ScreenFactory7((byte) 0);

            case 23:
                return new ScreenFactory7((byte) 1);

            case 24:
                return new ScreenFactory7((byte) 2);

            case 25:
                return new LayoutFactory2((byte) 1);

            case 26:
                return new ScreenFactory7((byte) 3);

            case 27:
                return new FeatureFactory((byte) 23);

            case 28:
                return new ScreenFactory7((byte) 4);

        }
        // Codes without a case get ScreenFactory7 5.
        return new ScreenFactory7((byte) 5);
    }
}
