/*
 * VideoView that resizes itself to cover the screen. setMeasure scales the given video size by a
 * single factor, keeping the aspect ratio, and writes the result to both its layout params and its
 * measured size.
 */
package org.cocos2dx.lua.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.VideoView;

public class LaunchVideoView extends VideoView {

    public LaunchVideoView(Context context)
    {
        super(context);
    }

    public LaunchVideoView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LaunchVideoView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setMeasure(int videoWidth, int videoHeight)
    {
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = getResources().getDisplayMetrics().heightPixels;

        // Layout params must already exist, so this runs only after the view has been given a
        // parent's params; otherwise the writes below throw.
        ViewGroup.LayoutParams videoLayoutParams = getLayoutParams();
        // Example: a 720x1280 video on a 1080x1920 screen gives ratio 1.5 and a 1080x1920 view.
        // When the width-scaled height is still short of the screen, the height decides the ratio.
        float ratio = 1.0f;
        if (videoWidth < windowWidth)
        {
            ratio = (float) windowWidth / videoWidth;
        }
        if (videoHeight * ratio < windowHeight)
        {
            ratio = (float) windowHeight / videoHeight;
        }
        videoLayoutParams.height = (int) (videoHeight * ratio);
        videoLayoutParams.width = (int) (videoWidth * ratio);
        setLayoutParams(videoLayoutParams);

        setMeasuredDimension(videoLayoutParams.width, videoLayoutParams.height);
    }
}
