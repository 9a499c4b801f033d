// Stand-in for the ad service's view. The ad service is not rebuilt here: loadAd shows nothing.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	/**
	 * Only the layout-inflation constructor is present; the real AdView can also be built in code
	 * from an activity, an ad size and an ad unit id.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
