/*
 * An aligned layout that keeps the tagged item it was built for.
 */
package unnamed;

public final class WrapperWidget extends AlignedLayout {
    public WrapperWidget(TaggedItem model) {
        super();
        this.model = model;
    }
    public final TaggedItem model;
}
