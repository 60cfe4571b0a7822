/*
 * Seven blend modes; each stores its own ordinal as a public index field.
 */
package unnamed;

public enum BlendMode2 {
    DEF,
    DEF_PMUL_ALPHA_DISABLED,
    NEW,
    MUL,
    ADD,
    ADD_COLOR,
    ADD_SHADE;

    public final int index;

    BlendMode2() {
        this.index = ordinal();
    }

}
