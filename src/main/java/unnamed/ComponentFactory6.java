/*
 * Builds an AddGameScreen for the given resolver. The type byte selects a switch branch, but both
 * branches build the same screen, so the type does not change the result. The superclass receives
 * the fixed code 4.
 */
package unnamed;

public final class ComponentFactory6 extends TypeProvider2 {
    public final byte type;

    public ComponentFactory6(byte type) {
        super(((byte) 4));
        this.type = type;
    }

    @Override
    public final DelegatingWrapper create(Context4 resolver) {
        DelegatingWrapper screen;
        switch (this.type) {
            case 0: {
                screen = new AddGameScreen(resolver);
                break;
            }
            default: {
                screen = new AddGameScreen(resolver);
                break;
            }
        }

        return screen;
    }
}
