/*
 * Wraps a property and alarm key pair in a comparable holder. Both format constants refer to one
 * codec instance.
 */
package unnamed;

public final class PanelWrapper extends ComparableHolder2 {
        public static final TypedCodec2 DEFAULT_FORMAT = new TypedCodec2((byte)11);
        public static final TypedCodec2 FORMAT = DEFAULT_FORMAT;

        public PanelWrapper(PackProperty a1, AlarmKey a2) {
                super(new KeyValuePair(a1, a2));
        }
}
