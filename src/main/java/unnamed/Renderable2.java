package unnamed;

public interface Renderable2 extends Content, Drawable {
    void attach(NestedScreen screen);
}
