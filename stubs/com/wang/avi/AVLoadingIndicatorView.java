/* Stand-in for the loading indicator library (not served here): a plain view that the layouts hold
 * and the code shows and hides; it draws only its background. */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
