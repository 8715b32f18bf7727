/*
 * Exercises the photo chooser. A camera or gallery result stores the photo location on the
 * application and opens the frames grid. The more button opens a store search, and back opens the
 * launcher screen. A cancelled result leaves the stored location and the started activities
 * untouched, and a result for a request the chooser never made finishes it.
 */
package com.milavia.butterflies.photoframes.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.milavia.butterflies.photoframes.MainApplication;
import com.milavia.butterflies.photoframes.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboCursor;

import java.io.File;
import java.util.Arrays;

public class ImageChooserActivityTest extends AppTestCase {

	private ImageChooserActivity chooser() {
		return Robolectric.buildActivity(ImageChooserActivity.class).setup().get();
	}

	private void assertOpensFramesGrid(Activity activity) {
		assertEquals(FramesGrid.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cameraPhotoIsKeptAndOpensFramesGrid() {
		ImageChooserActivity chooser = chooser();
		chooser.findViewById(R.id.camera).performClick();
		// The camera is started for a result, with its output extra naming perfect_photo.jpg in
		// external storage.
		Intent camera = shadowOf(chooser).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		Uri photo = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "perfect_photo.jpg"));
		assertEquals(photo, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

		// The result carries no data, so the stored location can only be the output Uri that the
		// chooser handed the camera.
		shadowOf(chooser).receiveResult(camera, Activity.RESULT_OK, null);
		assertEquals(photo, MainApplication.getApp().getPhotoLoc());
		assertOpensFramesGrid(chooser);
	}

	@Test
	public void galleryPickKeepsFilePathAndOpensFramesGrid() {
		Uri picked = Uri.parse("content://gallery.example/images/7");
		// The cursor answers the content resolver's query for the picked Uri with one DATA row, so
		// the stored path is that file path rather than the Uri's own /images/7.
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
		cursor.setResults(new Object[][] { { "/sdcard/DCIM/butterfly.jpg" } });
		ImageChooserActivity chooser = chooser();
		shadowOf(chooser.getContentResolver()).setCursor(picked, cursor);

		chooser.findViewById(R.id.gallery).performClick();
		Intent gallery = shadowOf(chooser).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, gallery.getAction());
		shadowOf(chooser).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
		assertEquals("/sdcard/DCIM/butterfly.jpg", MainApplication.getApp().getPhotoLoc().getPath());
		assertOpensFramesGrid(chooser);

		// No cursor is registered for a file Uri, so here the stored path is the Uri's own path.
		chooser.findViewById(R.id.gallery).performClick();
		shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivityForResult().intent,
				Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/Pictures/wings.jpg")));
		assertEquals("/sdcard/Pictures/wings.jpg", MainApplication.getApp().getPhotoLoc().getPath());
		assertOpensFramesGrid(chooser);
	}

	@Test
	public void moreOpensStoreSearchAndBackOpensLauncher() {
		ImageChooserActivity chooser = chooser();
		chooser.findViewById(R.id.more).performClick();
		// The store search is by publisher, through a market: Uri.
		assertEquals(Uri.parse("market://search?q=pub:ExamplePublisher"),
				shadowOf(chooser).getNextStartedActivity().getData());

		chooser.onBackPressed();
		assertEquals(LauncherActivity.class.getName(),
				shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cancelledResultChangesNothingAndUnknownRequestFinishes() {
		// The location is cleared first, so the null check after the cancel proves that the cancel
		// stored nothing.
		MainApplication.getApp().setPhotoLoc(null);
		ImageChooserActivity chooser = chooser();
		chooser.findViewById(R.id.camera).performClick();
		// The camera intent, though started for a result, also sits in the started list. Taking it
		// here leaves that list empty for the check two lines down.
		shadowOf(chooser).receiveResult(shadowOf(chooser).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(MainApplication.getApp().getPhotoLoc());
		assertNull(shadowOf(chooser).getNextStartedActivity());
		assertFalse(chooser.isFinishing());

		// Request code 42 was never sent by the chooser, and such a result finishes the activity.
		chooser.onActivityResult(42, Activity.RESULT_OK, null);
		assertTrue(chooser.isFinishing());
	}
}
