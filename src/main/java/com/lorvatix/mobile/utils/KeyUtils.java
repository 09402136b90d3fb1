/*
 * Maps a touch point on a soft keyboard to a flat key index for the current layout, with -1
 * meaning no key. getKeyIndex picks a per-layout method by keyboard type. Each method treats
 * everything below keys_area_height as a grid of equal-height rows (getRow) and equal-width keys
 * (getCol). A key's index is the key counts of the rows above it plus its column, and wide keys
 * are chosen by fixed x thresholds instead. Layout-1 methods return -1 for a touch above the grid,
 * while layout-2 methods send it to getTopKeyIndex (indices 0 and 1) and shift every grid index up
 * by 2; all methods are static and share no state.
 */
package com.lorvatix.mobile.utils;

import android.view.MotionEvent;

import com.lorvatix.mobile.sipkeyboard.FinalKeyboardType;

public class KeyUtils {

	/**
	 * Row key counts serve two roles: width divided by the first-row count gives the key width,
	 * and summed counts give the index where the next row starts.
	 */
	private static final int QWERT_KEYBOARD_FIRSTROWKEYNUMBER = 10;

	private static final int QWERT_KEYBOARD_SECONDROWKEYNUMBER = 9;

	private static final int QWERT_KEYBOARD_THIRDROWKEYNUMBER = 9;

	private static final int QWERT_KEYBOARD_FOURTHROWKEYNUMBER = 3;

	private static final int QWERT_KEYBOARD_ROWNUM = 4;

	private static final int NUMBER_KEYBOARD_ROWKEYNUM = 3;

	private static final int NUMBER_KEYBOARD_ROWNUM = 4;

	private static final int SYMBOL_KEYBOARD_FIRSTROWKEYNUMBER = 10;

	private static final int SYMBOL_KEYBOARD_SECONDROWKEYNUMBER = 10;

	private static final int SYMBOL_KEYBOARD_THIRDROWKEYNUMBER = 9;

	private static final int SYMBOL_KEYBOARD_FOURTHROWKEYNUMBER = 6;

	private static final int SYMBOL_KEYBOARD_ROWNUM = 4;

	private static final int QWERT_KEYBOARD2_FIRSTROWKEYNUMBER = 10;

	private static final int QWERT_KEYBOARD2_SECONDROWKEYNUMBER = 10;

	private static final int QWERT_KEYBOARD2_THIRDROWKEYNUMBER = 10;

	private static final int QWERT_KEYBOARD2_FOURTHROWKEYNUMBER = 9;

	/**
	 * The top bar of the layout-2 keyboards has two keys, so every grid index in those layouts
	 * starts after them.
	 */
	private static final int QWERT_KEYBOARD2_ZEROROWKEYNUMBER = 2;

	private static final int NUMBER_KEYBOARD2_ZEROROWKEYNUM = 2;

	private static final int NUMBER_KEYBOARD2_ROWKEYNUM = 3;

	private static final int SYMBOL_KEYBOARD2_FIRSTROWKEYNUMBER = 10;

	private static final int SYMBOL_KEYBOARD2_SECONDROWKEYNUMBER = 10;

	private static final int SYMBOL_KEYBOARD2_THIRDROWKEYNUMBER = 10;

	private static final int SYMBOL_KEYBOARD2_FOURTHROWKEYNUMBER = 4;

	private static final int SYMBOL_KEYBOARD2_ZEROROWKEYNUMBER = 2;

	/**
	 * width and height are the view size and keys_area_height is the y where the key grid begins.
	 * A type with no case here keeps -1.
	 */
	public static int getKeyIndex(MotionEvent event, FinalKeyboardType type, int width, int height, int keys_area_height) {
		int keyIndex = -1;
		switch (type) {
			case COMPLETE_KEYBOARD1_LETTER:
				keyIndex = getQwertKeyIndex(event, width, height, keys_area_height);
				break;

			case COMPLETE_KEYBOARD1_SYMBOL:
				keyIndex = getSymbolKeyIndex(event, width, height, keys_area_height);
				break;

			case COMPLETE_KEYBOARD2_LETTER:
				keyIndex = getQwertKeyIndex2(event, width, height, keys_area_height);
				break;

			case COMPLETE_KEYBOARD2_SYMBOL:
				keyIndex = getSymbolKeyIndex2(event, width, height, keys_area_height);
				break;

			case COMPLETE_KEYBOARD1_NUMBER:
			case NUMBER_KEYBOARD:
				keyIndex = getNumberKeyIndex(event, width, height, keys_area_height);
				break;

			case COMPLETE_KEYBOARD2_NUMBER:
				keyIndex = getNumberKeyIndex2(event, width, height, keys_area_height);
				break;
		}
		return keyIndex;
	}

	private static int getQwertKeyIndex(MotionEvent event, int width, int height, int keys_area_height) {
		if (event.getY() < keys_area_height)
			return -1;
		// Integer division leaves any remainder pixels at the right edge. With width 1085 the key
		// width is 108, so x=1084 gives column 10, which the clamp below folds into the last key.
		int key_width = width / QWERT_KEYBOARD_FIRSTROWKEYNUMBER;
		int index = -1;
		switch (getRow(QWERT_KEYBOARD_ROWNUM, height, event, keys_area_height)) {
			case 0:
				int col = getCol(key_width, 0, width, event);
				// The clamp bound 9 equals the last column of this 10-key row, so row 0 yields
				// indices 0 to 9, or -1 when x lies outside the view.
				index = col <= QWERT_KEYBOARD_THIRDROWKEYNUMBER ? getCol(key_width, 0, width, event) : QWERT_KEYBOARD_THIRDROWKEYNUMBER;
				break;

			case 1:
				// Row is inset by half a key on each side
				if (event.getX() >= 0.05 * width && event.getX() <= 0.95 * width) {
					// Worked example with width 1080: the inset is 54, and x=600 gives
					// (600-54)/108 = 5, so index 15. The clamp keeps this 9-key row within 10 to
					// 18.
					col = getCol(key_width, key_width / 2, width, event);
					col = col <= (QWERT_KEYBOARD_SECONDROWKEYNUMBER - 1) ? col : (QWERT_KEYBOARD_SECONDROWKEYNUMBER - 1);
					index = QWERT_KEYBOARD_FIRSTROWKEYNUMBER + col;
				}
				break;

			case 2:
				// Wide keys on both ends of the row, letters in between
				if (event.getX() >= 0.15 * width && event.getX() <= 0.85 * width) {
					// The letters here start 1.5 key widths in and take indices 20 to 26, where
					// the +1 below skips the wide key 19. For example x=500 at width 1080 gives
					// (500-162)/108 = 3, so index 23.
					col = getCol(key_width, key_width * 3 / 2, width, event);
					col = col <= (QWERT_KEYBOARD_THIRDROWKEYNUMBER - 3) ? col : (QWERT_KEYBOARD_THIRDROWKEYNUMBER - 3);
					index = QWERT_KEYBOARD_FIRSTROWKEYNUMBER + QWERT_KEYBOARD_SECONDROWKEYNUMBER + col + 1;
				} else if (event.getX() < 0.15 * width) {
					index = 19;
				} else {
					index = 27;
				}
				break;

			case 3:
				// Key 29 is the default and spans the middle. At width 1080, x<270 gives 28 and
				// x>810 gives 30.
				index = 29;
				if (event.getX() < key_width * 5 / 2) {
					index = 28;
				} else if (event.getX() > width - key_width * 5 / 2) {
					index = 30;
				}
				break;
		}
		return index;
	}

	private static int getQwertKeyIndex2(MotionEvent event, int width, int height, int keys_area_height) {
		// The top bar includes both of its bounds. A touch with negative y skips it and goes
		// through the row lookup.
		if (event.getY() <= keys_area_height && event.getY() >= 0) {
			return getTopKeyIndex(event, width, height, keys_area_height);
		}
		int keyWidth = width / QWERT_KEYBOARD_FIRSTROWKEYNUMBER;
		int index = -1;
		switch (getRow(QWERT_KEYBOARD_ROWNUM, height, event, keys_area_height)) {
			case 0:
				int col = getCol(keyWidth, 0, width, event);
				col = col <= (QWERT_KEYBOARD2_FIRSTROWKEYNUMBER - 1) ? getCol(keyWidth, 0, width, event) : (QWERT_KEYBOARD2_FIRSTROWKEYNUMBER - 1);
				// With the offset of 2, row 0 covers indices 2 to 11, row 1 covers 12 to 21 and
				// row 2 covers 22 to 31.
				index = QWERT_KEYBOARD2_ZEROROWKEYNUMBER + col;
				break;

			case 1:
				col = getCol(keyWidth, 0, width, event);
				col = col <= (QWERT_KEYBOARD2_SECONDROWKEYNUMBER - 1) ? getCol(keyWidth, 0, width, event) : (QWERT_KEYBOARD2_SECONDROWKEYNUMBER - 1);
				index = QWERT_KEYBOARD2_ZEROROWKEYNUMBER + QWERT_KEYBOARD2_FIRSTROWKEYNUMBER + col;
				break;

			case 2:
				col = getCol(keyWidth, 0, width, event);
				col = col <= (QWERT_KEYBOARD2_THIRDROWKEYNUMBER - 1) ? getCol(keyWidth, 0, width, event) : (QWERT_KEYBOARD2_THIRDROWKEYNUMBER - 1);
				index = QWERT_KEYBOARD2_ZEROROWKEYNUMBER + QWERT_KEYBOARD2_FIRSTROWKEYNUMBER + QWERT_KEYBOARD2_SECONDROWKEYNUMBER + col;
				break;

			case 3:
				// Wide keys of one and a half key widths on both ends
				if (event.getX() < keyWidth * 3 / 2) {
					index = 32;
				} else if (event.getX() < width - keyWidth * 3 / 2) {
					col = getCol(keyWidth, keyWidth * 3 / 2, width, event);
					index = QWERT_KEYBOARD2_FIRSTROWKEYNUMBER + QWERT_KEYBOARD2_SECONDROWKEYNUMBER + QWERT_KEYBOARD2_THIRDROWKEYNUMBER + QWERT_KEYBOARD2_ZEROROWKEYNUMBER + col + 1;
				} else {
					index = 40;
				}
				break;
		}
		return index;
	}

	private static int getNumberKeyIndex(MotionEvent event, int width,
										 int height, int keys_area_height) {
		if (event.getY() < keys_area_height) {
			return -1;
		} else {
			int colnum = NUMBER_KEYBOARD_ROWKEYNUM;
			int keyWidth = width / colnum;
			int rowIndex = getRow(NUMBER_KEYBOARD_ROWNUM, height, event,
					keys_area_height);
			// The Math.min calls fold touches below the last row into row 3 and right-edge
			// remainder pixels into column 2. With width 1080, height 800 and keys_area_height 0,
			// the touch (700, 500) lands in row 2, column 1, giving index 7.
			return Math.min(rowIndex, NUMBER_KEYBOARD_ROWNUM - 1) * NUMBER_KEYBOARD_ROWKEYNUM
					+ Math.min((int) (event.getX() / keyWidth), colnum - 1);
		}
	}

	private static int getNumberKeyIndex2(MotionEvent event, int width, int height, int keys_area_height) {
		if (event.getY() <= keys_area_height && event.getY() >= 0) {
			return getTopKeyIndex(event, width, height, keys_area_height);
		} else {
			int keyWidth = width / NUMBER_KEYBOARD2_ROWKEYNUM;
			int rowIndex = getRow(NUMBER_KEYBOARD_ROWNUM, height, event, keys_area_height);
			// This follows the same grid as getNumberKeyIndex shifted by the two top-bar keys, so
			// it yields indices 2 to 13.
			return Math.min(rowIndex, NUMBER_KEYBOARD_ROWNUM - 1) * NUMBER_KEYBOARD2_ROWKEYNUM + NUMBER_KEYBOARD2_ZEROROWKEYNUM + Math.min((int) (event.getX() / keyWidth), NUMBER_KEYBOARD2_ROWKEYNUM - 1);
		}
	}

	private static int getSymbolKeyIndex(MotionEvent event, int width, int height, int keys_area_height) {
		if (event.getY() < keys_area_height)
			return -1;
		int key_width = width / SYMBOL_KEYBOARD_FIRSTROWKEYNUMBER;
		int index = -1;

		switch (getRow(SYMBOL_KEYBOARD_ROWNUM, height, event, keys_area_height)) {
			case 0:
				int col = getCol(key_width, 0, width, event);
				index = col <= SYMBOL_KEYBOARD_FIRSTROWKEYNUMBER - 1 ? getCol(key_width, 0, width, event) : SYMBOL_KEYBOARD_FIRSTROWKEYNUMBER - 1;
				break;

			case 1:
				col = getCol(key_width, 0, width, event);
				col = col <= (SYMBOL_KEYBOARD_SECONDROWKEYNUMBER - 1) ? getCol(key_width, 0, width, event) : (SYMBOL_KEYBOARD_SECONDROWKEYNUMBER - 1);
				// The offset uses the second-row count, which equals the first-row count of 10, so
				// row 1 yields 10 to 19.
				index = SYMBOL_KEYBOARD_SECONDROWKEYNUMBER + col;
				break;

			case 2:
				// The last fifth of the row is a single wide key
				if (event.getX() > width * 0.8) {
					index = 28;
				} else {
					col = getCol(key_width, 0, width, event);
					// The second getCol bounds x to 8 key widths, which is the start of wide key
					// 28. Columns are clamped to 7, so this part of the row gives 20 to 27.
					col = col <= SYMBOL_KEYBOARD_THIRDROWKEYNUMBER - 2 ? getCol(key_width, 0, key_width * (SYMBOL_KEYBOARD_THIRDROWKEYNUMBER - 1), event) : (SYMBOL_KEYBOARD_THIRDROWKEYNUMBER - 2);
					index = SYMBOL_KEYBOARD_FIRSTROWKEYNUMBER + SYMBOL_KEYBOARD_SECONDROWKEYNUMBER + col;
				}
				break;

			case 3:
				// Up to 6.5 key widths the touch falls to column keys 29 to 32; columns past 3 are
				// clamped to 3, so key 32 reaches from 3 to 6.5 key widths.
				int key_13t = key_width * 13 / 2;
				// At width 1080 the two thresholds are 702 and 864. A touch in (702, 864] gives
				// 33, and one past 864 gives 34.
				int key_16t = key_width * 16 / 2;
				if (event.getX() > key_13t && event.getX() <= key_16t) {
					index = 33;
				} else if (event.getX() > key_16t) {
					index = 34;
				} else {
					col = getCol(key_width, 0, width, event);
					col = col <= (SYMBOL_KEYBOARD_FOURTHROWKEYNUMBER - 3) ? col : (SYMBOL_KEYBOARD_FOURTHROWKEYNUMBER - 3);
					index = SYMBOL_KEYBOARD_FIRSTROWKEYNUMBER + SYMBOL_KEYBOARD_SECONDROWKEYNUMBER + SYMBOL_KEYBOARD_THIRDROWKEYNUMBER + col;
				}
				break;
		}
		return index;
	}

	private static int getSymbolKeyIndex2(MotionEvent event, int width, int height, int keys_area_height) {
		if (event.getY() <= keys_area_height && event.getY() >= 0) {
			return getTopKeyIndex(event, width, height, keys_area_height);
		}

		int index = -1;
		int keyWidth = width / QWERT_KEYBOARD_FIRSTROWKEYNUMBER;

		int row = getRow(QWERT_KEYBOARD_ROWNUM, height, event, keys_area_height);
		switch (row) {
			case 0:
				int col = getCol(keyWidth, 0, width, event);
				// Rows 0 to 2 each hold 10 keys after the two top-bar keys, so they yield indices
				// 2 to 11, 12 to 21 and 22 to 31.
				col = col <= (SYMBOL_KEYBOARD2_FIRSTROWKEYNUMBER - 1) ? getCol(keyWidth, 0, width, event) : (SYMBOL_KEYBOARD2_FIRSTROWKEYNUMBER - 1);
				index = SYMBOL_KEYBOARD2_ZEROROWKEYNUMBER + col;
				break;

			case 1:
				col = getCol(keyWidth, 0, width, event);
				col = col <= (SYMBOL_KEYBOARD2_SECONDROWKEYNUMBER - 1) ? getCol(keyWidth, 0, width, event) : (SYMBOL_KEYBOARD2_SECONDROWKEYNUMBER - 1);
				index = SYMBOL_KEYBOARD2_ZEROROWKEYNUMBER + col + SYMBOL_KEYBOARD2_FIRSTROWKEYNUMBER;
				break;

			case 2:
				col = getCol(keyWidth, 0, width, event);
				col = col <= SYMBOL_KEYBOARD2_THIRDROWKEYNUMBER - 1 ? getCol(keyWidth, 0, width, event) : (SYMBOL_KEYBOARD2_THIRDROWKEYNUMBER - 1);
				index = SYMBOL_KEYBOARD2_ZEROROWKEYNUMBER + col + SYMBOL_KEYBOARD2_FIRSTROWKEYNUMBER + SYMBOL_KEYBOARD2_SECONDROWKEYNUMBER;
				break;

			case 3:
				// The first two key widths hold keys 32 and 33. At width 1080, x from 216 up to
				// about 910 gives 34, and anything beyond gives 35.
				if (event.getX() < 2 * keyWidth) {
					col = getCol(keyWidth, 0, width, event);
					index = SYMBOL_KEYBOARD2_ZEROROWKEYNUMBER + col + SYMBOL_KEYBOARD2_FIRSTROWKEYNUMBER + SYMBOL_KEYBOARD2_SECONDROWKEYNUMBER + SYMBOL_KEYBOARD2_THIRDROWKEYNUMBER;
				} else if (event.getX() < 8.43f * keyWidth) {
					index = 34;
				} else {
					index = 35;
				}
				break;
		}
		return index;
	}

	private static int getRow(int totalRowNum, int height, MotionEvent event,
							  int keys_area_height) {
		// Row height is an integer share of the grid height. With height 900 and keys_area_height
		// 100 it is 200, so y=550 gives row 2. A touch below the view gives a row of 4 or more,
		// which the qwerty and symbol switches do not match, so they return -1.
		int keyHeight = (height - keys_area_height) / totalRowNum;
		return (int) ((event.getY() - keys_area_height) / keyHeight);
	}

	private static int getCol(int key_width, int col_start, int width, MotionEvent event) {
		int ev_x = (int) event.getX();
		// The bounds check uses the truncated x and applies the col_start inset on both sides. The
		// result can still exceed the last column when width is not a multiple of key_width, which
		// is why callers clamp it.
		if (ev_x < col_start || ev_x > (width - col_start)) {
			return -1;
		}
		return (int) ((event.getX() - col_start) / key_width);
	}

	// Only the two leftmost keys of the top bar are mapped; anything else yields -1
	private static int getTopKeyIndex(MotionEvent event, int width, int height, int keys_area_height) {
		// At width 1080 the key width is 149. So x=200 gives 1, and any x of 298 or more gives -1.
		int keyWidth = (int) (width * 0.1387f);
		int index = (int) (event.getX() / keyWidth);
		return index < 2 ? index : -1;
	}
}
