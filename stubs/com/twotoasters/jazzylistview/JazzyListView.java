/*
 * Stand-in, written for this project, for the JazzyListView library, which no registry serves:
 * a ListView that applies the set effect to each row as it scrolls into view.
 */
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import com.twotoasters.jazzylistview.effects.TiltEffect;

public class JazzyListView extends ListView implements AbsListView.OnScrollListener {
	
	private TiltEffect effect;
	private int first = -1;
	private int last = -1;
	
	public JazzyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}
	
	public void setTransitionEffect(TiltEffect effect) {
		this.effect = effect;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// Rows outside the range seen before have just come into view; the first layout sets it.
		if (effect != null && first != -1) {
			for (int i = firstVisible; i < firstVisible + visibleCount; i++) {
				if (i < first || i > last) {
					effect.apply(getChildAt(i - firstVisible), i < first);
				}
			}
		}
		first = firstVisible;
		last = firstVisible + visibleCount - 1;
	}
}
