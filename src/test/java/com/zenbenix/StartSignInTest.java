/*
 * Covers start-up and sign-in: splash routing with and without saved credentials, personal and
 * company sign-in with their refusal messages, project choice, registration and password change by
 * SMS code, the main tabs and exit, and the crash log. Each test builds on AppTestBase's server
 * and helpers, while the private helpers here submit forms, capture the latest toast or
 * non-progress dialog, and read codes from the server's SMS outbox. State carried between steps
 * lives in the "ShareLoginInfo" preferences, the GlobalVar statics and the server's database,
 * which several tests seed or query directly to set up a case or check its result.
 */
package com.zenbenix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.obvara.ClientActivity;
import com.obvara.GestureActivity;
import com.obvara.HomeActivity;
import com.obvara.HomeEntActivity;
import com.obvara.MessageActivity;
import com.obvara.MoreActivity;
import com.obvara.ReportActivity;
import com.sun.net.httpserver.HttpServer;
import com.tools.GlobalVar;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-7: splash and auto sign-in, sign-in (both editions), register, forgotten password, main tabs and exit, crash log. */
public class StartSignInTest extends AppTestBase
{
	private SharedPreferences prefs()
	{
		// The same preference file whose keys the app's sign-in fills, so tests seed and inspect
		// the saved sign-in here.
		return app.getSharedPreferences("ShareLoginInfo", Context.MODE_PRIVATE);
	}

	private void saveCompanySignIn(String name)
	{
		// Seeds a saved company sign-in whose CURSERVERNAME is the test server, so the splash can
		// sign in without first looking the company up.
		prefs().edit().putString("LOGINNAME", name).putString("PASSWORD", "123456").putBoolean("APPVERSION", false)
				.putString("COMPANYCODE", "demo").putString("CURSERVERNAME", server.address()).commit();
	}

	private static String name(Intent intent)
	{
		return intent.getComponent().getClassName();
	}

	/** Runs an action and returns the text of the toast it leads to. */
	private String toast(Runnable action)
	{
		// Reset first, otherwise a toast from an earlier step would satisfy the wait at once and
		// its text would be returned.
		ShadowToast.reset();
		action.run();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	private void submit(LoginActivity login, boolean personal, String code, String name, String password)
	{
		((RadioButton) login.findViewById(personal ? R.id.rdo_person_verson : R.id.rdo_company_verson)).setChecked(true);
		if (!personal)
			type(login, R.id.txt_code, code);
		type(login, R.id.txt_loginname, name);
		type(login, R.id.txt_password, password);
		click(login, R.id.btn_login);
	}

	private String refused(LoginActivity login, boolean personal, String code, String name, String password)
	{
		return toast(() -> submit(login, personal, code, name, password));
	}

	private AlertDialog dialog()
	{
		// ProgressDialog is a kind of AlertDialog, so the wait skips the loading spinner and
		// returns only once a different dialog is the latest.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Asks for a code on the register screen and returns the code that the SMS carried. */
	private String requestCode(RegisterActivity reg, String phone)
	{
		// The outbox size before the request is the index where the new SMS must land; the size
		// check afterwards proves exactly one message was sent.
		int sent = server.smsOutbox().size();
		type(reg, R.id.txt_reg_phoneNum, phone);
		assertEquals("已经向" + phone + "发送验证码", toast(() -> click(reg, R.id.btn_get_verifu)));
		assertEquals(sent + 1, server.smsOutbox().size());
		String sms = server.smsOutbox().get(sent);
		return sms.substring(sms.length() - 6);
	}

	private String submitRegister(RegisterActivity reg, String phone, String code, String password)
	{
		type(reg, R.id.txt_reg_phoneNum, phone);
		type(reg, R.id.txt_reg_verify, code);
		type(reg, R.id.txt_reg_password, password);
		return toast(() -> click(reg, R.id.btn_reg_register));
	}

	/** Waits for the app's threads of that class to end, then runs what they posted. */
	private void joinThreads(String simpleName) throws InterruptedException
	{
		// Matches threads by their class's simple name, e.g. "LoadingItemsThread"; each is given
		// up to 20 s, and a thread that has already ended returns at once.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getSimpleName().equals(simpleName))
				t.join(20000);
		// Runs what those threads posted to the main looper before the test asserts on it.
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Job 1: no saved sign-in, or a company one without its server, goes to the login screen after the splash.
	@Test
	public void splashWithoutSavedSignInGoesToLogin()
	{
		launch(LoadingActivity.class);
		Intent login = nextStarted();
		assertEquals(LoginActivity.class.getName(), name(login));
		LoginActivity screen = launch(login);
		assertTrue(shown(screen, R.id.txt_loginname) && shown(screen, R.id.txt_password) && shown(screen, R.id.btn_login));
		// A saved name and password with no COMPANYCODE or CURSERVERNAME must still route to the
		// login screen.
		prefs().edit().putString("LOGINNAME", "zhangsan").putString("PASSWORD", "123456").putBoolean("APPVERSION", false).commit();
		launch(LoadingActivity.class);
		assertEquals(LoginActivity.class.getName(), name(nextStarted()));
	}

	// Job 1: a saved personal sign-in opens the main tabs, the gesture unlock or the message centre; option lists cached once.
	@Test
	public void splashSignsInSavedMember() throws Exception
	{
		String phone = "13800000001";
		signInPersonal(phone);
		// Cleared so that the splash's own sign-in, not the earlier one, is what sets these.
		GlobalVar.loginType = 0;
		GlobalVar.loginInfo = null;
		launch(LoadingActivity.class);
		assertEquals(MainActivity.class.getName(), name(nextStarted()));
		assertEquals(1, GlobalVar.loginType);
		assertEquals(phone, GlobalVar.loginInfo.getLoginName());
		// The option lists are cached in the background after sign-in, so the test waits for the
		// preference to fill.
		waitFor(() -> !prefs().getString("InitAddItems", "").isEmpty());
		String items = prefs().getString("InitAddItems", "");
		assertTrue(items, items.startsWith("Age[") && items.contains("25岁以下") && items.contains("&&RespondForPrice["));

		// With every Item row deleted, a fresh fetch would give different lists; the comparison at
		// the end shows the cached value was kept.
		server.connection().createStatement().execute("DELETE FROM Item");
		// With GESTURESWITCH set to 1, a saved sign-in leads to the gesture screen, whose ISSETGES
		// extra must be false here.
		prefs().edit().putInt("GESTURESWITCH", 1).commit();
		launch(LoadingActivity.class);
		Intent gesture = nextStarted();
		assertEquals(GestureActivity.class.getName(), name(gesture));
		assertFalse(gesture.getBooleanExtra("ISSETGES", true));

		launch(new Intent(app, LoadingActivity.class).putExtra("GOTOMESSAGE", true));
		assertEquals(MessageActivity.class.getName(), name(nextStarted()));
		// Waits for the loader this launch may have started before comparing the cache.
		joinThreads("LoadingItemsThread");
		assertEquals(items, prefs().getString("InitAddItems", ""));
	}

	// Job 1: a member of several projects picks one; with the gesture lock on, the pick opens the unlock screen.
	@Test
	public void splashOffersProjectChooser()
	{
		saveCompanySignIn("wangwu");
		prefs().edit().putInt("GESTURESWITCH", 1).commit();
		launch(LoadingActivity.class);
		AlertDialog chooser = dialog();
		assertEquals("请选择项目", shadowOf(chooser).getTitle());
		assertArrayEquals(new CharSequence[] { "阳光花园", "滨江一号" }, shadowOf(chooser).getItems());
		// Index 1 picks the second project; its project name and member name must land in
		// GlobalVar.loginInfo.
		shadowOf(chooser).clickOnItem(1);
		Intent gesture = nextStarted();
		assertEquals(GestureActivity.class.getName(), name(gesture));
		assertFalse(gesture.getBooleanExtra("ISSETGES", true));
		assertEquals("滨江一号", GlobalVar.loginInfo.getProjectName());
		assertEquals("王五", GlobalVar.loginInfo.getMemberName());
	}

	// Jobs 1 and 6: a NOACCESS reply refuses the auto sign-in, is not cached as option lists, and is no version number.
	@Test
	public void noAccessRepliesAreRefused() throws Exception
	{
		// A separate HTTP server that answers every path with the same XML string reply carrying
		// NOACCESS; the central address is pointed at it for this test only.
		HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		refusing.createContext("/", ex -> {
			byte[] b = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string xmlns=\"http://tempuri.org/\">NOACCESS</string>"
					.getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(200, b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		refusing.start();
		System.setProperty("zenbenix.central", "127.0.0.1:" + refusing.getAddress().getPort());
		// The default handler is saved and restored in finally because crashWritesLog expects the
		// app's CrashHandler to be installed there.
		Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
		List<Throwable> uncaught = new ArrayList<Throwable>();
		try
		{
			prefs().edit().putString("LOGINNAME", "13800000009").putString("PASSWORD", "pw").putBoolean("APPVERSION", true).commit();
			LoadingActivity splash = launch(LoadingActivity.class);
			assertEquals(LoginActivity.class.getName(), name(nextStarted()));
			assertEquals("无权限进入！", ShadowToast.getTextOfLatestToast());

			// Calling initItems directly checks that the refusal also keeps the option lists out
			// of the cache.
			assertEquals("无权限进入！", toast(splash::initItems));
			assertEquals("", prefs().getString("InitAddItems", ""));

			// Exceptions from the app's threads are collected instead of ending the run; the list
			// must stay empty and no dialog may appear.
			Thread.setDefaultUncaughtExceptionHandler((t, e) -> uncaught.add(e));
			launch(MainActivity.class);
			joinThreads("VersionCheckThread");
		}
		finally
		{
			Thread.setDefaultUncaughtExceptionHandler(crash);
			refusing.stop(0);
		}
		assertEquals(new ArrayList<Throwable>(), uncaught);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	// Job 2: personal sign-in; wrong password, unknown user and empty fields are refused with their messages.
	@Test
	public void personalSignIn()
	{
		String phone = "13800000002";
		assertEquals(MainActivity.class.getName(), name(signInPersonal(phone)));
		assertEquals(1, GlobalVar.loginType);
		assertEquals(phone, GlobalVar.loginInfo.getLoginName());

		LoginActivity login = launch(LoginActivity.class);
		assertEquals(phone, ((TextView) login.findViewById(R.id.txt_loginname)).getText().toString());
		// A company code the server does not know is refused before any name or password check.
		assertEquals("未找到该企业代码！", refused(login, false, "nosuch", phone, "wrong"));
		// The progress dialog must be closed again after each refusal.
		assertFalse(login.loginDialog.isShowing());
		assertEquals("密码错误，请重新输入！", refused(login, true, null, phone, "wrong"));
		assertFalse(login.loginDialog.isShowing());
		assertEquals("用户名错误或该用户不存在！", refused(login, true, null, "13899999999", "pw"));
		// A name of only spaces counts as empty.
		assertEquals("请输入用户名！", refused(login, true, null, " ", "pw"));
		assertEquals("请输入密码！", refused(login, true, null, phone, ""));
		// None of the refused attempts may have opened a screen.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	// Jobs 2 and 3: banned and locked company members are refused; a member of several projects picks a project.
	@Test
	public void companyStatusesAndProjectChooser()
	{
		LoginActivity login = launch(LoginActivity.class);
		assertEquals("您已经被系统管理员禁止登录！", refused(login, false, "demo", "zhaoliu", "123456"));
		assertEquals("对不起，您已经连续登录失败三次！账号被锁定，请联系管理员!", refused(login, false, "demo", "sunqi", "123456"));
		// An empty company code is refused with its own message.
		assertEquals("企业代码！", refused(login, false, "", "zhangsan", "123456"));
		assertFalse(login.loginDialog.isShowing());

		// A wrong password for a member of several projects still shows the chooser with every
		// project marked; picking one opens nothing and sets no loginInfo.
		submit(login, false, "demo", "wangwu", "bad");
		AlertDialog chooser = dialog();
		assertArrayEquals(new CharSequence[] { "阳光花园(密码错误)", "滨江一号(密码错误)" }, shadowOf(chooser).getItems());
		shadowOf(chooser).clickOnItem(0);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertNull(GlobalVar.loginInfo);

		// Reset so dialog() cannot return the chooser left from the failed attempt.
		ShadowAlertDialog.reset();
		submit(login, false, "demo", "wangwu", "123456");
		chooser = dialog();
		assertEquals("请选择项目", shadowOf(chooser).getTitle());
		shadowOf(chooser).clickOnItem(0);
		assertEquals(MainActivity.class.getName(), name(nextStarted()));
		assertTrue(login.isFinishing());
		assertEquals("阳光花园", GlobalVar.loginInfo.getProjectName());
	}

	// Job 3: the company code finds the company's server; the app remembers it and signs in there at the next start.
	@Test
	public void companySignInRemembersServer()
	{
		LoginActivity login = launch(LoginActivity.class);
		assertEquals("未找到该企业代码！", refused(login, false, "nosuch", "zhangsan", "123456"));
		submit(login, false, "demo", "zhangsan", "123456");
		assertEquals(MainActivity.class.getName(), name(nextStarted()));
		assertTrue(login.isFinishing());
		assertEquals(0, GlobalVar.loginType);
		assertEquals("张三", GlobalVar.loginInfo.getMemberName());
		// The server found by company code is set in GlobalVar.serverHost and saved as
		// CURSERVERNAME, together with COMPANYCODE.
		assertEquals(server.address(), GlobalVar.serverHost);
		assertEquals(server.address(), prefs().getString("CURSERVERNAME", ""));
		assertEquals("demo", prefs().getString("COMPANYCODE", ""));

		LoginActivity again = launch(LoginActivity.class);
		assertTrue(((RadioButton) again.findViewById(R.id.rdo_company_verson)).isChecked());
		assertTrue(shown(again, R.id.txt_code));
		assertEquals("demo", ((TextView) again.findViewById(R.id.txt_code)).getText().toString());
		// The company edition hides the register button.
		assertFalse(shown(again, R.id.btn_register));

		GlobalVar.serverHost = null;
		GlobalVar.loginInfo = null;
		// Port 1 on localhost makes the central lookup unreachable, so a successful start proves
		// the saved CURSERVERNAME is used.
		System.setProperty("zenbenix.central", "127.0.0.1:1");
		launch(LoadingActivity.class);
		assertEquals(MainActivity.class.getName(), name(nextStarted()));
		assertEquals("张三", GlobalVar.loginInfo.getMemberName());
		assertEquals(server.address(), GlobalVar.serverHost);
	}

	// Job 4: register with an SMS code; bad phone, missing, wrong code and a taken phone are refused.
	@Test
	public void registerWithSmsCode() throws Exception
	{
		String phone = "13800000003";
		LoginActivity login = launch(LoginActivity.class);
		click(login, R.id.btn_register);
		RegisterActivity reg = launch(nextStarted());
		assertEquals("注册", ((TextView) reg.findViewById(R.id.txt_reg_title)).getText().toString());
		// Five digits fail the phone check before any SMS is sent.
		type(reg, R.id.txt_reg_phoneNum, "12345");
		assertEquals("请填写正确的电话号码！", toast(() -> click(reg, R.id.btn_get_verifu)));
		// Submitting before any code was requested asks for a new code.
		assertEquals("请重新获取验证码！", submitRegister(reg, phone, "", "secret"));

		String code = requestCode(reg, phone);
		assertTrue(server.smsOutbox().get(0).contains("注册的验证码为" + code));
		Button getCode = (Button) reg.findViewById(R.id.btn_get_verifu);
		// Once a code is sent the button shows a seconds countdown and cannot be clicked.
		waitFor(() -> getCode.getText().toString().matches("\\d+秒"));
		assertFalse(getCode.isClickable());
		// The wrong code always differs from the real one: "111111" if the real code is "000000",
		// otherwise "000000".
		assertEquals("验证码错误！", submitRegister(reg, phone, code.equals("000000") ? "111111" : "000000", "secret"));
		assertEquals("请填写密码！", submitRegister(reg, phone, code, ""));
		assertEquals("注册成功！", submitRegister(reg, phone, code, "secret"));
		assertTrue(reg.isFinishing());
		// The stored value must equal this fixed 32-digit hex string rather than the typed
		// password.
		PreparedStatement st = server.connection().prepareStatement("SELECT Password FROM Member WHERE LoginType = 1 AND LoginName = ?");
		st.setString(1, phone);
		ResultSet rs = st.executeQuery();
		assertTrue(rs.next());
		assertEquals("5EBE2294ECD0E0F08EAB7690D2A6EE69", rs.getString(1));
		assertEquals(MainActivity.class.getName(), name(signIn(true, null, phone, "secret")));

		RegisterActivity second = launch(RegisterActivity.class);
		// A new register screen gets a valid code for the same phone, yet registration is refused
		// because the phone is taken.
		assertEquals("注册失败,已经存在该用户！", submitRegister(second, phone, requestCode(second, phone), "other"));
	}

	// Job 5: forgotten password; the code expires after the countdown, the new password signs in, the old one no longer.
	@Test
	public void forgottenPasswordChangesIt()
	{
		String phone = "13800000004";
		signInPersonal(phone);
		LoginActivity login = launch(LoginActivity.class);
		click(login, R.id.btn_forgetPass);
		Intent change = nextStarted();
		// The forgotten-password button opens the register screen with IsRegister false, which
		// gives it the change-password title.
		assertFalse(change.getBooleanExtra("IsRegister", true));
		RegisterActivity reg = launch(change);
		assertEquals("修改密码", ((TextView) reg.findViewById(R.id.txt_reg_title)).getText().toString());

		String code = requestCode(reg, phone);
		assertTrue(server.smsOutbox().get(server.smsOutbox().size() - 1).contains("密码修改"));
		// 61 s of looper time outlasts the countdown: the button resets and the earlier code is no
		// longer accepted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		Button getCode = (Button) reg.findViewById(R.id.btn_get_verifu);
		assertEquals("获取验证码", getCode.getText().toString());
		assertTrue(getCode.isClickable());
		assertEquals("请重新获取验证码！", submitRegister(reg, phone, code, "newpw"));

		code = requestCode(reg, phone);
		// A code sent to one phone is rejected for another.
		assertEquals("请重新获取验证码！", submitRegister(reg, "13899999997", code, "newpw"));
		// An unregistered phone still receives a code, but the change is refused.
		assertEquals("修改失败,不存在该用户！", submitRegister(reg, "13899999997", requestCode(reg, "13899999997"), "newpw"));
		assertEquals("修改成功！", submitRegister(reg, phone, requestCode(reg, phone), "newpw"));
		assertTrue(reg.isFinishing());
		assertEquals(MainActivity.class.getName(), name(signIn(true, null, phone, "newpw")));
		// The password that signInPersonal derived from the phone is refused after the change.
		assertEquals("密码错误，请重新输入！", refused(launch(LoginActivity.class), true, null, phone, "pw" + phone));
	}

	private String tabActivity(TabHost tabs, String tag)
	{
		// The tab's content intent names the activity class shown for that tag.
		ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabs).getSpecByTag(tag));
		return name(spec.getContentAsIntent());
	}

	// Job 6: the HOME tab by edition, the bottom buttons switch tabs, the exit menu closes every activity.
	@Test
	public void mainTabsAndExit()
	{
		// loginType 1 gives HOME the personal activity, 0 the company one.
		GlobalVar.loginType = 1;
		MainActivity personal = launch(MainActivity.class);
		assertEquals(HomeActivity.class.getName(), tabActivity(personal.getTabHost(), "HOME"));

		GlobalVar.loginType = 0;
		MainActivity main = launch(MainActivity.class);
		TabHost tabs = main.getTabHost();
		assertEquals(HomeEntActivity.class.getName(), tabActivity(tabs, "HOME"));
		assertEquals(ClientActivity.class.getName(), tabActivity(tabs, "CLIENT"));
		assertEquals(ReportActivity.class.getName(), tabActivity(tabs, "REPORT"));
		assertEquals(MoreActivity.class.getName(), tabActivity(tabs, "MORE"));
		assertEquals("HOME", tabs.getCurrentTabTag());
		int[] radios = { R.id.rdo_client, R.id.rdo_report, R.id.rdo_more, R.id.rdo_home };
		String[] tags = { "CLIENT", "REPORT", "MORE", "HOME" };
		// Each radio click must switch to the tag at the same index.
		for (int i = 0; i < radios.length; i++)
		{
			click(main, radios[i]);
			assertEquals(tags[i], tabs.getCurrentTabTag());
		}
		View more = main.findViewById(R.id.rdo_more);
		// ENTER pressed and released on the focused button must also select its tab.
		assertTrue(more.requestFocus());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals("MORE", tabs.getCurrentTabTag());

		// The menu is built and passed in directly; the exit item carries id Menu.FIRST.
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		MenuItem exit = menu.findItem(Menu.FIRST);
		assertEquals("退出", exit.getTitle().toString());
		main.onOptionsItemSelected(exit);
		AlertDialog confirm = dialog();
		assertEquals("确认退出？", shadowOf(confirm).getTitle());
		Button quit = confirm.getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals("退出", quit.getText().toString());
		// Confirming must finish both MainActivity instances launched in this test and kill the
		// process.
		quit.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.isFinishing());
		assertTrue(personal.isFinishing());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	// Job 7: an uncaught exception writes the crash log with the device fields and the stack trace, then ends the app.
	@Test
	public void crashWritesLog() throws Exception
	{
		// Storage is reported as mounted so the handler writes its log under external storage.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		assertTrue(handler instanceof CrashHandler);
		// The handler runs on its own thread so checkExit can refuse only that thread's exit; the
		// SecurityException this raises is swallowed.
		Thread crashed = new Thread(() -> {
			try
			{
				handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom", new ArithmeticException("cause")));
			}
			catch (SecurityException e)
			{
			}
		});
		// The handler ends with System.exit, which would end the test JVM: refuse that one call.
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(Permission perm)
			{
			}

			@Override
			public void checkExit(int status)
			{
				if (Thread.currentThread() == crashed)
					throw new SecurityException("exit");
			}
		});
		try
		{
			crashed.start();
			crashed.join(20000);
		}
		finally
		{
			// Removed as soon as the thread ends, so no later code runs under it.
			System.setSecurityManager(null);
		}
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		File[] logs = new File(Environment.getExternalStorageDirectory(), "crash").listFiles();
		assertEquals(1, logs.length);
		// Name pattern: "crash-", six dash-separated date and time fields, then a number and
		// ".log".
		assertTrue(logs[0].getName(), logs[0].getName().matches("crash-\\d{4}-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d\\d-\\d+\\.log"));
		String log = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
		// The log must hold the version fields on their own lines, the device model, the exception
		// and its cause.
		assertTrue(log, log.contains("versionCode=1\n") && log.contains("versionName=1.0\n") && log.contains("MODEL="));
		assertTrue(log, log.contains("java.lang.IllegalStateException: boom") && log.contains("java.lang.ArithmeticException: cause"));
	}
}
