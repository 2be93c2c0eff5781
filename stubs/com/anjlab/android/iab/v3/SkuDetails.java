// Stand-in for the Play billing library (com.anjlab.android.iab.v3.SkuDetails, the real anjlab
// library is not put on the classpath): the store listing of one product, with the fields the code
// reads: productId, currency, description (the app keeps the points there), priceLong (the price in
// micros) and priceText. Runs and tests make them for BillingProcessor.setStoreListing(...).
package com.anjlab.android.iab.v3;

public class SkuDetails {
    public final String productId;
    public final String description;
    public final String currency;
    public final long priceLong;
    public final String priceText;

    public SkuDetails(String productId, String description, String currency, long priceMicros, String priceText) {
        this.productId = productId;
        this.description = description;
        this.currency = currency;
        this.priceLong = priceMicros;
        this.priceText = priceText;
    }
}
