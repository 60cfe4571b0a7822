/*
 * Turns button presses and refresh events from many dialogs into actions, picking the action by a
 * kind code fixed at construction. The constructor stores the kind and an untyped target. Each
 * event method switches on the kind and casts the target to the dialog type that kind serves, so a
 * mismatched pair fails with ClassCastException at the first event. Many branches follow one path:
 * read the form, disable button 0, show a progress label, then send a request with a callback
 * object. That callback carries this handler and its own kind code, so replies come back through
 * the same kind-based dispatch. Longer branches are moved into private methods keyed by the same
 * kinds.
 */
package unnamed;

/**
 * One instance serves one dialog, and its kind decides how every method reads the target. A kind
 * has meaning only in the switch of the method that receives the event, so refresh and onIndex
 * give the same kind separate behaviour.
 */
public final class CommandHandler implements ValueListener3
{
   // constructors ====================================================================================================
   
   public CommandHandler( final Object outer, final byte kind )
   {
      // Kind selects the branch in refresh and onIndex; it is a byte, so only codes up to 127 can
      // be told apart.
      this.kind = kind;
      
      // Held as Object and cast per kind, so the handler stays one class for unrelated dialog
      // types.
      target = outer;
   }
   
   // ValueListener3 implementation ===================================================================================
   
   @Override
   public final void refresh()
   {
      final byte   kind  = this.kind;
      final Object outer = this.target;
      
      // Only kinds 10 and 19 act on refresh, by reporting the same "nothing chosen" result their
      // cancel buttons report. Every other kind, including any code above 19, returns without
      // doing anything.
      switch( kind )
      {
         case 0 :
         case 1 :
         case 2 :
         case 3 :
         case 4 :
         case 5 :
         case 6 :
         case 7 :
         case 8 :
         case 9 :
            break;
         case 10 :
         {
            // The renderer is reached through the dialog's TaskDispatcher, whose target is a
            // PopupScreen holding the callback; null is what onIndex kind 10 also sends when its
            // dialog is cancelled.
            final Readable renderer = (Readable) ((PopupScreen) ((FilenameDialog) outer).dialog.target).callback;
            
            if( renderer != null ) renderer.onFilesSelected( null );
         }
         break;
         case 14 :
         {
            final Object listener = ((PageLauncher) ((PanelWidget) outer).flow.target).payload;
         }
         // falls through
         case 11 :
         case 12 :
         case 13 :
            return;
         case 19 :
         {
            final ResultListener3 listener = (ResultListener3) ((PageLauncher) ((SkinnedButtonView) outer).icon.target).payload;
            
            if( listener != null ) listener.onComplete3();
         }
         // falls through
         case 15 :
         case 16 :
         case 17 :
         case 18 :
            return;
         default :
            return;
      }
   }
   
   /**
    * The index is the position of the pressed button in the dialog's button row, counted from 0.
    * Branches test only the indices they handle, so any other index does nothing unless a branch
    * has an else.
    */
   @Override
   public final void onIndex( final int index )
   {
      final byte   kind  = this.kind;
      final Object outer = this.target;
      
      switch( kind )
      {
         // Button 0 confirms the update dialog; any other index, not just 1, closes it.
         case 0 :
         {
            if( index == 0 ) ((UpdateDialogBase)outer).onConfirm();
            else             ((UpdateDialogBase)outer).close();
         }
         return;
         case 1 :
         {
            final GameEditorPanel dlg = (GameEditorPanel) outer;
            
            // The record is read before button 0 is disabled, so a read that throws reaches the
            // catch with the button still enabled and the user can correct the form and retry.
            if( index == 0 )
            {
               try
               {
                  final PlayerRecord key = dlg.settingsPage.getRecord();
                  
                  // Disabling button 0 keeps a second press from sending the same command while
                  // the first is pending.
                  dlg.dialog.setButtonState( 0, Enabled.DISABLED );
                  
                  final StatusMessage status = Dialogs.showProgress( Localizer.instance.translate("applying[i18n]: applying") + "...", false );
                  
                  ((AppModel) dlg.session.appContext).logger.sendPoolCommand( new ResultDispatcher( this, status, key, (byte) 7, false ), key.key );
               }
               catch( final Exception e ) { Dialogs.showError( e, null ); }
            }
            else if( index == 1 )
            {
               // The delete is not sent here; the user's answer goes to a TaskHandler built on
               // this handler with kind 21, and button order Delete then Cancel gives Delete index
               // 0 there.
               Dialogs.showChoice(
                  MessageType.INQUIRY,
                  Localizer.instance.translate("ReallyDelete[i18n]: Really Delete"),
                  Localizer.instance.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"),
                  new TaskHandler( this, (byte) 21 ),
                  new CharSequence[]{ Localizer.instance.translate("Delete[i18n]: Delete"), Localizer.instance.translate("Cancel[i18n]: Cancel") }
               );
            }
         }
         return;
         case 2 :
         {
            final EventEditorDialog dlg = (EventEditorDialog) outer;
            
            // Same flow as kind 1, but the event read from the settings is sent as a pool cancel
            // keyed by its owner cast to SortKey; the reply goes to a ResultDispatcher of kind 8.
            if( index == 0 )
            {
               try
               {
                  final Friend credential = dlg.settings.readEvent();
                  
                  dlg.optionGroup.setButtonState( 0, Enabled.DISABLED );
                  
                  final StatusMessage status = Dialogs.showProgress( Localizer.instance.translate("applying[i18n]: applying") + "...", false );
                  
                  ((AppModel) dlg.components.appContext).logger.sendPoolCancel( new ResultDispatcher( this, status, credential, (byte) 8, false ), (SortKey) credential.owner );
               }
               catch( final Exception e ) { Dialogs.showError( e, null ); }
            }
            else if( index == 1 )
            {
               // The delete answer goes to a ConfirmHandler of kind 0 on this handler.
               Dialogs.showChoice(
                  MessageType.INQUIRY,
                  Localizer.instance.translate("ReallyDelete[i18n]: Really Delete"),
                  Localizer.instance.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"),
                  new ConfirmHandler( this, (byte) 0 ),
                  new CharSequence[]{ Localizer.instance.translate("Delete[i18n]: Delete"), Localizer.instance.translate("Cancel[i18n]: Cancel") }
               );
            }
         }
         return;
         case 3 :
         {
            final TemplateEditorPanel dlg = (TemplateEditorPanel) outer;
            
            if( index == 0 )
            {
               try
               {
                  // The template record is read first, so a failing read leaves button 0 enabled.
                  final Ware record = dlg.templateList.getRecord();
                  
                  dlg.dialog.setButtonState( 0, Enabled.DISABLED );
                  
                  final StatusMessage status = Dialogs.showProgress( Localizer.instance.translate("applying[i18n]: applying") + "...", false );
                  final TaskRunner2   runner = new TaskRunner2( this, status, record, (byte) 15 );
                  
                  // The service gets id, name and data as separate arguments rather than the
                  // record, while the TaskRunner2 of kind 15 keeps the whole record for the reply.
                  dlg.service.update( runner, record.id, record.name, record.data );
               }
               catch( final Exception e ) { Dialogs.showError( e, null ); }
            }
            else if( index == 1 )
            {
               // Confirmation for kind 3 routes to a ConfirmHandler of kind 9.
               Dialogs.showChoice( MessageType.INQUIRY,
                  Localizer.instance.translate("ReallyDelete[i18n]: Really Delete"),
                  Localizer.instance.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"),
                  new ConfirmHandler( this, (byte) 9 ),
                  new CharSequence[]{ Localizer.instance.translate("Delete[i18n]: Delete"), Localizer.instance.translate("Cancel[i18n]: Cancel") }
               );
            }
         }
         return;
         case 4 :
         {
            final AwardEditorScreen dlg = (AwardEditorScreen) outer;
            
            // Only button 0 is handled; kind 4 has no delete or close branch, so other buttons do
            // nothing here.
            if( index == 0 )
            {
               try
               {
                  final FriendEntry account = dlg.editor.getAccount();
                  
                  dlg.panel.setButtonState( 0, Enabled.DISABLED );
                  
                  final StatusMessage    status     = Dialogs.showProgress( Localizer.instance.translate("applying[i18n]: applying") + "...", false );
                  final MarkOperation    accounts   = ((AppModel) dlg.context.appContext).sender;
                  final ResultDispatcher dispatcher = new ResultDispatcher( this, status, account, (byte) 10, false );
                  final ScoreValue        id         = account.handle;
                  
                  // The command is keyed by the account's handle, and the reply reaches a
                  // ResultDispatcher of kind 10 that holds the account and status label.
                  accounts.store.sendCommand( dispatcher, id );
               }
               catch( final Exception e ) { Dialogs.showError( e, null ); }
            }
         }
         return;
         case 5 :
         {
            final AdjustAwardsDialog dlg = (AdjustAwardsDialog) outer;
            
            // Any failure, from the list lookup by the award field's index or from parsing the
            // count, ends in the same parse-error message. For example, a count of "12a" makes
            // Long.parseLong throw NumberFormatException; no request is sent and the dialog stays
            // open.
            if( index == 0 )
            {
               try
               {
                  // The award field's selected index is used directly as a position in the
                  // accounts list.
                  final FriendEntry   account = (FriendEntry) dlg.accounts.get( dlg.awardField.selectedIndex );
                  final long          amount  = Long.parseLong( dlg.countField.getValue() );
                  final StatusMessage status  = Dialogs.showProgress( Localizer.instance.translate("adjusting[i18n]: adjusting") + "...", false );
                  
                  ((AppModel) dlg.panel.appContext).sender.sendMark( new TaskCallbackImpl( (byte) 20, this, status, false ), dlg.controller, account.handle, amount );
               }
               catch( final Exception e ) { Dialogs.showMessage( Localizer.instance.translate("ErrorParsingInputETC[i18n]: Error parsing the input."), null ); }
            }
            else dlg.dialog.close();
         }
         return;
         case 6 :
         {
            final NamedEntityScreen dlg = (NamedEntityScreen) outer;
            final EntryEditor editor = dlg.editor;
            
            // Button 0 requests the entry's cash balance keyed by its key wrapped in a
            // ComparableHolder; button 1 loads the entry through the session's service registry
            // instead.
            if( index == 0 )
            {
               try
               {
                  final SkuItem entry = editor.getEntry();
                  
                  dlg.dialog.setButtonState( 0, Enabled.DISABLED );
                  
                  final StatusMessage status = Dialogs.showProgress( Localizer.instance.translate("applying[i18n]: applying") + "...", false );
                  
                  dlg.service.requestCashBalance( new ResultDispatcher( this, status, entry, (byte) 11, false ), new ComparableHolder( entry.key.key ) );
               }
               catch( final Exception e ) { Dialogs.showError( e, null ); }
            }
            else if( index == 1 )
            {
               try
               {
                  // The loading path reads the entry again from the editor when calling load, so
                  // an editor that cannot produce an entry throws into the catch after the
                  // progress label is shown.
                  final StatusMessage status = Dialogs.showProgress( Localizer.instance.translate("loading[i18n]: loading") + "...", false );
                  
                  ((ServiceRegistry) ClientState.session.iconProvider).loader.load( new EntryLoadCallback( status, (byte) 25 ), editor.getEntry(), null );
               }
               catch( final Exception e ) { Dialogs.showError( e, null ); }
            }
         }
         return;
         case 7 :
         {
            final ProductEditorPanel dlg = (ProductEditorPanel) outer;
            
            // Only button 0 is handled: the product form item is saved under its productId with a
            // ResultDispatcher of kind 12.
            if( index == 0 )
            {
               try
               {
                  final PurchaseRecord2 item = dlg.productForm.getItem();
                  
                  dlg.dialogPanel.setButtonState( 0, Enabled.DISABLED );
                  
                  final StatusMessage status = Dialogs.showProgress( Localizer.instance.translate("applying[i18n]: applying") + "...", false );
                  
                  dlg.service.save( new ResultDispatcher( this, status, item, (byte) 12, false ), item.productId );
               }
               catch( final Exception e ) { Dialogs.showError( e, null ); }
            }
         }
         return;
         case 8 :
         {
            final GameMenuScreen dlg = (GameMenuScreen) outer;
            
            final MenuView   dialog = dlg.menu;
            
            // Index 0 closes; 1 opens the settings with the game's own options row and leaves this
            // dialog open; 2 closes and then runs the callback if one is set.
            if( index == 0 ) dialog.close();
            else if( index == 1 ) SettingsPage.showSettings( null, ClientState.session, (ColumnLayout) dlg.header );
            else if( index == 2 )
            {
               dialog.close();
               
               // The callback is read after the dialog is closed, so whatever it runs starts with
               // this menu already gone.
               final Callback callback = (Callback) ((PopupScreen) dlg.listener.target).callback;
               
               if( callback != null ) callback.run();
            }
         }
         return;
         case 9 :
         {
            final NewImageDialog dlg         = (NewImageDialog) outer;
            final TextField2        heightField = dlg.heightField;
            final TextField2        widthField  = dlg.widthField;
            
            try
            {
               // Only button 0 builds a board; every other index falls straight through to close
               // the dialog.
               if( index == 0 )
               {
                  final int           i       = dlg.formatBox.selectedIndex;
                  final ImageType[]   formats = ImageType.VALUES;
                  final WorkStatus    state;
                  
                  // A format index past the end of ImageType.VALUES falls back to
                  // WorkStatus.IMAGE; with three formats, indices 0 to 2 pick a format and 3 gives
                  // IMAGE.
                  if( i < formats.length ) state = formats[ i ].type;
                  else                     state = WorkStatus.IMAGE;
                  
                  int width;
                  
                  try
                  {
                     // A width that is not an integer is rethrown as a LocalizedException2
                     // carrying the cause. The outer catch shows it, and since close comes later
                     // in the same try, the dialog stays open for correction.
                     width = Integer.parseInt( widthField.getValue() );
                  }
                  catch( final Exception e )
                  {
                     throw new LocalizedException2(
                        "InvalidParameterForWidthETC[i18n]: Invalid parameter for 'width'.",
                        new Object[]{ e }
                     );
                  }
                  
                  int height;
                  
                  try
                  {
                     height = Integer.parseInt( heightField.getValue() );
                  }
                  catch( final Exception e )
                  {
                     throw new LocalizedException2(
                        "InvalidParameterForHeightETC[i18n]: Invalid parameter for 'height'.",
                        new Object[]{ e }
                     );
                  }
                  
                  // Both fields lose focus before the board is replaced, after both numbers have
                  // parsed.
                  widthField.unfocus();
                  heightField.unfocus();
                  
                  // With no callback on the dialog's PopupScreen, no board is built, but the
                  // dialog still closes.
                  final TaskDispatcher handler = (TaskDispatcher) ((PopupScreen) dlg.taskDispatcher.target).callback;
                  if( handler != null )
                  {
                     final EditorMenuBar view     = ((ActionRunner3) ((ActionTask9) handler.target).target).context;
                     // A new board is built on the editor's document list with the chosen size and
                     // image type, and replaces the current board, as opening a document does
                     // (TaskDispatcher kind 15).
                     final MapHost      document = new MapHost( view.fileChooser );
                     document.setSize( width, height );
                     document.getDocument().setKind( state );
                     view.fileChooser.replaceHandler( document );
                  }
               }
               
               // Close runs only when no step above threw, so a bad width or height leaves the
               // dialog open.
               dlg.dialog.close();
            }
            catch( final Exception e ) { Dialogs.showError( e, null ); }
         }
         return;
         case 10 :
         {
            final FilenameDialog dlg  = (FilenameDialog) outer;
            final ComponentInitializer options = dlg.selection;
            
            // Button 0 reports a selection; any other button reports null. In both cases the
            // picker is closed afterwards.
            if( index == 0 )
            {
               // The node the picker currently shows; it serves as the folder for a typed filename
               // and as a candidate result itself.
               final FileNode current = options.current;
               
               // When the current node is a prefixed path, its folder is saved under its key and the
               // listener refreshes before any files are reported.
               if( current instanceof PrefixedPath )
               {
                  final PrefixedPath path    = (PrefixedPath) current;
                  final CallbackAdapter   handler = path.root;
                  final String       key     = path.prefix;
                  final FileNode     file    = path.delegate;
                  
                  ((ObjectMap) handler.paths).put( key, file );
                  
                  ((StorageCallback) handler.callback).refresh();
               }
               
               // A dirty dialog means a filename was typed, so the result is exactly one node: the
               // typed name resolved as a child of the current node.
               if( dlg.dirty )
               {
                  final TaskDispatcher handler = dlg.dialog;
                  
                  final FileNode[] filenodes = new FileNode[]
                  {
                     current.child( dlg.filenameField.getValue() )
                  };
                  
                  final Readable renderer = (Readable) ((PopupScreen) handler.target).callback;
                  
                  if( renderer != null ) renderer.onFilesSelected( filenodes );
               }
               else
               {
                  // Otherwise the result is built from the options' flags. With both flags off the
                  // renderer gets an empty array, not null, which still differs from the cancel
                  // result.
                  final ObjectList fl = new ObjectList( 8, 0 );
                  
                  if( options.includeCurrent   ) fl.add( current );
                  if( options.includeSelection )
                  {
                     // Selected nodes are added in list order after the current node, when that is
                     // included.
                     for( int i = 0; i < options.selection.size; i++ )
                        fl.add( (FileNode) options.selection.get( i ) );
                  }
                  
                  final TaskDispatcher handler   = dlg.dialog;
                  final FileNode[]    filenodes = (FileNode[]) fl.toArray( FileNode.class );
                  
                  final Readable renderer = (Readable) ((PopupScreen) handler.target).callback;
                  
                  if( renderer != null ) renderer.onFilesSelected( filenodes );
               }
            }
            else
            {
               final Readable renderer = (Readable) ((PopupScreen) dlg.dialog.target).callback;
               
               if( renderer != null ) renderer.onFilesSelected( null );
            }
            
            // The picker is closed after the renderer has been called, on both the confirm and
            // cancel paths.
            dlg.picker.close();
         }
         return;
         case 11 :
         {
            final AvatarEditorScreen dlg    = (AvatarEditorScreen) outer;
            final ConfigPanel2 editor = dlg.contentPanel;
            
            // Group and rights are both read before button 0 is disabled, so a failing form read
            // leaves the dialog usable.
            if( index == 0 )
            {
               try
               {
                  final Group  group  = editor.getGroup();
                  final Assembly rights = ((GroupPanel) editor.content).getRights();
                  
                  dlg.window.setButtonState( 0, Enabled.DISABLED );
                  
                  final StatusMessage  status   = Dialogs.showProgress( Localizer.instance.translate("applying[i18n]: applying") + "...", false );
                  final GroupService   groups   = ((AppModel) dlg.avatar.appContext).groups;
                  // The TaskCallback8 of kind 3 keeps the group and its rights for the reply; only
                  // the group id goes into the update call.
                  final TaskCallback8 callback = new TaskCallback8( this, status, group, rights, (byte) 3 );
                  final MapTexture     id       = group.id;
                  
                  ((GroupStore) groups.store).update( callback, id );
               }
               catch( final Exception e ) { Dialogs.showError( e, null ); }
            }
         }
         return;
         case 12 :
         {
            final LocaleRemoveScreen dlg = (LocaleRemoveScreen) outer;
            
            if( index == 0 )
            {
               final int selected = dlg.list.selectedIndex;
               
               // A negative selected index means no locale is chosen; a message is shown and
               // nothing is sent, with the dialog left open.
               if( selected < 0 )
               {
                  Dialogs.showMessage( Localizer.instance.translate("NoLocaleSelected[i18n]: No locale selected."), null );
               }
               else
               {
                  // The locale comes from the dialog's buffer at the selected position and may be
                  // null, which is why code below guards it.
                  final AppLocale      locale  = (AppLocale) dlg.buffer.get( selected );
                  final StringBuilder builder = new StringBuilder();
                  final StatusMessage status  = Formatter.createTranslatedLabel( Localizer.logger, "removing[i18n]: removing", builder, "...", false );
                  
                  final RemoteDataSource filter = dlg.host;
                  // Replies go through two layers: a ResponseDispatcher of kind 0 feeds a
                  // TaskRunner2 of kind 6, which holds the data source, the locale and a
                  // GameListLoader of kind 6 on this handler.
                  final GameListLoader     wrapper = new GameListLoader( this, status, (byte) 6 );
                  
                  Dialogs.checkThread();
                  
                  final CachedLoader  service  = filter.getLoader();
                  final Formula       callback = new TaskRunner2( filter, locale, wrapper, (byte) 6 );
                  
                  final MarkerValue region = filter.cacheKey;
                  
                  final RenderSessionBase connection = (RenderSessionBase) service.connection;
                  
                  final ComparableValueBox code = ( locale != null ) ? new ComparableValueBox( locale.getCode() ) : null;
                  
                  try
                  {
                     // The connection timeout is set to 180000 ms, three minutes, before the
                     // packet is built.
                     connection.setTimeout( 180000L );
                     
                     final PacketWriter out = connection.newPacket();
                     
                     // The packet is opcode 69, a true flag, then one object holding the data
                     // source's cache key and the locale's language pair, or null when there is no
                     // locale. The order must match what the receiver reads.
                     out.writeOpcode( (byte) 69 );
                     out.writeBoolean( true );
                     out.beginObject( 1 );
                     
                     MarkerValue.SERIALIZER.write( out, region );
                     LangPair.SERIALIZER.write( out, ( code != null ) ? LangPair.forCode( (String) code.value ) : null );
                     
                     out.endObject();
                     out.send( new ResponseDispatcher( callback, (byte) 0 ) );
                  }
                  catch( final Exception e )
                  {
                     // Any failure while building or sending goes to the callback's onError rather
                     // than to an error dialog, so the reply path handles both outcomes.
                     callback.onError( e );
                  }
               }
            }
            else dlg.dialog.close();
         }
         return;
         case 13 : applyOrConfirmDelete( index ); return;
         case 14 :
         {
            final PanelWidget dlg = (PanelWidget) outer;
            
            // Button 0 closes the dialog and then resets the zoom view held as payload by its
            // launcher, if there is one; other buttons leave the dialog open.
            if( index == 0 )
            {
               dlg.dialog.close();
               
               final ZoomView view = (ZoomView) ((PageLauncher) dlg.flow.target).payload;
               
               if( view != null )
               {
                  view.reset();
               }
            }
         }
         return;
         case 15 : handleApproval( index ); return;
         case 16 :
         {
            final CanvasRenderer dlg = (CanvasRenderer) outer;
            
            // Button 0 switches the item to SELECT_FEATURE and button 1 to NORMAL; each gets its
            // own FeatureMapCallback kind, 0 or 1, so the reply knows which change was made. The
            // dialog is not closed here.
            if( index == 0 )
            {
               final StringBuilder builder = new StringBuilder();
               final TextLabel     status  = Formatter.createTranslatedLabel( Localizer.logger, "featuring[i18n]: featuring", builder, "...", false );
               
               dlg.service.setMode( new FeatureMapCallback( this, status, (byte) 0 ), dlg.item.id, SelectionState.SELECT_FEATURE );
            }
            else if( index == 1 )
            {
               final StringBuilder builder = new StringBuilder();
               final TextLabel     status  = Formatter.createTranslatedLabel( Localizer.logger, "resetting[i18n]: resetting", builder, "...", false );
               
               dlg.service.setMode( new FeatureMapCallback( this, status, (byte) 1 ), dlg.item.id, SelectionState.NORMAL );
            }
         }
         return;
         case 17 :
         {
            final BundleUploadScreen dlg = (BundleUploadScreen) outer;
            
            // The dialog closes for every button, and only button 0 then starts an ActionTask9 of
            // kind 19 on this handler.
            dlg.dialog.close();
            
            if( index == 0 ) new ActionTask9( this, (byte) 19 ).reset();
         }
         return;
         case 18 : updateEntry( index ); return;
         case 19 :
         {
            final SkinnedButtonView dlg = (SkinnedButtonView) outer;
            
            final Dialog     dialog = dlg.background;
            
            // Button 0 reads the connection settings, passes them to the listener, then closes. If
            // the read throws, the error is shown and the dialog stays open.
            if( index == 0 )
            {
               try
               {
                  final RankingHelpHandler source = dlg.icon;
                  final ProxyEntry    result = dlg.panel.getConnectionSettings();
                  
                  final ResultListener3 listener = (ResultListener3) ((PageLauncher) source.target).payload;
                  if( listener != null ) listener.onEvent( result );
                  dialog.close();
               }
               catch( final Exception e ) { Dialogs.showError( e, null ); }
            }
            else
            {
               // Every other button counts as cancel: onComplete3 runs, which is also what refresh
               // does for kind 19, and then the dialog closes.
               final ResultListener3 listener = (ResultListener3) ((PageLauncher) dlg.icon.target).payload;
               if( listener != null ) listener.onComplete3();
               dialog.close();
            }
         }
         return;
         case 20 : applyUpdate( index ); return;
         case 21 :
         {
            final GroupRenderer panel = (GroupRenderer) outer;
            final WidgetBinder   item  = panel.layout;
            // Button 0 opens the server admin panel for the room, button 1 edits the room, and
            // button 2 asks before removing it; the last two route their results to a
            // ControllerCallback on this handler.
            if( index == 0 )
            {
               final Group2   room = (Group2) item.target;
               // The admin panel's listener is built from the room's tag set and note before the
               // panel is shown.
               final SessionScanTask link = SessionScanTask.of( room.getTagSet(), room.note );
               
               final ServerAdminPanel linkDialog = (ServerAdminPanel) AppContext.registry.obtain( ServerAdminPanel.serializer );
               
               linkDialog.listener = link;
               
               final UiApplication root = AppHelpers.app;
               
               // The panel is placed at the centre of the application area; for a 1280 by 720
               // window it is shown at 640, 360.
               linkDialog.showAt( root, root.width / 2, root.height / 2 );
            }
            else if( index == 1 )
            {
               ListenerRef.editRoom( new ControllerCallback( this ), panel.style, (Group2) item.target );
            }
            else if( index == 2 )
            {
               Dialogs.showChoice( MessageType.INQUIRY,
                  Localizer.instance.translate("RemoveRoom[i18n]: Remove Room"),
                  Localizer.instance.translate("RemoveRoomImplicationsETC[i18n]: Do you really want to remove the realm from listing?"),
                  new ControllerCallback( this ),
                  new CharSequence[]{ Localizer.instance.translate("Remove[i18n]: Remove"), Localizer.instance.translate("Cancel[i18n]: Cancel") }
               );
            }
         }
         return;
         case 22 : applySize( index ); return;
         case 23 : applyOffset( index ); return;
         case 24 : applyText( index ); return;
         case 25 : applySelection( index ); return;
         case 26 : applyAction( index ); return;
         case 27 : changePassword( index ); return;
         case 28 : checkAvailability( index ); return;
         default :
         {
            // Every kind not listed above, 29 or higher, lands here and treats the target as a
            // user dialog; only button 0 saves, and all others close.
            final UserDialog dlg  = (UserDialog) outer;
            final FormHolder form = dlg.form;
            
            if( index == 0 )
            {
               final UserForm    userForm    = (UserForm) form.content;
               final ListContainer genderGroup = userForm.genderGroup;
               final FormHolder  ownerSource = userForm.ownerSource;
               final GroupEditor groupEditor = userForm.groupEditor;
               
               // The edited values are written into the object returned by FACTORY.copy, not into
               // userForm.user, and that object is what is sent.
               final SessionState2 user = (SessionState2) SessionState2.FACTORY.copy( userForm.user );
               
               // For a group account the picture comes from the group editor; otherwise it comes
               // from the owner selector. No selection clears the picture to null.
               if( user.key.getKind().isGroup() )
               {
                  user.listener = ( groupEditor.getSelected() != null )
                     ? new PictureProxy( null, groupEditor.getSelected() )
                     : null;
               }
               else
               {
                  user.listener = ( ((OwnerSelector) ownerSource.content).getSelected() != null )
                     ? new PictureProxy( null, ((OwnerSelector) ownerSource.content).getSelected() )
                     : null;
               }
               
               final int region = userForm.regionList.selectedIndex;
               
               // Region list entry 0 means none; entry n maps to Country.ALL[n-1], so index 3
               // gives Country.ALL[2].
               user.pending = ( region <= 0 ) ? null : Country.ALL[ region - 1 ];
               
               // Gender index 0 clears the value, 1 is M, and every other index is F.
               if( genderGroup.getSelectedIndex() == 0 ) user.gender = null;
               else if( genderGroup.getSelectedIndex() == 1 ) user.gender = Gender.M;
               else                                           user.gender = Gender.F;
               
               final DatePicker picker = (DatePicker) userForm.datePanel.content;
               
               DateTime date = null;
               
               final int day = picker.dayList.selectedIndex;
               
               // A date is built only when day, month and year all have an entry at index 1 or
               // above; index 0 in any of them means no date.
               if( day >= 1 )
               {
                  final int month = picker.monthList.selectedIndex;
                  
                  if( month >= 1 )
                  {
                     final int yearIndex = picker.yearList.selectedIndex;
                     
                     if( yearIndex >= 1 )
                     {
                        // The year list starts at firstYear, so with firstYear 1950, index 1 gives
                        // 1950 and index 40 gives 1989. Month and day indices are passed to set as
                        // they are.
                        final int year = yearIndex + picker.firstYear - 1;
                        
                        try
                        {
                           final DateTime parsed = new DateTime( 0L );
                           
                           parsed.set( year, month, day, 0, 0, 0, 0 );
                           
                           date = parsed;
                        }
                        catch( final Exception e )
                        {
                           // A date that set rejects is logged and left null, so the user is still
                           // saved with no date.
                           AppHelpers.warn( "Error parsing time.", e );
                        }
                     }
                  }
               }
               
               user.quaternaryRef = date;
               
               final UserForm    detailsForm = (UserForm) form.content;
               // Contact details are handled separately from the user object; they travel to the
               // update callback, while only the user goes into updateUser.
               final SocialContact details   = (SocialContact) SocialContact.SERIALIZER.copy( detailsForm.details );
               
               if( user.key.getKind().isGroup() )
               {
                  details.region = detailsForm.groupEditor.getSelected();
               }
               else
               {
                  details.region = ((OwnerSelector) detailsForm.ownerSource.content).getSelected();
               }
               
               details.note = detailsForm.descriptionField.getValue();
               
               final String alias = detailsForm.aliasField.getValue();
               
               // When an alias entry exists, a non-null alias replaces the first entry's text and
               // a null alias clears every entry in the list. When none exists, a non-null alias
               // is inserted at position 0.
               if( details.notes.hasFirst() )
               {
                  final ItemList4 aliases = details.notes;
                  
                  if( alias != null )
                     aliases.first().text = alias;
                  else
                     aliases.items.clear();
               }
               else if( alias != null )
               {
                  final ItemList4 aliases = details.notes;
                  
                  final LabeledText entry = LabeledText.of( alias, alias );
                  aliases.items.insert( 0, entry );
               }
               
               final ShapeList    attachment = ((UserForm) form.content).attachment;
               final StringBuilder builder    = new StringBuilder();
               final StatusMessage status     = Formatter.createTranslatedLabel( Localizer.logger, "updating[i18n]: updating", builder, "...", false );
               
               ((AppModel) dlg.context.model).listener.updateUser( new UserUpdateCallback( this, user, details, status, attachment, (byte) 12 ), user );
            }
            else dlg.dialog.close();
         }
         return;
      }
   }
   
   // reserved events =================================================================================================
   
   private void reserved01() {}
   private void reserved02() {}
   private void reserved03() {}
   private void reserved04() {}
   private void reserved05() {}
   private void reserved06() {}
   private void reserved07() {}
   private void reserved08() {}
   private void reserved09() {}
   private void reserved10() {}
   private void reserved11() {}
   private void reserved12() {}
   private void reserved13() {}
   private void reserved14() {}
   private void reserved15() {}
   private void reserved16() {}
   private void reserved17() {}
   private void reserved18() {}
   private void reserved19() {}
   private void reserved20() {}
   private void reserved21() {}
   private void reserved22() {}
   private void reserved23() {}
   private void reserved24() {}
   private void reserved25() {}
   private void reserved26() {}
   private void reserved27() {}
   
   /**
    * Kind 24, the ban panel's field handler: an edited field or toggle enables the ban editor's
    * apply button through the handler its picker holds as payload, as the other editors' pickers
    * do; a picker without one is left alone.
    */
   public final void handle()
   {
      // Expects the target to be a ConfigPanel2 whose payload, when set, is a CommandHandler
      // targeting a BanEditorScreen; any other payload type throws ClassCastException.
      final CommandHandler handler = (CommandHandler) ((ConfigPanel2) target).payload;
      
      if( handler != null ) ((BanEditorScreen) handler.target).dialog.setButtonState( 0, Enabled.ENABLED_HIGHLIGHTED );
   }
   
   /** The same as handle, under the name the ban panel's toggle calls it by. */
   public final void fire()
   {
      handle();
   }
   
   // private methods =================================================================================================
   
   private void applyOrConfirmDelete( final int index )
   {
      // Kind 13: button 0 stores the template, choosing the packet by whether it has an id; button
      // 1 asks before deleting.
      final WareInfoPanel dlg = (WareInfoPanel) target;
      
      if( index == 0 )
      {
         try
         {
            // The template is read before button 0 is disabled, so an editor that cannot produce a
            // template leaves the dialog usable.
            final Ware     template = dlg.editor.getTemplate();
            
            dlg.dialog.setButtonState( 0, Enabled.DISABLED );
            
            final StatusMessage status  = Dialogs.showProgress( Localizer.instance.translate("applying[i18n]: applying") + "...", false );
            final ComparableWrapper5 id  = template.id;
            final NetworkComponentsProvider context = dlg.context;
            
            // a template without id has not been stored yet
            if( id == null )
            {
               final CachedLoader  handle     = ((AppModel) context.appContext).listener;
               final ErrorCallback     callback   = new ResultDispatcher( this, template, status, (byte) 20, false );
               final AccountConnection connection = (AccountConnection) handle.connection;
               
               try
               {
                  final PacketWriter out = connection.newPacket();
                  
                  // Opcode 80 is sent with no body. Its reply reaches a TaskHandler of kind 7
                  // wrapping a ResultDispatcher of kind 20 that keeps the template.
                  out.writeOpcode( (byte) 80 );
                  
                  out.send( new TaskHandler( callback, (byte) 7 ) );
               }
               catch( final Exception e )
               {
                  // Send failures go to the callback's onError; the outer catch only sees failures
                  // from reading the template and starting progress.
                  callback.onError( e );
               }
            }
            else
            {
               final CachedLoader  handle     = ((AppModel) context.appContext).listener;
               final Formula           callback   = new TaskRunner2( this, status, template, (byte) 20 );
               final AccountConnection connection = (AccountConnection) handle.connection;
               
               try
               {
                  final PacketWriter out = connection.newPacket();
                  
                  // Opcode 82 carries the whole serialized template, and its reply reaches a
                  // TaskHandler of kind 9 wrapping a TaskRunner2 of kind 20.
                  out.writeOpcode( (byte) 82 );
                  
                  Ware.SERIALIZER.write( out, template );
                  
                  out.send( new TaskHandler( callback, (byte) 9 ) );
               }
               catch( final Exception e )
               {
                  callback.onError( e );
               }
            }
         }
         catch( final Exception e ) { Dialogs.showError( e, null ); }
      }
      else if( index == 1 )
      {
         // The delete answer goes to a ConfirmHandler of kind 27.
         Dialogs.showChoice(
            MessageType.INQUIRY,
            Localizer.instance.translate("ReallyDelete[i18n]: Really Delete"),
            Localizer.instance.translate("ReallyDeleteETC[i18n]: Do you really want to delete? This action cannot be undone!"),
            new ConfirmHandler( this, (byte) 27 ),
            new CharSequence[]{ Localizer.instance.translate("Delete[i18n]: Delete"), Localizer.instance.translate("Cancel[i18n]: Cancel") }
         );
      }
   }
   
   /**
    * Kind 15, four buttons: 0 approves locally through the panel's listener, 1 sends an approval
    * request, 2 opens a rejection-message dialog, and 3 closes and refreshes the bundle list.
    */
   private void handleApproval( final int index )
   {
      final BundleActionPanel dlg    = (BundleActionPanel) target;
      final Dialog         dialog = dlg.dialog;
      
      if( index == 0 )
      {
         dialog.close();
         
         // The chain from the launcher's payload through its MultiActionCallback to the panel
         // model yields the item and the approval listener. A null payload or listener skips
         // approval, but the dialog is already closed.
         final TaskHandler binding = (TaskHandler) ((PageLauncher) dlg.listener.target).payload;
         
         if( binding != null )
         {
            final MultiActionCallback itemBinding = (MultiActionCallback) binding.target;
            final Binding      panelBinding = ((ModalDialog) itemBinding.panel).binding;
            final Object       item         = itemBinding.item;
            
            final ApprovalListener listener = ((PanelModel) panelBinding.target).approvalListener;
            
            if( listener != null ) listener.approve( item );
         }
      }
      else if( index == 1 )
      {
         final StringBuilder   builder        = new StringBuilder();
         final StatusMessage   status         = Formatter.createTranslatedLabel( Localizer.logger, "approving[i18n]: approving", builder, "...", false );
         final BundleService   service        = dlg.service;
         final LoadScreen        callback       = new GameListLoader( this, status, (byte) 16 );
         final Coordinates     request        = dlg.request;
         final ComparableValueBox         key            = request.key;
         final PanelWrapper    approvalTarget = request.target;
         
         // The approval is sent with ENABLED_ACTIVE as the new state.
         final ToggleState3 state = ToggleState3.ENABLED_ACTIVE;
         
         final RenderSessionBase connection = service.connection;
         
         try
         {
            final PacketWriter out = connection.newPacket();
            
            out.writeOpcode( (byte) 20 );
            
            // The key is optional on the wire: a true flag followed by one object holding the
            // TimeUuid, or a lone false flag, and the target and state follow in both cases.
            if( key != null )
            {
               out.writeBoolean( true );
               out.beginObject( 1 );
               TimeUuid.SERIALIZER.write( out, (TimeUuid) key.value );
               out.endObject();
            }
            else
            {
               out.writeBoolean( false );
            }
            
            PanelWrapper.FORMAT.write( out, approvalTarget );
            ToggleState3.CODEC.write( out, state );
            
            // The reply goes through a ResponseDispatcher of kind 1 to a GameListLoader of kind 16
            // on this handler; errors while building or sending go to that loader's onError.
            out.send( new ResponseDispatcher( callback, (byte) 1 ) );
         }
         catch( final Exception e )
         {
            callback.onError( e );
         }
      }
      else if( index == 2 )
      {
         // The rejection text field is shown in a 400 by 200 scroll area inside a new dialog. The
         // bundle dialog stays open behind it.
         final LabelPanel style = AppContext.DEFAULT.createTextBuffer();
         
         final TextBuffer field = new TextBuffer( style );
         
         field.setHint( Localizer.instance.translate("EnterRejectionMessageETC[i18n]: Enter rejection message...") );
         
         final ThemeFactory skin = AppContext.DEFAULT;
         
         final Dialog da = new Dialog( BrushFactory.dialogStyle( skin, skin ) );
         
         da.title = Localizer.instance.translate("RejectionMessage[i18n]: Rejection Message");
         da.setContent( Popups.scroll( field, 400, 200 ) );
         da.setButtons( new CharSequence[]{ Localizer.instance.translate("Reject[i18n]: Reject"), Localizer.instance.translate("Cancel[i18n]: Cancel") } );
         // A DeferredCallback of kind 1 receives the rejection dialog's buttons, Reject at 0 and
         // Cancel at 1, along with the text field and the dialog.
         da.listener = new DeferredCallback( this, field, da, (byte) 1 );
         
         AppHelpers.app.show( da );
      }
      else if( index == 3 )
      {
         dialog.close();
         
         dlg.bundleList.refresh();
      }
   }
   
   /**
    * Kind 18: button 0 saves the renamed entry; any other button closes the dialog.
    */
   private void updateEntry( final int index )
   {
      final MenuPanel2 dlg = (MenuPanel2) target;
      
      final Dialog dialog = dlg.content;
      
      if( index == 0 )
      {
         try
         {
            final ViewScreen form     = (ViewScreen) dlg.model.content;
            final TextBuffer nameField = form.state;
            
            final ProgressTracker2 item;
            
            // Only a null name is rejected; otherwise the entry read through CODEC.copy of the
            // form's focus gets the new name and the current time as modified.
            if( nameField.getValue() != null )
            {
               item          = (ProgressTracker2) ProgressTracker2.CODEC.copy( form.focus );
               item.name     = nameField.getValue();
               item.modified = DateTime.now();
            }
            else
            {
               ExceptionHelper.fail( "Name cannot be empty." );
               
               // Assigning null here satisfies Java's definite-assignment rule for the final local
               // item.
               item = null;
            }
            
            dialog.setButtonState( 0, Enabled.DISABLED );
            
            final StatusMessage status = Dialogs.showProgress( Localizer.instance.translate("updating[i18n]: updating") + "...", false );
            
            // The command gets name, path, type, version and label as separate arguments; the
            // TaskRunner2 of kind 24 keeps the whole item for the reply.
            dlg.viewState.sendCommand( new TaskRunner2( this, status, item, (byte) 24 ), item.name, item.path, item.type, item.version, item.label );
         }
         catch( final Exception e ) { Dialogs.showError( e, null ); }
      }
      else dialog.close();
   }
   
   /**
    * Kind 20: only button 0 acts, so other buttons leave the dialog open.
    */
   private void applyUpdate( final int index )
   {
      final ScreenPanel dlg = (ScreenPanel) target;
      
      if( index == 0 )
      {
         try
         {
            // The room info is built before button 0 is disabled, so a failure here leaves the
            // dialog usable.
            final Group2 room = dlg.painter.buildRoomInfo();
            
            dlg.icon.setButtonState( 0, Enabled.DISABLED );
            
            final StatusMessage    status     = Dialogs.showProgress( Localizer.instance.translate("applying[i18n]: applying") + "...", false );
            final LairGameLinks    service    = dlg.palette;
            final ResultDispatcher dispatcher = new ResultDispatcher( this, status, room, (byte) 23, false );
            final Attr             id         = room.key;
            // The command is keyed by the room's key, and the reply reaches a ResultDispatcher of
            // kind 23 that holds the room.
            service.sender.sendCommand( dispatcher, id );
         }
         catch( final Exception e ) { Dialogs.showError( e, null ); }
      }
   }
   
   /**
    * Kind 22: button 0 resizes the canvas; other buttons do nothing here.
    */
   private void applySize( final int index )
   {
      final DimensionScreen dlg = (DimensionScreen) target;
      
      final TextField2 heightField = dlg.heightField;
      final TextField2 widthField  = dlg.widthField;
      
      if( index == 0 )
      {
         int width;
         
         try
         {
            // A width that does not parse is logged and becomes 0 rather than stopping the resize;
            // "abc" yields a width of 0.
            width = Integer.parseInt( widthField.getValue() );
         }
         catch( final Exception e )
         {
            AppHelpers.warn( "Error parsing width.", e );
            
            width = 0;
         }
         
         int height;
         
         try
         {
            height = Integer.parseInt( heightField.getValue() );
         }
         catch( final Exception e )
         {
            AppHelpers.warn( "Error parsing height.", e );
            
            height = 0;
         }
         
         widthField.unfocus();
         heightField.unfocus();
         
         // The dialog closes before the resize is performed, so a resize that fails shows its
         // error with the dialog already gone.
         dlg.dialog.close();
         
         final Consumer2 action = (Consumer2) ((PageLauncher) dlg.listener.ref).payload;
         
         if( action != null )
         {
            // A Consumer2 of kind 1 resizes with the flag false; every other kind uses true.
            switch( action.kind )
            {
               case 1 :
                  try
                  {
                     action.document.perform( new CanvasResizeAction( width, height, false ) );
                  }
                  catch( final Exception e ) { Dialogs.showError( e, null ); }
                  break;
               default :
                  try
                  {
                     action.document.perform( new CanvasResizeAction( width, height, true ) );
                  }
                  catch( final Exception e ) { Dialogs.showError( e, null ); }
                  break;
            }
         }
      }
   }
   
   /**
    * Kind 23: button 0 reports the offsets to the position listener; other buttons do nothing
    * here.
    */
   private void applyOffset( final int index )
   {
      final OffsetDialogPanel dlg = (OffsetDialogPanel) target;
      final TextBuffer   yField = dlg.yOffsetField;
      final TextBuffer   xField = dlg.xOffsetField;
      
      if( index == 0 )
      {
         int xo, yo;
         
         try
         {
            // Unparsable offsets fall back to 0 with a warning, so "x" in the x field reports an x
            // offset of 0.
            xo = Integer.parseInt( xField.getValue() );
         }
         catch( final Exception e )
         {
            xo = 0;
            
            AppHelpers.warn( "Error parsing x-offset.", e );
         }
         
         try
         {
            yo = Integer.parseInt( yField.getValue() );
         }
         catch( final Exception e )
         {
            yo = 0;
            
            AppHelpers.warn( "Error parsing y-offset.", e );
         }
         
         xField.unfocus();
         yField.unfocus();
         
         // The dialog closes before the listener is called, and a missing listener simply drops
         // the offsets.
         dlg.dialogPanel.close();
         
         final PositionListener widget = (PositionListener) ((PageLauncher) dlg.dialog.ref).payload;
         if( widget != null ) widget.onPositionChanged( xo, yo );
      }
   }
   
   /**
    * Kind 24: button 0 passes the text to the message listener; other buttons leave the dialog
    * open.
    */
   private void applyText( final int index )
   {
      final EnterPanel dlg      = (EnterPanel) target;
      final TextBuffer      textArea = dlg.inputField;
      
      if( index == 0 )
      {
         // Focus is dropped and the panel closed before the value is read; the listener gets the
         // text as the field holds it afterwards.
         textArea.unfocus();
         
         dlg.panel.close();
         
         final DialogCallback source = dlg.listener;
         
         final String          text     = textArea.getValue();
         final MessageListener listener = (MessageListener) ((PageLauncher) source.ref).payload;
         
         if( listener != null ) listener.onMessage( text );
      }
   }
   
   /**
    * Kind 25: the dialog closes for every button once no step has thrown; an exception shows an
    * error and leaves it open.
    */
   private void applySelection( final int index )
   {
      final AutoTranslatorDialog dlg  = (AutoTranslatorDialog) target;
      final ContinentSelector form = dlg.picker;
      
      try
      {
         if( index == 0 )
         {
            final PlayerKickHandler source = dlg.listener;
            // The translator is kept only when it has at least one translator; with a count of 0
            // the settings' translator is set to null.
            final RetryingTranslator    selection = form.getSelection();
            final int          selected  = ((ValuePanel) form.page).localeChoice.selectedIndex;
            
            final AppLocale locale;
            
            // Locale list entry 0 means none; entry n maps to AppLocale.VALUES[n-1].
            if( selected >= 1 ) locale = LangPair.VALUES[ selected - 1 ];
            else                locale = null;
            
            final StorageCallback attr = (StorageCallback) ((PageLauncher) source.target).payload;
            
            if( attr != null )
            {
               final GameSettings listener = attr.owner;
               
               listener.translator = ( selection.getTranslatorCount() > 0 ) ? selection : null;
               
               // Settings refresh once after the translator change, and a second time only when
               // the target locale actually differs from the stored one.
               listener.refresh();
               
               if( !GameUtils.equal( locale, listener.translateTarget ) )
               {
                  listener.translateTarget = locale;
                  
                  listener.refresh();
               }
            }
         }
         
         dlg.dialog.close();
      }
      catch( final Exception e ) { Dialogs.showError( e, null ); }
   }
   
   /**
    * Kind 26: button 0 applies the animation setting to the selected balloon; the dialog closes
    * for every button, with or without a handler.
    */
   private void applyAction( final int index )
   {
      final TweenEditorPanel dlg = (TweenEditorPanel) target;
      
      if( index == 0 )
      {
         final PlayerKickHandler source = dlg.listener;
         final AnimationConfig layer = ((EffectSettingsPanel) dlg.innerEditor.screen).transform;
         
         final TaskDispatcher handler = (TaskDispatcher) ((PageLauncher) source.target).payload;
         
         if( handler != null )
         {
            // The TransitionAction mode follows the handler's kind: 20 gives mode 2, 21 gives mode
            // 0, and any other kind gives mode 1.
            switch( handler.kind )
            {
               case 20 :
               {
                  final MapHost        holder   = ((FlagSetter) handler.target).owner.model;
                  final CanvasDocument document = holder.document();
                  
                  holder.perform( new TransitionAction( document.comicSource, holder.selectedBalloon, layer, (byte) 2 ) );
               }
               break;
               case 21 :
               {
                  final MapHost        holder   = ((FlagSetter) handler.target).owner.model;
                  final CanvasDocument document = holder.document();
                  
                  holder.perform( new TransitionAction( document.comicSource, holder.selectedBalloon, layer, (byte) 0 ) );
               }
               break;
               default :
               {
                  final MapHost        holder   = ((FlagSetter) handler.target).owner.model;
                  final CanvasDocument document = holder.document();
                  
                  holder.perform( new TransitionAction( document.comicSource, holder.selectedBalloon, layer, (byte) 1 ) );
               }
               break;
            }
         }
      }
      
      dlg.dialog.close();
   }
   
   /**
    * Kind 27: the path depends on whether dlg.interval is set; when it is null the dialog just
    * closes.
    */
   private void changePassword( final int index )
   {
      final PasswordChangeDialog dlg = (PasswordChangeDialog) target;
      
      final TextBuffer confirmField = dlg.confirmField;
      
      if( dlg.interval != null )
      {
         {
            final String
            s1 = dlg.passwordField.getText().toString(),
            s2 = confirmField.getText().toString();
            
            // Mismatched entries show a message and return before anything is sent, leaving the
            // dialog open for another try.
            if( !s1.equals( s2 ) )
            {
               Dialogs.showMessage( Localizer.instance.translate("PasswordDoesNotMatchETC[i18n]: Password does not match."), null );
               return;
            }
         }
         
         final StringBuilder builder = new StringBuilder();
         final StatusMessage status  = Formatter.createTranslatedLabel( Localizer.logger, "changing[i18n]: changing", builder, "...", false );
         
         // signed in through a platform (its sign-in, not a password, proves the account)
         final boolean      login   = ((AppModel) dlg.listener.appContext).listener.getPlatform() != null;
         final NetworkComponentsProvider context = dlg.listener;
         
         // A platform session changes the password through the platform's sign-in and skips the
         // raw packet below, which proves the account by its current password.
         if( login )
         {
            final StorePlatform account = ((AppModel) context.appContext).listener.getPlatform();
            final String      token   = ClientSession.get().auth.token;
            
            // The TaskCallback8 of kind 9 receives the platform account and current auth token,
            // and sign-in is started with true as its flag.
            ClientSession.get().auth.signIn( new TaskCallback8( this, status, account, token, (byte) 9 ), true );
            
            return;
         }
         
         final CachedLoader handle = ((AppModel) context.appContext).listener;
         
         // The login name and current password come from the stored login settings, not from the
         // dialog.
         final String userName = ((GameSettings) context.screenFactory).loginUsername;
         final String password = ((GameSettings) context.screenFactory).loginPassword;
         
         final Formula callback = new TaskRunner2( this, status, confirmField.getText().toString(), (byte) 28 );
         
         final String newPassword = confirmField.getText().toString();
         
         {
            final AccountConnection connection = (AccountConnection) handle.connection;
            
            try
            {
               final PacketWriter out = connection.newPacket();
               
               // Opcode 45 carries three strings in order: user name, current password, new
               // password.
               out.writeOpcode( (byte) 45 );
               
               out.writeString( userName );
               out.writeString( password );
               out.writeString( newPassword );
               
               // The reply is routed through a CallbackAdapter of kind 19 on this connection to a
               // TaskRunner2 of kind 28 that holds the new password; send errors go to its
               // onError.
               out.send( new CallbackAdapter( connection, callback, (byte) 19 ) );
            }
            catch( final Exception e )
            {
               callback.onError( e );
            }
         }
         
         return;
      }
      
      dlg.dialog.close();
   }
   
   /**
    * Kind 28: an unchanged name, or no user at all, just closes the dialog; a new name is first
    * checked on the server.
    */
   private void checkAvailability( final int index )
   {
      final UsernameDialog dlg = (UsernameDialog) target;
      
      final String   s = dlg.usernameField.getText().toString();
      final SessionState2 n = dlg.listener;
      
      if( n == null || s.equals( n.name ) ) dlg.editDialog.close();
      else
      {
         // An ActionTask9 of kind 20 on this handler is handed to the TaggedCallback3 together
         // with the user, context, status and requested name.
         final ActionTask9 onAvailable = new ActionTask9( this, (byte) 20 );
         
         final NetworkComponentsProvider context = dlg.tab;
         final SessionState2    user    = dlg.listener;
         final StringBuilder    builder = new StringBuilder();
         final StatusMessage    status  = Formatter.createTranslatedLabel( Localizer.logger, "checking[i18n]: checking", builder, "...", false );
         final CachedLoader handle  = ((AppModel) context.appContext).listener;
         
         final TaggedCallback3 callback = new TaggedCallback3( status, context, user, s, onAvailable, (byte) 8 );
         
         final AccountConnection connection = (AccountConnection) handle.connection;
         
         try
         {
            final PacketWriter out = connection.newPacket();
            
            // Opcode 1 carries only the requested name; its reply goes through a
            // ResultCallbackAdapter to the TaggedCallback3 of kind 8.
            out.writeOpcode( (byte) 1 );
            
            out.writeString( s );
            
            out.send(
               new ResultCallbackAdapter
               (
                  callback
               )
            );
         }
         catch( final Exception e )
         {
            // Errors while building or sending reach the same callback's onError, so the dialog
            // stays open and the callback decides what to show.
            callback.onError( e );
         }
      }
   }
   
   // fields ==========================================================================================================
   
   public final byte   kind;
   /**
    * Final, so a handler never switches dialogs; the cast to the kind's dialog type happens at
    * each event, not here.
    */
   public final Object target;
}
