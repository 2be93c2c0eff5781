/*
 * Picasso transformation that redraws a bitmap as a rounded rectangle inset by a margin, with
 * radius and margin in pixels.
 */
package com.sollaren.mobskin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class RoundedCornersTransformation implements Transformation {
    private final int radius;
    private final int margin;

    public RoundedCornersTransformation(final int radius, final int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader fills whatever shape is drawn with the source pixels at the same positions,
        // so the rounded rectangle works as a mask.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The output keeps the source size and starts transparent; a 100x100 source with margin 5
        // is drawn over 5..95 on each axis, leaving a 5 px transparent border and transparent
        // corners.
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin), radius, radius, paint);

        if (source != output) {
            // Picasso expects a transformation that returns a new bitmap to recycle the source.
            source.recycle();
        }

        return output;
    }

    @Override
    public String key() {
        // Radius and margin are part of the key, so Picasso's cache keeps each setting apart.
        return "rounded_corners_transformation(radius=" + radius + ", margin=" + margin + ")";
    }
}
