/*
 * Holds the state the photo screens pass between each other: a chosen photo URI and a
 * frame-and-photo location string, reached through a lazily created shared instance.
 */
package com.milavia.butterflies.photoframes;

import android.app.Application;
import android.net.Uri;

public class MainApplication extends Application {
	private static MainApplication	app;
	private String					frameAndPhotoLoc;
	private Uri						photoLoc;
	
	@Override
	public void onCreate(){
		super.onCreate();
	}
	
	public String getFrameAndPhotoLoc(){
		return frameAndPhotoLoc;
	}

	public void setFrameAndPhotoLoc(String frameAndPhotoLoc){
		this.frameAndPhotoLoc = frameAndPhotoLoc;
	}

	public Uri getPhotoLoc(){
		return photoLoc;
	}

	public void setPhotoLoc(Uri photoLoc){
		this.photoLoc = photoLoc;
	}

	/**
	 * Double-checked locking lets concurrent first calls create only one instance, and later calls
	 * return it without taking the lock.
	 */
	public static MainApplication getApp(){
		if (app == null){
			synchronized (MainApplication.class){
				if (app == null){
					app = new MainApplication();
				}
			}
		}
		return app;
	}
}
