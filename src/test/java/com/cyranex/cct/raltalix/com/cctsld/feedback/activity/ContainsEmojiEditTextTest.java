/*
 * Checks under Robolectric that ContainsEmojiEditText removes emoji from text set on it and keeps
 * the other characters.
 */
package com.cyranex.cct.raltalix.com.cctsld.feedback.activity;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ContainsEmojiEditTextTest {

    @Test
    public void emojiAreDroppedFromTypedText() {
        EditText field = new ContainsEmojiEditText(RuntimeEnvironment.getApplication());
        // The escape pair is one emoji written as a UTF-16 surrogate pair, and only it should be
        // removed.
        field.setText("张三\uD83D\uDE00abc");
        assertEquals("张三abc", field.getText().toString());
    }
}
