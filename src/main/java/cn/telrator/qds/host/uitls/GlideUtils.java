/*
 * Registers the app's Glide module, which makes Glide generate GlideApp, and offers static loaders
 * built on it. Plain loads centre-crop over a placeholder and skip the disk cache. The circular
 * loader caches the cropped result on disk and skips the memory cache, and the GIF loader fits the
 * animation inside the view.
 */
package cn.telrator.qds.host.uitls;

import android.content.Context;
import android.widget.ImageView;

import cn.telrator.qds.host.R;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.module.AppGlideModule;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载框架
 */

@GlideModule
public class GlideUtils extends AppGlideModule {

  /**
   * 加载网络图片
   *
   * @param context
   * @param url
   * @param imageView
   */
  public static void LoadImage(Context context, String url, ImageView imageView) {
    // DiskCacheStrategy.NONE writes nothing to disk, so once the memory cache drops the image, a
    // repeat load fetches the url again.
    GlideApp.with(context)
            .load(url).centerCrop()
            .placeholder(R.mipmap.app_home_top_icon)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView);
  }

  public static void LoadImage(Context context, int resourceId, ImageView imageView) {
    GlideApp.with(context)
        .load(resourceId).centerCrop()
        .placeholder(R.mipmap.app_home_top_icon)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(imageView);
  }


  /**
   * 圆形加载
   * @param context
   * @param url
   * @param imageView
   */
  public static void LoadImageWithPathCircle(Context context,
                                             String url, ImageView imageView) {
    // RESOURCE stores the circle-cropped result rather than the source, so a later load of the
    // same url with the same transform can be read straight from disk.
    GlideApp.with(context)
            .load(url)
            //磁盘缓存
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            //跳过内存缓存
            .skipMemoryCache(true)
            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
            .placeholder(R.mipmap.head_default)
            .into(imageView);
  }


  /**
   * 加载gif
   * @param context
   * @param url
   * @param imageView
   */
  public static void loadGifImage(Context context,
                                  String url, ImageView imageView) {
    GlideApp.with(context)
            .asGif()
            .load(url)
            .fitCenter()//图片自适应
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(imageView);
  }


  /**
   * 加载网络图片
   *
   * @param context
   * @param url
   * @param imageView
   */
  public static void LoadImage(Context context, String url, ImageView imageView, int resource) {
    // Same as the first overload, but the placeholder is a drawable resource chosen by the caller.
    GlideApp.with(context)
            .load(url).centerCrop()
            .placeholder(resource)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imageView);
  }
}
