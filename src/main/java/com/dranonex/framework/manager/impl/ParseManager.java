/*
 * A thin wrapper over fastjson that turns JSON text into an instance of a given class and any
 * object back into JSON text.
 */
package com.dranonex.framework.manager.impl;

import com.alibaba.fastjson.JSON;

/**
 * JSON text to objects and back.
 */
public class ParseManager {

    public <T> T parseObject(String json, Class<T> type) {
        return JSON.parseObject(json, type);
    }

    public String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }
}
