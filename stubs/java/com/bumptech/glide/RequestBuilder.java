// Stand-in for Glide's RequestBuilder: loads a URL off the main thread, decodes it with
// BitmapFactory (or an SVG with androidsvg after as(PictureDrawable.class)), then on the main
// thread shows it, fading in when a transition is set, and tells the listener; a failed load
// shows the error resource.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;

import java.io.InputStream;
import java.net.URL;

import listener.ResourceCallback;
import transition.CrossFadeOptions;

public final class RequestBuilder {
    public Class resourceClass = Drawable.class;
    public String url;
    public ResourceCallback listener;
    public CrossFadeOptions transition;
    public int errorId;

    public final RequestBuilder as(Class resourceClass) {
        this.resourceClass = resourceClass;
        return this;
    }

    public final RequestBuilder load(String url) {
        this.url = url;
        return this;
    }

    public final RequestBuilder listener(ResourceCallback listener) {
        this.listener = listener;
        return this;
    }

    public final RequestBuilder transition(CrossFadeOptions transition) {
        this.transition = transition;
        return this;
    }

    public final RequestBuilder error(int errorId) {
        this.errorId = errorId;
        return this;
    }

    public final void into(ImageView view) {
        new Thread(() -> {
            Drawable drawable = null;
            try (InputStream in = new URL(this.url).openStream()) {
                if (this.resourceClass == PictureDrawable.class) {
                    drawable = new PictureDrawable(SVG.getFromInputStream(in).renderToPicture());
                } else {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) drawable = new BitmapDrawable(view.getResources(), bitmap);
                }
            } catch (Exception e) {
                drawable = null;
            }
            Drawable loaded = drawable;
            new Handler(Looper.getMainLooper()).post(() -> show(view, loaded));
        }).start();
    }

    public final void show(ImageView view, Drawable drawable) {
        if (drawable == null) {
            if (this.errorId != 0) view.setImageResource(this.errorId);
            return;
        }
        view.setImageDrawable(drawable);
        if (this.transition != null) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(this.transition.factory.duration);
        }
        if (this.listener != null) this.listener.onResourceReady(drawable);
    }
}
