/*
 * Chat panel that turns typed input into local replies or outgoing messages, and renders incoming
 * chat lines into a scrollable markup buffer that holds at most 64 entries once addMessage has
 * trimmed it. The constructor stacks the message view, a hidden link-posting toolbar and an input
 * field into one layout, and wires a send session whose callback points back at this widget.
 * handleCommand sorts the typed text by prefix and either answers locally through addMessage or
 * passes the text to the channel handler. addMessage filters each line by recipient, clan or team,
 * moves itself onto the render thread, formats the line and notifies an optional listener. Both
 * paths read the shared clan, team, localUser and userDirectory fields.
 */
package unnamed;

public final class ChatWidget extends BaseAction {
   /**
    * Scroll container wrapping the link-aware text view; addMessage asks it whether the view is at
    * its end.
    */
   public final ScrollBar chatModel;
   public final Wrapper toolbar;
   public final DelegatingInputView inputField;
   public final Installer session;
   /**
    * Outgoing side used by handleCommand for every sent message; its target is cast to ChatPanel3
    * to reach the listener and the chat state.
    */
   public ChatActionHandler channel;
   /**
    * Team name; null means no team, which blocks team messages and hides the team hint.
    */
   public String team;
   public boolean contentVisible;
   public static final ServiceFactory2 DEFAULT_ALIGN = new ServiceFactory2((byte)12);
   /**
    * Clan data; null turns off the clan-only help entries and rejects clan messages.
    */
   public Listener clan;
   /**
    * Decides which users get special handling: connect and leave wording, highlighted names and
    * the incognito command block.
    */
   public Filter userDirectory;
   public MapTexture localUser;
   public boolean busy = false;
   public ComparableValueBox localId = null;
   /**
    * Set once, on the first qualifying stat line, so the translator hint is added only one time
    * per widget.
    */
   public boolean translatorHinted = false;
   public boolean poweredByShown = false;
   /**
    * Each prefix wraps a fixed ARGB tint in the text view's TINT markup; the four "# " variants
    * are used for stat and note lines without a sender name.
    */
   public final String statPrefix = "{TINT:" + GameUtils.toHexString(-8355712, true, true) + "}# ";
   public final String notePrefix = "{TINT:" + GameUtils.toHexString(-5197648, true, true) + "}# ";
   public final String noteHighPrefix = "{TINT:" + GameUtils.toHexString(-20480, true, true) + "}# ";
   public final String chatPrefix = "{TINT:" + GameUtils.toHexString(-2565928, true, true) + "}";
   public final String selfPrefix = "{TINT:" + GameUtils.toHexString(-1315904, true, true) + "}";
   public final String chatHighPrefix = "{TINT:" + GameUtils.toHexString(-28576, true, true) + "}";
   public final String selfHighPrefix = "{TINT:" + GameUtils.toHexString(-22400, true, true) + "}";
   /**
    * Built by /tint as "[ff" + hex + "]#"; every outgoing status, team or clan text is wrapped as
    * colorTag + text + "#" while it is set.
    */
   public String colorTag = null;
   /**
    * Root content returned by getContent; views bound to it are the chat view, the toolbar and the
    * padded input field, in that order.
    */
   public final ViewBinder layout = new ViewBinder(this, (byte)4, (byte)0);
   public final MarkupEscaper formatter = MarkupEscaper.WILDCARD;
   /**
    * Recorded after each text line is added, from whether the scroll view was at its end at that
    * moment.
    */
   public boolean autoScroll = true;
   /**
    * Ordered line store shown by the text view; addMessage appends to the end and removes from
    * index 0 to keep at most 64 items.
    */
   public final Document lineBuffer = Document.create(256, null);

   public ChatWidget(Context4 matcher) {
      super(matcher, (byte)9);
      // The progress layer is read only for its three link colours, which go to the end of the
      // style spec.
      TextBlockView baseStyle = ActionHandler.THEME.newProgressLayer();
      LayoutConfig spec = new LayoutConfig(Insets2.of(0, 0, 0, 0), Dimension.of(0, 0),
         ActionHandler.THEME.endView(), ActionHandler.THEME.startView(), Insets2.of(0, 0, 1, 1), ActionHandler.THEME.getDefaultFont(), -2565928,
         Insets2.of(0, 0, 1, 1), ActionHandler.THEME.getDefaultFont(), -2565928, Insets2.of(0, 0, 1, 1), ActionHandler.THEME.getDefaultFont(), -2565928,
         Insets2.of(0, 0, 1, 1), ActionHandler.THEME.getDefaultFont(), -2565928, Insets2.of(0, 0, 1, 1), ActionHandler.THEME.getDefaultFont(), -2565928,
         0, Insets2.of(0, 0, 1, 1), ActionHandler.THEME.getDefaultFont(), -2565928, Insets2.of(0, 0, 1, 1), ActionHandler.THEME.getDefaultFont(),
         -2565928, Insets2.of(0, 0, 1, 1), Insets2.of(0, 0, 0, 0), ActionHandler.THEME.getDefaultFont(), -2565928,
         baseStyle.normalLinkColor, baseStyle.hoverLinkColor, baseStyle.visitedLinkColor);
      LinkBox textView = new LinkBox(new TextBlockView(spec), this.lineBuffer, 0);
      textView.linkSchemes.add("conf://");
      textView.linkSchemes.add("user://");
      textView.linkSchemes.add("text://");
      textView.linkHandler = new CommandRouter(this, (byte)0);
      this.chatModel = new ScrollBar((Layout)Builder.createScrollLayout(ActionHandler.THEME, ActionHandler.THEME),
         (Element2)(new ContextMenuHandler(textView)));
      this.layout.bindView(this.chatModel, true);
      // Both the link-posting binding here and the send panel below are fetched from the context's
      // type cache.
      ParentDirectoryItem directoryItem = (ParentDirectoryItem)matcher.getCachedFont(ParentDirectoryItem.TYPE);
      ListItemBinding linkPostView = new ListItemBinding(this, directoryItem);
      Element2 spacer = AppHelpers.createEmptySpacer();
      LabelStyle labelStyle = ActionHandler.THEME.newGradientLayer();
      StringBuilder builder = new StringBuilder();
      String caption = Formatter.formatLocalized(Localizer.logger, "PostingALink[i18n]: Posting a Link", builder, ": ");
      Element2[] postItems = new Element2[]{new Label(labelStyle, caption), linkPostView};
      ColumnLayout postRow = new ColumnLayout("..", postItems, (byte)1);
      Element2[] toolbarItems = new Element2[]{spacer, new ModeRowView(this, postRow, (byte)0), AppHelpers.createHorizontalSpacer(5)};
      // Toolbar holds a flexible spacer, a mode row that switches in the "Posting a Link" row, and
      // a 5-unit gap.
      this.toolbar = new Wrapper(
         12,
         12,
         4,
         new ColumnLayout("-..", toolbarItems, (byte)1)
      );
      // Starts hidden and takes no space; nothing here shows it again.
      this.toolbar.setVisibility(Visibility.INVISIBLE_GONE);
      this.layout.bindView(this.toolbar, false);
      this.inputField = new DelegatingInputView(this, ActionHandler.THEME.newBadgeLayer(), (byte)0);
      this.inputField.setPlaceholder(Localizer.logger.translate("TypeHere[i18n]: Type here") + "...");
      // Typed text goes through a throttled update listener instead of reaching handleCommand
      // directly.
      this.inputField.listener = new ThrottledTextUpdate(this, (byte)0);
      this.layout.bindView(AppHelpers.createPaddedBox(this.inputField, -3, 2, 0, -2), false);
      ChatSendPanel sendPanel = (ChatSendPanel)matcher.getCachedFont(ChatSendPanel.TYPE);
      // Two-way wiring: the send panel sends through a handler over this session, and the session
      // reports back to this widget through its callback.
      Installer session = new Installer(sendPanel, (byte)8);
      sendPanel.channel = new ChatActionHandler(session, (byte)12);
      this.session = session;
      this.session.callback = new ChatActionHandler(this, (byte)11);
   }

   @Override
   public final Content getContent() {
      return this.layout;
   }

   /**
    * Dispatches by prefix in a fixed order, so earlier checks win: help, emotes, "chess alone",
    * tint, the incognito block, plain and slash text, then /pm targets. inClan is taken before any
    * branch and only changes which help lines are shown.
    */
   public final void handleCommand(String command) {
      boolean inClan = this.clan != null;
      // Any text starting with "/h" opens help, so "/hello" shows the command list too; the
      // "/help" test is already covered by the "/h" test.
      if (!command.startsWith("/h") && !command.startsWith("/help")) {
         if (command.startsWith("/emotes")) {
            this.addMessage(
               ChatLineType3.create(
                  ChatLineKind.NORM,
                  "{LINE}"
                     + Localizer.logger.translate("Emoticons[i18n]: Emoticons")
                     + "{/LINE}:\n# :-)  ==  :-)\u200b\n# ]:-)  ==  ]:-)\u200b\n# :-)!  ==  :-)!\u200b\n# :-D  ==  :-D\u200b\n# ]:-D  ==  ]:-D\u200b\n# :-(  ==  :-(\u200b\n# ':-(  ==  ':-(\u200b\n# :-=  ==  :-=\u200b\n# :-/  ==  :-/\u200b\n# ?-/  ==  ?-/\u200b\n# ?-|  ==  ?-|\u200b\n# ;-)  ==  ;-)\u200b\n# |-D  ==  |-D\u200b\n# :-p  ==  :-p\u200b\n# :-o  ==  :-o\u200b\n# :-*  ==  :-*\u200b\n# :-x  ==  :-x\u200b\n# &-)  ==  &-)\u200b\n# 0-0  ==  0-0\u200b"
               ),
               false
            );
         } else if (command.contains("chess alone")) {
            // Matched anywhere in the text, so "hi chess alone" also opens the board.
            ChessScreen.show();
         } else if (command.startsWith("/tint")) {
            // Checked before the general tint branch because "/tintreset" also starts with
            // "/tint".
            if (command.startsWith("/tintreset")) {
               this.colorTag = null;
               this.addMessage(
                  TypedNode.create(Quality.NORM, "ColoringHasBeenReset[i18n]: Coloring has been reset."), false
               );
            } else {
               try {
                  // The colour is whatever follows the first space; with no space, indexOf gives
                  // -1, so the whole command goes to the parser. A parse failure lands in the
                  // catch below and leaves colorTag as it was.
                  this.colorTag = "[ff"
                     + GameUtils.toHexString(ColorParser.parse(command.substring(command.indexOf(" ") + 1)), true, false)
                     + "]#";
                  this.addMessage(
                     TypedNode.create(Quality.NORM, "ColoringHasBeenSet[i18n]: Coloring has been set."), false
                  );
               } catch (Exception e) {
                  this.addMessage(
                     TypedNode.create(Quality.HIGH, "ColorNameOrHEXValueIsInvalid[i18n]: Color name or HEX-value is invalid."), false
                  );
               }
            }
         } else if (this.userDirectory.accepts(this.localUser)
            && (
               command.startsWith("/dude")
                  || command.startsWith("/list")
                  || command.startsWith("/time")
                  || command.startsWith("/ping")
                  || command.startsWith("/rand")
                  || command.startsWith("/ban")
                  || command.startsWith("/pm")
                  || command.startsWith("@") && !command.startsWith("@ai")
            )) {
            this.addMessage(
               ChatLineType3.create(
                  ChatLineKind.HIGH, "CommandUnavailableDuringIncognitoModeETC[i18n]: Command unavailable during incognito mode."
               ),
               false
            );
         } else if (!command.startsWith("/pm") && (!command.startsWith("@") || command.startsWith("@ai"))) {
            if (!command.startsWith("/ai") && !command.startsWith("@ai")) {
               boolean slashCommand = command.startsWith("/");
               ChatActionHandler handler = this.channel;
               if (slashCommand) {
                  // The slash is stripped, so "/list admins" is sent as "list admins"; colorTag is
                  // not added to commands.
                  handler.sendChatMessage(command.substring(1));
               } else {
                  // Plain text is the only kind sent as a status message, wrapped in colorTag as
                  // described on that field.
                  handler.sendStatusMessage(new StringBuilder().append(this.colorTag == null ? "" : this.colorTag).append(command).append(this.colorTag != null ? "#" : "").toString());
               }
            } else {
               // Both "/ai x" and "@ai x" drop the first character, giving "ai x" and "ai x".
               this.channel.sendChatMessage(command.substring(1));
            }
         } else if (!command.startsWith("/pmclan") && !command.startsWith("@clan")) {
            // A "/pm" or "@" text with neither target, such as "@bob hi", reaches the "not
            // recognized" notice.
            if (!command.startsWith("/pmteam") && !command.startsWith("@team")) {
               this.addMessage(
                  TypedNode.create(Quality.HIGH, "CommandNotRecognized[i18n]: Command not recognized."),
                  false
               );
            } else if (this.team != null) {
               // The message is whatever follows the first space. "@team" with no space sends an
               // empty message.
               String text = command.indexOf(' ') < 0 ? "" : command.substring(command.indexOf(' ') + 1);
               String message = new StringBuilder().append(this.colorTag == null ? "" : this.colorTag).append(text).append(this.colorTag != null ? "#" : "").toString();
               this.channel.sendTeamMessage(message, this.team);
            } else {
               this.addMessage(TypedNode.create(Quality.HIGH, "YouAreNotInATeam[i18n]: You are not in a team."), false);
            }
         } else if (this.clan != null && this.clan.hasClan()) {
            // Same text rule as the team case: no space sends an empty body.
            String text = command.indexOf(' ') < 0 ? "" : command.substring(command.indexOf(' ') + 1);
            ChatActionHandler handler = this.channel;
            String message = new StringBuilder().append(this.colorTag == null ? "" : this.colorTag).append(text).append(this.colorTag != null ? "#" : "").toString();
            ComparableValueBox ownerId = this.clan.getClanId();
            ChatPanel3 panel = (ChatPanel3)handler.target;
            TimeoutTracker chatClient = panel.chatState;
            // A null chat state leaves the message unsent and only reports the error text through
            // the panel.
            if (chatClient != null) {
               LabeledContent connection = chatClient.owner;
               ChatChannel holder = connection.channel;
               ChatCommandHandler errorHandler = chatClient.midListener;
               ComparableValueBox channelId = connection.content;
               OptionalStateEntry protocol = (OptionalStateEntry)holder.channel;
               try {
                  // Packet layout: an opcode byte, the channel id written by the protocol
                  // callback, the coloured message, then a presence flag followed by a block
                  // holding the clan id when one exists.
                  StreamWrapper packet = protocol.openWriter();
                  packet.writeByte((byte)23);
                  protocol.callback.write(packet, channelId);
                  packet.writeString(message);
                  if (ownerId != null) {
                     packet.writeBoolean(true);
                     packet.beginBlock(1);
                     TimeUuid.CODEC.write(packet, (TimeUuid)ownerId.value);
                     packet.endBlock();
                  } else {
                     packet.writeBoolean(false);
                  }
                  // Send failures reach the chat state's error handler asynchronously; exceptions
                  // thrown while writing reach it through the catch.
                  packet.send(new ErrorResultHandler(errorHandler, (byte)1));
               } catch (Exception e) {
                  errorHandler.onError(e);
               }
            } else {
               panel.sendMessage("Error: chat is already disposed!");
            }
         } else {
            this.addMessage(TypedNode.create(Quality.HIGH, "YouAreNotInAClan[i18n]: You are not in a clan."), false);
         }
      } else {
         // Help text always lists team, tint, reset and emotes; every other entry is appended only
         // when clan is non-null.
         Quality kind = Quality.NORM;
         StringBuilder builder = new StringBuilder("{LINE}");
         Formatter.appendLocalized(Localizer.logger, "ChatCommands[i18n]: Chat Commands", builder, "{/LINE}:\n# /help {LINE}or{/LINE} /h\n");
         this.addMessage(
            ChatLineType3.create(
               kind,
               builder.append(inClan ? "# /ai {LINE}or{/LINE} @ai <message>\n" : "")
                  .append(inClan ? "# /pmclan {LINE}or{/LINE} @clan <message>\n" : "")
                  .append("# /pmteam {LINE}or{/LINE} @team <message>\n").append(inClan ? "# /list\n" : "")
                  .append(inClan ? "# /list admins\n" : "").append(inClan ? "# /time\n" : "")
                  .append(inClan ? "# /ping <username>\n" : "").append(inClan ? "# /ban <username>\n" : "")
                  .append(inClan ? "# /ban <username> <minutes>\n" : "")
                  .append("# /tint <color>\n# /tintreset\n# /emotes\n").append(inClan ? "# /chess\n" : "")
                  .append(inClan ? "# /chess alone\n" : "").append(inClan ? "# /rand\n" : "")
                  .append(inClan ? "# /dude" : "").toString()
            ),
            false
         );
      }
   }

   /**
    * Adds one line to the view if the local user may see it. Lines with an icon id are kept when
    * the id matches localUser or the first team of any clan entry; lines with a label are kept
    * when it equals team; all others are kept. quiet suppresses the listener callback only.
    */
   public final void addMessage(ChatLineBase line, boolean quiet) {
      Listener clan = this.clan;
      MapTexture localUser = this.localUser;
      String team = this.team;
      boolean visible;
      if (line.getIcon() != null) {
         ComparableValueBox recipient = line.getIcon();
         // A null localUser never matches here, so such a line depends on the clan loop.
         if (recipient.equals(localUser)) {
            visible = true;
         } else {
            visible = false;
            if (clan != null) {
               int index = 0;

               while (true) {
                  IdentifiedObjectList members = clan.clanEntries;
                  // A null entry list gives a bound of 0, so the loop ends at once.
                  if (index >= (members != null ? (int)(long)members.items.size : 0)) {
                     break;
                  }

                  if (recipient.equals(((TeamRoster)members.get(index)).getFirstTeam())) {
                     visible = true;
                     break;
                  }

                  ++index;
               }
            }
         }
      } else if (line.getLabel() != null) {
         visible = line.getLabel().equals(team);
      } else {
         visible = true;
      }

      if (visible) {
         // The filter above runs on the caller's thread; everything below runs only on the render
         // thread, because other callers re-submit the same line and quiet flag there and return.
         if (!LayoutBase.isRunning()) {
            AppHelpers.logUnknownError("Chat.addData called outside of render-thread. Redelivering via render-thread.");
            LayoutBase.submitTask(new PendingAction((byte)23, this, line, quiet));
            return;
         } else if (line.createView() == null) {
            String text = line.note;
            text = Localizer.logger.translate(text);
            MapTexture sender = line.ref;
            // For accepted users, connect and leave lines replace the translated note with a
            // name-based notice.
            if (this.userDirectory.accepts(sender)) {
               if (line instanceof ConfigDefaults) {
                  text = Dialogs.formatText(
                     "XHasConnectedETC[i18n]: {0} has connected.",
                     this.userDirectory.labelFor(sender, TextLayoutUtils.normalizeName(line.label))
                  );
               } else if (line instanceof EmptyDescriptor) {
                  text = Dialogs.formatText(
                     "XHasLeftETC[i18n]: {0} has left.",
                     this.userDirectory.labelFor(sender, TextLayoutUtils.normalizeName(line.label))
                  );
               }
            }

            // Markup is expanded and decorated first, then escaped by the wildcard formatter
            // before it is placed into the surrounding tags.
            String markup = MarkupText.expandWords(MarkupText.decorateMarkup(text));
            String body = this.formatter.escape(markup);
            boolean highlighted = false;
            MapTexture author;
            // Highlighted when the directory accepts the author, or when the author is a peer
            // whose id has low 24 bits in leastSigBits equal to the fixed variant value.
            if (this.userDirectory.accepts(author = line.ref) || author != null && author.getKind() == UserType.PEER && (((TimeUuid)author.value).leastSigBits & 0xffffffL) == TimeUuid.fixedVariant.value) {
               highlighted = true;
            }

            String boldTag = "";
            // Lines addressed to a clan or a team are bolded.
            if (line.getIcon() != null || line.getLabel() != null) {
               boldTag = "{BOLD}";
            }

            String nameOpen;
            if (highlighted) {
               // Highlighted names are underlined rather than linked; other senders become a link
               // to their URI, and lines without a sender have no name markup.
               nameOpen = "{LINE}";
            } else if (sender != null) {
               nameOpen = "{LINK:" + sender.toUriString() + "}";
            } else {
               nameOpen = "";
            }

            String nameClose = "";
            // For example, a clan line from a linked sender ends its name with "{/LINK}" followed
            // by " @", the localized clan word and ": ".
            if (highlighted || sender != null) {
               String suffix;
               if (line.getIcon() != null) {
                  StringBuilder builder = new StringBuilder(" @");
                  suffix = Formatter.formatLocalized(Localizer.logger, "Clan[i18n]: Clan", builder, ": ");
               } else if (line.getLabel() != null) {
                  StringBuilder builder = new StringBuilder(" @");
                  suffix = Formatter.formatLocalized(Localizer.logger, "Team[i18n]: Team", builder, ": ");
               } else {
                  suffix = ": ";
               }

               nameClose = (highlighted ? "{/LINE}" : "{/LINK}").concat(suffix);
            }

            // Names are shortened to 15 characters with an ellipsis before wrapping.
            String senderName = StringUtils.truncateWithEllipsis(15, this.userDirectory.labelFor(sender, TextLayoutUtils.normalizeName(line.label)));
            senderName = ActionHandler.wrap(senderName);
            // \u200e, \u202a and \u202c keep the sender name left-to-right inside bidirectional text
            int ordinal = line.kind.ordinal();
            MessageType2 type;
            String formatted;
            // Kind ordinal 0 gives a stat line and ordinal 2 a high-tinted line; any other kind
            // uses the note or normal chat styles below. Lines with no sender show only the prefix
            // and body.
            if (ordinal == 0) {
               type = MessageType2.STAT;
               formatted = new StringBuilder(boldTag).append(this.statPrefix).append('\u200e').append(body).toString();
            } else if (ordinal == 2) {
               if (sender == null) {
                  type = MessageType2.NOTE_HIGH;
                  formatted = new StringBuilder(boldTag).append(this.noteHighPrefix).append('\u200e').append(body).toString();
               } else if (sender.equals(this.localUser)) {
                  type = MessageType2.CHAT_SELF;
                  formatted = new StringBuilder(boldTag)
                     .append(highlighted ? this.selfPrefix : this.selfHighPrefix)
                     .append(nameOpen)
                     .append('\u202a')
                     .append(senderName)
                     .append('\u202c')
                     .append(nameClose)
                     .append(body)
                     .toString();
               } else {
                  type = MessageType2.CHAT;
                  formatted = new StringBuilder(boldTag)
                     .append(highlighted ? this.chatPrefix : this.chatHighPrefix)
                     .append(nameOpen)
                     .append('\u202a')
                     .append(senderName)
                     .append('\u202c')
                     .append(nameClose)
                     .append(body)
                     .toString();
               }
            } else if (sender == null) {
               type = MessageType2.NOTE;
               formatted = new StringBuilder(boldTag).append(this.notePrefix).append('\u200e').append(body).toString();
            } else if (sender.equals(this.localUser)) {
               type = MessageType2.CHAT_SELF;
               formatted = new StringBuilder(boldTag).append(this.selfPrefix).append(nameOpen).append('\u202a').append(senderName).append('\u202c').append(nameClose).append(body).toString();
            } else {
               type = MessageType2.CHAT;
               formatted = new StringBuilder(boldTag).append(this.chatPrefix).append(nameOpen).append('\u202a').append(senderName).append('\u202c').append(nameClose).append(body).toString();
            }

            this.lineBuffer.addText(formatted);

            // Trims from the front, so after the 65th line the oldest one is dropped and the count
            // is back to 64.
            while (this.lineBuffer.items.size > 64) {
               this.lineBuffer.removeAt(0);
            }

            this.autoScroll = this.chatModel.isAtEnd();
            // Sound plays at full relative volume, scaled by the sound volume in the session's
            // game settings.
            if (line.getAction() != null) {
               MusicLoader player = App.getLog();
               SoundResource sound = line.getAction();
               player.play(sound, 1.0F, ((GameSettings)App.session.screenFactory).soundVolume);
            }

            if (!quiet) {
               int typeOrdinal = type.ordinal();
               // Type ordinals 0 to 2 pass only the body to the listener; 3 and 4 pass the sender
               // name as well; any other type goes to the error reporter and stops.
               if (typeOrdinal != 0 && typeOrdinal != 1 && typeOrdinal != 2) {
                  if (typeOrdinal != 3 && typeOrdinal != 4) {
                     ErrorReporter.throwWithMessage(type, "Type not implemented: ");
                     return;
                  }

                  ChatActionHandler handler = this.channel;
                  String chatText = new StringBuilder(nameOpen).append('\u202a').append(senderName).append('\u202c').append(nameClose)
                     .append(body).toString();
                  CountListener listener = ((ChatPanel3)handler.target).listener;
                  if (listener != null) {
                     listener.onMessage(type, chatText);
                  }
               } else {
                  CountListener listener = ((ChatPanel3)this.channel.target).listener;
                  if (listener != null) {
                     listener.onMessage(type, body);
                  }
               }
            }
         } else {
            ImageResource picture = line.createView();
            String caption = Localizer.logger.translate(line.note);
            DOCPictureView node = new DOCPictureView();
            if (caption != null) {
               node.setText(caption);
            }

            node.delegate = picture;
            // Picture lines are not trimmed to 64 here and skip the sound and listener steps.
            lineBuffer.append(node);
         }

         // Runs for both text and picture lines, on the first stat-kind line that arrives while
         // the buffer holds at least two items.
         if (!this.translatorHinted) {
            Quality statKind = Quality.STAT;
            if (line.kind == statKind && this.lineBuffer.items.size >= 2) {
               // Set before the nested addMessage calls, which are quiet and stat-kind, so they do
               // not start this hint again.
               this.translatorHinted = true;
               NetworkComponentsProvider session = App.session;
               if (session != null) {
                  this.addMessage(
                     ChatLineType3.create(
                        statKind,
                        Dialogs.formatText("ChatOptionTranslatorConfigureX[i18n]: Translator: {LINK:{0}}Configure...{/LINK}", "conf://translator")
                     ),
                     true
                  );
                  if (!this.poweredByShown) {
                     RetryingTranslator translator = ((GameSettings)session.screenFactory).translator;
                     if (translator != null) {
                        TranslationUrlBuilder yandex = YandexTranslator.SERVICE;
                        boolean found = false;
                        // The translator list is scanned under its own lock; the service is
                        // matched by identity on each entry's type.
                        synchronized (translator.lock) {
                           for (int index = 0; index < translator.translators.size; index++) {
                              if (yandex == ((TextTranslator)translator.translators.get(index)).getType()) {
                                 found = true;
                                 break;
                              }
                           }
                        }

                        // The service credit line is added once per widget, only when that
                        // translator is configured.
                        if (found) {
                           this.poweredByShown = true;
                           this.addMessage(
                              ChatLineType3.create(
                                 ChatLineKind.STAT, "{LINK:http://translate.yandex.com/}Powered by Yandex.Translate{/LINK}"
                              ),
                              true
                           );
                        }
                     }
                  }
               }

               // The team hint is added even when no session exists.
               if (this.team != null) {
                  this.addMessage(
                     ChatLineType3.create(
                        ChatLineKind.STAT, Localizer.logger.translate("ChatOptionAvailableAtTeamMessage[i18n]: Available: @team <message>")
                     ),
                     true
                  );
               }
            }
         }
      }
   }
}
