package com.raltalix.energyfly.core.Template;

import com.raltalix.energyfly.core.Base.InputBeanBase;

import java.lang.reflect.InvocationTargetException;

/**
 * A module that AppBase.Scheduler reaches by name: invoke runs the module's public method called
 * function that takes the input bean.
 */
public interface IModule {
    Object invoke(String function, InputBeanBase input)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException;
}
