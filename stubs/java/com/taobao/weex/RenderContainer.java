// Stand-in for the Weex SDK (no renderer here): the root view of a rendered page; it stays empty.
package com.taobao.weex;

import android.content.Context;
import android.widget.FrameLayout;

public class RenderContainer extends FrameLayout {
    public RenderContainer(Context context) {
        super(context);
    }
}
