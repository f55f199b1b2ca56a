/*
 * Adapts Glide to Matisse's ImageEngine so the picker loads its thumbnails and previews through
 * GlideApp, the request API Glide generates from the app's @GlideModule. Thumbnails, for still
 * images and GIFs alike, are decoded as bitmaps, forced to a resize-by-resize square and
 * centre-cropped. Full images load at the requested size with high priority, and GIFs load as
 * animated drawables.
 */
package cn.telrator.qds.host.uitls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.zhihu.matisse.engine.ImageEngine;

public class GlideLoadEngine implements ImageEngine {

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        GlideApp.with(context)
                .asBitmap() // some images may be GIF, force load as a Bitmap
                .load(uri)
                .placeholder(placeholder)
                .override(resize, resize)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载原图调用
     * @param context
     * @param resizeX
     * @param resizeY
     * @param imageView
     * @param uri
     */
    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {

        GlideApp.with(context)
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .into(imageView);

    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // asGif decodes the file as an animation, unlike the thumbnail path, which shows it as a
        // bitmap.
        GlideApp.with(context)
                .asGif()
                .load(uri)
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .into(imageView);
    }

    /**
     * Returning true declares to Matisse that this engine can display animated GIFs.
     */
    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
