package raltalix;

import com.raltalix.energyfly.core.Base.AppBase;
import com.raltalix.energyfly.core.ModuleManager;
import com.raltalix.energyfly.core.enums.Environment;

/**
 * Test-only Application until App compiles: the settings App.initialize makes that the modules
 * send, and the modules registered by class name as App.registerModules does.
 */
public class ModulesTestApp extends AppBase {
    @Override
    public String getSharePrefName() {
        return "cctsld";
    }

    @Override
    public String getDBName() {
        return "cctsld";
    }

    @Override
    public int getDBVersion() {
        return 1;
    }

    @Override
    public void registerModules(ModuleManager mManager) {
        mManager.registerModule("poseidon", "raltalix.poseidon.Poseidon");
        mManager.registerModule("Minos", "com.raltalix.minos.Minos");
        mManager.registerModule("Hera", "com.raltalix.hare.Hera");
        mManager.registerModule("Apollo", "com.raltalix.apollo.Apollo");
        mManager.registerModule("Hades", "com.raltalix.hades.Hades");
        mManager.registerModule("smallLogistics", "com.cyranex.cct.raltalix.com.smalllogistics.SmallLogistics");
        mManager.registerModule("geo", "raltalix.com.geo.Geo");
    }

    @Override
    public void initialize() {
        environment = Environment.PRODUCT;
        setCityId(286);
        projectId = "YOUR_PROJECT_ID";
        appId = "YOUR_APP_ID";
        appKey = "YOUR_APP_KEY";
        appVersionCode = 1;
        appVersionName = "1.0.0";
    }
}
