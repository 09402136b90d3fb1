package com.raltalix.energyfly.core.callback;

/**
 * Answer of a module function: the bean class named here is what the JSON answer is parsed into.
 */
public abstract class ModulesCallback<T> {
    private final Class<T> modelType;

    public ModulesCallback(Class<T> modelType) {
        this.modelType = modelType;
    }

    public Class<T> getModelType() {
        return modelType;
    }

    public abstract void onSuccess(T t);

    public abstract void onError(int code, String message);
}
