// Stand-in for the Google Play services API (com.google.android.gms.common.api.Status): a status
// code (0 = success; 4 = SIGN_IN_REQUIRED, 12501 = SIGN_IN_CANCELLED as the sign-in codes) and
// an optional message.
package com.google.android.gms.common.api;

public final class Status implements Result {
    public static final Status RESULT_SUCCESS = new Status(0);

    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=null, message=" + statusMessage + "}";
    }
}
