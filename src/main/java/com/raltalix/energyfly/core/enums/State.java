package com.raltalix.energyfly.core.enums;

/**
 * The app's lifecycle state and the user's login state.
 */
public class State {
    public enum AppState {
        APP_STATE_NONE, APP_STATE_ACTIVE, APP_STATE_BACKGROUND
    }

    public enum LoginState {
        LOGIN_STATE_NONE, LOGIN_STATE_TOURIST, LOGIN_STATE_LOGINED, LOGIN_STATE_LOGOUT
    }
}
