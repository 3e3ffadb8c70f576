package com.sp.speedcontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Small icon in its own window over the activity. It can be dragged, and a tap opens the speed
 * panel.
 */
@SuppressLint("HandlerLeak")
public class FloatWindow {

	public Activity activity;
	/**
	 * Shared instance, created on the first getInstance call.
	 */
	public static FloatWindow instance;
	public int iconSize;
	private RelativeLayout floatView;
	private WindowManager windowManager;
	private int screenWidth;
	private int screenHeight;
	private ImageView iconView;
	private float touchStartX;
	private float touchStartY;
	private WindowManager.LayoutParams layoutParams;

	// Keeps the icon on screen vertically and parks it half off the left edge
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {
				// Clamps y between the top and 1.5 icon sizes above the bottom. Setting x to minus
				// half the icon leaves half of it past the left edge.
				if (layoutParams.y < 0)
					layoutParams.y = 0;
				if (layoutParams.y > screenHeight - (iconSize * 1.5))
					layoutParams.y = screenHeight - (int) (iconSize * 1.5);
				layoutParams.x = -iconSize / 2;
				windowManager.updateViewLayout(floatView, layoutParams);
			} catch (Exception e) {
				e.printStackTrace();
			}
			super.handleMessage(msg);
		}
	};

	public FloatWindow() {
		this.iconSize = 0;
	}

	public static FloatWindow getInstance() {
		if (Utils.isEmptyValue(instance)) {
			instance = new FloatWindow();
		}

		return instance;
	}

	private void createFloatView() {
		windowManager = activity.getWindowManager();

		DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;
		// Icon size is the screen diagonal over 16. On 1080x1920 the diagonal is about 2202.9,
		// giving 137 px, a y limit of 1920 - 205 = 1715, and a parked x of -68.
		this.iconSize = (int) (Math.sqrt(screenWidth * screenWidth
				+ screenHeight * screenHeight) / 16);

		floatView = (RelativeLayout) View.inflate(activity,
				ResourceUtil.getResId(activity, "layout", "float_window_small"), null);
		iconView = (ImageView) ResourceUtil.findView(floatView, "id", "speed_small_float");
		iconView.setLayoutParams(new RelativeLayout.LayoutParams(iconSize,
				iconSize));
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.LAST_APPLICATION_WINDOW;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
				| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		layoutParams.width = iconSize;
		layoutParams.height = iconSize;
		layoutParams.x = 0;
		layoutParams.y = 300;
		try {
			// If addView throws, the listeners below are never attached.
			windowManager.addView(floatView, layoutParams);

			floatView.setOnTouchListener(new View.OnTouchListener() {

				@Override
				@SuppressLint("ClickableViewAccessibility")
				public boolean onTouch(View view, MotionEvent event) {
					// Raw coordinates are screen coordinates, so the drag does not depend on the
					// window's own position.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						touchStartX = event.getRawX();
						touchStartY = event.getRawY();
					}
					// Only drag once the finger has moved more than half the icon width
					if ((event.getRawX() - touchStartX)
							* (event.getRawX() - touchStartX)
							+ (event.getRawY() - touchStartY)
							* (event.getRawY() - touchStartY) > (iconView
							.getMeasuredWidth() / 2)
							* (iconView.getMeasuredWidth() / 2)) {
						// Centres the icon horizontally on the finger, with its top one icon width
						// above the touch point.
						layoutParams.x = (int) event.getRawX()
								- iconView.getMeasuredWidth() / 2;
						layoutParams.y = (int) event.getRawY()
								- iconView.getMeasuredWidth();
					}

					if (event.getAction() == MotionEvent.ACTION_UP) {
						// Each release restarts the 3 s timer that clamps the icon and parks it at
						// the edge.
						scheduleHide();
					}
					windowManager.updateViewLayout(floatView, layoutParams);
					// Returning false lets a tap still reach the click listener.
					return false;
				}
			});

			floatView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SpeedController.getInstance().getSpeedPanel().show();
				}
			});

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void scheduleHide() {
		// Removing pending messages first means only the latest gesture's timer fires.
		this.handler.removeMessages(0);
		this.handler.sendEmptyMessageDelayed(0, 3000L);
	}

	public void attach(Activity activity) {
		this.activity = activity;
		createFloatView();
	}

	/**
	 * Needs attach first, because floatView is created there.
	 */
	public void show() {
		floatView.setVisibility(View.VISIBLE);
		scheduleHide();
	}
}
