// Stand-in for the Play billing library (com.anjlab.android.iab.v3.TransactionDetails): a completed
// purchase, as BillingProcessor.completePurchaseForTest(productId, token) reports it.
package com.anjlab.android.iab.v3;

public class TransactionDetails {
    public final String productId;
    public final String purchaseToken;

    public TransactionDetails(String productId, String purchaseToken) {
        this.productId = productId;
        this.purchaseToken = purchaseToken;
    }
}
