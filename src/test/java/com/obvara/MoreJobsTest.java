/*
 * Covers the message centre, search, the More and Settings screens, the gesture lock, feedback,
 * the feature tour, update check and download, and push polling under Robolectric. Data is seeded
 * through AppClientAdd, and each add also produces a message row. Results are read back through
 * sql on the server's JDBC connection, the "ShareLoginInfo" preferences and the intents the app
 * starts. layout, drag, swipe and draw give the window a fixed 720×1280 size and replay
 * MotionEvent sequences on it. joinThreads and wakePolling find the app's background threads by
 * their simple class name, to wait for them or to interrupt them.
 */
package com.obvara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tools.GlobalVar;
import com.tools.LockPatternStore;
import com.tools.MessageService;
import com.tools.RefreshListView;
import com.zenbenix.AppTestBase;
import com.zenbenix.LoadingActivity;
import com.zenbenix.LoginActivity;
import com.zenbenix.MainActivity;
import com.zenbenix.R;
import com.zenbenix.RegisterActivity;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

public class MoreJobsTest extends AppTestBase
{
	/** Adds a client through the web service in the app's own AppClientAdd format; the server writes a message naming it. */
	private String addClient(String name, String phone) throws Exception
	{
		// The signed-in member both owns and creates each client; status 3, project 1 and the
		// register date are fixed.
		String id = GlobalVar.loginInfo.getMemberID();
		List<BasicNameValuePair> p = new ArrayList<BasicNameValuePair>();
		p.add(new BasicNameValuePair("EntOrPub", "Ent"));
		p.add(new BasicNameValuePair("clientInfo", "MemberID=" + id + ";;ClientName=" + name + ";;Telephone=" + phone
				+ ";;RegisterDate=2026-1-5;;Dealstatus=3;;ProjectID=1;;CreateBy=" + id + ";;"));
		p.add(new BasicNameValuePair("projInfo", ""));
		// The reply is the new client's id, which later tests compare with the ClientID extra.
		return GlobalVar.callWebService("AppClientAdd", p);
	}

	private Object sql(String query, Object... args)
	{
		// The statement closes at the end of the try, and with it the ResultSet; only the first
		// column of the first row is returned, or null when there are no rows.
		try (PreparedStatement ps = server.connection().prepareStatement(query))
		{
			for (int i = 0; i < args.length; i++)
				ps.setObject(i + 1, args[i]);
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getObject(1) : null;
		}
		catch (java.sql.SQLException e)
		{
			// SQLException is wrapped as unchecked so sql can be called inside waitFor lambdas.
			throw new RuntimeException(e);
		}
	}

	private SharedPreferences prefs()
	{
		// The app's own login-settings file, where GESTURESWITCH, MSGTEMPLET and PUSHMESSAGE are
		// read back.
		return app.getSharedPreferences("ShareLoginInfo", Context.MODE_PRIVATE);
	}

	private void layout(Activity a)
	{
		// Measuring and laying out the decor view at 720×1280 gives views non-zero sizes and row
		// positions, which swipe and draw turn into touch coordinates.
		View decor = a.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 720, 1280);
	}

	/** DOWN at the first point, a MOVE at each next one, UP at the last. */
	private void drag(View v, float... xy)
	{
		long t = SystemClock.uptimeMillis();
		// n points produce n + 1 events: DOWN at the first point, MOVE at each later point, and UP
		// repeating the last point because k is clamped to n - 1. For example, three points give
		// DOWN p0, MOVE p1, MOVE p2, UP p2, spaced 20 ms apart.
		int n = xy.length / 2;
		for (int i = 0; i <= n; i++)
		{
			int k = Math.min(i, n - 1);
			MotionEvent e = MotionEvent.obtain(t, t + i * 20, i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP
					: MotionEvent.ACTION_MOVE, xy[2 * k], xy[2 * k + 1], 0);
			v.dispatchTouchEvent(e);
			e.recycle();
		}
	}

	/** Swipes the list row at position (header counted) to the right. */
	private void swipe(Activity a, RefreshListView list, int position)
	{
		layout(a);
		// getChildAt counts only visible children, so the adapter position is shifted by the first
		// visible position.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		float y = row.getTop() + row.getHeight() / 2f, w = list.getWidth();
		// A rightward drag at the row's vertical centre, from 10% to 60% of the list width.
		drag(list, 0.1f * w, y, 0.3f * w, y, 0.6f * w, y);
	}

	/** Draws cells (row * 3 + col) on the lock view. */
	private void draw(GestureActivity a, int... cells)
	{
		View v = a.findViewById(R.id.lpv_lock);
		float[] xy = new float[cells.length * 2];
		for (int i = 0; i < cells.length; i++)
		{
			// col = cell % 3 and row = cell / 3 map to the centre of a cell in a 3×3 grid. For
			// example, cell 5 is col 2, row 1, so x = 5/6 of the width and y = 1/2 of the height.
			xy[2 * i] = v.getWidth() * (2 * (cells[i] % 3) + 1) / 6f;
			xy[2 * i + 1] = v.getHeight() * (2 * (cells[i] / 3) + 1) / 6f;
		}
		drag(v, xy);
	}

	private void idle(long ms)
	{
		// Advances the main looper's clock by ms and runs whatever falls due; idle(0) runs only
		// what is already due.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
	}

	private int rows(RefreshListView list)
	{
		// The adapter counts two rows that are not data; position 0 is the header, so data rows
		// start at position 1.
		return list.getAdapter().getCount() - 2;
	}

	private String cell(ListView list, int position, String key)
	{
		// String.valueOf turns a missing key into "null" instead of throwing.
		return String.valueOf(((Map<?, ?>) list.getItemAtPosition(position)).get(key));
	}

	private String text(Activity a, int id)
	{
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private void joinThreads(String simpleName) throws InterruptedException
	{
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getSimpleName().equals(simpleName))
				t.join(20000);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void messageCentreListsPagesOpensClientAndSwipeMarksRead() throws Exception
	{
		signInCompany();
		String newest = null;
		// Eleven adds leave eleven messages; newest keeps the last client's id.
		for (int i = 1; i <= 11; i++)
			newest = addClient("客户" + i, "138000010" + (10 + i));
		HomeEntActivity home = launch(HomeEntActivity.class);
		click(home, R.id.btn_homeent_message);
		Intent centre = nextStarted();
		GlobalVar.serverHost = "127.0.0.1:1";
		MessageActivity down = launch(centre);
		// Loading against an unreachable host must still hide the refresh header and leave an
		// empty list.
		waitFor(() -> !shown(down, R.id.layout_msg_refresh)); // a failed load shows an empty list
		GlobalVar.serverHost = server.address();
		MessageActivity msg = launch(centre);
		RefreshListView list = (RefreshListView) msg.findViewById(R.id.message_listView);
		// The first page holds 10 messages, newest first, so load-more brings the oldest one as
		// row 11.
		waitFor(() -> rows(list) == 10);
		assertEquals("新增客户客户11", cell(list, 1, "MessageText"));
		list.findViewById(R.id.loadmore_layout).performClick();
		waitFor(() -> rows(list) == 11);
		assertEquals("新增客户客户1", cell(list, 11, "MessageText"));

		list.performItemClick(null, 1, 1);
		Intent open = nextStarted();
		assertEquals(ClientDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(newest, open.getStringExtra("ClientID"));

		// The message naming a client ends with ":" plus its id plus "]"; the id is fetched before
		// the swipe marks the message read.
		Object id = sql("SELECT MessageID FROM Message WHERE MessageText LIKE ?", "%:" + newest + "]");
		swipe(msg, list, 1);
		// The swipe removes the row at once, while the server's MessageStatus becomes 2 only
		// later.
		assertEquals(10, rows(list));
		waitFor(() -> Integer.valueOf(2).equals(sql("SELECT MessageStatus FROM Message WHERE MessageID = ?", id)));

		click(msg, R.id.btn_msg_type);
		PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
		// Item 2 switches to read messages; only the swiped message should be listed there.
		shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
		assertEquals("已读消息", text(msg, R.id.txt_msg_title));
		waitFor(() -> rows(list) == 1 && cell(list, 1, "MessageText").equals("新增客户客户11"));
		swipe(msg, list, 1);
		// Swiping a row that is already read leaves the list unchanged.
		assertEquals(1, rows(list));
	}

	@Test
	public void searchFindsByNameOrPhoneCountsPagesAndOpensClient() throws Exception
	{
		signInCompany();
		// Twelve clients named 王10 to 王21, so the search below matches 12 rows over two pages.
		for (int i = 10; i < 22; i++)
			addClient("王" + i, "139000000" + i);
		String li = addClient("李雷", "13712345678");
		HomeEntActivity home = launch(HomeEntActivity.class);
		click(home, R.id.btn_homeent_search);
		SearchActivity search = launch(nextStarted());
		RefreshListView list = (RefreshListView) search.findViewById(R.id.search_listView);
		type(search, R.id.txt_search_str, "王");
		click(search, R.id.btn_search);
		waitFor(() -> shown(search, R.id.search_countInfo));
		assertEquals("搜索到12条数据", text(search, R.id.search_countInfo));
		assertEquals(10, rows(list));
		list.findViewById(R.id.loadmore_layout).performClick();
		waitFor(() -> rows(list) == 12);
		assertEquals("没有更多了", text(search, R.id.loadmore_text));
		// A new search resets the list to its first page of 10.
		click(search, R.id.btn_search);
		waitFor(() -> rows(list) == 10);
		// a load-more that fails adds nothing, and the next one brings the page it missed
		GlobalVar.serverHost = "127.0.0.1:1";
		list.findViewById(R.id.loadmore_layout).performClick();
		// After the failed load-more the footer returns to its idle text and no rows are added.
		waitFor(() -> text(search, R.id.loadmore_text).equals("点击加载更多"));
		assertEquals(10, rows(list));
		GlobalVar.serverHost = server.address();
		list.findViewById(R.id.loadmore_layout).performClick();
		waitFor(() -> rows(list) == 12);

		// "1234 李" must match only 李雷, whose phone contains 1234.
		type(search, R.id.txt_search_str, "1234 李");
		click(search, R.id.btn_search);
		waitFor(() -> shown(search, R.id.search_countInfo));
		assertEquals("搜索到1条数据", text(search, R.id.search_countInfo));
		assertEquals("李雷", cell(list, 1, "ClientName"));
		list.performItemClick(null, 1, 1);
		Intent open = nextStarted();
		assertEquals(ClientDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(li, open.getStringExtra("ClientID"));
	}

	@Test
	public void moreRowsOpenTheirScreensAndShare() throws Exception
	{
		signInPersonal("13600001111");
		MoreActivity more = launch(MoreActivity.class);
		ListView list = (ListView) more.findViewById(R.id.more_listView);
		// Rows 0 to 5 in order; null marks row 3, the version check, which starts no screen and is
		// tested by its toast instead.
		Class<?>[] screens = { RegisterActivity.class, SettingActivity.class, SuggestionActivity.class, null, FuncDescActivity.class };
		for (int i = 0; i < screens.length; i++)
		{
			if (screens[i] == null)
				continue;
			list.performItemClick(null, i, i);
			Intent next = nextStarted();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
			if (i == 0)
				assertFalse(next.getBooleanExtra("IsRegister", true));
		}
		list.performItemClick(null, 3, 3);
		waitFor(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		list.performItemClick(null, 5, 5);
		Intent chooser = nextStarted();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("分享", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("示例置业管理APP，让销售业绩提升30%最有效的方式", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void companyPasswordChangeRefusesBadInputAndChanges() throws Exception
	{
		signInCompany();
		MoreActivity more = launch(MoreActivity.class);
		((ListView) more.findViewById(R.id.more_listView)).performItemClick(null, 0, 0);
		PassWordActivity pass = launch(nextStarted());
		type(pass, R.id.txt_pass_old, "123456");
		type(pass, R.id.txt_pass_new, "654321");
		click(pass, R.id.btn_ent_pass);
		// The verify field is still empty, so the form is refused before anything is sent.
		assertEquals("请填写完整信息！", ShadowToast.getTextOfLatestToast());
		type(pass, R.id.txt_pass_verify, "654320");
		click(pass, R.id.btn_ent_pass);
		assertEquals("确认密码不一致！", ShadowToast.getTextOfLatestToast());
		type(pass, R.id.txt_pass_old, "111111");
		type(pass, R.id.txt_pass_verify, "654321");
		click(pass, R.id.btn_ent_pass);
		// A wrong old password is refused by the server and the screen stays open.
		waitFor(() -> "旧密码填写错误，修改失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(pass.isFinishing());
		type(pass, R.id.txt_pass_old, "123456");
		click(pass, R.id.btn_ent_pass);
		waitFor(pass::isFinishing);
		assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
		// Signing in with the new password must now reach MainActivity.
		assertEquals(MainActivity.class.getName(), signIn(false, "demo", "zhangsan", "654321").getComponent().getClassName());
	}

	@Test
	public void settingsGestureRowsSmsTemplateAndLogout() throws Exception
	{
		signInCompany();
		String client = addClient("赵敏", "13511112222");
		SettingActivity set = launch(SettingActivity.class);
		CheckBox gesture = (CheckBox) set.findViewById(R.id.chk_set_gesture);
		// Checking the box stores GESTURESWITCH 1 and opens setup; unchecking stores 0 and starts
		// nothing.
		gesture.performClick();
		Intent setup = nextStarted();
		assertEquals(GestureActivity.class.getName(), setup.getComponent().getClassName());
		assertTrue(setup.getBooleanExtra("ISSETGES", false));
		assertEquals(1, prefs().getInt("GESTURESWITCH", -1));
		gesture.performClick();
		assertEquals(0, prefs().getInt("GESTURESWITCH", -1));
		click(set, R.id.layout_gesture_update);
		setup = nextStarted();
		assertEquals(GestureActivity.class.getName(), setup.getComponent().getClassName());
		assertTrue(setup.getBooleanExtra("ISSETGES", false));

		click(set, R.id.txt_shortMsg);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("您好，欢迎来看房");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted by the positive button before the label and the preference are
		// checked.
		idle(0);
		assertEquals("您好，欢迎来看房", text(set, R.id.txt_shortMsg));
		assertEquals("您好，欢迎来看房", prefs().getString("MSGTEMPLET", ""));
		SettingActivity again = launch(SettingActivity.class);
		assertEquals("您好，欢迎来看房", text(again, R.id.txt_shortMsg));
		// A fresh screen must show the saved template and an unchecked gesture box, since the last
		// click turned it off.
		assertFalse(((CheckBox) again.findViewById(R.id.chk_set_gesture)).isChecked());

		Intent open = new Intent(app, ClientDetailActivity.class).putExtra("ClientID", client);
		ClientDetailActivity detail = launch(open);
		waitFor(() -> text(detail, R.id.txt_det_telephone).contains("13511112222"));
		click(detail, R.id.btn_det_msg);
		Intent sms = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:13511112222", sms.getDataString());
		// The SMS intent carries the saved template as its body.
		assertEquals("您好，欢迎来看房", sms.getStringExtra("sms_body"));

		click(set, R.id.btn_logout);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(set.isFinishing());
	}

	@Test
	public void gestureIsSetByTwoEqualDrawsAndUnlocksAtNextStart() throws Exception
	{
		signInCompany();
		SettingActivity set = launch(SettingActivity.class);
		((CheckBox) set.findViewById(R.id.chk_set_gesture)).performClick();
		GestureActivity ges = launch(nextStarted());
		assertFalse(shown(ges, R.id.txt_gesture_forget));
		layout(ges);
		// The pattern runs along the top row and down the right column; the first draw only asks
		// for a second.
		draw(ges, 0, 1, 2, 5);
		assertEquals("请再次绘制输入密码", text(ges, R.id.txt_gesture_title));
		// A mismatched second draw is refused and setup restarts, so two more equal draws are
		// needed.
		draw(ges, 0, 3, 6, 7);
		assertEquals("两次手势密码绘制不一致,请重新绘制", ShadowToast.getTextOfLatestToast());
		assertFalse(ges.isFinishing());
		draw(ges, 0, 1, 2, 5);
		draw(ges, 0, 1, 2, 5);
		assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
		assertTrue(ges.isFinishing());
		assertEquals(1, prefs().getInt("GESTURESWITCH", -1));
		String stored = new LockPatternStore(app).getStoredPattern();
		// Decoding and re-encoding the stored pattern must give back the same string.
		assertEquals(stored, LockPatternStore.encodePattern(LockPatternStore.decodePattern(stored)));

		// With no login in memory and the switch on, LoadingActivity must route through the
		// gesture unlock screen.
		GlobalVar.loginInfo = null;
		launch(LoadingActivity.class);
		Intent unlock = nextStarted();
		assertEquals(GestureActivity.class.getName(), unlock.getComponent().getClassName());
		GestureActivity lock = launch(unlock);
		assertTrue(shown(lock, R.id.txt_gesture_forget));
		layout(lock);
		draw(lock, 0, 3, 6, 7);
		assertEquals("手势密码错误", ShadowToast.getTextOfLatestToast());
		// A wrong pattern starts no activity.
		assertNull(shadowOf(app).getNextStartedActivity());
		draw(lock, 0, 1, 2, 5);
		assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertTrue(lock.isFinishing());
		assertEquals("zhangsan", GlobalVar.loginInfo.getLoginName());

		// Reuses the unlock intent; the forget link leads back to login.
		GestureActivity forgot = launch(unlock);
		click(forgot, R.id.txt_gesture_forget);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void feedbackIsStoredAndEmptyTextIsNotSent() throws Exception
	{
		signInCompany();
		SuggestionActivity sug = launch(SuggestionActivity.class);
		// The first save has empty text; the single TestLog row checked below shows it was not
		// sent.
		click(sug, R.id.btn_suggest_save);
		type(sug, R.id.txt_suggest_text, "希望增加导出功能");
		click(sug, R.id.btn_suggest_save);
		waitFor(() -> "您的意见已近提交，我们将及时处理，谢谢！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1L, ((Number) sql("SELECT COUNT(*) FROM TestLog")).longValue());
		// HandlerMessage marks the company edition and CreateBy is member 1.
		assertEquals("希望增加导出功能", sql("SELECT TestMessage FROM TestLog WHERE HandlerMessage = '意见来自企业版' AND CreateBy = '1'"));
	}

	@Test
	public void featureTourPagesSwipeAndIndicatorFollows()
	{
		// the clouds drift without end: frames run only as the clock moves
		ShadowChoreographer.setPaused(true);
		FuncDescActivity tour = launch(FuncDescActivity.class);
		idle(100);
		layout(tour);
		View pager = tour.findViewById(R.id.layout_func_scroll);
		android.view.ViewGroup dots = (android.view.ViewGroup) tour.findViewById(R.id.layout_func_ind);
		assertFalse(dots.getChildAt(0).isEnabled());
		for (int page = 1; page <= 2; page++)
		{
			// A right-to-left drag from x 648 to 144 turns one page; the disabled dot marks the
			// current page.
			drag(pager, 648, 600, 500, 600, 300, 600, 144, 600);
			assertTrue(dots.getChildAt(page - 1).isEnabled());
			assertFalse(dots.getChildAt(page).isEnabled());
		}
	}

	@Test
	public void updateCheckAtStartOffersOnlyANewerVersion() throws Exception
	{
		Intent main = signInCompany();
		// Recorded before launch; with the current version, the check must add no dialog and no
		// toast.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		launch(main);
		joinThreads("VersionCheckThread");
		assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
		assertNull(ShadowToast.getTextOfLatestToast());
		// A higher VersionCode on the server makes the next start offer the update.
		server.connection().createStatement().execute("UPDATE Version SET VersionCode = 2");
		launch(MainActivity.class);
		waitFor(this::offered);
		assertEquals("软件更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	private boolean offered()
	{
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// String.valueOf keeps a dialog without a message from throwing.
		return d != null && d.isShowing() && "检测到新版本，立即更新吗".equals(String.valueOf(shadowOf(d).getMessage()));
	}

	@Test
	public void updateDownloadsAndAsksToInstallAndCancelStopsIt() throws Exception
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		launch(signInCompany());
		joinThreads("VersionCheckThread");
		server.connection().createStatement().execute("UPDATE Version SET VersionCode = 2");
		CountDownLatch release = new CountDownLatch(1);
		// Port 0 takes any free port, with a backlog of 1 on loopback.
		try (ServerSocket slow = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()))
		{
			// a package server that stops after a quarter of the package until released
			new Thread(() -> {
				try (Socket s = slow.accept())
				{
					InputStream in = s.getInputStream();
					// Reads the request until four CR or LF bytes come in a row, the "\r\n\r\n"
					// that ends the headers; any other byte resets the count.
					for (int c = 0, n = 0; n < 4 && (c = in.read()) >= 0;)
						n = c == '\r' || c == '\n' ? n + 1 : 0;
					OutputStream out = s.getOutputStream();
					// Declares 4096 bytes but sends 1024 and blocks until released, so the
					// progress bar moves while the download is still unfinished.
					out.write("HTTP/1.1 200 OK\r\nContent-Length: 4096\r\n\r\n".getBytes());
					out.write(new byte[1024]);
					out.flush();
					release.await();
					out.write(new byte[3072]);
				}
				catch (Exception e)
				{
				}
			}).start();
			ProgressBar bar = accept(slow.getLocalPort());
			waitFor(() -> bar.getProgress() > 0);
			// Cancelling while the download waits; once the remaining 3072 bytes are released and
			// the thread ends, no install intent may follow.
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle(0);
			release.countDown();
			joinThreads("ApkDownloadThread");
			assertNull(shadowOf(app).getNextStartedActivity());
		}
		finally
		{
			// Clears the proxy so later requests go straight to their hosts.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}

		try
		{
			// The second attempt goes through the server's own port and must receive the full
			// 4096-byte package.
			accept(server.port());
			Intent install = nextStarted();
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			File apk = new File(install.getData().getPath());
			assertEquals("ZenbeNix.apk", apk.getName());
			assertEquals(4096, apk.length());
			// The progress dialog closes once the install intent is sent.
			waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
		}
		finally
		{
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}

	/** Starts the app, accepts the offered update with the http proxy at port and returns the progress dialog's bar. */
	private ProgressBar accept(int port)
	{
		// Set before launch so the download started from the offer uses this proxy.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		launch(MainActivity.class);
		waitFor(this::offered);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		AlertDialog progress = ShadowAlertDialog.getLatestAlertDialog();
		// The progress dialog must be a new dialog, not the offer itself.
		assertTrue(progress != offer);
		assertEquals("正在更新", shadowOf(progress).getTitle().toString());
		return (ProgressBar) progress.findViewById(R.id.update_progress);
	}

	/** Ends the polling thread's minute of sleep, so it polls again now (or ends once push is off). */
	private void wakePolling()
	{
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getSimpleName().equals("PushPollThread"))
				t.interrupt();
	}

	@Test
	public void pushRegistersAndPollsMessagesIntoNotificationsOnce() throws Exception
	{
		Intent main = signInCompany();
		// Stored before launch so MainActivity starts MessageService.
		prefs().edit().putBoolean("PUSHMESSAGE", true).commit();
		launch(main);
		assertEquals(MessageService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		waitFor(() -> sql("SELECT RegistrationID FROM PushMember WHERE MemberID = 1") != null);
		// Deleting the registration makes the re-registration after the toggle observable.
		server.connection().createStatement().execute("DELETE FROM PushMember");

		SettingActivity set = launch(SettingActivity.class);
		CheckBox push = (CheckBox) set.findViewById(R.id.chk_set_pushmsg);
		assertTrue(push.isChecked());
		push.performClick();
		// Unchecking stops the service and stores false; checking again starts it and registers
		// anew.
		assertEquals(MessageService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertFalse(prefs().getBoolean("PUSHMESSAGE", true));
		push.performClick();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(MessageService.class.getName(), service.getComponent().getClassName());
		waitFor(() -> sql("SELECT RegistrationID FROM PushMember WHERE MemberID = 1") != null);

		addClient("钱多多", "13322223333");
		addClient("孙悟空", "13344445555");
		// Running the service in the test lets it poll the two new messages into two
		// notifications.
		Robolectric.buildService(MessageService.class, service).create();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		waitFor(() -> shadowOf(nm).size() == 2);
		android.app.Notification second = shadowOf(nm).getAllNotifications().get(1);
		assertTrue(second.tickerText.toString().startsWith("新增客户孙悟空"));
		// The notification's intent carries GOTOMESSAGE.
		assertTrue(shadowOf(second.contentIntent).getSavedIntent().getBooleanExtra("GOTOMESSAGE", false));
		// SendStatus 1 marks messages already delivered, so the third poll notifies only the new
		// client: 3 notifications, none repeated.
		waitFor(() -> ((Number) sql("SELECT COUNT(*) FROM Message WHERE SendStatus = 1")).intValue() == 2);
		addClient("猪八戒", "13366667777");
		wakePolling();
		waitFor(() -> ((Number) sql("SELECT COUNT(*) FROM Message WHERE SendStatus = 1")).intValue() == 3);
		assertEquals(3, shadowOf(nm).size());
		// Turning push off and then waking the thread lets it end instead of polling again.
		push.performClick();
		wakePolling();
	}
}
