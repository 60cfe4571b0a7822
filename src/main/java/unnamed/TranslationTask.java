/*
 * Runs one of two translation requests for a translation panel, chosen by mode. Mode 0 validates
 * the trimmed text from the panel's hint field and submits it as a translation of the panel's
 * current phrase. Any other mode asks for a translation of that phrase, if the panel has a
 * presenter. Both write a request on the catalog's channel and hand the reply, or a failure while
 * writing, to a callback that wraps a progress label and a loader referring back to this task.
 */
package unnamed;

public final class TranslationTask extends BaseAction {
   public final byte mode;
   public final TranslationPanel2 owner;

   public TranslationTask(TranslationPanel2 owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      TranslationPanel2 panel = this.owner;
      switch(this.mode) {
      case 0: {
         String text = panel.translateHint.getRawText();
         // A null hint is treated as an empty string, and surrounding whitespace is dropped before
         // validation and sending.
         text = text == null ? "" : text.trim();
         PendingValue state = panel.viewState;
         if(state == null) {
            UiFactory.logWarning("Phrase was 'null' while submitting translation.");
         } else {
            try {
               // The current label is passed only when a current entry exists. A validation
               // failure shows a popup and sends nothing.
               UiFactory.validateTranslation(state.userKey.getLocale(), panel.viewState.userKey.getKey(), panel.viewState.primary.label, text, panel.viewState.current != null?panel.viewState.current.label:null);
            } catch (Exception e) {
               GdxUtils.showThrowablePopup(e, null);
               return;
            }

            TextLabel progress = Formatter.createProgressTask(Localizer.logger, "submitting[i18n]: submitting", new StringBuilder(), "...", false);
            DelegatingWrapper presenter = panel.presenter;
            GameListLoader loader = new GameListLoader(this, progress, (byte)10);
            state = panel.viewState;
            CachedLoader handle = (LangCatalog)(CachedLoader)presenter.delegate;
            TaggedErrorCallback callback = new TaggedErrorCallback(presenter, state, text, loader, (byte)6);
            TextSource source = state.userKey;
            AppLocale locale = AppLocale.getDefault();
            RenderSessionBase channel = (RenderSessionBase)handle.channel;
            ComparableValueBox session = handle.getIdentifier();
            try {
               // Submissions allow 90 seconds before the channel times out.
               channel.setTimeout(90000L);
               StreamWrapper writer = channel.newRequest();
               // Opcode 26 is followed by the phrase key object (context, locale, key). The write
               // order is the request layout, so it must not be reordered.
               writer.writeByte((byte)26);
               writer.writeBoolean(true);
               writer.beginObject(1);
               MarkerValue.codec.write(writer, source.getContext());
               Codec localeCodec = AppLocale.CODEC;
               localeCodec.write(writer, source.getLocale());
               writer.writeString(source.getKey());
               writer.endObject();
               // optional session block
               if(session != null) {
                  writer.writeBoolean(true);
                  writer.beginObject(1);
                  TimeUuid.typeToken.write(writer, (TimeUuid)session.value);
                  writer.endObject();
               } else {
                  writer.writeBoolean(false);
               }

               writer.writeString(text);
               // The submitted text is tagged with the default locale, not the phrase's own
               // locale.
               localeCodec.write(writer, locale);
               writer.send(new CallbackDispatcher2(callback, (byte)3));
            } catch (Exception e) {
               callback.onError(e);
            }
         }

         return;
      }
      default:
         if(panel.presenter != null) {
            TextLabel progress = Formatter.createProgressTask(Localizer.logger, "translating[i18n]: translating", new StringBuilder(), "...", false);
            DelegatingWrapper presenter = panel.presenter;
            GameListLoader loader = new GameListLoader(this, progress, (byte)11);
            PendingValue state = panel.viewState;
            CachedLoader handle = (LangCatalog)(CachedLoader)presenter.delegate;
            ErrorCallback callback = new SwitchCallback((byte)23, state, loader, false);
            TextSource source = state.userKey;
            RenderSessionBase channel = (RenderSessionBase)handle.channel;
            try {
               StreamWrapper writer = channel.newRequest();
               // Opcode 21 carries the same phrase key object as a submission, but no session,
               // text or locale after it.
               writer.writeByte((byte)21);
               writer.writeBoolean(true);
               writer.beginObject(1);
               MarkerValue.codec.write(writer, source.getContext());
               AppLocale.CODEC.write(writer, source.getLocale());
               writer.writeString(source.getKey());
               writer.endObject();
               writer.send(new ResponseHandler(callback, (byte)1));
            } catch (Exception e) {
               callback.onError(e);
            }
         }

         return;
      }
   }
}
