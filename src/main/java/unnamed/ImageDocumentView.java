package unnamed;

public class ImageDocumentView  extends ViewComponent
{
  public final ModalPanel panel;

  public Refreshable3 refreshable;

  /** The document this view shows, as the constructor takes it. */
  public final DocumentLike host;

  /** The live value shown over the document, as the stats screen supplies its selected region. */
  public ValueHolder6 overlay;

  ///
  /// constructors
  ///

  public ImageDocumentView()
  {
    this(AppContext.INSTANCE.newDocument(), null);
  }

  public ImageDocumentView(CanvasDocument document, Content resource)
  {
    super(document);
    this.host = document;

    // initiate content
    panel = createImageContent((CanvasDocument) host);
    setContent(resource);

    refreshable = null;
  }

  ///
  /// component control
  ///

  @Override
  public boolean onKey(ActionRecorder event, KeyCode code, boolean down)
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

  @Override
  public final ViewHost getHost()
  {
    return (CanvasDocument) host;
  }

  @Override
  public final DocumentHost getDocument()
  {
    return (CanvasDocument) host;
  }

  @Override
  public final void setContent(Content resource)
  {
    panel.setContent(resource);
  }

  @Override
  public final Content getContentRoot()
  {
    return panel;
  }

  @Override
  public final Content getActiveContent()
  {
    return panel.content;
  }

  ///
  /// helper
  ///

  private ModalPanel createImageContent(CanvasDocument document)
  {
    ModalPanel n = new ModalPanel(new ViewEventHandler(document));
    n.splitView = false;
    n.owner = this;
    return n;
  }

  /** Takes the view off the window it is shown in. */
  public final void close()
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
      StatsScreen s = refreshable.screen;
      if (s.editing && (s.documents != null))
      {
        // release all open documents
        for (int i = 0; i < s.documents.length; i++)
        {
          (s.documents[i]).unlock();
        }
      }
    }
  }

}
