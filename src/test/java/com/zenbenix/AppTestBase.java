/*
 * Gives each Robolectric test a freshly started StandInServer, points the app at it through the
 * "zenbenix.central" system property, and clears the GlobalVar sign-in fields so no test inherits
 * another's session. Tests launch activities, type into and click views by id, and call waitFor to
 * pump the main looper while the app's background threads exchange requests with the server.
 * signIn and signInPersonal chain these helpers into complete sign-in flows and return the intent
 * of the next screen, which the caller may hand to launch.
 */
package com.zenbenix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.tools.GlobalVar;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Starts a fresh stand-in web service for each test and drives the app's screens against it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase
{
	protected StandInServer server;
	protected Application app;

	@Before
	public void startServer() throws Exception
	{
		server = StandInServer.start(0);
		// The address is read back from the running server, so the app follows whatever port it
		// took.
		System.setProperty("zenbenix.central", server.address());
		app = RuntimeEnvironment.getApplication();
		// These statics live as long as the JVM and outlast a single test, so each is reset before
		// the app reads it.
		GlobalVar.loginType = 0;
		GlobalVar.loginInfo = null;
		GlobalVar.serverHost = null;
		GlobalVar.pushEnabled = false;
		GlobalVar.clientTabAddEnabled = false;
	}

	@After
	public void stopServer()
	{
		// Reset here as well as in startServer, so the flag is already off while the server shuts
		// down.
		GlobalVar.pushEnabled = false;
		server.stop();
	}

	/** Runs the main looper until the condition holds, while the app's threads talk to the server. */
	protected void waitFor(BooleanSupplier condition)
	{
		// Twenty-second budget. Each round idles the main looper for 50 ms of looper time, then
		// sleeps 20 ms of real time so background threads can progress; the assertion fails the
		// test once the deadline passes with the condition still false.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean())
		{
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try
			{
				Thread.sleep(20);
			}
			catch (InterruptedException e)
			{
				throw new RuntimeException(e);
			}
		}
		// A final idle runs whatever the round that satisfied the condition posted to the main
		// looper.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the app to start an activity and returns its intent. */
	protected Intent nextStarted()
	{
		// One-element array lets the lambda keep the intent it polled, since
		// getNextStartedActivity removes the intent it returns and a second call would not see it
		// again.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
		return next[0];
	}

	/** Starts the activity that an intent names, as the system would. */
	@SuppressWarnings("unchecked")
	protected <T extends Activity> T launch(Intent intent)
	{
		try
		{
			// Only intents that name a component work, because the class to build is taken from
			// the component's class name.
			Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
			return Robolectric.buildActivity(cls, intent).setup().get();
		}
		catch (ClassNotFoundException e)
		{
			throw new RuntimeException(e);
		}
	}

	protected <T extends Activity> T launch(Class<T> cls)
	{
		return Robolectric.buildActivity(cls, new Intent(app, cls)).setup().get();
	}

	protected void type(Activity activity, int id, String text)
	{
		((EditText) activity.findViewById(id)).setText(text);
	}

	protected void click(Activity activity, int id)
	{
		activity.findViewById(id).performClick();
	}

	protected boolean shown(Activity activity, int id)
	{
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Signs in on the login screen and returns the intent of the screen it opens. */
	protected Intent signIn(boolean personal, String code, String name, String password)
	{
		LoginActivity login = launch(LoginActivity.class);
		((android.widget.RadioButton) login.findViewById(personal ? R.id.rdo_person_verson : R.id.rdo_company_verson)).setChecked(true);
		if (!personal)
			type(login, R.id.txt_code, code);
		type(login, R.id.txt_loginname, name);
		type(login, R.id.txt_password, password);
		click(login, R.id.btn_login);
		return nextStarted();
	}

	/** A company member of project 1 (阳光花园) with every right, signed in. */
	protected Intent signInCompany()
	{
		return signIn(false, "demo", "zhangsan", "123456");
	}

	/** Registers a personal member through the register screen and signs in. */
	protected Intent signInPersonal(String phone)
	{
		Intent reg = new Intent(app, RegisterActivity.class);
		RegisterActivity activity = launch(reg);
		type(activity, R.id.txt_reg_phoneNum, phone);
		click(activity, R.id.btn_get_verifu);
		// Waits until the server has recorded an SMS, then uses the latest one and takes its last
		// six characters as the code.
		waitFor(() -> !server.smsOutbox().isEmpty());
		String sms = server.smsOutbox().get(server.smsOutbox().size() - 1);
		type(activity, R.id.txt_reg_verify, sms.substring(sms.length() - 6));
		// The password is built from the phone, e.g. "pw13800000001", so the sign-in below and
		// later tests can rebuild it.
		type(activity, R.id.txt_reg_password, "pw" + phone);
		click(activity, R.id.btn_reg_register);
		// Registration counts as done once the register screen finishes; only then does the
		// sign-in start.
		waitFor(activity::isFinishing);
		return signIn(true, null, phone, "pw" + phone);
	}
}
