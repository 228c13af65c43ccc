/*
 * Tracks whether the fragment is really on screen by combining the user-visible hint, the hidden
 * flag and resume/pause, and turns each real change into callbacks for subclasses. Every path ends
 * in dispatchVisibleHint, which drops repeated states, calls onLazyLoad on the first show after
 * creation or destroy, and then passes the state down to nested LazyFragment children. No
 * visibility is dispatched before a view exists: setUserVisibleHint returns early while rootView
 * is null, and onViewCreated makes the first dispatch once the view is recorded.
 */
package com.melrivo.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melrivo.app.utils.LogUtils;

import java.util.List;

public abstract class LazyFragment extends Fragment {
	@SuppressWarnings("unused")
	private static final String TAG = "j";

	/**
	 * 标识fragment数据是否还需要懒加载
	 */
	private boolean needLazyLoad = true;
	/**
	 * 标识是否使用视图缓存
	 */
	private boolean useCachedView = true;

	/**
	 * Called from onDestroy, so the next time the fragment is shown it lazy-loads again and starts
	 * from not visible.
	 */
	private void resetState() {
		needLazyLoad = true;
		useCachedView = true;
		currentlyVisible = false;
	}

	/**
	 * 标识fragment当前状态是否可见
	 */
	private boolean currentlyVisible;
	/**
	 * rootView
	 */
	private View rootView;

	/**
	 * 第一次对用户可见时调用，子类可在此加载数据
	 */
	protected void onLazyLoad() {
	}

	/**
	 * 是否对用户可见
	 */
	protected void onVisibilityChanged(boolean isVisibleToUser) {
		LogUtils.debug(getClass().getSimpleName(), "isVisible=" + isVisibleToUser);
	}

	/**
	 * 设置是否使用 view 的缓存
	 */
	protected void setUseCachedView(boolean useCachedView) {
		// Only read in onViewCreated, where it picks the stored rootView over the newly passed
		// view; resetState sets it back to true.
		this.useCachedView = useCachedView;
	}

	/**
	 * 判断是否对用户可见
	 */
	protected boolean isCurrentlyVisible() {
		return currentlyVisible;
	}

	/**
	 * 分发Visible事件给嵌套的fragment
	 */
	public void dispatchChildVisibleState(boolean visible) {
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		// Guards against a null or empty child list, so a fragment with no children just returns.
		if (fragments != null && fragments.size() > 0) {
			for (Fragment child : fragments) {
				// Only LazyFragment children that have their own hint set and are not
				// hidden receive the event.
				if (child instanceof LazyFragment) {
					if (!child.getUserVisibleHint() || child.isHidden()) {
						continue;
					}
					((LazyFragment) child).dispatchVisibleHint(visible);
				}
			}
		}
	}

	/**
	 * 分发isVisibleToUser事件
	 */
	public void dispatchVisibleHint(boolean isVisibleToUser) {
		// Repeated events with the same state are ignored, so onLazyLoad and onVisibilityChanged
		// fire only on a real change.
		if (currentlyVisible == isVisibleToUser) {
			return;
		}

		// The flag is cleared only after onLazyLoad returns, and it runs before currentlyVisible
		// is set and before onVisibilityChanged(true).
		if (needLazyLoad && isVisibleToUser) {
			onLazyLoad();
			needLazyLoad = false;
		}

		if (isVisibleToUser) {
			currentlyVisible = true;
			onVisibilityChanged(true);
			dispatchChildVisibleState(true);
			return;
		}

		// Hiding runs in the reverse order of showing: children are told first, then this
		// fragment's own onVisibilityChanged(false).
		if (currentlyVisible) {
			currentlyVisible = false;
			dispatchChildVisibleState(false);
			onVisibilityChanged(false);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// After destroy, the next visible dispatch treats the fragment as unseen and calls
		// onLazyLoad again.
		resetState();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides only a fragment that was shown because of its hint and is not hidden, so pausing
		// an off-screen page does nothing.
		if (currentlyVisible && getUserVisibleHint() && !isHidden()) {
			dispatchVisibleHint(false);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!currentlyVisible && getUserVisibleHint() && !isHidden()) {
			dispatchVisibleHint(true);
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		// Only the first view creation records rootView and makes the first dispatch; once
		// rootView is set, this block is skipped.
		if (rootView == null) {
			rootView = view;
			if (getUserVisibleHint() && !isHidden()) {
				dispatchVisibleHint(true);
			}
		}
		super.onViewCreated(useCachedView ? rootView : view, savedInstanceState);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (rootView == null) {
			return;
		}

		// From here on rootView is set, so the new hint goes straight to dispatchVisibleHint,
		// which ignores it if the state already matches.
		dispatchVisibleHint(isVisibleToUser);

		if (isVisibleToUser) {
			if (!currentlyVisible) {
				dispatchVisibleHint(true);
			}
		} else if (currentlyVisible) {
			dispatchVisibleHint(false);
		}
	}
}
