// Stand-in for the Appnext ad SDK (com.appnext.appnextsdk.API.AppnextAd, not served): one native ad
// with the title, description and image URL the app shows. Runs and tests make them and hand them
// to AppnextAPI.serveAds(...).
package com.appnext.appnextsdk.API;

public class AppnextAd {
    private final String adTitle;
    private final String adDescription;
    private final String imageURL;

    public AppnextAd(String adTitle, String adDescription, String imageURL) {
        this.adTitle = adTitle;
        this.adDescription = adDescription;
        this.imageURL = imageURL;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getImageURL() {
        return imageURL;
    }
}
