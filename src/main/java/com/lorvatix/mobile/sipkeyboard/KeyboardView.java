/*
 * Draws a soft keyboard described by a KeyboardModel: a logo, an optional hide view, a top line
 * and lower background for complete-keyboard2 layouts, then each key's background, label and icon.
 * Callers mark work with invalidateAllKeys or invalidateKey, which set a full-repaint flag or fill
 * a shared dirty set; onDraw then either renders straight onto a hardware-accelerated canvas or
 * renders into an off-screen bitmap that is copied to the screen. onDrawKeyboard resets the dirty
 * set and flags after every pass. Case changes trigger full repaints and change how labels and
 * icons are chosen.
 */
package com.lorvatix.mobile.sipkeyboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.lorvatix.mobile.utils.DisplayUtils;
import com.lorvatix.mobile.utils.DrawableUtils;
import com.lorvatix.mobile.utils.TypefaceUtils;

import java.util.HashSet;
import java.util.Set;

public class KeyboardView extends View {
   private static final String TAG = "KeyboardView";

   /**
    * Fraction of the key width a label may fill; wider labels get a smaller text size in
    * onDrawKeyTopVisual.
    */
   private static final float MAX_LABEL_RATIO = 0.90f;

   /**
    * Shared by the logo, hide-view and key drawers, each of which overwrites align, color and
    * size, so any drawer must set every attribute it depends on.
    */
   private final Paint paint = new Paint();

   /**
    * Reused canvas; onDraw binds it to offScreenBuffer whenever that buffer is usable.
    */
   private Canvas offScreenCanvas = new Canvas();

   /**
    * ARGB_8888 bitmap matching the view size for software rendering; null before first allocation
    * and after detach.
    */
   private Bitmap offScreenBuffer;

   protected KeyboardModel keyboard;

   /**
    * When true, the next onDrawKeyboard repaints everything, and invalidateKey and invalidateLogo
    * drop their partial requests because the full pass covers them.
    */
   private boolean needInvalidateAllKeys = false;

   private boolean needInvalidateLogo = false;

   /**
    * Written under this object's lock; onDrawKeyboard is synchronized on the same lock when it
    * reads and clears it.
    */
   private Set<Key> invalidatedKeys = new HashSet<Key>();

   /**
    * Reused for every partially repainted key instead of allocating during a draw.
    */
   private Rect clipRect = new Rect();

   /**
    * Decides label case and is passed to key.selectIcon.
    */
   private boolean upperCase = false;

   private static final float CAPS_WIDTH_HEIGHT_RATIO2 = 1.2222f; // 大小写高宽比

   private static final float CAPS_HEIGHT_SCALE2 = 0.3529f; // 大小写占键高比例

   private static final float SPACE_WIDTH_HEIGHT_RATIO_SMALL2 = 6.8581f; // 空格高宽比

   private static final float SPACE_WIDTH_HEIGHT_RATIO_BIG2 = 11.074f; // 空格高宽比

   private static final float SPACE_HEIGHT_SCALE_SMALL2 = 0.0907f; // 小键盘空格占键高比例

   private static final float SPACE_HEIGHT_SCALE_BIG2 = 0.0907f; // 大键盘空格占键高比例

   private static final float DELETE_WIDTH_HEIGHT_RATIO_COMPLETE2 = 1.662f; // 删除高宽比

   private static final float DELETE_HEIGHT_SCALE_COMPLETE2 = 0.3529f; // 删除占键高比例

   private static final float HEIGHTSCALE = 0.45f;// 键盘文本高度占键高比例

   private static final float WIDTHSCALE = 0.52f;

   private static final float PANDAHEIGHTSCALE = 0.40f;// #号占键高比例

   private static final float SPACEHEIGHTSCALE = 0.60f;

   /**
    * Two-pixel stroke for the rounded outline drawn on CODE_SPACE keys.
    */
   private final Paint paintBounds = new Paint(Paint.ANTI_ALIAS_FLAG);

   /**
    * Fill for the area below the top band on complete-keyboard2 layouts.
    */
   private final Paint paintBackgroundDown = new Paint(Paint.ANTI_ALIAS_FLAG);

   private final Paint paintTopLine = new Paint(Paint.ANTI_ALIAS_FLAG);

   /**
    * Fraction of key height used for the CODE_DIGITAL_DELETE icon outside complete-keyboard2
    * layouts.
    */
   private static final float DIG_DELETE_HEIGHTSCALE = (float) 0.33;

   public KeyboardView(final Context context) {
      this(context, null);
   }

   public KeyboardView(final Context context, final AttributeSet attrs) {
      super(context, attrs);

      this.init();
   }

   /**
    * The top line's stroke is 1dp converted to pixels; onDrawTopLine offsets it by half that width
    * so the whole stroke lies inside the view.
    */
   private void init() {
      this.paint.setFlags(Paint.ANTI_ALIAS_FLAG);

      paintBounds.setStyle(Paint.Style.STROKE);
      paintBounds.setStrokeWidth(2f);
      paintBounds.setColor(KeyboardParameters.COLOR_BACKGROUND_BORDER);

      paintBackgroundDown.setColor(KeyboardParameters.KEYBOARD_BACKGROUND_DOWN_COLOR);
      paintBackgroundDown.setStyle(Paint.Style.FILL);

      paintTopLine.setColor(KeyboardParameters.KEYBOARD_TOPLINE_COLOR);
      paintTopLine.setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1));
   }

   /**
    * requestLayout is needed as well as a repaint because onMeasure takes its size from the
    * model's occupied area.
    */
   public void setKeyboard(final KeyboardModel keyboard) {
      this.keyboard = keyboard;
      this.invalidateAllKeys();
      this.requestLayout();
   }

   /**
    * The per-key set is emptied because a full repaint supersedes it.
    */
   public void invalidateAllKeys() {
      synchronized (this) {
         this.invalidatedKeys.clear();
      }
      this.needInvalidateAllKeys = true;
      this.invalidate();
   }

   /**
    * Queues one key for a partial repaint of just its rectangle, shifted by padding; e.g. a key at
    * (10,20) sized 50x60 with padding 4 dirties (14,24)-(64,84). Off the main thread
    * postInvalidate is used instead of invalidate.
    */
   public void invalidateKey(final Key key) {
      if (this.needInvalidateAllKeys || key == null) {
         return;
      }

      synchronized (this) {
         this.invalidatedKeys.add(key);
      }

      final int left = (int) (key.getX() + this.getPaddingLeft());
      final int top = (int) (key.getY() + this.getPaddingTop());

      if (Looper.myLooper() == Looper.getMainLooper()) {
         this.invalidate(left, top, (int) (left + key.getWidth()), (int) (top + key.getHeight()));
      } else {
         this.postInvalidate(left, top, (int) (left + key.getWidth()), (int) (top + key.getHeight()));
      }
   }

   /**
    * Sets needInvalidateLogo so the software path re-renders; with no keys queued, onDrawKeyboard
    * then takes its full branch, which redraws the logo.
    */
   public void invalidateLogo(final TopView topView) {
      if (this.needInvalidateAllKeys || topView == null) {
         return;
      }

      this.needInvalidateLogo = true;

      final int left = (int) (topView.getX() + this.getPaddingLeft());
      final int top = (int) (topView.getY() + this.getPaddingTop());

      this.invalidate(left, top, (int) (left + topView.getWidth()), (int) (top + topView.getHeight()));
   }

   /**
    * Returns early when already uppercase so repeated calls don't force extra full repaints.
    */
   public void toUpperCase() {
      if (this.upperCase) {
         return;
      }

      this.upperCase = true;

      this.invalidateAllKeys();
   }

   public boolean isUpperCase() {
      return this.upperCase;
   }

   public void toLowerCase() {
      if (!this.upperCase) {
         return;
      }

      this.upperCase = false;

      this.invalidateAllKeys();
   }

   /**
    * The default case is lowercase.
    */
   public void toDefaultCase() {
      this.toLowerCase();
   }

   /**
    * With a model, the measured size is the model's occupied area plus padding regardless of the
    * specs; e.g. occupiedWidth 1080 with 8px padding on each side measures 1096. Without one, the
    * superclass's measurement stands.
    */
   @Override
   protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      if (this.keyboard == null) {
         super.onMeasure(widthMeasureSpec, heightMeasureSpec);

         return;
      }

      this.setMeasuredDimension(this.keyboard.occupiedWidth + this.getPaddingLeft() + this.getPaddingRight(),
            this.keyboard.occupiedHeight + this.getPaddingTop() + this.getPaddingBottom());
   }

   /**
    * Releases the bitmap while detached; the next software draw allocates a new one.
    */
   @Override
   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();

      this.freeOffscreenBuffer();
   }

   /**
    * A hardware canvas gets the keyboard drawn on it directly each time. In software, the buffer
    * is re-rendered only when something is dirty or no buffer exists yet; whenever
    * mayAllocateOffScreenBuffer reports a usable buffer, the pass is forced to be full and the
    * canvas is rebound, then the buffer is copied at the origin.
    */
   @Override
   protected void onDraw(final Canvas canvas) {
      super.onDraw(canvas);

      if (canvasIsHarewareAccelerated(canvas)) {
         this.onDrawKeyboard(canvas);

         return;
      }

      boolean infoChanged = this.needInvalidateLogo || this.needInvalidateAllKeys || !this.invalidatedKeys.isEmpty();

      if (infoChanged || this.offScreenBuffer == null) {
         if (this.mayAllocateOffScreenBuffer()) {
            this.needInvalidateAllKeys = true;
            this.offScreenCanvas.setBitmap(this.offScreenBuffer);
         }

         this.onDrawKeyboard(this.offScreenCanvas);
      }

      canvas.drawBitmap(this.offScreenBuffer, 0, 0, null);
   }

   /**
    * Canvas.isHardwareAccelerated exists only from Honeycomb, so older devices always count as
    * software.
    */
   private static boolean canvasIsHarewareAccelerated(final Canvas canvas) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && canvas.isHardwareAccelerated();
   }

   /**
    * Scales the paint's alpha by alpha/255 and keeps its RGB; e.g. paint alpha 200 with key alpha
    * 128 gives 200*128/255 = 100.
    */
   private static void blendAlpha(Paint paint, final int alpha) {
      final int color = paint.getColor();

      paint.setARGB(paint.getAlpha() * alpha / 0xFF, Color.red(color), Color.green(color), Color.blue(color));
   }

   /**
    * Returns false while the view has no size; keeps the current bitmap if its size matches,
    * otherwise recycles it and creates one of the new size.
    */
   private boolean mayAllocateOffScreenBuffer() {
      final int h = this.getHeight();
      final int w = this.getWidth();

      if (h == 0 || w == 0) {
         return false;
      }

      if (this.offScreenBuffer != null && this.offScreenBuffer.getWidth() == w && this.offScreenBuffer.getHeight() == h) {
         return true;
      }

      this.freeOffscreenBuffer();

      this.offScreenBuffer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

      return true;
   }

   /**
    * The bitmap is detached from the canvas (setBitmap(null) is allowed from Ice Cream Sandwich)
    * and the matrix reset before the bitmap is recycled.
    */
   private void freeOffscreenBuffer() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
         this.offScreenCanvas.setBitmap(null);
      }

      this.offScreenCanvas.setMatrix(null);

      if (this.offScreenBuffer != null) {
         this.offScreenBuffer.recycle();
         this.offScreenBuffer = null;
      }
   }

   /**
    * Takes the full branch when the flag is set, no key is queued, or the canvas is hardware;
    * otherwise only queued keys are redrawn, each first cleared to transparent with the view
    * background redrawn clipped to its rectangle.
    */
   private synchronized void onDrawKeyboard(final Canvas canvas) {

      if (this.keyboard == null) {
         return;
      }

      // A hardware canvas is drawn without the off-screen buffer, so every pass on it repaints
      // everything.
      final boolean drawAll = canvasIsHarewareAccelerated(canvas);

      final Drawable background = this.getBackground();

      if ((this.needInvalidateAllKeys || this.invalidatedKeys.isEmpty()) || drawAll) {
         // On the buffer, old pixels are cleared to transparent before the background is drawn.
         if (!drawAll && background != null) {
            canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
            background.draw(canvas);
         }
         this.onDrawLogo(canvas);
         if (keyboard.doneKeyDisplay) {
            this.onDrawHideView(canvas);
         }
         // 键盘的背景
         if (keyboard.isCompleteKeyboard2()) {
            this.onDrawTopLine(canvas);
            // Fills from 0.1587 of the occupied height to the bottom; the logo and hide-view text
            // are centred in the band above. E.g. occupiedHeight 630 leaves a band of about 100px.
            canvas.drawRect(0, keyboard.occupiedHeight * 0.1587f, keyboard.occupiedWidth, keyboard.occupiedHeight,
                  paintBackgroundDown);
         }
         // Keys are drawn in getSortedKeys order, so a later key paints over an earlier one where
         // they overlap.
         for (final Key key : this.keyboard.getSortedKeys()) {
            this.onDrawKey(canvas, key, this.paint);
         }
      } else {
         for (final Key key : this.invalidatedKeys) {
            // Queued keys that the current model does not contain are skipped.
            if (!this.keyboard.hasKey(key)) {
               continue;
            }

            if (background != null) {
               final int left = (int) (key.getX() + this.getPaddingLeft());
               final int top = (int) (key.getY() + this.getPaddingTop());

               this.clipRect.set(left, top, (int) (left + key.getWidth()), (int) (top + key.getHeight()));

               canvas.save();
               canvas.clipRect(this.clipRect);
               canvas.drawColor(Color.BLACK, PorterDuff.Mode.CLEAR);
               background.draw(canvas);
               canvas.restore();
            }

            this.onDrawKey(canvas, key, this.paint);
         }
      }
      // Cleared after every pass so each request is drawn once.
      this.invalidatedKeys.clear();
      this.needInvalidateAllKeys = false;
      this.needInvalidateLogo = false;

   }

   /**
    * Placed at half the stroke width so the full 1dp line is visible at the top edge.
    */
   private void onDrawTopLine(final Canvas canvas) {
      canvas.drawLine(0, paintTopLine.getStrokeWidth() / 2, keyboard.occupiedWidth, paintTopLine.getStrokeWidth() / 2, paintTopLine);
   }

   /**
    * Image logos are decoded from the icon string at the logo's size and drawn at its position.
    * Complete-keyboard2 text is centred on x = left, with the baseline at band/2 - (descent +
    * ascent)/2; e.g. band 100, ascent -30, descent 8 gives 50 - 4 + 15 = 61. Other layouts centre
    * 16sp text across the logo with the baseline one text size below its top.
    */
   private void onDrawLogo(final Canvas canvas) {
	   int drawableWidth = (int) keyboard.getLogo().getWidth();
       int drawableHeight = (int) keyboard.getLogo().getHeight();
       final int left = (int) keyboard.getLogo().getX();
       final int top = (int) keyboard.getLogo().getY();

	   if (keyboard.getLogo().getType() == TopView.Type.IMAGE) {
	       Drawable drawable = DrawableUtils.getDrawablefromBase64Data(keyboard.getLogo().getIcon(), drawableWidth,
	               drawableHeight);
	       drawIcon(canvas, drawable, left, top, drawableWidth, drawableHeight);
	   } else {
	       if (keyboard.isCompleteKeyboard2()) {
	           paint.setTextAlign(Paint.Align.CENTER);
	           paint.setColor(KeyboardParameters.KEY_LOGO2_TEXT_COLOR);
	           paint.setTextSize(DisplayUtils.spToPx(getContext(), KeyboardParameters.KEY_TEXT_LOGO2_SIZE));
	           canvas.drawText(keyboard.getLogo().getIcon(),
	                   left,
	                   (keyboard.occupiedHeight * 0.1587f) / 2 - paint.descent() / 2
	                           - paint.ascent() / 2, paint);
	       } else {
	           paint.setTextAlign(Paint.Align.CENTER);
	           paint.setColor(KeyboardParameters.KEY_LOGO_TEXT_COLOR);
	           paint.setTextSize(DisplayUtils.spToPx(getContext(), 16));
	           canvas.drawText(keyboard.getLogo().getIcon(), left + keyboard.getLogo().getWidth() / 2, top
	                   + paint.getTextSize(), paint);
	       }
	   }

   }

   /**
    * Follows the same layout as onDrawLogo but with the enter-key colors, and 18sp text outside
    * complete-keyboard2 layouts.
    */
   private void onDrawHideView(final Canvas canvas) {
       int drawableWidth = (int) keyboard.getHideKeyboardView().getWidth();
       int drawableHeight = (int) keyboard.getHideKeyboardView().getHeight();
       final int left = (int) keyboard.getHideKeyboardView().getX();
       final int top = (int) keyboard.getHideKeyboardView().getY();

       if (keyboard.getHideKeyboardView().getType() == TopView.Type.IMAGE) {
           Drawable drawable = DrawableUtils.getDrawablefromBase64Data(keyboard.getHideKeyboardView().getIcon(),
                   drawableWidth, drawableHeight);
           drawIcon(canvas, drawable, left, top, drawableWidth, drawableHeight);
       } else {
           if (keyboard.isCompleteKeyboard2()) {
               paint.setTextAlign(Paint.Align.CENTER);
               paint.setColor(KeyboardParameters.KEY_ENTER2_TEXT_COLOR);
               paint.setTextSize(DisplayUtils.spToPx(getContext(), KeyboardParameters.KEY_TEXT_ENTER2_SIZE));
               canvas.drawText(keyboard.getHideKeyboardView().getIcon(),
                       left,
                       (keyboard.occupiedHeight * 0.1587f) / 2 - paint.descent() / 2
                               - paint.ascent() / 2, paint);
           } else {
               paint.setTextAlign(Paint.Align.CENTER);
               paint.setColor(KeyboardParameters.KEY_ENTER_TEXT_COLOR);
               paint.setTextSize(DisplayUtils.spToPx(getContext(), 18));
               canvas.drawText(keyboard.getHideKeyboardView().getIcon(), left + keyboard.getHideKeyboardView()
                       .getWidth() / 2, top + paint.getTextSize(), paint);
           }
       }

   }

   /**
    * Translates to the key's padded origin so the helpers draw in key-local coordinates, then
    * translates back. Key backgrounds are drawn only above API 8, and space keys also get an
    * outline.
    */
   private void onDrawKey(final Canvas canvas, final Key key, Paint paint) {
      final int x = (int) (key.getX() + this.getPaddingLeft());
      final int y = (int) (key.getY() + this.getPaddingTop());

      canvas.translate(x, y);
      if (Build.VERSION.SDK_INT > 8) {
         final Drawable background = key.selectBackgroundDrawable(this.keyboard.keyWithAnimation);
         if (background != null) {
            this.onDrawKeyBackground(canvas, key, background);
         }
      }
      this.onDrawKeyTopVisual(canvas, key, paint);
      if (key.getCode() == Constants.CODE_SPACE) {
         this.onDrawKeyBounds(canvas, key);
      }
      canvas.translate(-x, -y);
   }

   /**
    * An intrinsic size of -1 means the drawable has none, so it is stretched to fill the key.
    * Otherwise it is scaled uniformly; e.g. a 120x90 key with a 60x60 drawable gives ratio min(2,
    * 1.5) = 1.5, size 90x90 and offset (15, 0).
    */
   private void onDrawKeyBackground(final Canvas canvas, final Key key, final Drawable background) {
      int drawableX = 0;

      int drawableY = 0;

      int drawableWidth = (int) key.getWidth();

      int drawableHeight = (int) key.getHeight();

      final int intrinsicWidth = background.getIntrinsicWidth();

      final int intrinsicHeight = background.getIntrinsicHeight();

      if (intrinsicWidth != -1 && intrinsicHeight != -1) {

         // scale the drawable to fit inside the key, keeping its aspect ratio, and center it
         final float ratio = Math.min(drawableWidth / (float) intrinsicWidth, drawableHeight / (float) intrinsicHeight);

         final int scaledWidth = (int) (intrinsicWidth * ratio);

         final int scaledHeight = (int) (ratio * intrinsicHeight);

         drawableX = (drawableWidth - scaledWidth) / 2;

         drawableY = (drawableHeight - scaledHeight) / 2;

         drawableWidth = scaledWidth;

         drawableHeight = scaledHeight;
      }

      final Rect backgroundRect = background.getBounds();

      // Bounds persist on the drawable, so they are reset only when the size differs.
      if (backgroundRect.right != drawableWidth || backgroundRect.bottom != drawableHeight) {

         background.setBounds(0, 0, drawableWidth, drawableHeight);
      }

      canvas.translate(drawableX, drawableY);
      background.draw(canvas);
      canvas.translate(-drawableX, -drawableY);

   }

   /**
    * The outline is inset a tenth of the width and a sixth of the height with 16px corners; e.g. a
    * 300x120 key gives (30,20)-(270,100).
    */
   private void onDrawKeyBounds(final Canvas canvas, final Key key) {
      canvas.drawRoundRect(new RectF(key.getWidth() / 10, key.getHeight() / 6, key.getWidth() * 9 / 10, key.getHeight() * 5 / 6), 16f, 16f,
            paintBounds);
   }

   /**
    * Draws the label and then the icon, both centred in key-local coordinates.
    */
   private void onDrawKeyTopVisual(final Canvas canvas, final Key key, Paint paint) {

      final float width = key.getWidth();

      final float height = key.getHeight();

      final String iconString = key.selectIcon(this.keyboard.keyWithAnimation, this.upperCase);

      final float centerX = width * 0.5f;

      final float centerY = height * 0.5f;

      final String keylabel;

      final String label = key.getLabel();

      // Labels follow upperCase except on the back, alpha/symbol switch and 123 keys, which keep
      // their text as given.
      if (label == null) {

         keylabel = null;

      } else if ((key.getCode() != Constants.CODE_BACK) && (key.getCode() != Constants.CODE_BACK2) && (key.getCode() != Constants.CODE_SWITCH_ALPHA_SYMBOL2) && key.getCode() != Constants.CODE_SWITCH_ALPHA_SYMBOL
            && key.getCode() != Constants.CODE_123 && key.getCode() != Constants.CODE_1232) {
         if (this.upperCase) {
            keylabel = label.toUpperCase();
         } else {
            keylabel = label.toLowerCase();
         }
      } else {
         keylabel = label;
      }

      if (keylabel != null) {
         // These three keys use a fixed color and the key's own sp text size, centred both ways.
         if (key.getCode() == Constants.CODE_SWITCH_ALPHA_SYMBOL2 || key.getCode() == Constants.CODE_BACK2 || key.getCode() == Constants.CODE_1232) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(KeyboardParameters.KEY_ENTER2_TEXT_COLOR);
            paint.setTextSize(DisplayUtils.spToPx(getContext(), key.getKeyTextSize()));
            canvas.drawText(keylabel, centerX, centerY - paint.descent() / 2 - paint.ascent() / 2, paint);
         } else {
            paint.setTypeface(key.selectTypeface());

            paint.setTextSize(key.selectTextSize(this.getContext()));

            // Adding half the reference character height to the centre puts the baseline where
            // glyphs appear vertically centred.
            final float textBaseY = centerY + TypefaceUtils.getReferenceCharHeight(paint) / 2.0f;

            paint.setTextAlign(Paint.Align.CENTER);

            final float maxTextWidth = MAX_LABEL_RATIO * key.getWidth();

            final float textWidth = TypefaceUtils.getStringWidth(keylabel, paint);

            // Text only ever shrinks; e.g. key width 100 allows 90px, so a 120px label is scaled
            // by 0.75.
            final float ratio = Math.min(1.0f, maxTextWidth / textWidth);

            paint.setTextSize(paint.getTextSize() * ratio);

            // Complete-keyboard2 layouts take getKeyTextColor, other layouts selectTextColor; the
            // key's alpha is blended in afterwards.
            paint.setColor(keyboard.isCompleteKeyboard2() ? key.getKeyTextColor() : key.selectTextColor());

            paint.clearShadowLayer();

            blendAlpha(paint, key.getAlpha());

            canvas.drawText(keylabel, 0, keylabel.length(), centerX, textBaseY, paint);

            paint.clearShadowLayer();

            // Text scale is reset to 1 after the label is drawn.
            paint.setTextScaleX(1f);
         }

      }

      if (iconString != null) {
         // Icon size depends on the layout family and key code; e.g. the default case with key
         // height 100 gives (int)45 * 1.5 = 67 square.
         int drawableWidth = 0, drawableHeight = 0;
         if (keyboard.isCompleteKeyboard2()) { // 画出系统图片
            if (key.getCode() == Constants.CODE_CAPSLOCK2) { // 画大小写
               drawableHeight = (int) (height * CAPS_HEIGHT_SCALE2);
               drawableWidth = (int) (drawableHeight * CAPS_WIDTH_HEIGHT_RATIO2);
            } else if (key.getCode() == Constants.CODE_DELETE || key.getCode() == Constants.CODE_DIGITAL_DELETE) { // 画退格和换行
               drawableHeight = (int) (height * DELETE_HEIGHT_SCALE_COMPLETE2);
               drawableWidth = (int) (drawableHeight * DELETE_WIDTH_HEIGHT_RATIO_COMPLETE2);
            } else if (key.getCode() == Constants.CODE_SPACE2) { // 画空格
               // E.g. key height 100 in the letter layout gives height (int)9.07 = 9 and width
               // (int)(9 * 6.8581) = 61.
               drawableHeight = (int) (height * (keyboard.getFinalKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER ? SPACE_HEIGHT_SCALE_SMALL2
                     : SPACE_HEIGHT_SCALE_BIG2));
               drawableWidth = (int) (drawableHeight * (keyboard.getFinalKeyboardType() == FinalKeyboardType.COMPLETE_KEYBOARD2_LETTER ? SPACE_WIDTH_HEIGHT_RATIO_SMALL2
                     : SPACE_WIDTH_HEIGHT_RATIO_BIG2));
            } else {
               drawableWidth = (int) ((int) (height * HEIGHTSCALE) * 1.5f);
               drawableHeight = drawableWidth;
            }
         } else {
            if (key.getCode() == Constants.CODE_SPACE) { // 画空格
               // E.g. key height 100 gives a 360x60 icon.
               drawableHeight = (int) (height * SPACEHEIGHTSCALE);
               drawableWidth = drawableHeight * 6;
            } else if (key.getCode() == Constants.CODE_DELETE) { // 画删除
               drawableHeight = (int) (height * HEIGHTSCALE);
               drawableWidth = (int) (drawableHeight * 1.7f);
            } else if (key.getCode() == Constants.CODE_DIGITAL_DELETE) { // 画收键盘
               drawableHeight = (int) (height * DIG_DELETE_HEIGHTSCALE);
               drawableWidth = (int) (drawableHeight * 1.7f);
            } else if (key.getCode() == Constants.CODE_PANDA) { // 画#
               drawableHeight = (int) (height * PANDAHEIGHTSCALE);
               drawableWidth = (int) (drawableHeight * 1f);
            } else if (key.getCode() == Constants.CODE_CAPSLOCK) {
               drawableWidth = (int) ((int) (height * HEIGHTSCALE) * 1.8f);
               drawableHeight = drawableWidth;
            } else {
               drawableWidth = (int) ((int) (height * HEIGHTSCALE) * 1.5f);
               drawableHeight = drawableWidth;
            }
         }

         // drawableWidth / 2 is integer division; e.g. centerX 50 and width 67 give left = 50 - 33
         // = 17.
         final Drawable drawable = DrawableUtils.getDrawablefromBase64Data(iconString, drawableWidth, drawableHeight);
         final int left = (int) (centerX - drawableWidth / 2);
         final int top = (int) (centerY - drawableHeight / 2);
         drawIcon(canvas, drawable, left, top, drawableWidth, drawableHeight);
      }
   }

   /**
    * Bounds are set at the origin and the canvas translated, so the drawable lands at (x, y) sized
    * w by h; the translation is undone afterwards.
    */
   private void drawIcon(Canvas canvas, Drawable drawable, int x, int y, int w, int h) {
      canvas.translate(x, y);
      drawable.setBounds(0, 0, w, h);
      drawable.draw(canvas);
      canvas.translate(-x, -y);
   }

}
