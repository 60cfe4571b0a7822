package unnamed;

public class ImageDocumentView  extends ModalPanel
{
  public final ModalPanel panel;

  /**
   * The stats screen's region provider (StatsScreen sets it): cancel reaches the screen through it
   * to let go of the screen's open images.
   */
  public ModelProvider refreshable;

  /** The document this view shows, as the constructor takes it. */
  public final DocumentLike host;

  ///
  /// constructors
  ///

  public ImageDocumentView()
  {
    this(AppContext.INSTANCE.newDocument(), null);
  }

  public ImageDocumentView(CanvasDocument document, Content resource)
  {
    super(AppContext.theme.getWindowStyle());
    this.host = document;

    // initiate content
    panel = createImageContent((CanvasDocument) host);
    setContent(resource);

    refreshable = null;
  }

  /**
   * A window in a theme's window style (a table block, a layer style) that shows the given
   * content, or nothing until setContent gives it some. Callers show it on a layer as any modal
   * panel; the style hears that it serves this window. (Builder styles such as panelStyle() serve
   * option panels only, and are not taken here.)
   */
  public ImageDocumentView(BaseLayer2 style, Content content)
  {
    super(style);
    this.host = null;
    panel = new DocumentPane(this);
    setContent(content);
    refreshable = null;
  }

  /** The same window for content given as an element (ZeroCheckPanel): the element is the content. */
  public ImageDocumentView(BaseLayer2 style, Element2 content)
  {
    this(style, (Content) content);
  }

  /** What the window shows when it opens: the content that its pane keeps. */
  @Override
  public Content createContent()
  {
    return panel.createContent();
  }

  /**
   * The wheel over the open window goes to its content; a window that closes on it takes it in
   * onTick. A closed window ignores it, as any modal panel does.
   */
  @Override
  public void handleWheel(int amount, boolean flag, float delta, int x, int y, GestureTracker tracker)
  {
    if (active)
    {
      onTick(amount, flag, delta, x, y, tracker);
    }
  }

  public void onTick(int amount, boolean flag, float delta, int x, int y, GestureTracker tracker)
  {
    super.handleWheel(amount, flag, delta, x, y, tracker);
  }

  /** A setting that the window shows changed (a colour, the language): its content refreshes and is laid out again. */
  public void refresh()
  {
    content2.refresh();
    needsLayout = true;
  }

  /**
   * The keys reach the window's content first; a back key that nothing took cancels the window,
   * as onKey means to (a modal panel takes its keys here, onKey being the window's final one).
   */
  @Override
  public boolean onKeyEvent(ActionRecorder event, KeyCode code, boolean down)
  {
    if (super.onKeyEvent(event, code, down))
    {
      return true;
    }
    if (active && KeyCode.isBack(code, event))
    {
      cancel();
      return true;
    }
    return false;
  }

  /** A window leaves the layer it is shown on by closing: it fades out and the layer drops it. */
  public void removeFromParent()
  {
    super.close();
  }

  ///
  /// component control
  ///

  // CompositeWidget.onKey is final and runs onKeyEvent above; this is the same handling.
  public boolean onBackKey(ActionRecorder event, KeyCode code, boolean down)
  {
    if (super.onKey(event, code, down))
    {
      return true;
    }
    else if (KeyCode.isBack(code, event))
    {
      cancel();
      // handled
      return true;
    }
    else
    {
      // not handled
      return false;
    }
  }

  ///
  /// view control
  ///

  public final CanvasDocument getHost()
  {
    return (CanvasDocument) host;
  }

  public final CanvasDocument getDocument()
  {
    return (CanvasDocument) host;
  }

  @Override
  public final void setContent(Content resource)
  {
    panel.setContent(resource);
  }

  public final ModalPanel getContentRoot()
  {
    return panel;
  }

  public final Content getActiveContent()
  {
    return panel.content;
  }

  ///
  /// helper
  ///

  private ModalPanel createImageContent(CanvasDocument document)
  {
    ModalPanel n = new DocumentPane(this);
    n.owner = this;
    return n;
  }

  /** Takes the view off the window it is shown in. */
  public final void detach()
  {
    removeFromParent();
  }

  /**
   * Ends the view and keeps what it showed: unlike cancel, the open documents of an editing
   * session stay locked.
   */
  public final void commitOverlay()
  {
    close();
  }

  /**
   * Closes the view first. When an editing session holds open documents, each one is unlocked so
   * it can be used again.
   */
  public final void cancel()
  {
    close();
    if (refreshable != null)
    {
      StatsScreen s = refreshable.owner;
      if (s.loading && (s.items != null))
      {
        // release all open documents
        for (int i = 0; i < s.items.length; i++)
        {
          (s.items[i]).unlock();
        }
      }
    }
  }

}
