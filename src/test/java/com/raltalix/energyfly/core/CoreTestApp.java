/*
 * Serves as the Robolectric application for the core tests. It gives AppBase a preference and
 * database name, a database version and one module, and in initialize it sets the product
 * environment and registers the push message table helper. RecordingModule keeps the AppBase it
 * saw on init and the last input its findRecommendInfo received, and returns a fixed string for
 * the tests to compare.
 */
package com.raltalix.energyfly.core;

import com.raltalix.energyfly.core.Base.AppBase;
import com.raltalix.energyfly.core.Base.ModuleBase;
import com.raltalix.energyfly.core.enums.Environment;

import raltalix.beans.inputbeans.poseidon.userqrcode.FindRecommendInfoInput;
import raltalix.db.TableSetHelperManager;

/**
 * Test-only Application for the core framework alone: does what App does for the core (environment, push
 * message table) and registers one recording module.
 */
public class CoreTestApp extends AppBase {
    @Override
    public String getSharePrefName() {
        return "cctsld";
    }

    @Override
    public String getDBName() {
        return "cctsld";
    }

    @Override
    public int getDBVersion() {
        return 1;
    }

    @Override
    public void registerModules(ModuleManager moduleManager) {
        // The module class is given by its binary name, with $ before the nested class's name.
        moduleManager.registerModule("recording", "com.raltalix.energyfly.core.CoreTestApp$RecordingModule");
    }

    @Override
    public void initialize() {
        environment = Environment.PRODUCT;
        TableSetHelperManager.registerTableSetHelper("pushMessageModel", "com.raltalix.energyfly.core.db.pushmessage.PushMessageModelTableSetHelper");
    }

    public static class RecordingModule extends ModuleBase {
        public AppBase initApp;
        public FindRecommendInfoInput received;

        @Override
        public void init() {
            // The AppBaseTest check on initApp shows that appBase is already set by the time init
            // runs.
            initApp = appBase;
        }

        public String findRecommendInfo(FindRecommendInfoInput input) {
            received = input;
            return "found";
        }
    }
}
