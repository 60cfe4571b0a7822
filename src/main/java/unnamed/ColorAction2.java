/*
 * Records a color change for one balloon and applies it to a document's comic source. The
 * constructor picks a display label from the color type and stores the balloon's index within the
 * owner. Later, apply looks the balloon up by that index, sets one of its four colors from the
 * stored source, and passes the balloon to the consumer if one is given.
 */
package unnamed;

// ColorAction2 — 修改指定气球的某一种颜色
//
// 4 种颜色类型:
//   0=fillColor, 1=strokeColor, 2=textColor, 3=shadowColor
//
// 应用后: 将修改后的气球交给 Consumer
public final class ColorAction2 extends FormattedMessage {

    public final byte colorType;     // 颜色类型（见上）
    public final int balloonIndex;          // 目标气球
    public final AngleSpan colorSource;         // 新颜色值

    public ColorAction2(SceneGroup owner, BalloonPopup target, AngleSpan color, byte type) {
        // Type 1 gets the line color label, types 2 and 3 share the text color label, and 0 or any
        // other value gets the fill label.
        super(type == 1 ? "LineColor[i18n]: Line Color"
            : (type == 2 || type == 3) ? "TextColor[i18n]: Text Color"
            : "FillColor[i18n]: Fill Color");
        this.colorType = type;
        // Only the index is kept, so apply edits whatever balloon sits at that index in the
        // document it is given.
        this.balloonIndex = owner.indexOfBalloon(target);
        this.colorSource = color;
    }

    @Override
    public final void apply(CanvasDocument dc, Consumer2 consumer) {
        // Each case repeats the same lookup and consumer handoff and differs only in which color
        // field receives colorSource.
        switch (this.colorType) {
            case 0: {
                // colorType=0: fill color
                BalloonPopup target = dc.comicSource.getChild(this.balloonIndex);
                target.fillColor.setColor(this.colorSource);
                if (consumer != null) {
                    consumer.setTool(target);
                }
                return;
            }
            case 1: {
                // colorType=1: stroke color
                BalloonPopup target = dc.comicSource.getChild(this.balloonIndex);
                target.strokeColor.setColor(this.colorSource);
                if (consumer != null) {
                    consumer.setTool(target);
                }
                return;
            }
            case 2: {
                // colorType=2: text color
                BalloonPopup target = dc.comicSource.getChild(this.balloonIndex);
                target.textColor.setColor(this.colorSource);
                if (consumer != null) {
                    consumer.setTool(target);
                }
                return;
            }
            default: {
                // colorType=3 (or other): shadow color
                BalloonPopup target = dc.comicSource.getChild(this.balloonIndex);
                target.shadowColor.setColor(this.colorSource);
                if (consumer != null) {
                    consumer.setTool(target);
                }
                return;
            }
        }
    }
}
