/*
 * A button skin that draws a faint strip, a vertical centre line and its label turned a quarter
 * turn, with a fixed minimum and preferred size of 33 wide by 49 high.
 */
package unnamed;

public final class ButtonSkin extends 
  ConfigProvider 
{ 
    public String label;
    
    /**
     * Chooses the drawing routine: 0 calls recordAction3 and every other value calls
     * recordAction2; the two routines draw the same output.
     */
    public final byte kind;

    @Override
    public final int prefHeight(int i) 
    {
        return 0x31;
    }
        
    @Override
    public final int minWidth() 
    {
        return 0x21;
    }  
    
    @Override
    public final int prefWidth(int i) 
    {
        return 0x21;
    }  
    
    @Override
    public final int minHeight() 
    {
        return 49;
    }  
    
    public ButtonSkin(byte v) {
        kind = v;
	} 
    
    @Override
    public final void draw(DrawSurface w) 
    { 
        switch (kind)
        {
            default:
            {
                recordAction2(w);
                
                break;
            }
            case 0:
            {
                recordAction3(w);
            }
        }
    }
    
    private final void recordAction3(DrawSurface w)
    {
        // The strip starts 5 above the top and is height + 10 tall, so it reaches 5 beyond both
        // edges.
        w.fillRect(0, -5, this.width, 10 + this.height, 0x10FFFFFF);

        float arrowPosition = this.width / 2;

        w.drawLine(arrowPosition, -5, arrowPosition, 
          this.height + 5, 0x20FFFFFF);
        
        // Rotating by 3π/2 makes the label run vertically; it is placed at x = -height so that it
        // falls inside the rotated frame, and restore afterwards undoes the transform.
        w.rotate((float)
           (3 * Math.PI / 2));

        ModMusicAssets.fontLarge.drawText(w, 
          this.label, 0xC0FFFFFF, -(int)this.height, 27, 
            this.height, this.width, Justification.CENTRED, 
              Justification.POPULAR);
        
        w.restore();
    }
    
    private final void recordAction2(DrawSurface w)
    {
        w.fillRect(0, -5, this.width, 10 + this.height, 0x10FFFFFF);

        float arrowPosition = this.width / 2;

        w.drawLine(arrowPosition, -5, arrowPosition, 
          this.height + 5, 0x20FFFFFF);
        
        w.rotate((float)
           (3 * Math.PI / 2));

        ModMusicAssets.fontLarge.drawText(w, 
          this.label, 0xC0FFFFFF, -(int)this.height, 27, 
            this.height, this.width, Justification.CENTRED, 
              Justification.POPULAR);
        
        w.restore();
    }
}
