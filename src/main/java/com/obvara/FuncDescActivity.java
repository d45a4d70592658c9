/*
 * Runs a paged feature-description screen: one indicator image per page, with the current page's
 * indicator disabled and the rest enabled, and two cloud images animated over it. onCreate binds
 * the views, sizes the indicator array from the page count, marks page 0 and starts the
 * animations, and selectPage moves the mark.
 */
package com.obvara;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbenix.R;
import com.tools.CloseActivities;
import com.tools.ScrollLayout;

import java.util.Random;

public class FuncDescActivity extends Activity {

	private ScrollLayout scrollLayout = null;
	private LinearLayout indicatorLayout = null;
	private ImageView backButton = null;

	ImageView leftCloud = null;
	ImageView rightCloud = null;

	private int currentPage;
	private int pageCount;
	private ImageView[] indicatorViews;

	long randomDuration;
	private Random random;

	Animation leftCloudAnim;
	Animation rightCloudAnim;
	Animation leftCloudAltAnim;
	Animation rightCloudAltAnim;

	/**
	 * Each draw is nextInt(10)+6 seconds, so 0 gives 6000 ms and 9 gives 15000 ms, a range of
	 * 6000–15000 ms.
	 */
	final void initRandomDuration() {
		random = new Random();
		randomDuration = (random.nextInt(10) + 6) * 1000;
	}

	/**
	 * Indices outside 0..pageCount-1 and the page already current are ignored, so exactly one
	 * indicator stays disabled. With 3 pages and page 0 current, selectPage(2) re-enables 0 and
	 * disables 2, while selectPage(3) does nothing.
	 */
	final void selectPage(int curPage) {
		if (curPage >= 0 && curPage <= pageCount - 1 && currentPage != curPage) {
			indicatorViews[currentPage].setEnabled(true);
			indicatorViews[curPage].setEnabled(false);
			currentPage = curPage;
		}
	}

	/**
	 * Each of the four animations gets its own random 6–15 s duration and an end listener before
	 * any animation starts, so no end event is missed. Only leftCloudAnim and rightCloudAnim are
	 * started here.
	 */
	private void startAnimations() {
		initRandomDuration();
		leftCloudAnim = AnimationUtils.loadAnimation(this,
				R.anim.my_translate_action_left);
		rightCloudAltAnim = AnimationUtils.loadAnimation(this,
				R.anim.my_translate_action_right);
		leftCloudAltAnim = AnimationUtils.loadAnimation(this,
				R.anim.my_translate_action_left);
		rightCloudAnim = AnimationUtils.loadAnimation(this,
				R.anim.my_translate_action_right);
		leftCloudAnim.setDuration((random.nextInt(10) + 6) * 1000);
		rightCloudAltAnim.setDuration((random.nextInt(10) + 6) * 1000);
		leftCloudAltAnim.setDuration((random.nextInt(10) + 6) * 1000);
		rightCloudAnim.setDuration((random.nextInt(10) + 6) * 1000);
		leftCloudAnim.setAnimationListener(new FuncDescLeftCloudAnimEnd(this));
		rightCloudAltAnim.setAnimationListener(new FuncDescRightCloudAltAnimEnd(this));
		leftCloudAltAnim.setAnimationListener(new FuncDescLeftCloudAltAnimEnd(this));
		rightCloudAnim.setAnimationListener(new FuncDescRightCloudAnimEnd(this));
		leftCloud.startAnimation(leftCloudAnim);
		rightCloud.startAnimation(rightCloudAnim);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_funcdesc);
		CloseActivities.getInstance().addActivity(this);
		scrollLayout = (ScrollLayout) findViewById(R.id.layout_func_scroll);
		indicatorLayout = (LinearLayout) findViewById(R.id.layout_func_ind);
		backButton = (ImageView) findViewById(R.id.btn_fun_back);
		leftCloud = (ImageView) findViewById(R.id.yun_left);
		rightCloud = (ImageView) findViewById(R.id.yun_right);
		// Needs at least one page, and at least as many ImageView children in the indicator layout
		// as there are pages. With zero pages, indicatorViews[0] throws.
		pageCount = scrollLayout.getChildCount();
		indicatorViews = new ImageView[pageCount];
		for (int i = 0; i < pageCount; i++) {
			indicatorViews[i] = (ImageView) indicatorLayout.getChildAt(i);
			indicatorViews[i].setEnabled(true);
			indicatorViews[i].setTag(i);
		}
		currentPage = 0;
		indicatorViews[currentPage].setEnabled(false);
		scrollLayout.setOnViewChangeListener(new FuncDescCallback(this));
		startAnimations();
		backButton.setOnClickListener(new FuncDescCloseClickListener(this));
	}
}
