/*
 * Starts the home screen the way the launcher does and tests its nine tiles, the exit question on
 * back and the update offer. The update offer appears only when the served version is newer, and a
 * failed download closes its progress dialog and reports the failure.
 */
package com.solmevio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The home screen: MainActivity as the launcher starts it.
 */
public class MainActivityTest extends Screens {
	/**
	 * setup() runs create, start and resume. The looper is then run so that work posted during
	 * start-up, such as handling the version reply, finishes before checks.
	 */
	private MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void eachTileOpensItsScreen() {
		MainActivity activity = start();
		GridView grid = (GridView) activity.findViewById(R.id.myGrid);
		// There are nine tiles. Indices 3 to 7 all open the same message screen.
		Class<?>[] screens = { BookingNumberActivity.class, HistoryOrderSelectActivity.class,
				OrderCancelActivity.class, HospMsgActivity.class, HospMsgActivity.class, HospMsgActivity.class,
				HospMsgActivity.class, HospMsgActivity.class, MoreServiceActivity.class };
		assertEquals(screens.length, grid.getAdapter().getCount());
		for (int i = 0; i < screens.length; i++) {
			grid.performItemClick(null, i, i);
			// getNextStartedActivity removes the Intent it returns, so each pass sees only the
			// screen started by its own tile.
			Intent next = shadowOf(activity).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity activity = start();
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否退出系统?", shadowOf(dialog).getMessage().toString());
		// Back only raises the question and leaves the screen running.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void newerVersionIsOfferedSameIsNot() {
		start();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		// Nothing is offered at first. Once version 1, named 1.1, is offered, a new start shows
		// the update dialog.
		stub.offerVersion(1, "1.1");
		start();
		assertEquals("系统更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void failedDownloadClosesItsProgressAndSaysSo() throws Exception {
		stub.offerVersion(1, "1.1");
		start();
		stub.stop();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		Dialog progress = ShadowDialog.getLatestDialog();
		// The progress dialog may close some time after the click, so the test waits up to 100
		// rounds of 50 ms, 5 seconds, running the looper each round.
		for (int i = 0; i < 100 && progress.isShowing(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertFalse(progress.isShowing());
		assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
	}
}
