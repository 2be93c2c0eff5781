/*
 * Gson model for one mobile offer: the shared EarnBase fields plus the platform tag that
 * AndroidOfferClient filters on.
 */
package com.sollaren.mobskin.earn.mobile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.sollaren.mobskin.earn.EarnBase;

public class MobileOffer extends EarnBase {
	
	@SerializedName("mobile_app_type")
    @Expose
    private String mobileAppType;
	
	
    public String getMobileAppType() {
        return mobileAppType;
    }

}
