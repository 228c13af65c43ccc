/*
 * Draws itself from a few animated fields: onDraw fills a circle in currentColor, covers it with a
 * white disc scaled by scaleValue, and draws a tick grown by tickProgress. The start*Animation
 * methods drive those fields through update listeners and a delayed runnable, so the fields are
 * package-private for those helper classes. setChecked jumps to the end state; toggle flips only
 * the flag, leaving drawing fields and redraw to the caller.
 */
package com.melrivo.app.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

/**
 * Round check box that animates between its states: checking fills the circle with checkedColor
 * and then draws a white tick; unchecking shrinks the fill back to a ring in uncheckedColor.
 */
public class SmoothCheckBox extends View implements Checkable {
    /**
     * Milliseconds for each animator and for the delay before the checked runnable.
     */
    private static final int ANIM_DURATION = 300;
    /**
     * The tick grows by one tenth per draw, so with 16 ms posts it takes about ten frames, roughly
     * 160 ms.
     */
    private static final int TICK_STEPS = 10;
    private static final int FLOOR_COLOR = Color.WHITE;

    private boolean checked;

    /**
     * tickDrawing gates the tick in onDraw, tickProgress is the drawn share of the tick from 0 to
     * 1, and colorFraction is the blend position between the two colours.
     */
    boolean tickDrawing;
    float tickProgress;
    float colorFraction;
    /** Share of the radius covered by the white inside: 1 when unchecked, 0 when fully checked. */
    float scaleValue = 1f;

    int checkedColor = Color.parseColor("#F23030");
    int uncheckedColor = Color.parseColor("#DFDFDF");
    int currentColor = uncheckedColor;
    /**
     * Recorded at the start of an uncheck so the fade begins from the colour shown then, even if a
     * check animation was mid-way.
     */
    int uncheckStartColor = checkedColor;

    /**
     * Paints and path are reused on every draw, so onDraw allocates nothing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();

    public SmoothCheckBox(Context context) {
        this(context, null);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.WHITE);
        setOnClickListener(new CheckBoxToggleListener(this));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * Sets the state at once, without animation (list rows are rebound this way).
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        tickDrawing = checked;
        tickProgress = checked ? 1f : 0f;
        colorFraction = checked ? 1f : 0f;
        scaleValue = checked ? 0f : 1f;
        currentColor = checked ? checkedColor : uncheckedColor;
        invalidate();
    }

    @Override
    public void toggle() {
        // Only the flag changes: if the box goes from unchecked to checked this way, tickDrawing
        // is still false and no tick appears until the animation or setChecked sets it.
        checked = !checked;
    }

    void startCheckedAnimation() {
        // Scale runs 1 to 0, shrinking the white disc until the circle shows solid.
        ValueAnimator scale = ValueAnimator.ofFloat(1f, 0f);
        scale.setDuration(ANIM_DURATION);
        scale.addUpdateListener(new CheckScaleUpdateListener(this));
        scale.start();

        ValueAnimator color = ValueAnimator.ofFloat(0f, 1f);
        color.setDuration(ANIM_DURATION);
        color.addUpdateListener(new CheckColorUpdateListener(this));
        color.start();

        // Posted with the animation length, so it runs as the fill finishes.
        postDelayed(new CheckedInvalidateRunnable(this), ANIM_DURATION);
    }

    void startUncheckedAnimation() {
        // Captured before the animators start, so the colour fade starts from what is on screen
        // now.
        uncheckStartColor = currentColor;

        // Reverse of the check: the white disc grows back to full size and a second animator runs
        // 1 to 0.
        ValueAnimator scale = ValueAnimator.ofFloat(0f, 1f);
        scale.setDuration(ANIM_DURATION);
        scale.addUpdateListener(new UncheckScaleUpdateListener(this));
        scale.start();

        ValueAnimator color = ValueAnimator.ofFloat(1f, 0f);
        color.setDuration(ANIM_DURATION);
        color.addUpdateListener(new UncheckColorUpdateListener(this));
        color.start();
    }

    /**
     * Blends two colours channel by channel; fraction 0 gives from, 1 gives to.
     */
    static int gradientColor(int from, int to, float fraction) {
        // Example from #F23030 to #DFDFDF at 0.5: red is 242 + (223 - 242) * 0.5 = 232.5,
        // truncated to 232; green is 48 + 175 * 0.5 = 135.5, giving 135.
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default of 22 dp; resolveSize keeps it unless the spec is EXACTLY or an AT_MOST limit is
        // smaller.
        int defaultSize = (int) (22 * getResources().getDisplayMetrics().density);
        int w = resolveSize(defaultSize, widthMeasureSpec);
        int h = resolveSize(defaultSize, heightMeasureSpec);
        // The smaller side wins so the box stays round; 60 by 44 becomes 44 by 44.
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // The ring width is a sixth of the radius: a 44 px box has radius 22 and stroke about 3.67
        // px.
        float stroke = radius / 6f;

        paint.setStyle(Paint.Style.FILL);
        // A disabled box always fills with uncheckedColor, whatever its state.
        paint.setColor(isEnabled() ? currentColor : uncheckedColor);
        canvas.drawCircle(cx, cy, radius, paint);

        // At scaleValue 1 the white disc leaves a ring of width stroke; at 0 it vanishes and the
        // fill shows solid.
        float inner = (radius - stroke) * scaleValue;
        if (inner > 0) {
            paint.setColor(FLOOR_COLOR);
            canvas.drawCircle(cx, cy, inner, paint);
        }

        // Both flags are needed, because toggle can make checked true while tickDrawing is still
        // false.
        if (tickDrawing && checked) {
            drawTick(canvas, radius, stroke);
        }
    }

    private void drawTick(Canvas canvas, float radius, float stroke) {
        float w = getWidth();
        float h = getHeight();
        // Tick corners as fractions of width and height: a short leg down to the low point, then a
        // longer leg up to the right.
        float x0 = w * 0.28f, y0 = h * 0.52f;
        float x1 = w * 0.44f, y1 = h * 0.67f;
        float x2 = w * 0.73f, y2 = h * 0.36f;
        float first = (float) Math.hypot(x1 - x0, y1 - y0);
        float second = (float) Math.hypot(x2 - x1, y2 - y1);
        // On a 44 px box the first leg is about 9.65 px and the second about 18.68 px, so at
        // progress 0.3 about 8.5 px is drawn, all on the first leg.
        float drawn = (first + second) * tickProgress;

        tickPath.reset();
        tickPath.moveTo(x0, y0);
        // Either part of the first leg, or the whole first leg plus part of the second.
        if (drawn <= first) {
            float t = drawn / first;
            tickPath.lineTo(x0 + (x1 - x0) * t, y0 + (y1 - y0) * t);
        } else {
            float t = (drawn - first) / second;
            tickPath.lineTo(x1, y1);
            tickPath.lineTo(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t);
        }
        tickPaint.setStrokeWidth(stroke);
        canvas.drawPath(tickPath, tickPaint);

        // Each draw advances progress by 0.1 and posts CheckBoxInvalidateRunnable 16 ms later
        // until it reaches 1; Math.min caps any float overshoot.
        if (tickProgress < 1f) {
            tickProgress = Math.min(1f, tickProgress + 1f / TICK_STEPS);
            postDelayed(new CheckBoxInvalidateRunnable(this), 16);
        }
    }
}
