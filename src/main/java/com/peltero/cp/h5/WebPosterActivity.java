/*
 * Opens WebActivity for "/webact/InvitePostersVC", then resizes its WebView into a poster frame
 * with density-scaled margins and a fixed height-to-width ratio.
 */
package com.peltero.cp.h5;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/webact/InvitePostersVC")
public class WebPosterActivity extends WebActivity {
    private void adjustWebViewLayout() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                binding.h5ActWv.getLayoutParams();
        layoutParams.setMargins((int) (20 * density), (int) (16 * density), (int) (20 * density), 0);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The height is 1.5 times the width left after both 20-unit margins; for example,
        // widthPixels 1080 and density 3 give 1.5 × (1080 − 120) = 1440.
        layoutParams.height = (int) (1.5 * (metrics.widthPixels - 40 * density));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adjustWebViewLayout();
    }
}
