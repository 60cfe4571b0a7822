package unnamed;

/** Renders its content into an off-screen buffer, which is redrawn only when marked dirty,
and draws that buffer. */
public class BufferedWindow extends ContainerWrapper
{
   public final Object lock = new Object();   
   public BufferCanvas buffer = null;
   public boolean dirty = true;
   public boolean bufferFailed = false;
   public boolean suspended = false;
   
   public boolean useBuffer;
   /** The buffer's surface as a wrapper (its delegate), under the name that the round report snapshots it by; null while there is no buffer. */
   public DelegatingWrapper presenter = null;
   public BufferOverlay
      overlay;
   
   /**
    * Builds with a fresh geometry node after looking up its type in the registry.
    */
   public BufferedWindow
   (
      final Content skin,
      final boolean useOverlay
   )
   {
      this(new EmptyNode2(), skin, useOverlay);
      AppContext.registry.lookup(EmptyNode2.EMPTY_LAYOUT);
   }

   public BufferedWindow
   (
      final EmptyNode2
         geometry, 
      final Content
         surface, 
      final boolean
         useOverlay
   )
   {
      super(geometry);
      setContent(surface);
      // With an overlay, buffering is off and releaseBuffer never frees anything.
      if(useOverlay)
      {
         overlay = new BufferOverlay(this);
         useBuffer = false;
      }
      else
      {
         useBuffer = true;
      }
   }

   @Override
   public final void setActive(boolean enable)
   {
      super.setActive(enable);
      synchronized(lock)
      {
         // Note that suspended holds the enable value, so releaseBuffer only frees the buffer
         // while the window is inactive.
         suspended = enable;
      }
      if(!enable)
      {
         // Release resources.
         releaseBuffer();
      }
   }

   /**
    * The buffer is re-created only when its size no longer matches the window. After one failed
    * allocation, bufferFailed stops all retries and the content is no longer drawn through the
    * buffer.
    */
   @Override
   public final void renderBuffered(final DrawSurface g)
   {
      if(!useBuffer)
      {
         super.renderBuffered(g);
         return;
      }
      if(dirty)
      {
         RefCountedBitmap
            c;
         BufferCanvas
            dj;
         int
            w,
            h;
         w = width;
         h = height;
         dj = buffer;
         if((dj == null || (c = (RefCountedBitmap) dj.delegate).width != w
            || c.height != h) && !bufferFailed)
         {
            try
            {
               if(dj != null)
               {
                  ((DelegatingSurface) dj.delegate).release();
                  buffer = null;
                  UiFactory.logInfo("GUIBuffer.buffer released.");
               }

               // A zero-sized window leaves the buffer null, and dirty stays set until a real size
               // arrives.
               if(w > 0 && h > 0)
               {
                   DelegatingSurface
                      oc;
                   oc = GameContext.getInstance().createSurface(w, h, Texture.DEFAULT_STYLE);
                   buffer = new BufferCanvas(oc);

                   UiFactory.logInfo("GUIBuffer.buffer created for " + w + "x" + h + ".");
               }
            }
            catch(Exception oomOpenGlFailed)
            {
               UiFactory.logError("GUIBuffer: error creating buffer. Please updated your " + 
                  "graphics card/OpenGL drivers!", oomOpenGlFailed);
               bufferFailed = true;
               buffer = null;
            }
         }
         presenter = buffer != null ? buffer.presenter : null;

         if(buffer != null)
         {
            // Dirty is cleared only once there is a buffer to render into.
            dirty = false;
            buffer.begin();
            buffer.clearScreen();
            if(g != null)
            {
               TimeEvent
                  time;
               long
                  millis;
               millis = g.getTime();
               time = buffer.time;
               time.millis = millis;
               // Exposes the draw time to the buffered content, for example 1500 ms as 1.5 s.
               time.seconds = millis / 1000.0;
            }
            super.renderBuffered(buffer);
   
            buffer.end();
         }
      }

      if(buffer != null)
      {
          // g must be non-null here, even though the dirty path allows a null g.
          g.drawImage(
             (DelegatingSurface) buffer.delegate, 0.0F, 0.0F, 
             (float) width, (float) height, 0.0F, 0.0F, (float) width, (float) height);
      }
   }

   /** Marks the buffer dirty when the size changes. */
   @Override
   public final void setSize(int w, int h)
   {
      BaseWidget
         c;

      c = this;

      if(w != c.getWidth() || h != c.getHeight())
      {
         // Only a real size change forces a redraw into the buffer.
         dirty = true;
      }

      super.setSize(w, h);
   }

   @Override
   public final NodeMarker getMarker()
   {
      return (EmptyNode2) super.getDelegate();
   }
   @Override
   public final NodeMarker getDelegate()
   {
      return (EmptyNode2) super.getDelegate();
   }

  /**
   Releases the buffer when inactive and buffering is enabled.
   */
  public final void releaseBuffer()
  {
     boolean
        canReleaseBuffer;

     // The flags are read under the lock because setActive writes suspended there; the release
     // itself happens outside the lock.
     synchronized(lock)
     {
        if(!suspended)
        {
           canReleaseBuffer = useBuffer;
        }
        else
        {
           canReleaseBuffer = false;
        }
     }

     if(canReleaseBuffer)
     {
        if(buffer != null)
        {
           ((DelegatingSurface) buffer.delegate).release();
           buffer = null;
           presenter = null;
           UiFactory.logInfo("GUIBuffer.buffer released.");
           // After a release the next render must allocate and fill a new buffer.
           dirty = true;
        }
     }
  }

  /**
   * The width the window adds around its buffered content. The content is laid out over the whole
   * window (setSize gives it 0, 0, width, height), so there is none; a subclass that frames its
   * content says how much.
   */
  public int getExtraWidth()
  {
     return 0;
  }

  /** The height the window adds around its buffered content; see getExtraWidth. */
  public int getExtraHeight()
  {
     return 0;
  }

  /** What the window renders into its buffer: its content. */
  public Content getRenderable()
  {
     return child;
  }

  @Override
  public final void applyTheme(ThemeFactory config)
  {
    config.lookup(EmptyNode2.EMPTY_LAYOUT);
    install(config, new EmptyNode2());
  }

  /** A new theme gives the window a fresh geometry node as its sizer (installSizer). */
  public final void install(ThemeFactory theme, EmptyNode2 geometry)
  {
    installSizer(theme, geometry);
  }
}
