/*
 * Screen showing a rating label and, unless a limited configuration finds the display not ready, a
 * vote button whose listener is a BillingEventLogger. castVote records the user's star choice in
 * the shared WeightedScore. A first vote creates pendingVote and sends a new-vote request; a later
 * vote moves one count from the old star to the new one and sends a change request. In both cases
 * the score's cached totals are reset, and the label is rebuilt from the recomputed score and
 * count.
 */
package unnamed;

public final class VoteScreen extends BaseAction
{
  // Generator values.
  public static final ScreenFactory5 CENTER_ALIGN = new ScreenFactory5((byte)13);

  // Current overall state.
  public VoteComponent starRatingPanel;
  /**
   * Per-star counts indexed by StarRating ordinal; castVote does nothing while this is null.
   */
  public WeightedScore voteCounts;
  /**
   * The user's current vote. A non-null details (the chosen star) makes the next castVote a change
   * rather than a new vote.
   */
  public IdentifiedHolder pendingVote;
  public StarRating selectedRating = null;
  public boolean hasSelection = false;

  public final BoxLayoutPanel container;
  public final ProgressWidget ownerListener;
  public final ComponentHandle voteButton;
  public final HoverTextNode ratingLabel;

  public VoteScreen(Context4 context, Theme theme)
  {
    super(context, (byte)9);

    this.container = UiFactory.createVerticalBoxSpaced(4);

    this.ownerListener = new ProgressWidget(this, theme);

    this.ratingLabel = new HoverTextNode(GameUtils2.createOverlayRenderer(AppContext.colors, AppContext.colors), this.ownerListener, null);
    this.container.addChild(this.ratingLabel, false);


    // In a limited configuration whose display is not ready, construction stops after the label
    // and voteButton stays null.
    if (AppContext.getConfig().isLimited() && !((StatefulDisplay)AppContext.getDisplay()).state.isReady())
    {
      this.voteButton = null;
      return;
    }

		FooterBlockProvider styleData = new FooterBlockProvider(Insets2.of(0, 0, 0, 0), AppContext.colors.anchor(),
						AppContext.colors.font(), -8355712, -8355712, -16736293, -16736293, -891614, -891614, -8355712, Justification.POPULAR, Justification.CENTRED);

  	TextCellRenderer block = new TextCellRenderer(styleData);
  	ExpandableText voteText = new ExpandableText(block, null, null);

    voteText.setText(Localizer.DEFAULT.translate("Vote[i18n]: Vote") + "...");
    voteText.listener = new BillingEventLogger(this, voteText);

    AlignedLayout content = UiFactory.createCenterMiddleBox(voteText);
    ComponentHandle padded = UiFactory.createRightPaddingBoxAt(3, content);

    this.container.addChild(padded, false);
    this.voteButton = padded;
  }

  @Override
  public final Content getContent()
  {
    return this.container;
  }

  public final void castVote(StarRating choice)
  {
    if (voteCounts != null)
    {
      LoggingErrorHandler errorHandler = Callback4.HANDLER;
      if (pendingVote != null && pendingVote.details != null)
      {
        // The user keeps exactly one count: with an old choice of 3 stars and a new choice of 5,
        // the 3-star slot drops by one and the 5-star slot rises by one, so the total is
        // unchanged. The cached sum and count are set to -1 before getScore and getCount are read
        // below.
        voteCounts.weights[(pendingVote.details.ordinal())]--;
        voteCounts.weightedSum = -1;
        voteCounts.cachedCount = -1;

        this.pendingVote.details = choice;

        voteCounts.weights[(choice.ordinal())]++;
        voteCounts.weightedSum = -1;
        voteCounts.cachedCount = -1;

        // Send the changed vote.
        ComparableValueBox voteKey = voteCounts.key;
        VoteService service = (VoteService)starRatingPanel.service;
        ComparableValueBox userKey = service.currentKey();
        try
        {
          StreamWrapper request = service.newRequest();
          // Request layout: a kind byte (2 for a change, 1 for a new vote), the score key, a flag
          // saying whether a user key follows, the user's TimeUuid in a block when it does, and
          // then the chosen star.
          request.writeByte((byte)2);
          service.keyCodec.write(request, voteKey);
          if (userKey != null)
          {
            request.writeBoolean(true);
            request.beginBlock(1);
            TimeUuid.CODEC.write(request, (TimeUuid)userKey.value);
            request.endBlock();
          }
          else
          {
            request.writeBoolean(false);
          }
          StarRating.typeInfo.write(request, choice);
          // The change request reports to a GameEventHandler of kind 9; the new-vote request below
          // reports to kind 8.
          request.send(new GameEventHandler((byte)9));
        }
        catch (Exception e)
        {
          // A failure to build or send goes to the shared handler, and the local counts stay
          // changed.
          errorHandler.handle(e);
        }
      }
      else
      {
        // First vote: the holder is keyed by the score key and the panel's owner key, and only the
        // new star is counted.
        pendingVote = new IdentifiedHolder(new IdWrapper(voteCounts.key, starRatingPanel.getOwnerKey()));
        pendingVote.details = choice;

        voteCounts.weights[choice.ordinal()]++;
        voteCounts.weightedSum = -1;
        voteCounts.cachedCount = -1;

        // Send the new vote.
        ComparableValueBox voteKey = voteCounts.key;
        VoteService service = (VoteService)starRatingPanel.service;
        ComparableValueBox userKey = service.currentKey();
        try
        {
          StreamWrapper request = service.newRequest();
          request.writeByte((byte)1);
          service.keyCodec.write(request, voteKey);
          if (userKey != null)
          {
            request.writeBoolean(true);
            request.beginBlock(1);
            TimeUuid.CODEC.write(request, (TimeUuid)userKey.value);
            request.endBlock();
          }
          else
          {
            request.writeBoolean(false);
          }
          StarRating.typeInfo.write(request, choice);
          request.send(new GameEventHandler((byte)8));
        }
        catch (Exception e)
        {
          errorHandler.handle(e);
        }
      }

      // Update the display.
      if (voteCounts != null)
      {
        // The score is scaled by 100 and truncated, so 4.25 and 4.256 both pass 425 with a unit of
        // 100; the vote count fills the plural text.
        int remaining = (int)(voteCounts.getScore() * 100);
        long cents = 100L;
        String l1 = FractionFormat.INSTANCE.formatWithUnit(remaining, cents);
        String l2 = Dialogs.formatText("StarRatingXYVotes[i18n]: Star Rating: {0} ({1, plural, one{# Vote}, other{# Votes}})", l1, this.voteCounts.getCount());
        this.ratingLabel.text = l2;
      }

    }
  }
}
