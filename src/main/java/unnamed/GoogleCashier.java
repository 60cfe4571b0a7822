/*
 * Connects to Google Play billing and turns its purchases into the program's own Purchase2
 * records. dispatch builds the billing client and starts the connection. handle then stores the
 * DiscoveryCashierAdapter whose holder is the offer catalog, which buildPurchase,
 * consumeOrAcknowledge and report all read, so it must run before them. report starts a purchase
 * by storing the caller's listener under lock2 and querying product details. Completed purchases
 * are matched to catalog offers by SKU, then either consumed or acknowledged. reset queries
 * existing in-app purchases, and onAllObserversRemoved ends the connection.
 */
package unnamed;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzbw;
import com.google.android.gms.internal.play_billing.zzjd;
import com.elvovex.lib.boot.plaf.impl.libgdx.ExecAndroidLibGDX;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cashier for in-app purchases through the Google Play store.
 */
public final class GoogleCashier extends BaseListener implements ActionHandler8 {
   public final ExecAndroidLibGDX platform;
   /**
    * Always KeyRef.GOOGLE. It selects the store-specific product id of each offer and tags every
    * built Purchase2.
    */
   public final StorePlatform storeType;

   /**
    * Replaced on each dispatch and set to null after a disconnect.
    */
   public BillingConnection billingClient;
   public DiscoveryCashierAdapter context;
   
   /**
    * Non-null while a purchase request is in progress. Reads in report and its assignment go
    * through lock2.
    */
   public ActionRecorder purchaseListener;
   public final Object lock2;

   
   public GoogleCashier(ExecAndroidLibGDX platform) {
      this.storeType = KeyRef.GOOGLE;
      this.platform = platform;
      this.lock2 = new Object();
   }
   
   @Override
   public void onAllObserversRemoved() {
      // The client is dropped only when it reports ready. Otherwise the field keeps the old
      // client.
      if (billingClient != null && (billingClient.ready || billingClient.checkReady())) {
         UiFactory.logInfo("AndroidCashierGoogle: disconnecting service...");
         billingClient.endConnection();
         billingClient = null;
      }
   }
   
   @Override
   public boolean isActive() {
      // Always false, whatever the connection state.
      return false;
   }
   
   @Override
   public void dispatch(final TaskCallback3 listener) {
      // Any failure while building or starting the client goes to listener.onError, and the
      // exception is logged with it.
      try {
         // our log adapter
         ActionRecorder adapter = new ActionRecorder((byte)26);
         
         // build billing client
         ClientBuilder clientBuilder = new ClientBuilder(platform);
         // String SKUs are enabled, and the purchase listener receives this cashier so purchase
         // updates can reach buildPurchase and consumeOrAcknowledge.
         clientBuilder.stringSkusEnabled = true;
         clientBuilder.logAdapter = adapter;
         clientBuilder.purchaseListener = new GooglePurchaseListener(this);
         // A new client replaces any earlier one without ending that earlier connection first.
         billingClient = clientBuilder.build();
   
         // run the connect
         billingClient.startConnection(new DiscoveryCashierAdapter(this, listener, (byte)0));
      } catch (Exception x) {
         UiFactory.logFailure("AndroidCashierGoogle: failed to connect to service.", x);
         listener.onError(new RatingException(x, "Failed to connect to service.", null));
      }
   }
   
   /**
    * Returns null when the purchase does not have exactly one SKU or no catalog offer matches it.
    * Callers must be ready for a null result.
    */
   public Purchase2 buildPurchase(Purchase purchase) {
      // skus of the purchase
      if (purchase.b().size() == 1) {
         ArrayList skus = purchase.b();
         String sku = (String)skus.get(0);
         UiFactory.logInfo("AndroidCashierGoogle: finishing Purchase for SKU "+sku+" (STATE: "+purchase.a()+").");
   
         // find matching offer
         LocaleText offer = null;
         OfferCatalog catalog = (OfferCatalog)this.context.holder;
         // The catalog and each offer are locked while read. An offer's id for this store is its
         // store-specific mapping if one exists, otherwise its key.
         synchronized (catalog) {
            for (int index=0; index < catalog.entries.order.size; index++) {
               LocaleText off = (LocaleText)catalog.entries.valueAt(index);
               String offId = null;
               synchronized (off) {
                  if (off.contains(storeType)) {
                     offId = off.get(storeType);
                  } else {
                     offId = off.key;
                  }
               }
               if (sku.equals(offId)) {
                  offer = off;
                  break;
               }
            }
         }
   
         // if we found an offer, build the purchase
         if (offer != null) {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing order id becomes
            // null.
            String id2 = purchase.c.optString("orderId");
            if (TextUtils.isEmpty(id2)) {
               id2 = null;
            }
    
            String pid = offer.key;

            // build purchase
            DateTime purchaseTime = new DateTime(purchase.c.optLong("purchaseTime"));
            // Reads "token" first and falls back to "purchaseToken" when it is absent.
            String accessToken = purchase.c.optString("token", purchase.c.optString("purchaseToken"));   // used for acknowledging and consuming
            int state = purchase.a();
            String s = null;
            // Purchase state 1 maps to "Purchased", 2 to "Pending", and anything else to
            // "Unspecified State".
            if (state == 1) {
               s = "Purchased";
            } else if (state == 2) {
               s = "Pending";
            } else {
               s = "Unspecified State";
            }
            // purchases not completed end one second after the purchase time
            DateTime endTime = (purchase.a() == 1 ? null : new DateTime(purchaseTime.millis + 1 * 1000));
            
            Purchase2 p = new Purchase2(storeType, id2);
            // productId is the catalog key, while sku is the store's id for the same offer. The
            // two differ when the offer has a store-specific mapping.
            p.productId = pid;
            p.sku = sku;
            p.startTime = purchaseTime;
            p.receipt = purchase.a;
            
            p.token = accessToken;
            p.signature = null;
            p.state = s;
            // Null for state 1. For any other state it is one second after purchaseTime; for
            // example, a purchaseTime of 5000 ms gives 6000 ms.
            p.endTime = endTime;
            
            // No price, currency, country or details are taken from the Play purchase.
            p.price = null;
            p.currency = null;
            p.country = null;
            p.details = null;
            return p;
         } else {
            WarnLog.warn("Cannot find offer for SKU: "+sku);
            return null;
         }
      } else {
         WarnLog.warnCount(purchase.b().size(), "Wrong number of SKUs (not 1): ");
         return null;
      }
   }

   public void consumeOrAcknowledge(Purchase purchase) {
      // Only state 1 purchases are consumed or acknowledged. Any other state returns without
      // action.
      if (purchase.a() == 1) {
         try {
            // the skus of the purchase
            if (purchase.b().size() != 1) {
               throw new BitmapRuntimeException("Wrong number of SKUs (not 1): "+purchase.b().size());
            }
            String sku = (String)purchase.b().get(0);
            
            // order id
            String orderId = purchase.c.optString("orderId");
            if (TextUtils.isEmpty(orderId)) {
               orderId = null;
            }
            String token = purchase.c.optString("token", purchase.c.optString("purchaseToken"));
            
            // handle consumable
            LocaleText offer;
            // Looks the offer up again by the catalog key that buildPurchase resolves from the
            // SKU. The offer's parent decides between consume and acknowledge.
            offer = ((OfferCatalog)context.holder).findByKey(buildPurchase(purchase).productId);
            ProductType type;
            synchronized (offer) {
               type = offer.parent;
            }
            boolean consumable = (type == ProductType.CONSUMABLE);
            if (consumable) {
               // we consume the purchase (async)
               UiFactory.logNotice("AndroidCashierGoogle: consuming purchase with SKU \""+sku+"\" (order ID: "+orderId+") started...");
               if (token == null) {
                  throw new IllegalArgumentException("Purchase token must be set");
               }
               // Both requests carry only the token. The byte passed to TextNode is the only thing
               // that tells the consume parameters (2) from the acknowledge parameters (0).
               TextNode consumeParams = new TextNode((byte)2);
               consumeParams.text = token;
               billingClient.consumePurchase(consumeParams, new PurchaseRecord(sku, orderId));
            } else {
               // acknowledge the purchase unless already done
               boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
               // optBoolean defaults to true, so a purchase without an "acknowledged" field is
               // treated as already acknowledged and skipped.
               if (!acknowledged) {
                  if (token == null) {
                     throw new IllegalArgumentException("Purchase token must be set");
                  }
                  TextNode acknowledgePurchaseParams = new TextNode((byte)0);
                  acknowledgePurchaseParams.text = token;
                  billingClient.acknowledgePurchase(acknowledgePurchaseParams, new PurchaseRecord(sku, orderId));
               } else {
                  UiFactory.logInfo("AndroidCashierGoogle: acknowledgement of purchase with SKU \""+sku+"\" (order ID: "+orderId+") already executed.");
               }
            }
         } catch (Exception x) {
            // Any exception here is logged and not rethrown, so callers get no error for a failed
            // consume or acknowledge.
            UiFactory.logFailure("AndroidCashierGoogle: error while consuming or acknowledging purchase.", x);
         }
      }
   }

   @Override
   public void report(ActionRecorder listener, String identifier, String intention) {
      // check if currently a purchase is running
      boolean running = false;
      // Only one purchase may run at a time. A second request is rejected through its own listener
      // while the stored one stays in place.
      synchronized (this.lock2) {
         running = (this.purchaseListener != null);
      }
      if (running) {
         listener.reportError(new RatingException("We already have an ongoing purchase (listener is active).", null));
         return;
      }

      // find correct offer for "identifier"
      LocaleText offer = ((OfferCatalog)this.context.holder).findByKey(identifier);
      // An unknown identifier is reported through the listener without purchaseListener being set.
      if (offer != null) {
         String pid = null;
         StorePlatform storeType = this.storeType;
         synchronized (offer) {
            if (offer.contains(storeType)) {
               pid = offer.get(storeType);
            } else {
               pid = offer.key;
            }
         }
         
         // execute the purchase
         UiFactory.logInfo("AndroidCashierGoogle: purchasing \""+identifier+"\"...");
         try {
            synchronized (this.lock2) {
               // Set before the product-details query so that a second report call made during
               // this purchase is rejected.
               this.purchaseListener = listener;
            }
            
            final PurchaseRecord x = new PurchaseRecord();
            x.sku = pid;
            // orderId is used here to carry the product type "inapp" into the query, not an order
            // number.
            x.orderId = "inapp";
            String productType = x.orderId;
   
            // check
            ProductQuery product = null;
            if ("first_party".equals(productType)) {
               ExceptionHelper.throwIllegalArgument("Serialized doc id must be provided for first party products.");
            } else if (x.sku == null) {
               ExceptionHelper.throwIllegalArgument("Product id must be provided.");
            } else if (productType == null) {
               ExceptionHelper.throwIllegalArgument("Product type must be provided.");
            } else {
               product = new ProductQuery(x);
            }
            
            List list = Arrays.asList(new ProductQuery[] {product});
            SkuListValidator builder = new SkuListValidator();
            builder.setProducts(list);
            // The query is sent only when setProducts produced a SKU list.
            if (builder.skuList == null) {
               throw new IllegalArgumentException("Product list must be set to a non empty list.");
            }
            SkuListValidator query = new SkuListValidator();
            query.skuList = builder.skuList;
            // Mode 1 of DiscoveryCashierAdapter handles the product details result that follows.
            this.billingClient.queryProductDetails(query, new DiscoveryCashierAdapter(this, listener, (byte)1));
         } catch (Exception x) {
            UiFactory.logFailure("AndroidCashierGoogle: error requesting a purchase.", x);
            listener.reportError(new RatingException(x, "Error requesting a purchase.", null));
            // Cleared on failure so that a later report call can start a new purchase.
            this.purchaseListener = null;
         }
      } else {
         // In this branch purchaseListener was never set, so nothing needs clearing.
         listener.reportError(new RatingException("No offer found for resource identifier \""+identifier+"\".", null));
      }
   }
   
   @Override
   public void reset() {
      try {
         UiFactory.logNotice("AndroidCashierGoogle: purchase restore...");
         BillingConnection client = this.billingClient;
         // Restored purchases are delivered to a GooglePurchaseListener bound to this cashier.
         ListCallback callback = new GooglePurchaseListener(this);
         // query the in-app purchases; if the query could not be started, report the timeout result
         if (BillingConnection.executeAsync(new QueryPurchasesTask(client, callback, "inapp"), 30000L, new TaskRunnable(client, callback, (byte)6), client.getHandler(), client.getExecutor()) == null) {
            // The query was started with a 30000 ms (30 second) timeout. When executeAsync returns
            // null, the timeout result is logged with code 9 and passed straight to the callback.
            BillingResult result = client.getTimeoutResult();
            client.logResult(9, result, zzjd.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            callback.onItemsLoaded(result, zzbw.zzk());
         }
      } catch (Exception x) {
         UiFactory.logFailure("AndroidCashierGoogle: error restoring purchases.", x);
         // Failures while starting the restore go to this cashier's registered observers, not to a
         // single listener.
         this.notifyError(new RatingException(x, "Error restoring purchases.", null));
      }
   }
   
   @Override
   public void handle(DiscoveryCashierAdapter context) {
      // Must run before any purchase handling, since the offer catalog is read from this context's
      // holder.
      this.context = context;
      
      // we ignore the public-key and do not verify purchases here (verification is done server-side)
      if (((KeyTable)((EntryList)context.keyData).payload).find(storeType) != null) {
         // Only logs when a key exists for this store. Purchases are still accepted without local
         // checking.
         UiFactory.logUnknownError("AndroidCashierGoogle: we ignore the public-key and do not verify purchase! We have to do server-side verification!");
      }
   }
}
