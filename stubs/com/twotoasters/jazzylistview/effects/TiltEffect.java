/*
 * Stand-in, written for this project, for the JazzyListView library's tilt effect: a row that
 * comes into view starts tilted away from the edge it enters at and settles back flat.
 */
package com.twotoasters.jazzylistview.effects;

import android.view.View;

public class TiltEffect {
	
	private static final float ANGLE = 45f;
	
	public void apply(View row, boolean fromTop) {
		row.setPivotY(fromTop ? row.getHeight() : 0);
		row.setRotationX(fromTop ? -ANGLE : ANGLE);
		row.setScaleX(0.8f);
		row.animate().rotationX(0f).scaleX(1f).setDuration(400).start();
	}
}
