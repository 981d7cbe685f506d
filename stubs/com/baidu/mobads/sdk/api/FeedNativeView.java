// Stand-in for the Baidu ad SDK (not served by Maven Central): the view that draws a feed ad, a plain
// coloured view here.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class FeedNativeView extends FrameLayout {

    public FeedNativeView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdData(XAdNativeResponse adData) {
    }
}
