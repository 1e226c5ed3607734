/*
 * Launches the app once against WebServiceStub and prints what the home screen offers, without
 * asserting anything. When the offer.version property is set, the server answers get_Version with
 * that number and the name "1.0" before MainActivity starts. The run then taps every home grid
 * tile, printing the icon's resource name, the started activity and any url extra. Last it prints
 * the latest alert dialog's title, message and two button labels. The server is stopped in
 * finally, which also clears the proxy properties if a step throws.
 */
package com.solmevio.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;

import com.solmevio.stub.WebServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start (mvn -q test -Dtest=StartApp; -Doffer.version=2 makes the stand-in offer version 2):
 * opens MainActivity as the launcher does, runs its start and prints the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		WebServiceStub stub = WebServiceStub.start();
		try {
			String offered = System.getProperty("offer.version");
			if (offered != null) {
				// parseInt throws on a non-numeric property, failing before launch.
				stub.offerVersion(Integer.parseInt(offered), "1.0");
			}
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
			// Runs the tasks due on the main looper, so work posted during launch has happened
			// before the grid and dialogs are read.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println(activity.getString(R.string.app_name) + " " + activity.getString(R.string.solmevio_version));
			GridView grid = (GridView) activity.findViewById(R.id.myGrid);
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				// The grid adapter's items are drawable resource ids, looked up by name below.
				int icon = (Integer) grid.getAdapter().getItem(i);
				grid.performItemClick(null, i, i);
				// Popping each tap's intent right after the tap keeps one tile's start from being
				// reported under another.
				Intent next = shadowOf(activity).getNextStartedActivity();
				String url = next.getStringExtra("url");
				System.out.println("tile " + (i + 1) + ": " + activity.getResources().getResourceEntryName(icon)
						+ " -> " + next.getComponent().getShortClassName() + (url == null ? "" : " " + url));
			}
			// Null when no alert dialog was shown during the run.
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null) {
				System.out.println("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage()
						+ " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] ["
						+ dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
			}
		} finally {
			stub.stop();
		}
	}
}
