package com.milavia.butterflies.photoframes.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import hosts.HostServer;

/** Each test serves its own remote files through the host stand-in of stubs/. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTestCase.ShadowFileImageDecoder.class)
public abstract class AppTestCase {
	@Rule
	public TemporaryFolder hosts = new TemporaryFolder();
	private HttpServer server;

	@Before
	public void startHosts() throws IOException {
		server = HostServer.start(hosts.getRoot());
	}

	@After
	public void stopHosts() {
		server.stop(0);
	}

	/** Makes http://url answer with these lines. */
	File serve(String url, String... lines) throws IOException {
		File file = new File(hosts.getRoot(), url);
		file.getParentFile().mkdirs();
		return Files.write(file.toPath(), Arrays.asList(lines)).toFile();
	}

	/** Writes a JPEG of that size to external storage. */
	static File picture(String name, int width, int height) throws IOException {
		File file = new File(Environment.getExternalStorageDirectory(), name);
		try (OutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file;
	}

	/** Moves the main looper and its clock on until the condition holds: for work on real threads. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			Thread.sleep(5);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		}
	}

	/** The ad loads that the ad stand-ins logged, in order. */
	static List<String> adLoads() {
		List<String> loads = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
			loads.add(item.msg);
		}
		return loads;
	}

	/**
	 * Robolectric's ImageDecoder lacks SDK 35's file-descriptor form, which MediaStore.insertImage
	 * (sharing) takes: this one reads the file as a stream.
	 */
	@Implements(ImageDecoder.class)
	public static class ShadowFileImageDecoder extends ShadowImageDecoder {
		@Implementation
		protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
				ImageDecoder.Source source) {
			return nCreate(new FileInputStream(fd), new byte[4096], preferAnimation, source);
		}
	}
}
