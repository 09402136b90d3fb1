package raltalix.poseidon;

import com.raltalix.energyfly.core.enums.Environment;

/**
 * Poseidon's base address per environment (ending in "/"): the addresses of the core UrlConfig,
 * which AppBase uses for the same server.
 */
public class UrlConfig {
    public static String getBaseUrl(Environment environment) {
        return com.raltalix.energyfly.core.UrlConfig.getBaseUrl(environment);
    }
}
