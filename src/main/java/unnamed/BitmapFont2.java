package unnamed;

/** The name some callers use for ExpandTransition, its only implementation; it declares that class's public methods. */
public interface BitmapFont2 {
    byte getLayer();
    void applyEffect(Canvas3 canvas, long time, float px, float py, float pw, float ph, float cw, float ch, float pcx, float pcy);
    void applyLayer(Canvas3 canvas, long time);
    float adjustX(float x, float p1, long o, float p2, float p3, float p4, float p5, float p6, float p7);
    float adjustY(float x, float y, long o, float p2, float p3, float p4, float p5, float p6, float p7);
}
