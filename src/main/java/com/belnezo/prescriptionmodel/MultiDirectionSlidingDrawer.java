/*
 * Drawer state lives in expanded, and the content moves only by translation. open and close jump
 * straight to the end state. animateToggle runs doAnimation once per frame, re-posting message
 * 1000 until STEPS frames are done, then calls open or close. Both open and close remove pending
 * 1000 messages, so either one stops a running animation.
 */
package com.belnezo.prescriptionmodel;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Drawer whose handle and content are children named by the handle and content attributes. The
 * content slides in from the side that direction names: 0 right, 1 bottom, 2 left, 3 top.
 */
public class MultiDirectionSlidingDrawer extends LinearLayout {
	static final int STEPS = 8;
	boolean locked;
	boolean animateOnClick;
	private final int direction;
	private final int handleId, contentId;
	private final int bottomOffset, topOffset;
	private View handle, content;
	private boolean expanded;
	private boolean opening;
	private int step;
	private final Handler handler = new DrawerHandler(this);

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.MultiDirectionSlidingDrawer);
		direction = a.getInt(StyleableAttrs.MultiDirectionSlidingDrawer_direction, 0);
		handleId = a.getResourceId(StyleableAttrs.MultiDirectionSlidingDrawer_handle, 0);
		contentId = a.getResourceId(StyleableAttrs.MultiDirectionSlidingDrawer_content, 0);
		bottomOffset = (int) a.getDimension(StyleableAttrs.MultiDirectionSlidingDrawer_bottomOffset, 0);
		topOffset = (int) a.getDimension(StyleableAttrs.MultiDirectionSlidingDrawer_topOffset, 0);
		animateOnClick = a.getBoolean(StyleableAttrs.MultiDirectionSlidingDrawer_animateOnClick, true);
		a.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The children exist only after inflation, so the handle and content are looked up here
		// rather than in the constructor.
		handle = findViewById(handleId);
		content = findViewById(contentId);
		handle.setOnClickListener(new DrawerToggleClickListener(this));
		content.setVisibility(View.GONE);
	}

	public boolean isOpened() {
		return expanded;
	}

	public void open() {
		handler.removeMessages(1000);
		// Share 0 still shifts the content by topOffset along its axis.
		slideTo(0);
		content.setVisibility(View.VISIBLE);
		expanded = true;
	}

	public void close() {
		handler.removeMessages(1000);
		content.setVisibility(View.GONE);
		expanded = false;
	}

	public void toggle() {
		if (expanded) {
			close();
		} else {
			open();
		}
	}

	/**
	 * Slides the content open or closed in STEPS steps, one each time DrawerHandler gets message
	 * 1000.
	 */
	public void animateToggle() {
		opening = !expanded;
		step = 0;
		// Needed when opening, since closed content is GONE.
		content.setVisibility(View.VISIBLE);
		doAnimation();
	}

	void doAnimation() {
		step++;
		// With STEPS 8, step 1 gives 7/8 and step 8 gives 0. Opening slides from 7/8 out to fully
		// in; closing slides from 1/8 out to fully out.
		float left = (float) (STEPS - step) / STEPS;
		slideTo(opening ? left : 1 - left);
		if (step < STEPS) {
			// About 16 ms between frames.
			handler.sendEmptyMessageDelayed(1000, 16);
		} else if (opening) {
			open();
		} else {
			close();
		}
	}

	/**
	 * Moves the content the given share of its way out, toward its side; the offsets keep that
	 * much of it from the far and near edges.
	 */
	private void slideTo(float share) {
		boolean across = direction % 2 == 0;
		int extent = across ? content.getWidth() : content.getHeight();
		// Example: width 400, topOffset 20, bottomOffset 40 and share 0.5 give 20 + 0.5 × 340 =
		// 190; direction 2 makes it −190, to the left.
		float distance = topOffset + share * (extent - topOffset - bottomOffset);
		float signed = direction < 2 ? distance : -distance;
		content.setTranslationX(across ? signed : 0);
		content.setTranslationY(across ? 0 : signed);
	}
}
