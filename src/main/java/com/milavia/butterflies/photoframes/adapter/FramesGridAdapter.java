/*
 * Backs a grid with one cell per frame name, each showing the frame decoded from the assets'
 * frames folder. A tap acts only while the shared static flag is unset. For another app, it
 * returns the frame's asset Uri as the activity's result and finishes. Otherwise it stacks the
 * kept photo under the frame in an off-screen layout, records a new file path on the application
 * and hands the layout and path to a SaveImageTask.
 */
package com.milavia.butterflies.photoframes.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.milavia.butterflies.photoframes.MainApplication;
import com.milavia.butterflies.photoframes.async.SaveImageTask;
import com.milavia.butterflies.photoframes.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * One cell a frame of assets/frames. A tap puts the kept photo in that frame and saves it, or,
 * for another app, hands the frame back as the activity's result.
 */
public class FramesGridAdapter extends BaseAdapter {
	/**
	 * Static, so every adapter shares it: the first tap sets it and any later tap returns at once.
	 * Nothing in this class clears it.
	 */
	public static boolean mFrameSelected;
	private Context mContext;
	private String[] mFrames;
	/**
	 * When true, a tap casts mContext to Activity, so the adapter must then have been built with
	 * one.
	 */
	private boolean mCalledByOtherApp;

	public FramesGridAdapter(Context context, String[] frames, boolean calledByOtherApp) {
		mContext = context;
		mFrames = frames;
		mCalledByOtherApp = calledByOtherApp;
	}

	public int getCount() {
		return mFrames.length;
	}

	public Object getItem(int position) {
		return mFrames[position];
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView cell = new ImageView(mContext);
		final String frame = "frames/" + mFrames[position];
		try {
			// If the asset cannot be read, the cell is still returned, just without an image.
			cell.setImageBitmap(loadFrame(frame));
		} catch (IOException e) {
			e.printStackTrace();
		}
		cell.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (mFrameSelected) {
					return;
				}
				mFrameSelected = true;
				if (mCalledByOtherApp) {
					Activity activity = (Activity) mContext;
					activity.setResult(Activity.RESULT_OK,
							new Intent().setData(Uri.parse("file:///android_asset/" + frame)));
					activity.finish();
				} else {
					try {
						putPhotoInFrame(frame);
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		});
		return cell;
	}

	private Bitmap loadFrame(String frame) throws IOException {
		return BitmapFactory.decodeStream(mContext.getAssets().open(frame));
	}

	/** Lays the photo out under the frame at the frame's size, then saves both as one picture. */
	private void putPhotoInFrame(String frame) throws IOException {
		Bitmap frameBitmap = loadFrame(frame);
		int width = frameBitmap.getWidth();
		int height = frameBitmap.getHeight();
		ImageView photo = new ImageView(mContext);
		photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The kept photo is decoded by a power-of-two subsample that stays at least the frame's
		// size. For example, a 480x640 photo for a 240x320 frame gets sample 2 and so 240x320, and
		// CENTER_CROP then fills the frame with it.
		photo.setImageBitmap(Utils.decodeFile(
				new File(MainApplication.getApp().getPhotoLoc().getPath()), width, height));
		ImageView frameView = new ImageView(mContext);
		frameView.setImageBitmap(frameBitmap);
		FrameLayout layout = new FrameLayout(mContext);
		// The photo is added first, so the frame view, added second, is drawn over it.
		layout.addView(photo);
		layout.addView(frameView);
		// The layout is never attached to a window, so it must be measured and laid out by hand.
		// Without this its width and height stay 0, and Utils.saveFrameAndPhoto would be asked for
		// a bitmap of size 0.
		layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, width, height);

		String fileName = new File(Environment.getExternalStorageDirectory(),
				"PhotoFrames/" + System.currentTimeMillis() + ".jpg").getPath();
		// The path is stored before the task starts, so it is already on the application while the
		// file is written.
		MainApplication.getApp().setFrameAndPhotoLoc(fileName);
		new SaveImageTask(mContext, layout, fileName).execute();
	}
}
