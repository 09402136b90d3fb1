package com.dranonex.framework.model;

import java.io.Serializable;
import java.util.Map;

/**
 * A Weex page to open: its path, how it is opened ("PUSH"), the parameters handed to it and how
 * its host shows it. The host gets it as the "ROUTERPARAMS" extra.
 */
public class RouterModel implements Serializable {

    public String url;
    public String type;
    public Map<String, Object> params;
    public String title;
    public boolean canBack;
    public String animateType;
    public Boolean navShow;

    public RouterModel() {
    }

    public RouterModel(String url, String type, Map<String, Object> params, String title, boolean canBack,
                       String animateType, Boolean navShow) {
        this.url = url;
        this.type = type;
        this.params = params;
        this.title = title;
        this.canBack = canBack;
        this.animateType = animateType;
        this.navShow = navShow;
    }
}
