/*
 * Plain holder for one offer's settings, with no Gson key mapping and no Serializable support.
 */
package com.ixtevel.sdk.model;

import java.util.HashMap;

public class OfferData {
    public String userIdentifier;
    public String offerPath;
    public HashMap<String, String> params;
    public VideoSource videoSource;
    public CompletionData completion;
    public String sessionId;
}
