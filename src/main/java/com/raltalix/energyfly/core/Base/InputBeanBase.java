package com.raltalix.energyfly.core.Base;

/**
 * Base of the input beans handed to a module function through AppBase.Scheduler.
 */
public class InputBeanBase {
}
