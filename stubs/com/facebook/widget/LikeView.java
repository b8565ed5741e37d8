// Stand-in for the Facebook Android SDK 3 LikeView: a plain "Like" label in the layout. Liking on Facebook
// is a service that is not rebuilt, so the label looks the same for every object and style, taps do
// nothing and no error is ever reported.
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LikeView extends FrameLayout {

    public enum Style {
        BUTTON
    }

    public interface OnErrorListener {
        void onError(Bundle errorBundle);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Like");
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setObjectId(String objectId) {
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
    }

    public void setLikeViewStyle(Style likeViewStyle) {
    }
}
