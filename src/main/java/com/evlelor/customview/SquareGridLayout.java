/*
 * Arranges children in an mSize by mSize grid of equal square cells, inside the largest square
 * that fits the padded bounds, centred on both axes. onMeasure picks the square's side from
 * whichever axis is constrained and measures each child exactly at its cell size. It stores the
 * side in mSquareDimensions for onLayout, so layout depends on a measure having run first.
 * Children are taken in row-major order, and any beyond mSize * mSize are neither measured nor
 * placed. Children carry MarginLayoutParams, which onLayout casts to.
 */
package com.evlelor.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class SquareGridLayout extends ViewGroup {

	private int mSquareDimensions;
	/**
	 * Number of cells per row and per column; the default of 1 lets a single child fill the whole
	 * square.
	 */
	private int mSize = 1;

	public SquareGridLayout(Context context) {
		super(context);
	}

	public SquareGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Rejects values below 1, and asks for a new layout only when the value actually changes.
	 */
	public void setSize(int size) {
		if (size < 1) {
			throw new IllegalArgumentException("size must be positive");
		}
		if (mSize != size) {
			mSize = size;
			requestLayout();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		final int horizontalPadding = getPaddingLeft() + getPaddingRight();
		final int verticalPadding = getPaddingTop() + getPaddingBottom();

		int squareDimensions;
		if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
			// With no bound on either axis there is no way to choose a side for the square.
			throw new IllegalArgumentException("Layout must be constrained on at least one axis");
		} else if (widthMode == MeasureSpec.UNSPECIFIED) {
			// Only height constrained
			squareDimensions = heightSize - verticalPadding;
		} else if (heightMode == MeasureSpec.UNSPECIFIED) {
			// Only width constrained
			squareDimensions = widthSize - horizontalPadding;
		} else {
			// Both width and height constrained. Take the smaller spec since
			// it must
			// fit in both.
			if (widthSize - horizontalPadding < heightSize - verticalPadding) {
				squareDimensions = widthSize - horizontalPadding;
			} else {
				// Height is smaller (or equal) than width
				squareDimensions = heightSize - verticalPadding;
			}
		}
		// Children are measured with a non-negative size
		final int clampedDimensions = Math.max(squareDimensions, 0);
		// Child index (y * size) + x reads children row by row: with size 3, the child at index 4
		// is the middle cell.
		final int size = mSize;
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				View child = getChildAt((y * size) + x);
				if (child == null) {
					continue;
				}
				// Adding x before dividing spreads the remainder across cells. Example: 10 px over
				// 3 cells gives 3, 3 and 4, which adds back to 10. measureChildWithMargins takes this
				// layout's padding off the cell, so it is handed back as negative used space.
				measureChildWithMargins(child, MeasureSpec.makeMeasureSpec((clampedDimensions + x) / size, MeasureSpec.EXACTLY), -horizontalPadding, MeasureSpec.makeMeasureSpec((clampedDimensions + y) / size, MeasureSpec.EXACTLY), -verticalPadding);
			}
		}
		// On an axis not fixed EXACTLY, the view reports only the square plus its padding. On an
		// EXACTLY axis it keeps the given size, and onLayout centres the square in the leftover
		// space.
		final int w = widthMode == MeasureSpec.EXACTLY ? widthSize : squareDimensions + horizontalPadding;
		final int h = heightMode == MeasureSpec.EXACTLY ? heightSize : squareDimensions + verticalPadding;
		setMeasuredDimension(w, h);

		// Kept for onLayout, which has no measure specs of its own to work from.
		mSquareDimensions = squareDimensions;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		// Default params are margin-aware, so the MarginLayoutParams cast in onLayout also holds
		// for children added without params.
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	@Override
	public android.view.ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int squareDimensions = mSquareDimensions;
		final int lPadding = getPaddingLeft();
		final int tPadding = getPaddingTop();
		final int rPadding = getPaddingRight();
		final int bPadding = getPaddingBottom();
		// Centres the square in the padded width. Example: 500 px wide, no padding, a 400 px
		// square gives left = (500 - 400) / 2 = 50.
		final int left = lPadding + (r - rPadding - l - lPadding - squareDimensions) / 2;
		final int top = tPadding + (b - bPadding - t - tPadding - squareDimensions) / 2;

		final int size = mSize;
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				View child = getChildAt((mSize * y) + x);
				if (child == null) {
					// Children are indexed contiguously, so the first missing index means no later
					// cell has a child either.
					return;
				}
				MarginLayoutParams lParams = (MarginLayoutParams) child.getLayoutParams();
				// Cell edges are computed as square * index / size, so neighbouring cells share an
				// edge and leave no gap. With 10 px and 3 cells the edges fall at 0, 3, 6 and 10,
				// matching the 3, 3 and 4 used in onMeasure. Each margin then insets its own edge
				// of the cell.
				child.layout(left + ((squareDimensions * x) / size) + lParams.leftMargin, top + ((squareDimensions * y) / size) + lParams.topMargin, left + ((squareDimensions * (x + 1)) / size) - lParams.rightMargin, top
						+ ((squareDimensions * (y + 1)) / size) - lParams.bottomMargin);
			}
		}
	}
}
