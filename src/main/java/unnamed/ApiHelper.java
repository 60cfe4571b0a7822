/*
 * Thin static pass-throughs to platform types: they deliver results to an OutcomeReceiver, create
 * or copy a ContentInfo.Builder and set its fields, and create a RoundedCorner. Each method makes
 * one platform call on its arguments and adds no checks of its own, so the platform's rules on
 * null and on argument ranges apply unchanged.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.view.RoundedCorner;

// Static wrappers around newer platform APIs
public abstract class ApiHelper {
  /**
   * Unchecked cast; any object that is not an OutcomeReceiver throws ClassCastException here.
   */
  public static OutcomeReceiver toOutcomeReceiver(Object callback) {
    return (OutcomeReceiver) callback;
  }

  public static void sendVoidResult(OutcomeReceiver callback, Void result) {
    callback.onResult(result);
  }

  public static void sendResult(OutcomeReceiver callback, Object result) {
    callback.onResult(result);
  }

  public static ContentInfo.Builder newBuilderFrom(ContentInfo other) {
    return new ContentInfo.Builder(other);
  }

  public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
    return new ContentInfo.Builder(clip, source);
  }

  /**
   * The setters change the builder in place; the caller still has to call build on it.
   */
  public static void setClip(ContentInfo.Builder builder, ClipData clip) {
    builder.setClip(clip);
  }

  public static void setSource(ContentInfo.Builder builder, int source) {
    builder.setSource(source);
  }

  public static void setFlags(ContentInfo.Builder builder, int flags) {
    builder.setFlags(flags);
  }

  public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
    builder.setLinkUri(linkUri);
  }

  public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
    builder.setExtras(extras);
  }

  public static void nothing() {
  }

  public static RoundedCorner newRoundedCorner(int position, int radius, int centerX, int centerY) {
    return new RoundedCorner(position, radius, centerX, centerY);
  }
}
