/*
 * Drives the frames grid in its two modes. With a kept photo, a tap saves one framed picture under
 * a Saving dialog and moves on to the result screen, and any further tap is ignored. When another
 * app called it, a tap returns the frame's asset Uri with RESULT_OK and finishes with no dialog,
 * and back then opens the launcher screen.
 */
package com.milavia.butterflies.photoframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.GridView;

import com.milavia.butterflies.photoframes.MainApplication;
import com.milavia.butterflies.photoframes.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class FramesGridTest extends AppTestCase {

	@Test
	public void tappedFrameGetsThePhotoIsSavedOnceAndOpensResultScreen() throws Exception {
		// A 480x640 photo decoded for the frame is halved once: 240x320 still covers the frame,
		// while a quarter would not.
		MainApplication.getApp().setPhotoLoc(Uri.fromFile(picture("perfect_photo.jpg", 480, 640)));
		final FramesGrid grid = Robolectric.buildActivity(FramesGrid.class).setup().get();
		GridView frames = grid.findViewById(R.id.image_gallery);
		// There is one cell per file in the assets' frames folder.
		assertEquals(grid.getAssets().list("frames").length, frames.getAdapter().getCount());

		frames.getChildAt(0).performClick();
		// This second tap on another cell must do nothing, so exactly one dialog is shown.
		frames.getChildAt(1).performClick();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		ProgressDialog saving = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Saving ...", shadowOf(saving).getMessage().toString());
		// The save runs off the main thread, so waitFor keeps pumping the looper until the grid
		// finishes.
		waitFor(() -> grid.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());

		String saved = MainApplication.getApp().getFrameAndPhotoLoc();
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(saved, bounds);
		// The saved picture has the frame's size, because the layout was measured to exactly that
		// size.
		assertEquals(240, bounds.outWidth);
		assertEquals(320, bounds.outHeight);
	}

	@Test
	public void frameIsHandedBackToCallingApp() throws Exception {
		ActivityController<FramesGrid> controller = Robolectric.buildActivity(FramesGrid.class);
		// The calling package is set before setup, so it is in place when the activity is created.
		shadowOf(controller.get()).setCallingPackage("com.example.editor");
		FramesGrid grid = controller.setup().get();
		((GridView) grid.findViewById(R.id.image_gallery)).getChildAt(1).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
		assertEquals(Uri.parse("file:///android_asset/frames/" + grid.getAssets().list("frames")[1]),
				shadowOf(grid).getResultIntent().getData());
		assertTrue(grid.isFinishing());
		// A handed-back frame takes no save path, so no dialog ever appears.
		assertNull(ShadowDialog.getLatestDialog());

		grid.onBackPressed();
		assertEquals(LauncherActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
	}
}
