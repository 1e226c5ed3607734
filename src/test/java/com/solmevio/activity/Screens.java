package com.solmevio.activity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * What the tests do as a user: open a screen as its caller starts it, tap a labelled control, let
 * the main looper run.
 */
class Screens {

	static void idle() {
		shadowOf(Looper.getMainLooper()).runToEndOfTasks();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	static <T extends Activity> T open(Class<T> screen) {
		return open(screen, new Intent());
	}

	/** Opens the screen the activity started last, with the intent it gave. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || !screen.getName().equals(next.getComponent().getClassName())) {
			fail(screen.getSimpleName() + " not started, got " + next);
		}
		return open(screen, next);
	}

	static void click(View root, String label) {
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

	private static View find(View view, String label) {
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
