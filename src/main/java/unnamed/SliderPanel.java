/*
 * Wraps an element in a ControlBase in one of three ways. The first two use a zero-inset,
 * zero-size view, drawn by a ModeRenderer for a mode or by an OrientedLayout for an orientation,
 * value and range. The third uses the base class's own single-argument form.
 */
package unnamed;

public class SliderPanel extends ControlBase {

    public SliderPanel(int mode, Element2 r) {
        super(new ExtendedFsView(new ViewSpec(Insets2.of(0, 0, 0, 0), Dimension.of(0, 0), new ModeRenderer(mode))), (Content) r, (byte) 1);
    }

    public SliderPanel(Orientation ori, int value, int range, Element2 r) {
        super(new ExtendedFsView(new ViewSpec(Insets2.of(0, 0, 0, 0), Dimension.of(0, 0), new OrientedLayout(ori, value, range))), (Content) r, (byte) 1);
    }

    public SliderPanel(Element2 r) {
        super((Content) r);
    }
}
