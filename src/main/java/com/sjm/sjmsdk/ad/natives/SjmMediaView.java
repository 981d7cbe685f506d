/*
 * A FrameLayout subclass with no behaviour of its own; its two constructors let it be created in
 * code or inflated from XML.
 */
package com.sjm.sjmsdk.ad.natives;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the video of a native ad.
 */
public class SjmMediaView extends FrameLayout {

    public SjmMediaView(Context context) {
        super(context);
    }

    public SjmMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
