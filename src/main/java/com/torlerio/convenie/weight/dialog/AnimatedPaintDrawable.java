/*
 * Base drawable that paints a subclass-defined shape with one shared Paint and drives it with a
 * list of ValueAnimators created on first start. draw hands the Paint to drawShape. start builds
 * the animators once through createAnimators, attaches any update listener registered with
 * setUpdateListener and starts them. stop detaches every listener and ends the animators, so each
 * later start attaches the listeners again. Bounds changes are copied into a fresh Rect that the
 * geometry getters read, and the first non-zero size becomes the intrinsic size.
 */
package com.torlerio.convenie.weight.dialog;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * <p>Drawable to facilitate easy animations with a {@link android.graphics.Paint} object.
 * <p/>
 */
public abstract class AnimatedPaintDrawable extends Drawable implements Animatable {

  /**
   * Placeholder so the geometry getters return zero instead of failing before any bounds are set;
   * until then every instance's bounds field refers to this one Rect.
   */
  private static final Rect EMPTY_BOUNDS = new Rect();

  private int alpha = 255;

  /**
   * Set after the first createAnimators call even if that call returned null, so createAnimators
   * is never called twice.
   */
  private boolean initialized;
  private ArrayList<ValueAnimator> animators;
  /**
   * Listeners are kept per animator here because stopAnimators strips all listeners from the
   * animators; startAnimators adds them back from this map.
   */
  private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();

  /**
   * Zero means not yet known; updateBounds fills it once from the first bounds with a non-zero
   * width.
   */
  protected int intrinsicWidth;

  protected int intrinsicHeight;

  protected Rect bounds = EMPTY_BOUNDS;

  private Paint paint = new Paint();

  public AnimatedPaintDrawable() {
    paint.setColor(Color.WHITE);
    paint.setStyle(Paint.Style.FILL);
    paint.setAntiAlias(true);
  }

  public int getColor() {
    return this.paint.getColor();
  }

  public void setColor(int color) {
    this.paint.setColor(color);
  }

  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
  }

  @Override
  public int getAlpha() {
    return alpha;
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
  }

  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }

  @Override
  public void draw(Canvas canvas) {
    drawShape(canvas, paint);
  }

  @Override
  public void start() {
    ensureAnimators();

    if (animators == null) {
      return;
    }

    // Looks only at the first animator in the list: if it is started, start does nothing.
    if (hasStartedAnimator()) {
      return;
    }

    startAnimators();
    invalidateSelf();
  }

  private void startAnimators() {
    for (int i = 0; i < animators.size(); i++) {
      final ValueAnimator animator = animators.get(i);

      // Lookup is by the animator object itself, so only animators passed to setUpdateListener get
      // a listener.
      final ValueAnimator.AnimatorUpdateListener updateListener = updateListeners.get(animator);
      if (updateListener != null) {
        animator.addUpdateListener(updateListener);
      }
      animator.start();
    }
  }

  private void stopAnimators() {
    if (animators != null) {
      for (ValueAnimator animator : animators) {
        if (animator != null && animator.isStarted()) {
          animator.removeAllUpdateListeners();
          animator.end();
        }
      }
    }
  }

  private void ensureAnimators() {
    if (!initialized) {
      animators = createAnimators();
      initialized = true;
    }
  }

  @Override
  public void stop() {
    stopAnimators();
  }

  private boolean hasStartedAnimator() {
    // Returns on the first element, so only the first animator decides; an empty list gives false.
    for (ValueAnimator animator : animators) {
      return animator.isStarted();
    }
    return false;
  }

  @Override
  public boolean isRunning() {
    if (animators == null) {
      return false;
    }
    // Reports the first animator's state; a null or empty list gives false.
    for (ValueAnimator animator : animators) {
      return animator.isRunning();
    }
    return false;
  }

  /**
   * Takes effect at the next start, because listeners are attached only in startAnimators.
   */
  public void setUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener updateListener) {
    updateListeners.put(animator, updateListener);
  }

  @Override
  protected void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    updateBounds(bounds);
  }

  public void updateBounds(Rect bounds) {
    updateBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
  }

  public void updateBounds(int left, int top, int right, int bottom) {
    // A new Rect on every call rather than writing into the current one, so the shared
    // EMPTY_BOUNDS is never changed here.
    this.bounds = new Rect(left, top, right, bottom);

    // Example: first bounds 0,0,100,50 set intrinsicWidth 100 and intrinsicHeight 50; later bounds
    // 200 wide leave them unchanged.
    if (intrinsicWidth == 0) {
      intrinsicWidth = bounds.width();
    }
    if (intrinsicHeight == 0) {
      intrinsicHeight = bounds.height();
    }
  }

  public void invalidate() {
    invalidateSelf();
  }

  public Rect getRect() {
    return bounds;
  }

  public int getWidth() {
    return bounds.width();
  }

  public int getHeight() {
    return bounds.height();
  }

  public int getCenterX() {
    return bounds.centerX();
  }

  public int getCenterY() {
    return bounds.centerY();
  }

  public float getExactCenterX() {
    return bounds.exactCenterX();
  }

  public float getExactCenterY() {
    return bounds.exactCenterY();
  }

  public abstract void drawShape(Canvas canvas, Paint paint);

  public abstract ArrayList<ValueAnimator> createAnimators();
}
