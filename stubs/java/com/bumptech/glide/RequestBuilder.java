// Stand-in for Glide's RequestBuilder: loads and decodes off the main thread, then shows the image
// (fading in when a transition is set) or the error resource, and tells the listener.
package com.bumptech.glide;

import android.graphics.*;
import android.graphics.drawable.*;
import android.os.*;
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
            // Every call fetches afresh on a new thread, with no cache and no downsampling to the
            // view size, unlike Glide.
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
