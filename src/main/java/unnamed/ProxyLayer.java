/*
 * Layout layer whose kind decides which of two jobs it does for its owner. Kind 0 treats the owner
 * as a ContentView. It reports the view's preferred size capped by its max size, and centres the
 * child within the widget, clamped to the widget's size. It also paints the view's background
 * around the child, grown by the padding. Any other kind treats the owner as an IconTextLayer and
 * only paints. It draws a background, an icon and text side by side and centred, and mirrors the
 * background for right-to-left text. Its size queries return 0 and layoutContent does nothing.
 */
package unnamed;

public final class ProxyLayer implements LayoutLayer {
    public final byte kind;
    /**
     * Cast to ContentView for kind 0 and to IconTextLayer otherwise; an owner of the wrong type
     * throws ClassCastException on first use.
     */
    public final LayerOwner target;

    public ProxyLayer(LayerOwner target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void paintFront(DrawSurface surface) {
    }

    private final void paintBack(DrawSurface surface) {
    }

    private final void resetState() {
    }

    @Override
    public final void layoutContent() {
        switch (this.kind) {
            case 0: {
                SpriteBackedWidget widget = ((ContentView) this.target).content;
                Content child = widget.renderer.child;
                // Without a child nothing is placed.
                if (child != null) {
                    int width = child.measureWidth();
                    int maxWidth = widget.width;
                    int[] table = MathUtils.LOOKUP;
                    if (width > maxWidth) {
                        width = maxWidth;
                    }

                    int height = child.measureHeight();
                    int maxHeight = widget.height;
                    if (height > maxHeight) {
                        height = maxHeight;
                    }

                    // A 300×50 child in a 200×100 widget is cut to 200×50 and placed at (0, 25).
                    child.place((widget.width - width) / 2, (maxHeight - height) / 2, width, height);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final int getWidthForHeight(int height) {
        switch (this.kind) {
            case 0:
                return this.getPreferredWidth();
            default:
                return 0;
        }
    }

    @Override
    public final int getPreferredHeight() {
        switch (this.kind) {
            case 0: {
                ContentView view = (ContentView) this.target;
                int preferred = view.preferredSize.height;
                int max = view.maxSize.height;
                int[] table = MathUtils.LOOKUP;
                return preferred > max ? max : preferred;
            }
            default:
                return 0;
        }
    }

    @Override
    public final int getHeightForWidth(int width) {
        switch (this.kind) {
            case 0:
                return this.getPreferredHeight();
            default:
                return 0;
        }
    }

    @Override
    public final int getPreferredWidth() {
        switch (this.kind) {
            case 0: {
                ContentView view = (ContentView) this.target;
                int preferred = view.preferredSize.width;
                int max = view.maxSize.width;
                int[] table = MathUtils.LOOKUP;
                return preferred > max ? max : preferred;
            }
            default:
                return 0;
        }
    }

    @Override
    public final void paint(DrawSurface surface) {
        byte kind = this.kind;
        LayerOwner owner = this.target;
        switch (kind) {
            case 0: {
                ContentView view = (ContentView) owner;
                Insets2 padding = view.padding;
                Content child = view.content.renderer.child;
                if (child != null) {
                    // The background box reaches past the child by the padding on each side. A
                    // child at (10, 10) sized 100×40 with padding 4 all round gets a background at
                    // (6, 6) sized 108×48.
                    int x = child.getX() - padding.left;
                    int y = child.getY() - padding.top;
                    int width = child.getWidth() + padding.left + padding.right;
                    int height = child.getHeight() + padding.top + padding.bottom;
                    long time = surface.getTime();
                    view.background.render(surface, x, y, width, height, time);
                }
                return;
            }
            default: {
                IconTextLayer layer = (IconTextLayer) owner;
                FitMode secondStyle = layer.secondStyle;
                FitMode firstStyle = layer.firstStyle;
                Insets2 padding = layer.padding;
                Drawable background = layer.background;
                BoxSize maxSize = layer.maxSize;
                Drawable icon = layer.icon;
                CharSequence text = layer.widget.text;
                TextMeasurer font = layer.font;
                int gap;
                int textHeight;
                int textWidth;
                // The text width is capped by the max width, and the text height is measured for
                // that capped width and then capped by the max height.
                if (text != null) {
                    textWidth = font.textWidth(text);
                    int maxWidth = maxSize.width;
                    int[] table = MathUtils.LOOKUP;
                    if (textWidth > maxWidth) {
                        textWidth = maxWidth;
                    }

                    // The gap between icon and text comes from the left margin, and only when
                    // there is text.
                    gap = layer.margin.left;
                    textHeight = font.textHeight(textWidth, text);
                    int maxHeight = maxSize.height;
                    if (textHeight > maxHeight) {
                        textHeight = maxHeight;
                    }
                } else {
                    // Without text the height falls back to one font line and the gap and text
                    // width are 0, so only the icon takes up width.
                    textHeight = font.fontHeight();
                    textWidth = 0;
                    gap = 0;
                }

                int contentWidth = icon.getIntrinsicWidth() + gap + textWidth;
                // contentWidth already includes the icon width, so the total starts from it.
                int totalWidth = contentWidth;
                BoxSize minSize = layer.minSize;
                int minWidth = minSize.width;
                int[] table = MathUtils.LOOKUP;
                if (totalWidth < minWidth) {
                    totalWidth = minWidth;
                }

                // The min height is applied to the text height only, so a tall icon does not
                // enlarge the box.
                int minHeight = minSize.height;
                if (textHeight < minHeight) {
                    textHeight = minHeight;
                }

                LabelWidget widget = layer.widget;
                // Take a 200×60 widget, a 24-pixel icon, a gap of 6 and text 80×20. The content is
                // 110 wide, so left is 45 and top is 20.
                int left = (widget.width - totalWidth) / 2;
                int top = (widget.height - textHeight) / 2;
                // Left to right: the icon comes first, and the text starts after the icon width
                // plus the gap.
                if (TextDirection.detect(text, null) == TextDirection.L2R) {
                    int padLeft = padding.left;
                    int padTop = padding.top;
                    background.render(surface, left - padLeft, top - padTop, totalWidth + padLeft + padding.right, padTop + textHeight + padding.bottom, surface.getTime());
                    icon.renderAt(surface, left, UiUtils.offsetDivide(icon, textHeight, 2, top), surface.getTime());
                    layer.font.drawText(surface, text, layer.align, icon.getIntrinsicWidth() + left + gap, top, textWidth, textHeight, firstStyle, secondStyle);
                } else {
                    // Mirror the background horizontally for right-to-left text
                    surface.pushScale(-1.0F, 1.0F, layer.widget.width / 2, 0.0F);
                    int padLeft = padding.left;
                    int padTop = padding.top;
                    background.render(surface, left - padLeft, top - padTop, totalWidth + padLeft + padding.right, textHeight + padTop + padding.bottom, surface.getTime());
                    // The flip is removed right after the background, so the icon and text are
                    // drawn unmirrored. The icon goes to the right of the text, and the text
                    // starts at left.
                    surface.popScale();
                    icon.renderAt(surface, left + textWidth + gap, UiUtils.offsetDivide(icon, textHeight, 2, top), surface.getTime());
                    layer.font.drawText(surface, text, layer.align, left, top, textWidth, textHeight, firstStyle, secondStyle);
                }
                return;
            }
        }
    }

    @Override
    public final void paintOverlay(DrawSurface surface) {
        byte kind = this.kind;
    }

    @Override
    public final void attach(UiHost host) {
        switch (this.kind) {
            case 0: {
                NodeProxy proxy = (NodeProxy) host;
                return;
            }
            default: {
                NodeProxy proxy = (NodeProxy) host;
                return;
            }
        }
    }
}
