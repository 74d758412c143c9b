/*
 * ImageView that loads a remote image with Glide, using a profile icon as placeholder, on error,
 * and when Commonutils.isValidString rejects the URL. Both load paths apply circleCrop; the
 * isCircleImage flag only adds a listener that sets a white circular background once the image is
 * ready. The flag is read only when loadUrl runs, so set it before loading.
 */
package com.bratador.DriverTraceSchoolBus.custom.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bratador.DriverTraceSchoolBus.Utils.Commonutils;
import com.bratador.Driverastifleetmanagement.R;

public class CustomImageView extends AppCompatImageView {
    /**
     * Defaults to false, so loadUrl skips the background listener until setCircleImage(true) is
     * called.
     */
    boolean isCircleImage;
    public void setCircleImage(boolean isImage){
        isCircleImage=isImage;
    }
    public boolean isCircleImage(){
        return isCircleImage;
    }

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadUrl(String url) {
        if (Commonutils.isValidString(url)) {
            if(isCircleImage()) {
                // RESOURCE disk caching stores the transformed image, so a cached result is reused
                // without transforming it again.
                Glide.with(this).load(url).apply((new RequestOptions().centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .error(R.drawable.ic_menu_profile_im).centerCrop()
                                .placeholder(R.drawable.ic_menu_profile_im)
                 ).circleCrop()).addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Runs only on success; a failed load shows the error drawable and leaves
                        // the background unchanged.
                        setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.circle_white));
                        // Returning false lets Glide go on to put the drawable into this view.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(this);
            }else  {
                Glide.with(this).load(url).apply((new RequestOptions().centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .error(R.drawable.ic_menu_profile_im).centerCrop()
                        .placeholder(R.drawable.ic_menu_profile_im)
                )
                        .circleCrop()).into(this);
            }
        } else {
            setImageResource(R.drawable.ic_menu_profile_im);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }
}
