// Stand-in for the Play billing library's BillingProcessor (com.anjlab.android.iab.v3.BillingProcessor;
// the real library is not put on the classpath). It answers UNPAID:
// - newBillingProcessor(context, key, handler); initialize(): the handler's onBillingInitialized()
//   follows on the main thread;
// - isIabServiceAvailable(context): true;
// - getPurchaseListingDetails(productIds): the products of the store listing a run sets with the
//   static BillingProcessor.setStoreListing(SkuDetails...) (empty by default), in the order asked;
// - purchase(activity, productId): records nothing, returns false and reports no purchase
//   (handler onBillingError(1 = BILLING_RESPONSE_RESULT_USER_CANCELED, null) on the main thread).
// Only a test's own call BillingProcessor.completePurchaseForTest(productId, purchaseToken) makes
// the processor made last report a purchase: handler onProductPurchased(productId,
// TransactionDetails), on the calling thread.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingProcessor {
    private static final Map<String, SkuDetails> listing = new LinkedHashMap<>();
    private static BillingProcessor last;

    private final IBillingHandler handler;

    private BillingProcessor(IBillingHandler handler) {
        this.handler = handler;
    }

    /**
     * The context and license key are ignored; the real processor checks purchase signatures
     * against the key.
     */
    public static synchronized BillingProcessor newBillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        last = new BillingProcessor(handler);
        return last;
    }

    /**
     * Always true in this stub; the real check asks the device whether the Play billing service
     * can be bound.
     */
    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public static synchronized void setStoreListing(SkuDetails... details) {
        listing.clear();
        for (SkuDetails d : details) {
            listing.put(d.productId, d);
        }
    }

    public static void completePurchaseForTest(String productId, String purchaseToken) {
        BillingProcessor processor;
        synchronized (BillingProcessor.class) {
            processor = last;
        }
        if (processor == null) {
            throw new IllegalStateException("no BillingProcessor was made");
        }
        processor.handler.onProductPurchased(productId, new TransactionDetails(productId, purchaseToken));
    }

    public void initialize() {
        post(new Runnable() {
            @Override
            public void run() {
                handler.onBillingInitialized();
            }
        });
    }

    public List<SkuDetails> getPurchaseListingDetails(ArrayList<String> productIds) {
        List<SkuDetails> result = new ArrayList<>();
        synchronized (BillingProcessor.class) {
            for (String id : productIds) {
                if (listing.containsKey(id)) {
                    result.add(listing.get(id));
                }
            }
        }
        return result;
    }

    public boolean purchase(Activity activity, String productId) {
        post(new Runnable() {
            @Override
            public void run() {
                handler.onBillingError(1, null);
            }
        });
        return false;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface IBillingHandler {
        void onPurchaseHistoryRestored();

        void onBillingInitialized();

        void onProductPurchased(String productId, TransactionDetails details);

        void onBillingError(int errorCode, Throwable error);
    }
}
