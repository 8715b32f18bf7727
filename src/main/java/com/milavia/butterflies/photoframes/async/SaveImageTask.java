/*
 * Saves the given view and photo under the given file name on a background thread while an
 * indeterminate progress dialog covers the screen. Once the save returns, it starts MainActivity
 * and finishes the calling activity. The dialog is created before the work starts and dismissed
 * when it ends.
 */
package com.milavia.butterflies.photoframes.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.milavia.butterflies.photoframes.activities.MainActivity;
import com.milavia.butterflies.photoframes.utils.Utils;

public class SaveImageTask extends AsyncTask<Void, Void, Void> implements
		DialogInterface.OnCancelListener {

	ProgressDialog mProgress;
	private Context mContext;
	private View frameLayout;
	private String mFileName;

	/**
	 * The context must be an Activity, because onPostExecute casts it in order to finish it. It
	 * also hosts the progress dialog.
	 */
	public SaveImageTask(Context context, View layout, String fileName) {
		this.mContext = context;
		this.frameLayout = layout;
		this.mFileName = fileName;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		mProgress = new ProgressDialog(mContext);
		mProgress.setIndeterminate(true);
		mProgress.setCancelable(false);
		mProgress.setMessage("Saving ...");
		mProgress.setOnCancelListener(this);
		mProgress.show();
	}

	@Override
	protected void onPostExecute(Void result) {
		// The dialog is dismissed only while it still has a window.
		if (mProgress.getWindow() != null) {
			mProgress.dismiss();
		}
		Intent intent = new Intent(mContext, MainActivity.class);
		mContext.startActivity(intent);
		super.onPostExecute(result);
		((Activity)mContext).finish();

	}

	@Override
	public void onCancel(DialogInterface dialog) {
		cancel(true);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected Void doInBackground(Void... params) {
		// This call runs off the UI thread, using the view and file name exactly as passed to the
		// constructor.
		Utils.saveFrameAndPhoto(frameLayout, mFileName);
		return null;
	}
}
