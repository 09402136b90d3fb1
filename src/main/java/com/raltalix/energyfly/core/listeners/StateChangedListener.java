package com.raltalix.energyfly.core.listeners;

/**
 * Told by AppBase when the app or the login reaches the state it waits for (an AppState or a
 * LoginState).
 */
public abstract class StateChangedListener {
    public Object state;

    public abstract void onChanged();
}
