package unnamed;

/**
 * A picker of a value in three parts (SwitchTask code 9): value() gives the parts, whose values
 * are joined into the form's text; the third part is null until it is picked.
 */
public abstract class ValuePicker {
    public abstract Value value();

    /** The picked parts, each a slot holding its value. */
    public static final class Value {
        public ValueSlot first;
        public ValueSlot second;
        public ValueSlot third;
    }
}
