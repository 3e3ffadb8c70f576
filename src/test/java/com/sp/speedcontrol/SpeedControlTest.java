package com.sp.speedcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvara.bt.StartTest;
import com.cyvara.bt.UnityPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The speed control as vs.initialize starts it, behind the integrity check: the config folder and
 * file are prepared as checkIntegrity does, then SpeedController.start runs.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedControlTest {
	private Activity activity;
	private View floatView;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).get();
		new File(vs.baseDir).mkdirs();
		vs.writeSpeed(vs.configPath, 1.0);
		SpeedController.getInstance().start(activity);
		List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
		floatView = views.get(views.size() - 1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private View panelView(String name) {
		return ShadowDialog.getLatestDialog().findViewById(ResourceUtil.getResId(activity, "id", name));
	}

	private String openPanelAndClick(String button, int times) {
		SpeedController.getInstance().getSpeedPanel().show();
		for (int i = 0; i < times; i++)
			panelView(button).performClick();
		return ((TextView) panelView("speed_qpg_led")).getText().toString();
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		floatView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void floatingIconIsShownDraggedParkedAndOpensThePanel() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		int size = (int) (Math.sqrt(metrics.widthPixels * metrics.widthPixels
				+ metrics.heightPixels * metrics.heightPixels) / 16);
		WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatView.getLayoutParams();
		assertEquals(View.VISIBLE, floatView.getVisibility());
		assertEquals(size, params.width);

		touch(MotionEvent.ACTION_DOWN, 100, 400);
		touch(MotionEvent.ACTION_MOVE, 100 + size / 4, 400);
		assertEquals(300, params.y);
		touch(MotionEvent.ACTION_MOVE, 200, metrics.heightPixels + 50);
		assertEquals(200 - size / 2, params.x);
		assertEquals(metrics.heightPixels + 50 - size, params.y);
		touch(MotionEvent.ACTION_UP, 200, metrics.heightPixels + 50);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
		assertEquals(200 - size / 2, params.x);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(-size / 2, params.x);
		assertEquals(metrics.heightPixels - (int) (size * 1.5), params.y);

		floatView.performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void plusStepsWholeFromOneAndTenthsBelowOneUpToFifteen() {
		assertEquals("加速2倍", openPanelAndClick("speed_qpg_plus", 1));
		assertEquals(2.0, vs.readSpeed(vs.configPath), 0);
		assertEquals("加速15倍", openPanelAndClick("speed_qpg_plus", 14));
		assertEquals(15.0, vs.readSpeed(vs.configPath), 0);
		vs.writeSpeed(vs.configPath, 0.5);
		assertEquals("减速5倍", openPanelAndClick("speed_qpg_plus", 1));
		assertEquals(0.6, vs.readSpeed(vs.configPath), 1e-9);
		new File(vs.configPath).delete();
		assertEquals("加速2倍", openPanelAndClick("speed_qpg_plus", 1));
		assertEquals(2.0, vs.readSpeed(vs.configPath), 0);
	}

	@Test
	public void minusStepsWholeAboveOneAndTenthsDownToAboutATenth() {
		vs.writeSpeed(vs.configPath, 3.0);
		assertEquals("减速2倍", openPanelAndClick("speed_qpg_minus", 3));
		assertEquals(0.9, vs.readSpeed(vs.configPath), 1e-9);
		assertEquals("减速10倍", openPanelAndClick("speed_qpg_minus", 12));
		assertEquals(0.1, vs.readSpeed(vs.configPath), 1e-9);
	}

	@Test
	public void pauseWritesNormalSpeedAndResumeRestoresTheSavedOne() {
		vs.writeSpeed(vs.configPath, 3.0);
		assertEquals("停止变速", openPanelAndClick("speed_qpg_start", 1));
		assertEquals(1.0, vs.readSpeed(vs.configPath), 0);
		assertFalse(panelView("speed_qpg_plus").isClickable());
		assertFalse(panelView("speed_qpg_minus").isClickable());
		assertEquals(ResourceUtil.getResId(activity, "drawable", "speed_qpg_play"),
				shadowOf(((ImageView) panelView("speed_qpg_start")).getDrawable()).getCreatedFromResId());

		assertEquals("加速3倍", openPanelAndClick("speed_qpg_start", 1));
		assertEquals(3.0, vs.readSpeed(vs.configPath), 0);
		assertTrue(panelView("speed_qpg_plus").isClickable());
	}

	@Test
	public void cancelAreaClosesThePanelAndItsBodyDoesNot() {
		openPanelAndClick("speed_qpg_layout", 1);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		openPanelAndClick("speed_cancel_rl", 1);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void installButtonCopiesTheAssistantAndOpensTheInstallerUnlessItIsThere() throws Exception {
		File apk = new File(vs.baseDir + Utils.ASSISTANT_APK);
		apk.delete();
		openPanelAndClick("assistant_qpg_install", 1);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(apk.getPath(), vs.currentPath);
		assertTrue(apk.length() > 0);
		Intent installer = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, installer.getAction());
		assertEquals(Uri.fromFile(apk), installer.getData());

		PackageInfo assistant = new PackageInfo();
		assistant.packageName = Utils.ASSISTANT_PACKAGE;
		assistant.applicationInfo = new ApplicationInfo();
		assistant.applicationInfo.packageName = Utils.ASSISTANT_PACKAGE;
		shadowOf(activity.getPackageManager()).installPackage(assistant);
		openPanelAndClick("assistant_qpg_install", 1);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void configFileRoundTripsAndAnEmptyOneReadsAsNormalSpeed() throws Exception {
		vs.writeSpeed(vs.configPath, 0.30000000000000004);
		assertEquals(0.30000000000000004, vs.readSpeed(vs.configPath), 0);
		new FileOutputStream(vs.configPath).close();
		assertEquals(1.0, vs.readSpeed(vs.configPath), 0);
	}

	@Test
	public void integrityCheckHashesFilesAndKillsOnAMismatch() throws Exception {
		File file = new File(vs.baseDir, "abc");
		Files.write(file.toPath(), "abc".getBytes("UTF-8"));
		assertEquals("900150983cd24fb0d6963f7d28e17f72", SpeedController.computeMd5(file));
		assertNull(SpeedController.computeMd5(new File(vs.baseDir)));
		assertNull(SpeedController.computeMd5(new File(vs.baseDir, "missing")));

		StartTest.installSubstrate();
		try {
			new vs().checkIntegrity(activity);
		} finally {
			StartTest.INSTALLED_SUBSTRATE.delete();
		}
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void labelFollowsTheIntegerPartAboveOneTenthsBelowAndKeepsTextOutsideTheCases() {
		SpeedPanel panel = SpeedController.getInstance().getSpeedPanel();
		panel.show();
		TextView label = (TextView) panelView("speed_qpg_led");
		double[] speeds = { 3.7, 15.9, 1.0, 0.25, 0.05, 16, 0.04 };
		String[] labels = { "加速3倍", "加速15倍", "原始速度", "减速8倍", "减速10倍", "减速10倍", "减速10倍" };
		for (int i = 0; i < speeds.length; i++) {
			panel.updateSpeedLabel(speeds[i]);
			assertEquals("speed " + speeds[i], labels[i], label.getText().toString());
		}
	}

	@Test
	public void emptyValuesAreNullEmptyOrTheTextNull() {
		assertTrue(Utils.isEmptyValue(null));
		assertTrue(Utils.isEmptyValue(""));
		assertTrue(Utils.isEmptyValue("null"));
		assertFalse(Utils.isEmptyValue("0"));
	}
}
