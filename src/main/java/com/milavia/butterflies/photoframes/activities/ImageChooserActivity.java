/*
 * Lets the user take a new picture or pick one from the gallery, records the result in
 * MainApplication as a URI, and then opens FramesGrid. The button handlers start the camera or the
 * gallery for a result, and onActivityResult matches the request code to decide how to build that
 * URI.
 */
package com.milavia.butterflies.photoframes.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.milavia.butterflies.photoframes.MainApplication;
import com.milavia.butterflies.photoframes.R;
import com.milavia.butterflies.photoframes.utils.Utils;

import java.io.File;

public class ImageChooserActivity extends Activity {
	/**
	 * Distinct request codes tell the camera result apart from the gallery result in
	 * onActivityResult.
	 */
	private static final int ACTION_REQUEST_CAMERA = 98; 
	private static final int ACTION_REQUEST_GALLERY = 99; 
	/**
	 * Set when a button sends the user to another activity, and cleared in onResume.
	 */
	private boolean mButtonClicked;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_chooser_activity);
		initViews();
	}

	private void initViews() {
	}

	
	public void camera(View view){
		pickFromCamera();
	}
	
	/**
	 * The capture file path built here must match the one rebuilt in onActivityResult, because the
	 * camera branch there reads that fixed file rather than the returned intent.
	 */
	private void pickFromCamera() {
		mButtonClicked = true;
		// the camera writes the picture to this file on external storage
		File photo = new File(Environment.getExternalStorageDirectory(),  "perfect_photo.jpg");
	    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	    intent.putExtra(MediaStore.EXTRA_OUTPUT,
	             Uri.fromFile(photo));
        startActivityForResult(intent, ACTION_REQUEST_CAMERA);
	}
	
	public void gallery(View view){
		pickFromGallery();
	}
	
	private void pickFromGallery() {
		mButtonClicked = true;
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, ACTION_REQUEST_GALLERY);
	}
	
	@Override
	protected void onResume() {
		mButtonClicked = false;
		super.onResume();
	}
	
	public void more(View view){
		mButtonClicked = true;
		// The market: scheme is handled by the device's app store, which runs this search.
		String url = "market://search?q=pub:ExamplePublisher";
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);
	}
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
    	 // Results other than RESULT_OK, such as a cancelled capture, are ignored and the chooser
    	 // stays open. An OK result with an unknown request code finishes the activity.
    	 if (resultCode == Activity.RESULT_OK) {
 	        switch (requestCode) {
 	        case ACTION_REQUEST_CAMERA:
 	        	MainApplication.getApp().setPhotoLoc(Uri.fromFile(new File(Environment.getExternalStorageDirectory(),  "perfect_photo.jpg")));

 	        	Intent intent = new Intent(this, FramesGrid.class);
 	            startActivity(intent);
 	            break;
 	            
 	        case ACTION_REQUEST_GALLERY: 
 	        	// The gallery returns a media content URI; Utils turns it into a file path, which
 	        	// is parsed back into a URI for storage.
 	        	MainApplication.getApp().setPhotoLoc(Uri.parse(Utils.getFilePathFromMediaUri(this, data.getData())));

 	            Intent intent1 = new Intent(this, FramesGrid.class);
 	            startActivity(intent1);
 	            break;
 	        default:
 	        	finish();
 	        	break;
 	        }
 	    }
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
