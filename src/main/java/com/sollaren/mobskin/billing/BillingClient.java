package com.sollaren.mobskin.billing;

import android.content.Context;

import com.anjlab.android.iab.v3.TransactionDetails;
import com.anjlab.android.iab.v3.c_2;

import d.d.b.g_2;
import d.d.b.h_2;
import d.d.b.k;
import d.d.b.m;
import d.f.e_2;

/**
 * Client for billing logic
 */
public final class BillingClient {
    static final e_2[] $$delegatedProperties = new e_2[]{(e_2) m.a(new k(m.a(BillingClient.class), "processor",
            "getProcessor()Lcom/anjlab/android/iab/v3/BillingProcessor;"))};
    private final  d.b_2 processor$delegate;
    private final Context context;
    private final String key;
    /**
     * May stay null; every forwarding callback checks it before use.
     */
    private c_2.b_2 listener;

     public final c_2.b_2 getListener() {
        return this.listener;
    }

     public final void setListener( c_2.b_2 listener) {
        this.listener = listener;
    }

     /**
      * Returns the instance produced by ProcessorInitializer.create through processor$delegate.
      */
     public final c_2 getProcessor() {
        d.b_2 delegate = this.processor$delegate;
        e_2 property = $$delegatedProperties[0];
        return (c_2)delegate.a();
    }

     public final Context getContext() {
        return this.context;
    }

     public final String getKey() {
        return this.key;
    }

     /**
      * context and key are assigned before the delegate is set up, because creating the processor
      * reads them through getContext and getKey.
      */
     public BillingClient( Context context, String key) {
        g_2.b(context, "context");
        g_2.b(key, "key");
        this.context = context;
        this.key = key;
        final class ProcessorInitializer extends h_2 implements d.d.a.a_2 {
             ProcessorInitializer() {
                super(0);
            }

             public final c_2 create() {
                // Each callback reads the listener at the moment it fires, so setListener still
                // takes effect after the processor exists. With no listener set, the event is
                // dropped; otherwise the arguments pass through unchanged.
                return c_2.a(BillingClient.this.getContext(), BillingClient.this.getKey(), (c_2.b_2)(new c_2.b_2() {
                     @Override
                     public void a() {
                        c_2.b_2 listener = BillingClient.this.getListener();
                        if (listener != null) {
                            listener.a();
                        }

                    }

                     @Override
                     public void b() {
                        c_2.b_2 listener = BillingClient.this.getListener();
                        if (listener != null) {
                            listener.b();
                        }

                    }

                     @Override
                     public void a( String productId,  TransactionDetails details) {
                        g_2.b(productId, "p0");
                        c_2.b_2 listener = BillingClient.this.getListener();
                        if (listener != null) {
                            listener.a(productId, details);
                        }

                    }

                     @Override
                     public void a( int errorCode,  Throwable error) {
                        c_2.b_2 listener = BillingClient.this.getListener();
                        if (listener != null) {
                            listener.a(errorCode, error);
                        }

                    }
                }));
            }

             @Override
             public Object invoke() {
                return this.create();
            }
        }

        this.processor$delegate = d.c_2.a((d.d.a.a_2)(new ProcessorInitializer()));
    }
}
