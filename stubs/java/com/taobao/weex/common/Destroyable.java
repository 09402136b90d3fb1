// Stand-in for the Weex SDK: a module that holds something to release implements this; its page
// instance calls destroy() when the page is destroyed.
package com.taobao.weex.common;

public interface Destroyable {
    void destroy();
}
