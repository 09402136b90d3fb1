/*
 * Process-wide registry that holds event listeners and relays regular-bus driver cancellations to
 * them. getInstance creates the single instance lazily, setInternalListener fills the list, and
 * regularBusDriverCancelOrder walks that list.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.Internal;

import java.util.ArrayList;
import java.util.List;

public class InternalManger {
    private static InternalManger instance;

    private List<AbIRegularBusInternal> abIInternals;

    private InternalManger() {
    }

    public static InternalManger getInstance() {
        if (instance == null) {
            synchronized (InternalManger.class) {
                if (instance == null) {
                    instance = new InternalManger();
                }
            }
        }
        return instance;
    }

    public void setInternalListener(AbIRegularBusInternal abIInternal) {
        if (abIInternals == null) {
            abIInternals = new ArrayList<>();
        }
        // Equal entries are removed first, and i steps back after each removal so the next item is
        // not skipped. The listener therefore appears once and moves to the end of the list.
        for (int i = 0; i < abIInternals.size(); i++) {
            if (abIInternals.get(i).equals(abIInternal)) {
                abIInternals.remove(i);
                i--;
            }
        }
        abIInternals.add(abIInternal);
    }
    public void regularBusDriverCancelOrder() {
        // No listener registered yet
        if (abIInternals == null) {
            return;
        }
        // Listeners are called in registration order.
        for (AbIRegularBusInternal abIInternal: abIInternals
                ) {
            abIInternal.onRegularBusDriverOrderCancel();
        }
    }
    
    

}
