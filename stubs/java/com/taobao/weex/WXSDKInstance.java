// Stand-in for the Weex SDK (no JS engine or renderer here): a page instance. It records the page
// it is asked to render (name, bundle URL or template, options, init data) and the global events
// pushed to it, and tells its render listener, on the main thread, that an empty RenderContainer
// was created and rendered (or that there was no page to render). It keeps one object per module
// that its page calls (see WXSDKEngine.callModuleMethod), and destroys those that are Destroyable
// with the page.
package com.taobao.weex;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taobao.weex.common.Destroyable;
import com.taobao.weex.common.WXModule;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXSDKInstance {
    private static int lastId;

    private final Context context;
    private final String instanceId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, WXModule> modules = new HashMap<>();
    private final List<Map.Entry<String, Map<String, Object>>> globalEvents = new ArrayList<>();
    private IWXRenderListener renderListener;
    private String pageName;
    private String bundleUrl;
    private String template;
    private Map<String, Object> options;
    private String jsonInitData;
    private boolean destroyed;

    public WXSDKInstance(Context context) {
        this.context = context;
        synchronized (WXSDKInstance.class) {
            instanceId = String.valueOf(++lastId);
        }
        WXSDKManager.getInstance().add(this);
    }

    public Context getContext() { return context; }

    public String getInstanceId() { return instanceId; }

    public void registerRenderListener(IWXRenderListener listener) {
        renderListener = listener;
    }

    /** Renders a page from its JS source. */
    public void render(String pageName, String template, Map<String, Object> options, String jsonInitData) {
        this.template = template;
        start(pageName, options, jsonInitData, template);
    }

    /** Renders the page that a bundle URL (or path) names. */
    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData) {
        this.bundleUrl = url;
        start(pageName, options, jsonInitData, url);
    }

    private void start(String pageName, Map<String, Object> options, String jsonInitData, final String page) {
        this.pageName = pageName;
        this.options = options;
        this.jsonInitData = jsonInitData;
        handler.post(new Runnable() {
            @Override
            public void run() {
                IWXRenderListener l = renderListener;
                if (l == null || destroyed) {
                    return;
                }
                if (page == null || page.isEmpty()) {
                    l.onException(WXSDKInstance.this, "wx_render_error", "no page to render");
                    return;
                }
                RenderContainer root = new RenderContainer(context);
                l.onViewCreated(WXSDKInstance.this, root);
                l.onRenderSuccess(WXSDKInstance.this, root.getWidth(), root.getHeight());
            }
        });
    }

    public String getPageName() { return pageName; }

    public String getBundleUrl() { return bundleUrl; }

    public String getTemplate() { return template; }

    public Map<String, Object> getOptions() { return options; }

    public String getJsonInitData() { return jsonInitData; }

    /** Sends a global event to the page; the stand-in records it. */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        globalEvents.add(new AbstractMap.SimpleEntry<>(eventName, params));
    }

    /** The global events sent to this page, oldest first. */
    public List<Map.Entry<String, Map<String, Object>>> getGlobalEvents() {
        return globalEvents;
    }

    public void destroy() {
        destroyed = true;
        for (WXModule m : modules.values()) {
            if (m instanceof Destroyable) {
                ((Destroyable) m).destroy();
            }
        }
        modules.clear();
        WXSDKManager.getInstance().remove(this);
    }

    public boolean isDestroyed() { return destroyed; }

    WXModule module(String name, Class<? extends WXModule> type) throws ReflectiveOperationException {
        WXModule m = modules.get(name);
        if (m == null) {
            java.lang.reflect.Constructor<? extends WXModule> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            m = c.newInstance();
            m.mWXSDKInstance = this;
            modules.put(name, m);
        }
        return m;
    }
}
