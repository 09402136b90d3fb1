// Stand-in for the Weex SDK (no JS engine here): keeps the registry of native modules, and
// callModuleMethod calls a registered module's @JSMethod method the way a page's JS would: on the
// module object of that page instance (made on first use), with the page's arguments converted to
// the parameter types (numbers, strings, booleans, maps and JSON text), on the UI thread when the
// method asks for it.
package com.taobao.weex;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WXSDKEngine {
    private static final Map<String, Class<? extends WXModule>> MODULES = new HashMap<>();

    public static void registerModule(String moduleName, Class<? extends WXModule> moduleClass) throws WXException {
        if (moduleName == null || moduleName.isEmpty() || moduleClass == null) {
            throw new WXException("a module needs a name and a class");
        }
        synchronized (MODULES) {
            MODULES.put(moduleName, moduleClass);
        }
    }

    /** The class registered under that name, or null. */
    public static Class<? extends WXModule> getModuleClass(String moduleName) {
        synchronized (MODULES) {
            return MODULES.get(moduleName);
        }
    }

    /**
     * Calls module.method(args) for the page instance and returns what it returns (null when it was
     * handed to the UI thread). Missing trailing arguments arrive as null (or 0 / false).
     */
    public static Object callModuleMethod(WXSDKInstance instance, String moduleName, String methodName, Object... args) {
        Class<? extends WXModule> type = getModuleClass(moduleName);
        if (type == null) {
            throw new IllegalArgumentException("module not registered: " + moduleName);
        }
        Method method = null;
        for (Method m : type.getMethods()) {
            if (m.getName().equals(methodName) && m.isAnnotationPresent(JSMethod.class)) {
                method = m;
            }
        }
        if (method == null) {
            throw new IllegalArgumentException("no @JSMethod " + methodName + " in module " + moduleName);
        }
        try {
            final WXModule module = instance.module(moduleName, type);
            Class<?>[] types = method.getParameterTypes();
            final Object[] values = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                values[i] = convert(args != null && i < args.length ? args[i] : null, types[i]);
            }
            final Method target = method;
            if (method.getAnnotation(JSMethod.class).uiThread() && Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        invoke(target, module, values);
                    }
                });
                return null;
            }
            return invoke(target, module, values);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make module " + moduleName, e);
        }
    }

    private static Object invoke(Method method, WXModule module, Object[] values) {
        try {
            return method.invoke(module, values);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == boolean.class || type == Boolean.class) {
            if (value == null) return type == boolean.class ? false : null;
            return value instanceof Boolean ? value : Boolean.valueOf(String.valueOf(value));
        }
        if (type.isPrimitive() || Number.class.isAssignableFrom(type)) {
            if (value == null) {
                value = type.isPrimitive() ? 0 : null;
                if (value == null) return null;
            }
            Number n = value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value).trim());
            if (type == int.class || type == Integer.class) return n.intValue();
            if (type == long.class || type == Long.class) return n.longValue();
            if (type == float.class || type == Float.class) return n.floatValue();
            if (type == short.class || type == Short.class) return n.shortValue();
            if (type == byte.class || type == Byte.class) return n.byteValue();
            return n.doubleValue();
        }
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (type == String.class) {
            return value instanceof Map || value instanceof List ? JSON.toJSONString(value) : String.valueOf(value);
        }
        if (Map.class.isAssignableFrom(type)) {
            Map<?, ?> map = value instanceof Map ? (Map<?, ?>) value : JSON.parseObject(String.valueOf(value));
            return new HashMap<Object, Object>(map);
        }
        return value;
    }
}
