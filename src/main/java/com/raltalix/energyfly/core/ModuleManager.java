package com.raltalix.energyfly.core;

import com.raltalix.energyfly.core.Base.ModuleBase;
import com.raltalix.energyfly.core.Template.IModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes each module from its class name, starts it and finds it again by the name it was
 * registered under.
 */
public class ModuleManager {
    public static Map<String, IModule> modules = new HashMap<>();

    public void registerModule(String name, String className) {
        try {
            ModuleBase module = (ModuleBase) Class.forName(className).newInstance();
            modules.put(name, module);
            module.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public IModule findModule(String name) {
        return modules.get(name);
    }
}
