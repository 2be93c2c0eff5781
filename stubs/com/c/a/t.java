// Adapter: the obfuscated name com.c.a.t used by the sources for com.squareup.picasso.Picasso (Picasso 2.5.2).
// Picasso's constructor is package-private: this class holds a Picasso and hands every call on to it.
// Its nested a_2 is Picasso.Builder, c_2 Picasso.Listener, and RequestCreator holds the real RequestCreator
// that load(..) returns, so the sources' load(..).placeholder(..).transform(..).into(..) chains keep going.
package com.c.a;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

public class t {
    private final Picasso picasso;

    protected t(Picasso picasso) {
        this.picasso = picasso;
    }

    public static t wrap(Picasso picasso) {
        return new t(picasso);
    }

    /** with */
    public static t a(Context context) {
        return wrap(Picasso.with(context));
    }

    /** setSingletonInstance */
    public static void a(Picasso picasso) {
        Picasso.setSingletonInstance(picasso);
    }

    /** load */
    public RequestCreator a(String path) {
        return new RequestCreator(picasso.load(path));
    }

    /** com.squareup.picasso.Picasso.Builder */
    public static class a_2 extends Picasso.Builder {

        public a_2(Context context) {
            super(context);
        }

        /** downloader */
        public a_2 a(Downloader downloader) {
            downloader(downloader);
            return this;
        }

        /** listener */
        public a_2 a(Picasso.Listener listener) {
            listener(listener);
            return this;
        }

        /** build */
        public Picasso a() {
            return build();
        }
    }

    /** com.squareup.picasso.Picasso.Listener, whose onImageLoadFailed gets the Picasso as a t. */
    public interface c_2 extends Picasso.Listener {
        void a(t picasso, Uri uri, Exception exception);

        @Override
        default void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
            a(wrap(picasso), uri, exception);
        }
    }

    /** Holds the com.squareup.picasso.RequestCreator that load(..) returns. */
    public static class RequestCreator {
        private final com.squareup.picasso.RequestCreator creator;

        public RequestCreator(com.squareup.picasso.RequestCreator creator) {
            this.creator = creator;
        }

        /** placeholder */
        public RequestCreator a(int placeholderResId) {
            creator.placeholder(placeholderResId);
            return this;
        }

        /** centerCrop */
        public RequestCreator b() {
            creator.centerCrop();
            return this;
        }

        /** resize */
        public RequestCreator a(int targetWidth, int targetHeight) {
            creator.resize(targetWidth, targetHeight);
            return this;
        }

        /** transform */
        public RequestCreator a(Transformation transformation) {
            creator.transform(transformation);
            return this;
        }

        /** into */
        public void a(ImageView target) {
            creator.into(target);
        }
    }
}
