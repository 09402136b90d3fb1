package com.raltalix.energyfly.core.Base;

import com.raltalix.energyfly.core.Template.IModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Base of every module: holds the application, and AppBase calls the hooks below on logon, logout
 * and when the app goes to the foreground or the background.
 */
public class ModuleBase implements IModule {
    protected AppBase appBase = AppBase.getInstance();

    public void init() {
    }

    @Override
    public Object invoke(String function, InputBeanBase input)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        for (Method method : getClass().getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (method.getName().equals(function) && types.length == 1 && types[0].isInstance(input)) {
                return method.invoke(this, input);
            }
        }
        throw new NoSuchMethodException(function);
    }

    public void beforeLogon() {
    }

    public void afterLogon() {
    }

    public void beforeLoginOut() {
    }

    public void afterLoginOut() {
    }

    public void beforeGoForeground() {
    }

    public void afterGoForeground() {
    }

    public void beforeGoBackground() {
    }

    public void afterGoBackground() {
    }
}
