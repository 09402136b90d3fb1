/*
 * Checks TccActivityManager, the singleton stack that the app's screens join when set up and leave
 * when destroyed. getLastActivity gives the most recently set-up screen still on the stack.
 * finishAllActivity finishes every screen on the stack and empties it. Each test begins and ends
 * with finishAllActivity, because the singleton lives on across tests and may still hold screens
 * from earlier ones.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusExplainActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.activity.ChooseBankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The stack of open screens, as the app's screens (TccBaseActivity) keep it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class TccActivityManagerTest {

    @Test
    public void screensStackUpAndFinishAllClosesEveryOpenOne() {
        TccActivityManager manager = TccActivityManager.getInstance();
        manager.finishAllActivity();
        ChooseBankActivity bank = Robolectric.buildActivity(ChooseBankActivity.class).setup().get();
        ActivityController<CharteredBusExplainActivity> explain =
                Robolectric.buildActivity(CharteredBusExplainActivity.class).setup();
        // The explain screen was set up last, so it is on top.
        assertSame(explain.get(), manager.getLastActivity());

        manager.finishAllActivity();

        assertTrue(bank.isFinishing());
        assertTrue(explain.get().isFinishing());
        // Once the stack is empty, getLastActivity returns null rather than throwing.
        assertNull(manager.getLastActivity());
    }

    @Test
    public void aClosedScreenLeavesTheStackAndTheOneBelowIsInFront() {
        TccActivityManager manager = TccActivityManager.getInstance();
        manager.finishAllActivity();
        ChooseBankActivity bank = Robolectric.buildActivity(ChooseBankActivity.class).setup().get();
        ActivityController<CharteredBusExplainActivity> explain =
                Robolectric.buildActivity(CharteredBusExplainActivity.class).setup();

        // Destroying the top screen removes it from the stack. The bank screen, set up earlier,
        // becomes the last one and is not finished as a side effect.
        explain.pause().stop().destroy();

        assertSame(bank, manager.getLastActivity());
        assertFalse(bank.isFinishing());
        // Clears the stack so the next test starts from empty.
        manager.finishAllActivity();
    }
}
