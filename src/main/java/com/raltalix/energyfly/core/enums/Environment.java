package com.raltalix.energyfly.core.enums;

/**
 * The server set the app talks to; each module's UrlConfig maps it to a base URL.
 */
public enum Environment {
    LOCAL, QA, PRODUCT, EXPERIMENT
}
