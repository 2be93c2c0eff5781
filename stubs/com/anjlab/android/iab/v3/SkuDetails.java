// Stand-in for the Play billing library (com.anjlab.android.iab.v3.SkuDetails, the real anjlab
// library is not put on the classpath): the store listing of one product, with the fields the code
// reads: productId, currency, c (description; the app keeps the points there), n (price in micros,
// priceLong) and o (priceText). Runs and tests make them for c_2.setStoreListing(...).
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId;
    public final String c;
    public final String currency;
    public final long n;
    public final String o;

    public SkuDetails(String productId, String description, String currency, long priceMicros, String priceText) {
        this.productId = productId;
        this.c = description;
        this.currency = currency;
        this.n = priceMicros;
        this.o = priceText;
    }
}
