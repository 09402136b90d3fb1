package com.cyranex.cct.raltalix.com.cctsld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Screen helpers for the tests that follow a job from screen to screen, as a user would. */
public abstract class JobScreens extends AppTest {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Opens a screen as the host does, with that intent; it is closed after the test (its timers stop). */
    protected <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
    }

    /** Opens the screen that the given one started last, with the intent it used. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) fail("no screen started, looking for " + type.getSimpleName());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands a screen's result back to the one that asked for it. */
    protected static void returnResult(Activity from, Activity to) {
        Intent asked = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(asked, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle(0);
    }

    /** Runs the main looper, letting this much time pass first (delayed posts, countdowns). */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Every visible text under the view, joined by "|". */
    protected static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /** The row of a list (an app adapter's own view) that shows the text, or null. */
    protected static View shown(ListView list, String shown) {
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (texts(row).contains(shown)) return row;
        }
        return null;
    }

    protected static View row(ListView list, String shown) {
        View row = shown(list, shown);
        if (row == null) fail("no row shows " + shown);
        return row;
    }

    /** Answers the dialog on top: the green button (确定) or the other one (取消). */
    protected static void answerDialog(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(yes ? R.id.dialog_school_bus_tv_look : R.id.dialog_school_bus_tv_cancel));
    }

    protected static String dialogText() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
