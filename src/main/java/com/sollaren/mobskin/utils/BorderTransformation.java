/*
 * transform crops the source to its centred square and paints that square as a filled circle inset
 * by the border width. It then strokes a ring on top and returns a new ARGB_8888 bitmap the size
 * of the square. key() combines width and colour, so Picasso caches each combination separately.
 */
package com.sollaren.mobskin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the image to a circle and draws a border of the given width
 * (px) and colour around it, as the participant, winner and user photos are shown.
 */
public class BorderTransformation implements Transformation {
    private final int borderWidth;
    private final int borderColor;

    public BorderTransformation(final int borderWidth, final int borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public Bitmap transform(final Bitmap source) {
        // Example: a 200x120 source gives size 120, x 40 and y 0, which keeps the middle square.
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap can return the source itself when the crop covers all of it, so the source
        // is recycled only when a copy was made.
        if (squared != source) {
            source.recycle();
        }

        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float radius = size / 2f;

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawCircle(radius, radius, radius - borderWidth, paint);

        Paint border = new Paint();
        border.setAntiAlias(true);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(borderColor);
        border.setStrokeWidth(borderWidth);
        // A stroke is centred on its path, so a radius less half the width puts the ring's outer
        // edge on the bitmap edge. With size 120 and width 4, the ring runs from radius 56 to 60,
        // meeting the photo circle drawn at 56.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);

        // The square has been drawn through the shader and is no longer needed; only output is
        // returned.
        squared.recycle();
        return output;
    }

    @Override
    public String key() {
        return "border_transformation(" + borderWidth + "," + borderColor + ")";
    }
}
