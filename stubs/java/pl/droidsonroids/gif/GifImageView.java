// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif; the served library's native decoder cannot load on the JVM): only the members this app and its layouts use.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * An ImageView that plays GIF resources given to setImageResource / setBackgroundResource with the
 * platform's animated image decoder (API 28+); other drawables, and GIFs where the decoder is not
 * available, are shown as a plain ImageView shows them (a GIF then shows its first frame).
 */
public class GifImageView extends ImageView {

    private static final String TAG = "GifImageView";
    private boolean freezesAnimation;
    /** The GIF drawables this view decoded itself; only these are started and stopped here. */
    private Drawable gifImage;
    private Drawable gifBackground;

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Recorded for the caller. The platform decoder cannot resume an animation at a saved frame, so
     * a re-created view starts its GIF from the first frame either way.
     */
    public void setFreezesAnimation(boolean freezesAnimation) {
        this.freezesAnimation = freezesAnimation;
    }

    @Override
    public void setImageResource(int resId) {
        Drawable gif = decodeGif(resId);
        if (gif != null) {
            setImageDrawable(gif);
            gifImage = gif;
            startIfAttached(gif);
        } else {
            super.setImageResource(resId);
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        Drawable gif = decodeGif(resId);
        if (gif != null) {
            setBackground(gif);
            gifBackground = gif;
            startIfAttached(gif);
        } else {
            super.setBackgroundResource(resId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start(ownGif(gifImage, getDrawable()));
        start(ownGif(gifBackground, getBackground()));
    }

    @Override
    protected void onDetachedFromWindow() {
        stop(ownGif(gifImage, getDrawable()));
        stop(ownGif(gifBackground, getBackground()));
        super.onDetachedFromWindow();
    }

    /** An animated drawable for a .gif resource, or null (not a GIF, or not decodable here). */
    private Drawable decodeGif(int resId) {
        if (resId == 0 || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        try {
            TypedValue value = new TypedValue();
            getResources().getValue(resId, value, true);
            if (value.string == null || !value.string.toString().toLowerCase().endsWith(".gif")) {
                return null;
            }
            return ImageDecoder.decodeDrawable(ImageDecoder.createSource(getResources(), resId));
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "GIF not decodable here, shown as a still image: " + e);
            return null;
        }
    }

    /** The decoded GIF if it is still the one shown, else null. */
    private static Drawable ownGif(Drawable gif, Drawable shown) {
        return gif != null && gif == shown ? gif : null;
    }

    private void startIfAttached(Drawable drawable) {
        if (isAttachedToWindow()) {
            start(drawable);
        }
    }

    private static void start(Drawable drawable) {
        if (drawable instanceof Animatable && !((Animatable) drawable).isRunning()) {
            ((Animatable) drawable).start();
        }
    }

    private static void stop(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
    }
}
