package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjd;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Stand-in for the Play Billing client that GoogleCashier talks to. No store service can be bound
 * here, so the connection never becomes ready: setup reports the disconnected result, every request
 * is answered with it and nothing is ever bought (billing answers unpaid).
 */
public final class BillingConnection {
    public final Object lock;
    public final Context context;
    /** The bound store service; it stays null, as no store service is bound here. */
    public zzap billingService;
    public boolean ready;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;
    public DiscoveryCashierAdapter stateListener;
    public final PairedToggleController broadcastManager;
    public final ActionRecorder logAdapter;
    public Handler handler;
    public ExecutorService executor;

    public BillingConnection(Context context, GooglePurchaseListener purchaseListener, ActionRecorder logAdapter) {
        this.lock = new Object();
        this.context = context;
        this.logAdapter = logAdapter;
        this.broadcastManager = new PairedToggleController(context, purchaseListener, null);
    }

    /**
     * Starts the connection and reports its result to the listener: with no store service to bind,
     * the listener is told that billing is disconnected.
     */
    public void startConnection(DiscoveryCashierAdapter listener) {
        if (this.checkReady()) {
            zzc.zzn("BillingClient", "Service connection is valid. No need to re-initialize.");
            BillingResult ok = new BillingResult();
            ok.debugMessage = "";
            listener.onEvent(ok);
            return;
        }
        this.setState(1);
        this.stateListener = listener;
        zzc.zzo("BillingClient", "Billing service unavailable on device.");
        this.setState(0);
        BillingResult result = BillingResults.DISCONNECTED;
        this.logResult(6, result, zzjd.SERVICE_RESET_TO_NULL);
        listener.onEvent(result);
    }

    /** Whether the connection is up and the service is bound. */
    public boolean checkReady() {
        synchronized (this.lock) {
            this.ready = this.state == 2 && this.billingService != null;
            return this.ready;
        }
    }

    public void endConnection() {
        this.setState(3);
        synchronized (this.lock) {
            this.billingService = null;
            this.stateListener = null;
        }
        if (this.executor != null) {
            this.executor.shutdownNow();
            this.executor = null;
        }
    }

    public void setState(int state) {
        synchronized (this.lock) {
            if (this.state == 3) {
                return;
            }
            zzc.zzn("BillingClient", "Setting clientState from " + this.state + " to " + state);
            this.state = state;
            this.ready = state == 2 && this.billingService != null;
        }
    }

    /** Handler of the main thread, on which the callbacks run. */
    public Handler getHandler() {
        if (this.handler == null) {
            this.handler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler(Looper.myLooper());
        }
        return this.handler;
    }

    public ExecutorService getExecutor() {
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadExecutor();
        }
        return this.executor;
    }

    /** The result a request gets when it did not run: disconnected unless the client is connected. */
    public BillingResult getTimeoutResult() {
        return this.state == 0 || this.state == 3 ? BillingResults.DISCONNECTED : BillingResults.FAILED;
    }

    public void logResult(int code, BillingResult result, zzjd reason) {
        if (result.responseCode != 0) {
            zzc.zzo("BillingClient", "Call " + code + " failed (" + reason + "): " + result);
        }
    }

    public void sendResponse(int requestId, BillingResult result, zzjd reason) {
        zzc.zzo("BillingClient", "Request " + requestId + " answered (" + reason + "): " + result);
    }

    public void consumePurchase(TextNode params, PurchaseRecord record) {
        BillingResult result = this.getTimeoutResult();
        this.logResult(4, result, zzjd.SERVICE_RESET_TO_NULL);
        record.onConsumeResult(result);
    }

    public void acknowledgePurchase(TextNode params, PurchaseRecord record) {
        BillingResult result = this.getTimeoutResult();
        this.logResult(3, result, zzjd.SERVICE_RESET_TO_NULL);
        record.onAcknowledgeResult(result);
    }

    /** Product details come from the store service, so the row gets the failure and empty lists. */
    public void queryProductDetails(SkuListValidator query, DiscoveryCashierAdapter row) {
        BillingResult result = this.getTimeoutResult();
        this.logResult(7, result, zzjd.SERVICE_RESET_TO_NULL);
        row.queryProductDetails(result, new TaggedHolder(zzbw.zzk(), zzbw.zzk(), (byte) 14));
    }

    /** The product details query as a posted task runs it (DispatchTask3 mode 0). */
    public static void handleSkuList(BillingConnection client, SkuListValidator query, DiscoveryCashierAdapter row) {
        client.queryProductDetails(query, row);
    }

    /**
     * The acknowledgement as a posted task runs it (DispatchTask3 mode 1): the first of the two
     * purchase requests, as its timeout (TaskRunnable kind 1) and log code (3) come before the
     * consumption's (kind 4, code 4).
     */
    public static void processPurchase(BillingConnection client, TextNode params, PurchaseRecord record) {
        client.acknowledgePurchase(params, record);
    }

    /** The consumption as a posted task runs it (DispatchTask3's other modes), which finishes a consumable purchase. */
    public static void finishPurchase(BillingConnection client, TextNode params, PurchaseRecord record) {
        client.consumePurchase(params, record);
    }

    /** The purchase flow needs the store service: the purchases listener is told it failed. */
    public void launchFlow(Activity activity, PendingPurchase purchase) {
        BillingResult result = this.getTimeoutResult();
        this.logResult(2, result, zzjd.LAUNCH_BILLING_FLOW_EXCEPTION);
        this.getHandler().post(new TaskRunnable(this, result, (byte) 2));
    }

    /** Reconnects when needed; with no store service the reconnection fails at once. */
    public void runWithRetry(ConnectionCallback reconnect, int retries) {
        if (this.checkReady()) {
            BillingResult ok = new BillingResult();
            ok.debugMessage = "";
            reconnect.onEvent(ok);
        } else {
            reconnect.onFinished();
        }
    }

    /**
     * Runs the task on the executor and cancels it after the timeout, running onTimeout then.
     * Returns null when the task could not be started.
     */
    public static Future executeAsync(Callable task, long timeout, Runnable onTimeout, Handler handler, ExecutorService executor) {
        try {
            Future future = executor.submit(task);
            handler.postDelayed(new TaskRunnable(future, onTimeout, (byte) 3), (long) (timeout * 0.95));
            return future;
        } catch (Exception e) {
            zzc.zzp("BillingClient", "Async task throws exception!", e);
            return null;
        }
    }
}
