/*
 * When rendered, builds a localized loading title and sends one request over the model's channel.
 * The request is command byte 2 followed by optional values, each preceded by a presence flag. The
 * reply goes to a ResponseHandler that wraps a ResultHandler around the title. Any exception while
 * writing goes to that same callback instead of being thrown.
 */
package unnamed;

public final class LoadingScreen2 extends CoinsScreenBase {

    public static final ComponentFactory5 FACTORY = new ComponentFactory5((byte)5);


    public PackDataSource model;

    public PanelWrapper request;

    public LoadingScreen2(Object object, byte b) {
        super(object, b);
    }


    @Override
    public final void render(TextLayout2 textLayout2, int mouseX, int mouseY) {
        StringBuilder sb = new StringBuilder();
        Localizer loggerImpl = LogSettings.logger;
        TextLabel title = Formatter.format(loggerImpl, "loading[i18n]: loading", sb, "...", false);
        PackDataSource model = this.model;
        ErrorCallback callback = new ResultHandler(title, (byte)3);
        ComparableValueBox request = this.request;
        RenderSessionBase channel = model.channel;
        try {
            StreamWrapper writer = channel.openWriter();
            writer.writeCommand((byte)2);
            // 各値の有無をフラグで書き込んでからリクエストを送信する
            if (request != null) {
                // A present value is written as true, then 1, then its fields and an end marker;
                // an absent one is a single false.
                writer.writeBoolean(true);
                writer.writeInt(1);
                ComparableValueBox entry = (ComparableValueBox)((KeyValuePair)request.value).first;
                if (entry != null) {
                    writer.writeBoolean(true);
                    writer.writeInt(1);
                    // The nested first part is optional on its own, but once request is present
                    // the AlarmKey second part is always written.
                    TimeUuid.CODEC.write(writer, (TimeUuid)entry.value);
                    writer.endObject();
                } else {
                    writer.writeBoolean(false);
                }
                AlarmKey.CODEC.write(writer, (AlarmKey)((KeyValuePair)request.value).second);
                writer.endObject();
            } else {
                writer.writeBoolean(false);
            }
            writer.send(new ResponseHandler(callback, (byte)4));
        } catch (Exception e) {
            // Failures to open or write the channel reach the same callback that would handle the
            // reply, so the caller sees one error path.
            callback.onError(e);
        }
    }
}
