// Stand-in for the Play billing library's BillingProcessor (com.anjlab.android.iab.v3.BillingProcessor,
// obfuscated name c_2; the real library is not put on the classpath). It answers UNPAID:
// - c_2.a(context, key, handler) = newBillingProcessor; c() = initialize: the handler's b()
//   (onBillingInitialized) follows on the main thread;
// - c_2.a(context) = isIabServiceAvailable: true;
// - a(productIds) = getPurchaseListingDetails: the products of the store listing a run sets with
//   the static c_2.setStoreListing(SkuDetails...) (empty by default), in the order asked;
// - a(activity, productId) = purchase: records nothing, returns false and reports no purchase
//   (handler a(1 = BILLING_RESPONSE_RESULT_USER_CANCELED, null) on the main thread).
// Only a test's own call c_2.completePurchaseForTest(productId, purchaseToken) makes the processor
// made last report a purchase: handler a(productId, TransactionDetails), on the calling thread.
// Handler b_2 = IBillingHandler: a() = onPurchaseHistoryRestored, b() = onBillingInitialized,
// a(String, TransactionDetails) = onProductPurchased, a(int, Throwable) = onBillingError.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class c_2 {
    private static final Map<String, SkuDetails> listing = new LinkedHashMap<>();
    private static c_2 last;

    private final b_2 handler;

    private c_2(b_2 handler) {
        this.handler = handler;
    }

    public static synchronized c_2 a(Context context, String licenseKey, b_2 handler) {
        last = new c_2(handler);
        return last;
    }

    public static boolean a(Context context) {
        return true;
    }

    public static synchronized void setStoreListing(SkuDetails... details) {
        listing.clear();
        for (SkuDetails d : details) {
            listing.put(d.productId, d);
        }
    }

    public static void completePurchaseForTest(String productId, String purchaseToken) {
        c_2 processor;
        synchronized (c_2.class) {
            processor = last;
        }
        if (processor == null) {
            throw new IllegalStateException("no BillingProcessor was made");
        }
        processor.handler.a(productId, new TransactionDetails(productId, purchaseToken));
    }

    public void c() {
        post(new Runnable() {
            @Override
            public void run() {
                handler.b();
            }
        });
    }

    public List<SkuDetails> a(ArrayList<String> productIds) {
        List<SkuDetails> result = new ArrayList<>();
        synchronized (c_2.class) {
            for (String id : productIds) {
                if (listing.containsKey(id)) {
                    result.add(listing.get(id));
                }
            }
        }
        return result;
    }

    public boolean a(Activity activity, String productId) {
        post(new Runnable() {
            @Override
            public void run() {
                handler.a(1, null);
            }
        });
        return false;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public interface b_2 {
        void a();

        void b();

        void a(String productId, TransactionDetails details);

        void a(int errorCode, Throwable error);
    }
}
