package com.sollaren.mobskin.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.sollaren.skinbeast.R;

import rx.Observable;
import rx.Subscriber;

public class FacebookShareHelper {

  /**
   * Prepares the photo content that should be shared.
   *
   * @param context the context
   * @param image the bitmap that should be shared
   * @return {@code SharePhotoContent}
   */
  public static SharePhotoContent buildPhotoContent(final Context context, Bitmap image) {
    SharePhoto photo = new SharePhoto.Builder()
            .setBitmap(image)
            .build();
    return new SharePhotoContent.Builder()
            .addPhoto(photo)
            .build();
  }

  /**
   * Creates an Observable that should be used to fetch the content that should be shared. This
   * should pass the final content via {@code onNext} and has to terminate in a clean state via
   * {@code onComplete}.
   *
   * @param context the context
   * @param username the username
   * @param points the points
   * @return {@code Observable<SharePhotoContent>}
   */
  public static Observable<SharePhotoContent> createShareObservable(final Context context,
                                                                   final String username,
                                                                   final long points) {
    return Observable.create(new Observable.OnSubscribe<SharePhotoContent>() {
      @Override
      public void call(Subscriber<? super SharePhotoContent> subscriber) {
        // ensure the bitmap is mutable...
        Bitmap background = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.facebook_share_image).copy(Bitmap.Config.ARGB_8888, true);

        // define text color
        Paint paint1 = new Paint();
        paint1.setStyle(Paint.Style.FILL);
        paint1.setColor(Color.WHITE);
        paint1.setTextSize(96F);
        paint1.setTypeface(Typeface.createFromAsset(context.getAssets(),
                context.getString(R.string.font)));
        paint1.setAntiAlias(true);
        paint1.setTextAlign(Paint.Align.CENTER);
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setColor(Color.WHITE);
        paint2.setTextSize(144F);
        paint2.setTypeface(Typeface.createFromAsset(context.getAssets(),
          context.getString(R.string.font_bold)));
        paint2.setAntiAlias(true);
        paint2.setTextAlign(Paint.Align.CENTER);

        // canvas to draw text
        Canvas canvas = new Canvas(background);

        String text1 = context.getString(R.string.facebook_share_text_1);
        // Every "{points}" in the template is replaced with the raw number.
        String text2 = context.getString(R.string.facebook_share_text_2).replace("{points}",
                String.valueOf(points));

        // All lines are centred horizontally; the first baseline sits at mid-height, the username
        // one large text size (144) lower, and the points line a further 96 below it.
        int x = background.getWidth() / 2;
        int y = background.getHeight() / 2;
        canvas.drawText(text1, x, y, paint1);
        canvas.drawText(username, x, y + paint2.getTextSize(), paint2);
        canvas.drawText(text2, x, y + paint1.getTextSize() + paint2.getTextSize(), paint1);

        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(background)
                .build();
        subscriber.onNext(new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build());
        // Emits exactly one content item and then completes; the drawing runs on whichever thread
        // subscribes.
        subscriber.onCompleted();

      }
    });
  }

}
