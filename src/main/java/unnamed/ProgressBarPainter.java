/*
 * Paints a bar over the cellView texture: a filled part tinted by value, the rest of the width in
 * a second colour, then text in fontMono over a backing rectangle. Size queries use the texture's
 * dimensions with the axes crossed: the minimum width is its height, the minimum height is its
 * width, and each preferred size forwards to the other axis's minimum.
 */
package unnamed;

public final class ProgressBarPainter extends ConfigProvider {
    public String text;
    public int value;
    public boolean hoverHighlight;
    /**
     * Set for a bar that shows a signed modifier (the unit panel's combat-type bars): it is then
     * coloured by sign and drawn from -100 on; a plain bar (strength) is white.
     */
    public boolean showLabel;

    @Override
    public int getPreferredWidth(int height) {
        return this.getMinHeight();
    }

    @Override
    public int getMinWidth() {
        return ((RefCountedBitmap) ModMusicAssets.cellView).height;
    }

    @Override
    public int getPreferredHeight(int width) {
        return this.getMinWidth();
    }

    @Override
    public int getMinHeight() {
        return ((RefCountedBitmap) ModMusicAssets.cellView).width;
    }

    @Override
    public void applyOverlay(DrawSurface canvas) {
        int amount = this.value;
        boolean highlight = this.showLabel;
        int color;
        // A signed bar picks its colour by sign, with a separate colour below −25, then adds 100
        // so that −100 draws empty.
        if (highlight) {
            if (amount == 0) {
                color = -16736256;
            } else if (amount > 0) {
                color = -16711936;
            } else if (amount < -25) {
                color = -65536;
            } else {
                color = -5636096;
            }

            amount += 100;
        } else {
            color = -1;
        }

        RefCountedBitmap bitmap = (RefCountedBitmap) ModMusicAssets.cellView;
        int width = bitmap.width;
        int height = bitmap.height;
        int barWidth;
        if (highlight) {
            // A signed bar adds 10 and divides by 20 before the times-6 step; value 0 gives 110 /
            // 20 = 5, so 30 pixels.
            amount += 10;
            barWidth = amount / 20;
        } else {
            barWidth = (MathUtil.scale(amount) << 2) / 10;
        }
        barWidth *= 6;
        // Clamped to the texture width, so the unfilled part never becomes negative.
        if (barWidth > width) {
            barWidth = width;
        }

        Texture texture = ModMusicAssets.cellView;
        float filled = barWidth;
        float barHeight = height;
        canvas.drawTexturedQuad(texture, 0.0F, 1.0F, filled, barHeight, 0.0F, 0.0F, filled, barHeight, color);
        texture = ModMusicAssets.cellView;
        float rest = width - barWidth;
        canvas.drawTexturedQuad(texture, filled, 1.0F, rest, barHeight, filled, 0.0F, rest, barHeight, -16777216);
        int textWidth = ModMusicAssets.fontMono.measureWidth(this.text);
        // The backing rectangle starts at (2, 3) and is two wider than the text, which is drawn
        // from (3, 3).
        canvas.fillRect(2.0F, 3.0F, textWidth + 2, height - 4, -1073741824);
        ModMusicAssets.fontMono.drawPlainLine(canvas, this.text, -986896, 3, 3, textWidth, height, FitMode.POPULAR, FitMode.POPULAR);
    }
}
