package unnamed;

/** The name some callers use for ComponentHandle, its only implementation; it declares that class's public methods. */
public interface OrientedBox {
    boolean hasVisibleContent();
    int getPreferredWidth(int height);
    int getPreferredHeight();
    int getHeightForWidth(int width);
    int getMinWidth();
    void doLayout(int width, int height);
    Content getContent();
    void setPadTop(int top);
    void setPadBottom(int bottom);
    void setMarginLeft(int left);
    void setMarginRight(int right);
    void setLeftMargin(int left);
    void setRightMargin(int right);
    void onUpdate(Canvas event);
    void onResize(Canvas event);
    void updateWideMode(Canvas event);
    void paint(DrawSurface surface);
    void render(DrawSurface surface);
    void setIndex(int index);
    void setButtonState(Enabled state);
}
