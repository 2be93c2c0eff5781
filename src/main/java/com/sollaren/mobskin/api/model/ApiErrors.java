package com.sollaren.mobskin.api.model;

import android.content.Context;

import java.io.IOException;
import retrofit2.adapter.rxjava.HttpException;

public class ApiErrors {
    /**
     * Only HttpException errors are read, and their text must be a bare integer ("403" gives 403);
     * anything else yields -1.
     */
    public static int getErrorCode(Throwable error, Context context) {
        String errorMessage = "";

        if (error instanceof HttpException) {
            HttpException httpException = (HttpException) error;

            try {
                errorMessage = httpException.response().errorBody().string();
                return Integer.parseInt(errorMessage);
            } catch (IOException | java.lang.NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return -1;
    }
}
