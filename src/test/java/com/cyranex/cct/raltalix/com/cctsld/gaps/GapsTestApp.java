package com.cyranex.cct.raltalix.com.cctsld.gaps;

import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.raltalix.energyfly.core.CoreTestApp;

import raltalix.db.TableSetHelperManager;

/**
 * Test-only Application until App compiles: the core test app plus what App sets up for these
 * classes (the HistoryPoint table, the carpool preferences).
 */
public class GapsTestApp extends CoreTestApp {
    @Override
    public void initialize() {
        super.initialize();
        TableSetHelperManager.registerTableSetHelper("HistoryPoint", "com.cyranex.cct.raltalix.com.cctsld.regularBus.db.HistoryPointTableSetHelper");
        CarpoolPreferences.initShare(this);
    }
}
