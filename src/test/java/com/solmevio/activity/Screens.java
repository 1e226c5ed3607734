/*
 * Base of the Robolectric screen tests. Each test gets its own WebServiceStub, started before it
 * and stopped after it, so registered patients and orders never carry over between tests. The
 * helpers act like a user. open builds an activity through its whole setup and drains the main
 * looper. follow pops the intent a screen last started and opens the expected class with it. click
 * finds a control by its exact text, taps it and drains the looper. pickSlot and registerNewCard
 * chain these steps into the booking and card registration flow.
 */
package com.solmevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevio.stub.WebServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tests' base: the server stand-in runs for each test, and the tests do what a user does: open
 * a screen as its caller starts it, tap a labelled control, type, read, let the main looper run.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
	/**
	 * Starting it also sets the JVM's HTTP proxy properties, so the app's requests reach this
	 * server while the test runs.
	 */
	WebServiceStub stub;

	@Before
	public void startStub() throws Exception {
		stub = WebServiceStub.start();
	}

	@After
	public void stopStub() {
		stub.stop();
	}

	static void idle() {
		// Runs the main looper's scheduled tasks, so handlers posted by taps or replies have run
		// before anything is read.
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		// setup() takes the activity through create, start, resume and visible, as a real launch
		// would.
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent());
	}

	/** Opens the screen the activity started last, with the intent it gave. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		// The intent is consumed here, so a second follow for the same start fails.
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
			fail(screen.getSimpleName() + " not started, got " + next);
		}
		return open(screen, next);
	}

	static void click(View root, String label) {
		// The first match in depth-first child order wins; the whole text must be equal, spaces
		// included.
		View control = find(root, label);
		if (control == null) {
			fail("no control " + label);
		}
		control.performClick();
		idle();
	}

	static void click(Activity activity, String label) {
		click(activity.getWindow().getDecorView(), label);
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** From the home grid's booking screen: the first doctor of the first department, the slot of the given row. */
	static SelectCodeByCarIdActivity pickSlot(BookingNumberActivity booking, int row) {
		// idle lets the spinner's selection listener run before the query is tapped.
		booking.doctorSpinner.setSelection(1);
		idle();
		click(booking, "查询");
		ListView slots = booking.resourceListView;
		// The row is built fresh from the adapter, then its own booking control is tapped.
		click(slots.getAdapter().getView(row, null, slots), "预约");
		return follow(booking, SelectCodeByCarIdActivity.class);
	}

	/**
	 * Submits card and phone, checks that the register screen received the card, fills in the
	 * patient and taps register; the caller follows from the returned screen.
	 */
	static RegisterActivity registerNewCard(SelectCodeByCarIdActivity byCard, String card) {
		type(byCard, R.id.card_number_info, card);
		type(byCard, R.id.service_number, "13800000001");
		click(byCard, "提交");
		RegisterActivity register = follow(byCard, RegisterActivity.class);
		assertEquals(card, ((TextView) register.findViewById(R.id.card_number)).getText().toString());
		type(register, R.id.patient_name, "王小明");
		type(register, R.id.patient_birthdate, "1990-01-01");
		type(register, R.id.phone_number, "13900000002");
		click(register, "注册");
		return register;
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	static String text(Dialog dialog, int id) {
		return text(dialog.getWindow().getDecorView(), id);
	}

	/**
	 * A null convertView makes the adapter build a new row, which reflects the current data.
	 */
	static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	private static View find(View view, String label) {
		// Buttons extend TextView, so labelled buttons match here too.
		if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), label);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
