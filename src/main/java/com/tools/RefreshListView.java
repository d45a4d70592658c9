/*
 * A ListView with pull-to-refresh, load-more and swipe-to-remove. A header, hidden by negative top
 * padding, tracks the pull through the states DONE, PULL, RELEASE and REFRESHING. A footer shows
 * the load-more state. Horizontal swipes on a row report a removal direction. Callers must call
 * onRefreshComplete and onLoadMoreComplete when their work ends; until then, further refreshes or
 * loads are blocked.
 */
package com.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenbenix.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 下拉刷新, 加载更多, 左右滑动移除的列表
 */
public class RefreshListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener
{
	public enum RemoveDirection
	{
		LEFT, RIGHT
	}

	public RefreshListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		headerView = inflater.inflate(R.layout.refresh_header, this, false);
		arrowView = headerView.findViewById(R.id.head_arrowImageView);
		headProgress = headerView.findViewById(R.id.head_progressBar);
		tipsText = (TextView) headerView.findViewById(R.id.head_tipsTextView);
		lastUpdatedText = (TextView) headerView.findViewById(R.id.head_lastUpdatedTextView);
		// The header is not laid out yet, so it is measured unconstrained to learn its natural
		// height. The height is used to hide it and as the pull threshold.
		headerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headHeight = headerView.getMeasuredHeight();
		// Added as not selectable, so taps on the header and footer do not act as item clicks.
		addHeaderView(headerView, null, false);

		footerView = inflater.inflate(R.layout.refresh_footer, this, false);
		footerProgress = footerView.findViewById(R.id.loadmore_progress);
		footerText = (TextView) footerView.findViewById(R.id.loadmore_text);
		footerView.findViewById(R.id.loadmore_layout).setOnClickListener(this);
		addFooterView(footerView, null, false);

		// Its return value is used below as the vertical flag, which stops a touch from being
		// taken as a horizontal swipe.
		gestureDetector = new GestureDetector(context, new ScrollDirectionListener(this));
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setOnScrollListener(this);
		lastUpdatedText.setText("最近更新:" + timeFormat.format(new Date()));
		updateHeader();
		updateFooter();
	}

	public void setOnRemoveListener(RemoveListener listener)
	{
		removeListener = listener;
	}

	public void setonRefreshListener(RefreshListener listener)
	{
		refreshListener = listener;
	}

	public void setonLoadMoreListener(LoadMoreListener listener)
	{
		loadMoreListener = listener;
	}

	/**
	 * Ends the refresh by returning to DONE, which hides the header again, and stamps the update
	 * time.
	 */
	public void onRefreshComplete()
	{
		state = DONE;
		lastUpdatedText.setText("最近更新:" + timeFormat.format(new Date()));
		updateHeader();
	}

	public void onLoadMoreComplete()
	{
		loadingMore = false;
		updateFooter();
	}

	/**
	 * Turning this off also blocks the footer click and scroll-triggered loads, since loadMore
	 * checks it.
	 */
	public void setCanLoadMore(boolean canLoadMore)
	{
		this.canLoadMore = canLoadMore;
		updateFooter();
	}

	public void onClick(View v)
	{
		loadMore();
	}

	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		this.scrollState = scrollState;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// 只在列表滚离顶部后到达最后一行时加载, 下拉刷新时不触发
		if (scrollState != SCROLL_STATE_IDLE && firstVisibleItem > 0 && firstVisibleItem + visibleItemCount >= totalItemCount)
			loadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		boolean vertical = gestureDetector.onTouchEvent(ev);
		float x = ev.getX();
		float y = ev.getY();
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			swiping = false;
			// A pull can start only when the header row is the first visible row and no refresh is
			// running.
			pulling = getFirstVisiblePosition() == 0 && state != REFRESHING;
			break;
		case MotionEvent.ACTION_MOVE:
			// A swipe needs a move past the touch slop that is more horizontal than vertical, with
			// no pull in progress.
			if (!vertical && !swiping && state == DONE && Math.abs(x - downX) > touchSlop
					&& Math.abs(x - downX) > Math.abs(y - downY))
				swiping = true;
			if (!pulling && !swiping && getFirstVisiblePosition() == 0 && state != REFRESHING)
			{
				pulling = true;
				// When the list reaches the top during a move, the pull starts from this point,
				// not from the original press.
				downY = y;
			}
			if (pulling && !swiping && getFirstVisiblePosition() == 0)
			{
				// Pulling resists at half the finger distance. For example, headHeight 120 and a
				// 300 px move give dy 150, which is RELEASE, with the header padding at 30.
				int dy = (int) (y - downY) / 2;
				state = dy <= 0 ? DONE : dy >= headHeight ? RELEASE : PULL;
				updateHeader();
				if (state != DONE)
					headerView.setPadding(0, dy - headHeight, 0, 0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			pulling = false;
			// A refresh starts only on a real lift past the threshold; a cancel just snaps the
			// header back.
			if (state == RELEASE && ev.getAction() == MotionEvent.ACTION_UP)
			{
				state = REFRESHING;
				updateHeader();
				if (refreshListener != null)
					refreshListener.onRefresh();
			}
			else if (state == PULL || state == RELEASE)
			{
				state = DONE;
				updateHeader();
			}
			if (swiping)
			{
				swiping = false;
				// The row is found from the press position, not the lift position, so it is the
				// row the swipe started on.
				int position = pointToPosition((int) downX, (int) downY);
				// Removal needs a move of at least a third of the view width, and the row must be
				// a data row, not the header or footer.
				if (ev.getAction() == MotionEvent.ACTION_UP && Math.abs(x - downX) >= getWidth() / 3
						&& position >= getHeaderViewsCount() && position < getCount() - getFooterViewsCount()
						&& removeListener != null)
					removeListener.onItemRemoved(x > downX ? RemoveDirection.RIGHT : RemoveDirection.LEFT, position);
				// 横向滑动不当作点击
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.onTouchEvent(cancel);
				cancel.recycle();
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void loadMore()
	{
		// loadingMore keeps repeated scroll callbacks from starting a second load before
		// onLoadMoreComplete.
		if (canLoadMore && !loadingMore && loadMoreListener != null)
		{
			loadingMore = true;
			updateFooter();
			loadMoreListener.onLoadMore();
		}
	}

	private void updateHeader()
	{
		arrowView.setVisibility(state == REFRESHING ? View.GONE : View.VISIBLE);
		arrowView.setRotation(state == RELEASE ? 180 : 0);
		headProgress.setVisibility(state == REFRESHING ? View.VISIBLE : View.GONE);
		tipsText.setText(state == REFRESHING ? "正在刷新..." : state == RELEASE ? "松开刷新" : "下拉刷新");
		// In the PULL and RELEASE states the padding is left as set by onTouchEvent, so the header
		// follows the finger.
		if (state == DONE)
			headerView.setPadding(0, -headHeight, 0, 0);
		else if (state == REFRESHING)
			headerView.setPadding(0, 0, 0, 0);
	}

	private void updateFooter()
	{
		footerProgress.setVisibility(loadingMore ? View.VISIBLE : View.GONE);
		footerText.setText(loadingMore ? "正在加载..." : canLoadMore ? "点击加载更多" : "没有更多了");
	}

	/**
	 * DONE hides the header, PULL and RELEASE show it under the finger (RELEASE turns the arrow),
	 * and REFRESHING shows it fully with a spinner.
	 */
	private static final int DONE = 0, PULL = 1, RELEASE = 2, REFRESHING = 3;
	private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
	private View headerView, arrowView, headProgress, footerView, footerProgress;
	private TextView tipsText, lastUpdatedText, footerText;
	private int headHeight, touchSlop, state = DONE, scrollState = SCROLL_STATE_IDLE;
	private GestureDetector gestureDetector;
	private RemoveListener removeListener;
	private RefreshListener refreshListener;
	private LoadMoreListener loadMoreListener;
	private boolean canLoadMore = true, loadingMore, pulling, swiping;
	private float downX, downY;
}
