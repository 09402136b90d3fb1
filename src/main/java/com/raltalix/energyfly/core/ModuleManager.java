package com.raltalix.energyfly.core;

import com.raltalix.energyfly.core.Base.ModuleBase;
import com.raltalix.energyfly.core.Template.IModule;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Makes each module from its class name and finds it again by the name it was registered under.
 * A module is started (init) when it is first found: AppBase registers the modules before
 * initialize() sets the environment their addresses depend on.
 */
public class ModuleManager {
    public static Map<String, IModule> modules = new HashMap<>();
    private final Set<IModule> started = new HashSet<>();

    public void registerModule(String name, String className) {
        try {
            modules.put(name, (ModuleBase) Class.forName(className).newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized IModule findModule(String name) {
        IModule module = modules.get(name);
        if (module != null && started.add(module)) {
            ((ModuleBase) module).init();
        }
        return module;
    }
}
