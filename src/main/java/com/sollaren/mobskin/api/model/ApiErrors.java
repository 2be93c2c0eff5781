package com.sollaren.mobskin.api.model;

import android.content.Context;

import java.io.IOException;

public class ApiErrors {
    /**
     * Only g.a.a.b_2 errors are read, and their text must be a bare integer ("403" gives 403);
     * anything else yields -1.
     */
    public static int getErrorCode(Throwable error, Context context) {
        String errorMessage = "";

        if (error instanceof g.a.a.b_2) {
            g.a.a.b_2 httpException = (g.a.a.b_2) error;

            try {
                errorMessage = httpException.a().e().g();
                return Integer.parseInt(errorMessage);
            } catch (IOException | java.lang.NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return -1;
    }
}
