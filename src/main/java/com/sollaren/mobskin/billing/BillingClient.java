/*
 * Wraps a BillingProcessor so that it is built on first use and its callbacks reach whichever
 * handler is set when they fire. The constructor stores the context and key and installs a lazy
 * initializer. The first getProcessor call passes the context and key to
 * BillingProcessor.newBillingProcessor, together with an inner handler that forwards all four
 * callbacks to the listener field. The listener can be set or replaced before or after the
 * processor exists.
 */
package com.sollaren.mobskin.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.anjlab.android.iab.v3.BillingProcessor;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;


/**
 * Client for billing logic
 */
public final class BillingClient {
    /**
     * A property reference to processor and its getter signature, in the form that Kotlin
     * delegated properties use.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BillingClient.class), "processor",
            "getProcessor()Lcom/anjlab/android/iab/v3/BillingProcessor;"))};
    /**
     * Kotlin's lazy in its default mode computes the value once under a lock, so concurrent first
     * calls to getProcessor still build a single processor.
     */
    private final  Lazy processor$delegate;
    private final Context context;
    private final String key;
    /**
     * May be null; while it is null, every billing callback is dropped.
     */
    private BillingProcessor.IBillingHandler listener;

     public final BillingProcessor.IBillingHandler getListener() {
        return this.listener;
    }

     public final void setListener( BillingProcessor.IBillingHandler listener) {
        this.listener = listener;
    }

     /**
      * The first call builds the processor and later calls return that same instance.
      */
     public final BillingProcessor getProcessor() {
        Lazy delegate = this.processor$delegate;
        return (BillingProcessor)delegate.getValue();
    }

     public final Context getContext() {
        return this.context;
    }

     public final String getKey() {
        return this.key;
    }

     public BillingClient( Context context, String key) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.context = context;
        this.key = key;
        final class ProcessorInitializer extends Lambda implements Function0 {
             ProcessorInitializer() {
                super(0);
            }

             public final BillingProcessor create() {
                return BillingProcessor.newBillingProcessor(BillingClient.this.getContext(), BillingClient.this.getKey(), new BillingProcessor.IBillingHandler() {
                     @Override
                     public void onPurchaseHistoryRestored() {
                        // The listener is read at each callback, not captured when the processor
                        // is created, which is why setListener still works after getProcessor.
                        BillingProcessor.IBillingHandler listener = BillingClient.this.getListener();
                        if (listener != null) {
                            listener.onPurchaseHistoryRestored();
                        }

                    }

                     @Override
                     public void onBillingInitialized() {
                        BillingProcessor.IBillingHandler listener = BillingClient.this.getListener();
                        if (listener != null) {
                            listener.onBillingInitialized();
                        }

                    }

                     @Override
                     public void onProductPurchased( String productId,  TransactionDetails details) {
                        // A null product id throws here before the listener is reached; a null
                        // details object is passed on unchanged.
                        Intrinsics.checkParameterIsNotNull(productId, "p0");
                        BillingProcessor.IBillingHandler listener = BillingClient.this.getListener();
                        if (listener != null) {
                            listener.onProductPurchased(productId, details);
                        }

                    }

                     @Override
                     public void onBillingError( int errorCode,  Throwable error) {
                        BillingProcessor.IBillingHandler listener = BillingClient.this.getListener();
                        if (listener != null) {
                            listener.onBillingError(errorCode, error);
                        }

                    }
                });
            }

             @Override
             public Object invoke() {
                return this.create();
            }
        }

        this.processor$delegate = LazyKt.lazy((Function0)(new ProcessorInitializer()));
    }
}
