/*
 * Serves as several unrelated listeners at once, casting its two Object fields to whatever each
 * role needs. Built from a Context and client info, it wraps a transport in a PathBuilder. Its log
 * methods then turn events, details or completions into zzkh records stamped with the client info
 * held in completer, and any failure becomes a log line. Built from two plain objects, it instead
 * relays billing reconnection outcomes, profile-view add, remove and clear updates, a kick request
 * written to a connection, or a rating menu. The casts are unchecked, so the stored pair must
 * match the callback that is used.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zziu;
import com.google.android.gms.internal.play_billing.zziw;
import com.google.android.gms.internal.play_billing.zzja;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjr;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzkf;
import com.google.android.gms.internal.play_billing.zzkh;
import com.google.android.gms.internal.play_billing.zzkn;
import com.google.android.gms.internal.play_billing.zzp;

import java.util.Set;

public final class BillingEventLogger implements Resettable, SelectionListener4, MessageListener2, ConnectionCallback {

    /**
     * Holds the PathBuilder for logging; in the other roles it holds a BillingConnection,
     * DataLoadCallback or PlayerKickHandler, depending on the callback used.
     */
    public final Object state;
    /**
     * Not final because the code-setting log methods replace the client info with a copy carrying
     * the new code; in other roles it holds a zzp completer, ProfileView, MapTexture or
     * ExpandableText.
     */
    public Object completer;

    public BillingEventLogger(Context context, zzjr clientInfo) {
        PathBuilder builder = new PathBuilder();
        try {
            TransportRuntime.initialize(context);
            DataHolder transport =
                    TransportRuntime
                            .getInstance()
                            .createEvent(Destination.INSTANCE);
            EncodingName encodingName = new EncodingName("proto");
            MultiTypeHandler transformer = new MultiTypeHandler((byte) 23);
            Set supported = (Set) transport.owner;
            // Only the proto encoding is accepted, checked against the set held in the owner field
            // of the created holder.
            if (supported.contains(encodingName)) {
                builder.target = new DataHolder(
                        (CacheKey) transport.primary,
                        encodingName,
                        transformer,
                        (TransportRuntime) transport.secondary);
            } else {
                // The exception lands in the catch below, so an unsupported encoding does not
                // abort construction.
                throw new IllegalArgumentException(
                        String.format(
                                "%s is not supported byt this factory. Supported encodings are: %s.",
                                encodingName,
                                supported));
            }
        } catch (Throwable throwable) {
            // Any setup failure, including the unsupported-encoding case, skips the target
            // assignment and marks the builder closed instead of propagating.
            builder.closed = true;
        }
        this.state = builder;
        this.completer = clientInfo;
    }

    @Override
    public final void reset() {}

    @Override
    public final void onEvent(BillingResult billingResult) {
        // The completer is completed with the same result; a failure there is only logged, so the
        // listener below is still notified.
        zzc.zzn("BillingClient", "Reconnection finished with result: " + billingResult.responseCode);
        try {
            ((zzp) completer).zzb(billingResult);
        } catch (Throwable t) {
            zzc.zzp("BillingClient", "Exception setting completer.", t);
        }
        if (((BillingConnection) state).stateListener != null) {
            TaskRunnable runnable = new TaskRunnable(this, billingResult, (byte) 7);
            // Runs the notification inline on the main thread and otherwise posts it to the
            // connection's handler, so a background caller never runs it directly.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            }
            else {
                ((BillingConnection) state).getHandler().post(runnable);
            }
        }
    }

    @Override
    public final void onAdded(MapTexture region) {
        // The profile comes from the loader's context and the added region, and gets a dispatcher
        // pointing back at this instance before being shown.
        ProfileView profile = ProfileView.createProfile(
                ((DataLoadCallback) state).context,
                region);
        profile.data = new ActionDispatcher5(
                this,
                (byte) 24);
        AppHelpers.app.show(profile);
    }

    /**
     * Removal is delegated to the loader's ActionHandler, which receives the ProfileView held in
     * completer.
     */
    @Override
    public final void onRemoved(MapTexture region) {
        ((ActionHandler) (((DataLoadCallback) state).details))
                .dispatch((ProfileView) completer, region);
    }

    @Override
    public final void onFinished() {
        zzc.zzn("BillingClient", "Reconnection attempt failed.");
        try {
            ((zzp) completer).zzb(BillingResults.FAILURE);
        } catch (Throwable t) {
            zzc.zzp("BillingClient", "Exception setting completer.", t);
        }
        if (((BillingConnection) state).stateListener != null) {
            TaskRunner runnable = new TaskRunner(this, (byte) 1);
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            }
            else{
                ((BillingConnection) state).getHandler().post(runnable);
            }
        }
    }

    /**
     * logEventInternal already catches its own failures, so this catch covers the cast of
     * completer.
     */
    public final void logEvent(zziw event) {
        try {
            zzjr clientInfo = (zzjr) completer;
            logEventInternal(event, clientInfo);
        } catch (Throwable t) {
            zzc.zzp("BillingLogger", "Unable to log.", t);
        }
    }

    /**
     * The code is written back into completer and so applies to every later log, while the
     * duration goes only into a per-call copy, and 0 leaves it unset. For example, code 3 with
     * duration 250 logs this event with both values, and the next logEvent carries code 3 without
     * a duration.
     */
    public final void logEventWithCodeAndDuration(zziw event, int code, long duration) {
        try {
            zzjp builder = (zzjp) ((zzjr) completer).zzq();
            builder.zzc(code);
            zzjr clientInfo = (zzjr)builder.zzi();
            completer = clientInfo;
            if (duration != 0) {
                builder = (zzjp) clientInfo.zzq();
                builder.zze(duration);
                clientInfo = (zzjr) builder.zzi();
            }
            logEventInternal(event, clientInfo);
        } catch (Throwable t) {
            zzc.zzp("BillingLogger", "Unable to log.", t);
        }
    }


    /**
     * Rebuilds the event with the continuation flag set inside its nested zze() message; completer
     * is left unchanged and a zero duration is omitted.
     */
    public final void logEventWithDurationAndFlag(zziw event, long duration, boolean willContinue) {
        try {
            zziu eventBuilder = (zziu) event.zzq();
            zzjz flagBuilder = (zzjz) event.zze().zzq();
            flagBuilder.zza(willContinue);
            eventBuilder.zzd(flagBuilder);
            event = (zziw)eventBuilder.zzi();
            zzjr clientInfo = (zzjr) completer;
            zzjr durationInfo = clientInfo;
            if (duration != 0) {
                zzjp builder = (zzjp) clientInfo.zzq();
                builder.zze(duration);
                durationInfo = (zzjr) builder.zzi();
            }
            logEventInternal(event, durationInfo);
        } catch (Throwable t) {
            zzc.zzp("BillingLogger","Unable to log.",t);
        }
    }

    @Override
    public final void onClear() {
        ((ActionHandler) (((DataLoadCallback) state).details))
                .dispatchAll((ProfileView) completer, (MapTexture[]) ((ActionHandler) (((DataLoadCallback) state).details)).fourth);
    }

    /**
     * Combines the two previous methods: the code is persisted into completer before the flag and
     * the per-call duration are applied.
     */
    public final void logEventWithCodeDurationAndFlag(zziw event, int code, long duration, boolean willContinue) {
        try {
            zzjp builder = (zzjp) ((zzjr) completer).zzq();
            builder.zzc(code);
            completer = (zzjr) builder.zzi();
            zziu eventBuilder = (zziu) event.zzq();
            zzjz flagBuilder = (zzjz) event.zze().zzq();
            flagBuilder.zza(willContinue);
            eventBuilder.zzd(flagBuilder);
            event = (zziw)eventBuilder.zzi();
            zzjr clientInfo = (zzjr) completer;
            zzjr durationInfo = clientInfo;
            if (duration != 0) {
                builder = (zzjp) clientInfo.zzq();
                builder.zze(duration);
                durationInfo = (zzjr) builder.zzi();
            }
            logEventInternal(event, durationInfo);
        } catch (Throwable t) {
            zzc.zzp("BillingLogger", "Unable to log.", t);
        }
    }

    /**
     * Unlike the other log methods there is no null check on completion; any failure is only
     * logged.
     */
    public final void logCompletion(zzkn completion) {
        try {
            PathBuilder pathBuilder = (PathBuilder)state;
            zzkf log = zzkh.zza();
            log.zzd((zzjr) completer);
            log.zze(completion);
            pathBuilder.logEvent((zzkh) log.zzi());
        } catch (Throwable t) {
            zzc.zzp("BillingLogger","Unable to log.", t);
        }
    }

    /**
     * A null event is dropped without logging; otherwise the client info and the event go into one
     * zzkh, built through its zzkf builder and handed to the PathBuilder.
     */
    public final void logEventInternal(zziw event, zzjr clientInfo) {
        if (event == null) {
            return;
        }
        try {
            zzkf log = zzkh.zza();
            log.zzd(clientInfo);
            log.zza(event);
            zzkh resultLog = (zzkh) log.zzi();
            ((PathBuilder)state).logEvent(resultLog);
        } catch (Throwable t) {
            zzc.zzp("BillingLogger","Unable to log.", t);
        }
    }

    /**
     * Follows the same path as logEventInternal but fills the details slot through zzb instead of
     * the event slot.
     */
    public final void logEventDetails(zzja details, zzjr clientInfo) {
        if (details == null) {
            return;
        }
        try {
            zzkf log = zzkh.zza();
            log.zzd(clientInfo);
            log.zzb(details);
            ((PathBuilder)state).logEvent((zzkh) log.zzi());
        } catch (Throwable t) {
            zzc.zzp("BillingLogger","Unable to log.", t);
        }
    }

    @Override
    public final void setLevel(int value) {
        // Only level 0 sends the kick request; every other value returns at once.
        if (value != 0) {
            return;
        }
        // The owner's view is another BillingEventLogger, and its completer, not this one's, holds
        // the MatchSources session.
        BillingEventLogger formatter = ((LobbyPanel)(((PlayerKickHandler)(state)).owner)).view;
        ComparableValueBox response = (MapTexture) completer;
        TextLabel label = Formatter.format(
                LogSettings.logger,
                "kicking[i18n]: kicking",
                new StringBuilder(),
                "...",
                false);
        MatchSources session = (MatchSources) formatter.completer;
        TaskRunner2 callback = new TaskRunner2(formatter, label, response, (byte) 27);
        GameHandle game = (GameHandle) session.game;
        PlayRoomController controller = game.host;
        ComparableValueBox other = game.state.value;
        controller.invalidateIfChanged();
        RenderSessionBase conn = (ChildBinding) controller.connection;
        SwitchCallback2 request = new SwitchCallback2(controller, response, other, callback, (byte) 10, false);
        try {
            StreamWrapper wrap = conn.openFlushWriter();
            // Request layout is a leading byte 16, then for the current value and then the target
            // a presence flag, followed when present by 1, the TimeUuid and an end marker.
            wrap.writeByte2((byte) 16);
            if (other != null) {
                wrap.writeBoolean(true);
                wrap.writeSmallInt(1);
                TimeUuid.typeToken.writeValue(wrap, (TimeUuid) other.value);
                wrap.writeEnd();
            }
            else {
                wrap.writeBoolean(false);
            }
            if (response != null) {
                wrap.writeBoolean(true);
                wrap.writeSmallInt(1);
                TimeUuid.typeToken.writeValue(wrap, (TimeUuid) response.value);
                wrap.writeEnd();
            }
            else {
                wrap.writeBoolean(false);
            }
            // Closing hands the reply to the request through a ResponseDispatcher; an exception
            // while writing goes to request.onError instead of propagating.
            wrap.closeWith(new ResponseDispatcher(request, (byte) 8));
        } catch (Exception e) {
            request.onError(e);
        }
    }

    @Override
    public final void onMessage(String message) {
        int i = 0;
        ExpandableListView view = new ExpandableListView(
                new StyledTextConfig(AppContext.themes),
                StarRating.VALUES.length + 1);
        // i is incremented before use, so repeatString receives counts 1 through N, for example 1
        // to 5 for five ratings.
        while (i < StarRating.VALUES.length) {
            i++;
            view.addItem(TextUtils2.repeatString(i, ""), null, null);
        }
        // The ChoiceAction model points back at this instance, and completer must hold the
        // ExpandableText that shows the list.
        view.model = new ChoiceAction(this, (byte) 2);
        ((ExpandableText) completer).show(view);
    }

    /**
     * Used for the listener roles: stores both objects as given and sets up no transport.
     */
    public BillingEventLogger(Object state, Object completer) {
        this.state = state;
        this.completer = completer;
    }
}
