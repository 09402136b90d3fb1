/*
 * Lazily builds and caches one instance per manager class, so every getManagerService call for a
 * class returns the same object.
 */
package com.dranonex.framework.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the one instance of each manager of the framework.
 */
public class ManagerFactory {

    private static final Map<Class<?>, Object> MANAGERS = new HashMap<>();

    public static synchronized <T> T getManagerService(Class<T> type) {
        Object manager = MANAGERS.get(type);
        if (manager == null) {
            try {
                // Needs an accessible no-argument constructor; if it fails, the error becomes an
                // IllegalArgumentException and nothing is cached.
                manager = type.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException("no manager " + type.getName(), e);
            }
            MANAGERS.put(type, manager);
        }
        return type.cast(manager);
    }
}
