/*
 * Shows the frame images bundled in the app's "frames" assets folder in a grid, handing their file
 * names to FramesGridAdapter.
 */
package com.milavia.butterflies.photoframes.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.milavia.butterflies.photoframes.R;
import com.milavia.butterflies.photoframes.adapter.FramesGridAdapter;

import java.io.IOException;

public class FramesGrid extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frames);

		GridView grid = findViewById(R.id.image_gallery);
		try{
			// getCallingPackage is non-null only when this screen was started for a result, and
			// the adapter receives that as its boolean flag. If listing the assets fails, the grid
			// gets no adapter.
			if (getCallingPackage() != null){
				grid.setAdapter(new FramesGridAdapter(this, getImages(), true));
			} else {
				grid.setAdapter(new FramesGridAdapter(this, getImages(), false));
			}
		} catch (IOException e){
			e.printStackTrace();
		}
	}

	private String[] getImages() throws IOException{
		return getAssets().list("frames");
	}

	@Override
	protected void onResume(){
		// Clears the static selection flag shared with FramesGridAdapter each time the screen
		// becomes active again.
		FramesGridAdapter.mFrameSelected = false;
		super.onResume();
	}
		@Override
	public void onBackPressed() {
	
		// Back opens LauncherActivity, then the default handling finishes this screen.
		Intent launcherIntent =  new Intent(this,LauncherActivity.class);
		launcherIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(launcherIntent);
	super.onBackPressed();

	}
}
