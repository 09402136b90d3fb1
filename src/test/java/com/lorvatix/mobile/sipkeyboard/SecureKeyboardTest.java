package com.lorvatix.mobile.sipkeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.lorvatix.mobile.utils.KeyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The keyboard put on a screen as the README shows it: a KeyboardView draws the number keyboard
 * that KeyboardKeysFactory builds from a layout, and KeyUtils finds the key under a touch, which is
 * then drawn pressed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecureKeyboardTest {

    @Test
    public void viewDrawsTheKeysAndATouchPressesTheKeyUnderIt() {
        int width = 600, height = 500, top = 100;
        KeyboardLayout layout = new KeyboardLayout(width, height, top);
        KeyboardModel model = new KeyboardModel(layout, new KeyboardKeysFactory(layout),
                new TopView(TopView.Type.TEXT, "\u5b89\u5168\u952e\u76d8", 0, 0, width / 2, top),
                new TopView(TopView.Type.TEXT, Constants.printableCode(Constants.CODE_ENTER), width / 2, 0, width / 2, top));
        KeyboardView view = new KeyboardView(RuntimeEnvironment.getApplication());
        view.setKeyboard(model);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        assertEquals(width, view.getWidth());
        assertEquals(height, view.getHeight());

        // the key "5" spans x 200-400, y 200-300; the top bar's height takes no key
        int index = KeyUtils.getKeyIndex(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 250, 0),
                model.getFinalKeyboardType(), width, height, top);
        Key five = model.getSortedKeys().get(index);
        assertEquals('5', five.getCode());
        assertEquals(-1, KeyUtils.getKeyIndex(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 50, 0),
                model.getFinalKeyboardType(), width, height, top));

        Bitmap screen = draw(view);
        assertNear(KeyboardParameters.COLOR_NORMAL_BACKGROUND_TOP, screen.getPixel(300, 205));
        // the delete key (bottom right) shows its icon at its centre
        assertEquals(Color.parseColor("#C62828"), screen.getPixel(500, 450));

        five.onPressed();
        view.invalidateKey(five);
        assertNear(KeyboardParameters.COLOR_NUMBER_PRESSED_BACKGROUND_TOP, draw(view).getPixel(300, 205));
    }

    @Test
    public void aTouchInTheLastPixelsOfAWidthThatThreeDoesNotDivideFindsTheLastKey() {
        // 800 / 3 gives keys 266 wide, so x 799 lies past the third one
        assertEquals(11, KeyUtils.getKeyIndex(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 799, 450, 0),
                FinalKeyboardType.NUMBER_KEYBOARD, 800, 500, 100));
    }

    @Test
    public void aTouchOnTheSymbolKeyboardsBottomRowBetweenFourAndSixAndAHalfKeysFindsTheWideKey() {
        // keys 100 wide: x 500 lies on key 32, which reaches from 3 to 6.5 key widths
        assertEquals(32, KeyUtils.getKeyIndex(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 500, 450, 0),
                FinalKeyboardType.COMPLETE_KEYBOARD1_SYMBOL, 1000, 500, 100));
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Near the top of a key the shading has hardly begun. */
    private static void assertNear(int expected, int pixel) {
        assertTrue(Integer.toHexString(pixel), Math.abs(Color.red(expected) - Color.red(pixel)) < 6
                && Math.abs(Color.green(expected) - Color.green(pixel)) < 6 && Math.abs(Color.blue(expected) - Color.blue(pixel)) < 6);
    }
}
