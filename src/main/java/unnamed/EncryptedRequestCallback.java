/*
 * Once a SignatureProvider arrives as the result, writes a type-12 message on the connection. The
 * message holds the tag, then the optional signing key and the optional time stamp, each behind a
 * presence flag. After them come the origin, a signature over 32 bytes of key material, and the
 * request serialized and CBC-encrypted under that material. Any exception while building or
 * writing the message goes to the error listener, and so do errors reported to this callback.
 */
package unnamed;

public final class EncryptedRequestCallback extends ErrorCallback {

    public final RenderSessionBase connection;
    public final String tag;
    public final MapTexture signingKey;
    public final TimeStamp token;
    public final String origin;
    public final LocalizedItem request;
    public final ErrorCallback errorListener;


    public EncryptedRequestCallback(
            RenderSessionBase connection,
            String tag,
            MapTexture signingKey,
            TimeStamp token,
            String origin,
            LocalizedItem request,
            ErrorCallback errorListener) {
        this.connection = connection;
        this.tag = tag;
        this.signingKey = signingKey;
        this.token = token;
        this.origin = origin;
        this.request = request;
        this.errorListener = errorListener;
    }

    @Override
    public final void onResult(Object result) {
        final SignatureProvider signatureProvider = (SignatureProvider) result;
        try {
            StreamWrapper output = this.connection.openWriter();
            output.writeByte2((byte) 12);
            output.writeString(this.tag);
            // A true flag is followed by a block holding one entry (writeSmallInt(1)) that
            // writeEnd closes, while a false flag means nothing follows for this field. The token
            // below is written the same way, as its format and then its millis.
            if (this.signingKey != null) {
                output.writeBoolean(true);
                output.writeSmallInt(1);
                TimeUuid.typeToken.write(output, (TimeUuid) this.signingKey.value);
                output.writeEnd();
            } else {
                output.writeBoolean(false);
            }
            if (this.token != null) {
                output.writeBoolean(true);
                output.writeSmallInt(1);
                ContextKey.timeStampCodec.write(output, this.token.format);
                output.writeLong(this.token.millis);
                output.writeEnd();
            } else {
                output.writeBoolean(false);
            }
            output.writeString(this.origin);
            GdxUtils gdxUtils = GameContext.current().getUtils();
            // Per-request key material: signed for the receiver and used to encrypt the payload
            byte[] keyMaterial = new byte[32];
            for (int i = 0; i < 32; i++) keyMaterial[i] = gdxUtils.getFormat();
            DataHolder encryptor = new DataHolder(keyMaterial);
            byte[] signature = signatureProvider.sign(keyMaterial);
            // The key material is used twice: it is signed, and it keys the DataHolder that
            // encrypts the serialized request.
            byte[] encryptedRequest = encryptor.cbcEncrypt(
                    RequestSerializer.INSTANCE.serialize(this.request));
            // The signature goes first and the ciphertext second, each through writeBytes, so a
            // reader must take them in that order.
            output.writeBytes(signature);
            output.writeBytes(encryptedRequest);
            // Closing the writer hands it a kind 0 listener built on this callback.
            output.closeWith(new DualCallbackListener(this, (byte) 0));
        } catch (Exception e) {
            this.errorListener.logError(e);
        }
    }

    @Override
    public final void logError(Exception e) {
        this.errorListener.logError(e);
    }
}
