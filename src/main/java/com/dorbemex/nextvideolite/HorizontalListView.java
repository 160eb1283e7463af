/*
 * Lays out adapter items left to right in a sideways-scrolling row and keeps views only for the
 * items that overlap the view's width. Touch input goes through a GestureDetector: drags add to
 * mPendingScroll, flings start the Scroller, and both request a layout. onLayout applies the
 * pending distance to mFirstLeft and calls fill, which recycles children that passed either edge,
 * fetches new ones through obtain and positions them with place. Recycled views wait in mRecycled
 * until obtain offers them to the adapter as convertView. While a fling runs, each layout posts
 * mFlingStep, so the Scroller advances once per layout pass.
 */
package com.dorbemex.nextvideolite;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.LinkedList;

/**
 * A row of adapter items laid out side by side that scrolls sideways. Only the items on screen
 * are views; an item that scrolls off is handed back to the adapter as the next convertView. Taps
 * and long presses on an item reach the standard item click and item long click listeners.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter mAdapter;
	/** Adapter position of the leftmost child. */
	private int mFirst = 0;
	/** Left edge of the leftmost child, 0 or less. */
	private int mFirstLeft = 0;
	/** Distance still to scroll towards later items; negative scrolls back. */
	private int mPendingScroll = 0;
	/**
	 * Scroller x reached at the previous layout. onLayout turns the difference to the current x
	 * into scroll distance, so it is reset to 0 whenever a fling starts at x 0.
	 */
	private int mLastFlingX = 0;
	/**
	 * Set by the observer and by setSelection. The next onLayout then recycles every child and
	 * rebuilds the row from mFirst.
	 */
	private boolean mDataChanged = false;
	/**
	 * Views taken out of the layout. obtain polls them one at a time as convertView, and
	 * setAdapter clears them so a new adapter is never handed the old adapter's views.
	 */
	private final LinkedList<View> mRecycled = new LinkedList<View>();
	private final Scroller mScroller;
	private final GestureDetector mGesture;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			mDataChanged = true;
			mFirst = 0;
			mFirstLeft = 0;
			requestLayout();
		}
	};

	/**
	 * Posted after each layout while the Scroller is still moving, so the next frame lays out
	 * again and reads the next Scroller offset.
	 */
	private final Runnable mFlingStep = new Runnable() {
		public void run() {
			requestLayout();
		}
	};

	public HorizontalListView(Context context) {
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Stops a running fling on touch down. Returning true lets the detector go on to
				// report scrolls and flings for this gesture.
				mScroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Once the drag is more sideways than vertical, the parent is kept from
				// intercepting the rest of the gesture.
				if (Math.abs(distanceX) > Math.abs(distanceY) && getParent() != null) {
					getParent().requestDisallowInterceptTouchEvent(true);
				}
				// distanceX is positive when the finger moves left, which matches mPendingScroll's
				// sign for moving towards later items.
				mPendingScroll += (int) distanceX;
				requestLayout();
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				mLastFlingX = 0;
				// Starts from x 0 with an unbounded range and the velocity negated, so a leftward
				// swipe (negative velocityX) advances to later items. fill stops the fling at
				// either end of the data.
				mScroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
				requestLayout();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				// childAt gives an index among the children, and mFirst turns it into an adapter
				// position: with mFirst 5, child 2 is position 7.
				int i = childAt(e);
				if (i >= 0) {
					performItemClick(getChildAt(i), mFirst + i, mAdapter.getItemId(mFirst + i));
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				int i = childAt(e);
				OnItemLongClickListener listener = getOnItemLongClickListener();
				if (i >= 0 && listener != null && listener.onItemLongClick(HorizontalListView.this,
						getChildAt(i), mFirst + i, mAdapter.getItemId(mFirst + i))) {
					performHapticFeedback(HAPTIC_FEEDBACK_ENABLED);
				}
			}
		});
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unregisters from the old adapter so its changes stop triggering layouts here.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		// Fling, position and pending scroll are all reset, and the old views are dropped rather
		// than recycled.
		mScroller.forceFinished(true);
		mFirst = 0;
		mFirstLeft = 0;
		mPendingScroll = 0;
		mRecycled.clear();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public int getFirstVisiblePosition() {
		return mFirst;
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
		// Puts position at the left edge. Because mDataChanged is set, the next layout rebuilds
		// the row, and it falls back to position 0 if position is past the end.
		mFirst = position;
		mFirstLeft = 0;
		mDataChanged = true;
		requestLayout();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return mGesture.onTouchEvent(event);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (mAdapter == null) {
			return;
		}
		// Every child is recycled instead of kept, so each visible item is fetched from the
		// adapter again with current data.
		if (mDataChanged) {
			while (getChildCount() > 0) {
				recycle(0);
			}
			if (mFirst >= mAdapter.getCount()) {
				mFirst = 0;
				mFirstLeft = 0;
			}
			mDataChanged = false;
		}
		// computeScrollOffset advances the Scroller, and only the x travelled since the last
		// layout is added: current x 120 after 80 adds 40.
		if (mScroller.computeScrollOffset()) {
			mPendingScroll += mScroller.getCurrX() - mLastFlingX;
			mLastFlingX = mScroller.getCurrX();
		}
		// A positive pending scroll moves the row left: mFirstLeft -10 with 30 pending becomes
		// -40, which fill may then turn into a later mFirst.
		mFirstLeft -= mPendingScroll;
		mPendingScroll = 0;
		fill();
		if (!mScroller.isFinished()) {
			post(mFlingStep);
		}
	}

	/** Drops the children that left the view, adds the ones that came in and places them all. */
	private void fill() {
		// Drops children that end at or left of x 0, moving mFirst forward. For example,
		// mFirstLeft -130 with a first child 100 wide drops that child and leaves mFirstLeft at
		// -30.
		while (getChildCount() > 0 && mFirstLeft + getChildAt(0).getMeasuredWidth() <= 0) {
			mFirstLeft += getChildAt(0).getMeasuredWidth();
			recycle(0);
			mFirst++;
		}
		// When the row has moved right, earlier items are inserted at index 0 and their widths
		// subtracted, until the left edge is covered or position 0 is reached.
		while (mFirstLeft > 0 && mFirst > 0) {
			mFirst--;
			mFirstLeft -= obtain(mFirst, 0).getMeasuredWidth();
		}
		if (mFirst == 0 && mFirstLeft > 0) {
			mFirstLeft = 0;
			mScroller.forceFinished(true);
		}
		// Re-places the existing children from left to right. A child that starts at or past the
		// right edge is recycled, and i-- keeps the loop on the child that slid into index i.
		int x = mFirstLeft;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x >= getWidth()) {
				recycle(i--);
				continue;
			}
			place(child, x);
			x += child.getMeasuredWidth();
		}
		int count = mAdapter.getCount();
		// Adapter position just after the last child.
		int next = mFirst + getChildCount();
		while (x < getWidth() && next < count) {
			View child = obtain(next++, -1);
			// This case only arises when the first loop dropped every child. The single new child
			// is skipped the same way that loop skips children.
			if (getChildCount() == 1 && x + child.getMeasuredWidth() <= 0) {
				// Still left of the view after a long fling: hand it straight back.
				x += child.getMeasuredWidth();
				mFirstLeft = x;
				mFirst++;
				recycle(0);
				continue;
			}
			place(child, x);
			x += child.getMeasuredWidth();
		}
		// The row shifts right by the gap: a last edge at 400 in a 480-wide view adds 80 to
		// mFirstLeft. fill then runs again to add earlier items on the left. A list that fits
		// entirely stays left-aligned because nothing is hidden.
		if (next >= count && x < getWidth() && (mFirst > 0 || mFirstLeft < 0)) {
			// The last item may not end before the right edge while earlier items are hidden.
			mFirstLeft += getWidth() - x;
			mScroller.forceFinished(true);
			fill();
		}
	}

	/**
	 * Gets the view for position, reusing one recycled view if any, and adds it at index (0
	 * prepends, -1 appends). A fixed positive width is measured exactly; otherwise the view picks
	 * its own width. The height is at most this view's height.
	 */
	private View obtain(int position, int index) {
		View child = mAdapter.getView(position, mRecycled.poll(), this);
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, index, params, true);
		int widthSpec = params.width > 0
				? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
		return child;
	}

	/**
	 * Children are top-aligned at y 0 with their measured size.
	 */
	private void place(View child, int x) {
		child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
	}

	/**
	 * Indices of later children shift down by one after the removal, which is why callers looping
	 * by index adjust.
	 */
	private void recycle(int index) {
		mRecycled.add(getChildAt(index));
		removeViewInLayout(getChildAt(index));
	}

	/** The child in whose column the touch is. */
	private int childAt(MotionEvent e) {
		// Only x is compared, so any height inside a child's column counts. The result is -1 past
		// the last child.
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
				return i;
			}
		}
		return -1;
	}
}
