// Stand-in for the CheckView library (cdflynn.android.library.checkview, not served by any registry here): only the members this app calls.
package cdflynn.android.library.checkview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A circle with a tick mark. {@link #check()} draws the circle and then the tick in an animation;
 * {@link #uncheck()} clears it at once.
 */
public class CheckView extends View {

    private static final long ANIMATION_MS = 400;
    private static final int COLOR = Color.rgb(0x4C, 0xAF, 0x50);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private final Path tickPart = new Path();
    private final RectF circle = new RectF();
    private final PathMeasure measure = new PathMeasure();
    private ValueAnimator animator;
    /** 0 = empty, 0..0.5 = circle being drawn, 0.5..1 = tick being drawn. */
    private float progress;
    private boolean checked;

    public CheckView(Context context) {
        this(context, null);
    }

    public CheckView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Stroke colour and width are fixed here, and the attrs are only passed on to View, unlike the
     * library, which reads its checkView_strokeColor and checkView_strokeWidth attributes.
     */
    public CheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(COLOR);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics()));
    }

    /** Animates the check in; does nothing if already checked. */
    public void check() {
        if (checked) {
            return;
        }
        checked = true;
        cancelAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(ANIMATION_MS);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** Clears the check at once. */
    public void uncheck() {
        checked = false;
        cancelAnimation();
        progress = 0f;
        invalidate();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = paint.getStrokeWidth();
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2f;
        circle.set(left + inset, top + inset, left + size - inset, top + size - inset);
        tick.reset();
        tick.moveTo(circle.left + circle.width() * 0.27f, circle.top + circle.height() * 0.52f);
        tick.lineTo(circle.left + circle.width() * 0.43f, circle.top + circle.height() * 0.68f);
        tick.lineTo(circle.left + circle.width() * 0.74f, circle.top + circle.height() * 0.35f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A pending animation would otherwise be lost half-way; show the end state instead.
        if (animator != null && checked) {
            cancelAnimation();
            progress = 1f;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress <= 0f || circle.isEmpty()) {
            return;
        }
        float circlePart = Math.min(progress / 0.5f, 1f);
        canvas.drawArc(circle, -90f, 360f * circlePart, false, paint);
        if (progress > 0.5f) {
            float tickPartFraction = (progress - 0.5f) / 0.5f;
            measure.setPath(tick, false);
            tickPart.reset();
            measure.getSegment(0f, measure.getLength() * tickPartFraction, tickPart, true);
            canvas.drawPath(tickPart, paint);
        }
    }
}
