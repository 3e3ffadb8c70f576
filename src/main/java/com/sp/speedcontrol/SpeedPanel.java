package com.sp.speedcontrol;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Full-screen dialog with the speed controls. Each button reads the multiplier from the config
 * file instead of a field, so the label follows what the file holds.
 */
public class SpeedPanel {
	private Activity activity;
	private View contentView;
	private Dialog dialog;

	private ImageView plusButton;
	private ImageView minusButton;
	private ImageView toggleButton;
	private TextView speedText;

	/**
	 * True while the chosen multiplier is applied. False after the toggle has written 1.0 and kept
	 * the previous value in currentSpeed.
	 */
	private boolean running = true;
	/**
	 * Holds the multiplier saved on pause, which is written back on resume.
	 */
	public double currentSpeed;

	public SpeedPanel(Activity activity) {
		this.activity = activity;
		initViews();
	}

	private void initViews() {
		contentView = View.inflate(activity,
				ResourceUtil.getResId(activity, "layout", "float_window_big"), null);

		plusButton = (ImageView) ResourceUtil.findView(contentView, "id", "speed_qpg_plus");
		minusButton = (ImageView) ResourceUtil.findView(contentView, "id", "speed_qpg_minus");
		toggleButton = (ImageView) ResourceUtil.findView(contentView, "id", "speed_qpg_start");
		speedText = (TextView) ResourceUtil.findView(contentView, "id", "speed_qpg_led");
		LinearLayout layout = (LinearLayout) ResourceUtil.findView(contentView, "id",
				"speed_qpg_layout");
		RelativeLayout cancelButton = (RelativeLayout) ResourceUtil.findView(contentView, "id",
				"speed_cancel_rl");
		ImageView installButton = (ImageView) ResourceUtil.findView(contentView, "id",
				"assistant_qpg_install");

		// Swallows clicks on the panel body so they do not reach the layers behind it
		layout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		installButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.prepare(activity);
				dialog.cancel();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
			}
		});

		plusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				double actualSpeed = vs
						.readSpeed(vs.configPath);
				// Whole steps from 1 upward, so 3.0 becomes 4.0. Below 1 the step is 0.1, so 0.5
				// becomes about 0.6. A value of 15 or more is written back unchanged.
				if (1 <= actualSpeed && actualSpeed < 15)
					actualSpeed = actualSpeed + 1;
				else if (actualSpeed < 15)
					actualSpeed = actualSpeed + 0.1;
				vs.writeSpeed(vs.configPath, actualSpeed);
				updateSpeedLabel(actualSpeed);
			}
		});

		minusButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				double actualSpeed = vs
						.readSpeed(vs.configPath);
				// Above 1 the step is a whole unit, so 1.5 becomes 0.5. From there down, 0.1 steps
				// apply only while the value is above 0.2.
				if (1 < actualSpeed)
					actualSpeed = actualSpeed - 1;
				else if (0.2 < actualSpeed)
					actualSpeed = actualSpeed - 0.1;
				vs.writeSpeed(vs.configPath, actualSpeed);
				updateSpeedLabel(actualSpeed);
			}

		});

		// Pauses speed changing (back to normal speed) or resumes the saved speed
		toggleButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (running) {
					running = false;
					showPlayIcon();
					plusButton.setClickable(false);
					minusButton.setClickable(false);
					// Must be read before 1.0 is written, or resuming would restore 1.0.
					currentSpeed = vs
							.readSpeed(vs.configPath);
					vs.writeSpeed(vs.configPath, 1.0);
					speedText.setText("停止变速");
				} else {
					running = true;
					showPauseIcon();
					plusButton.setClickable(true);
					minusButton.setClickable(true);
					vs.writeSpeed(vs.configPath,
							currentSpeed);
					updateSpeedLabel(currentSpeed);
				}
			}
		});

		// Created last. The click handlers read dialog only when clicked, which is after this
		// assignment.
		dialog = DialogFactory.createDialog(this.activity, contentView, true);
	}

	private void showPauseIcon() {
		toggleButton.setImageDrawable(this.activity.getResources().getDrawable(
				ResourceUtil.getResId(this.activity, "drawable", "speed_qpg_pause")));
	}

	private void showPlayIcon() {
		toggleButton.setImageDrawable(this.activity.getResources().getDrawable(
				ResourceUtil.getResId(this.activity, "drawable", "speed_qpg_play")));
	}

	public void show() {
		dialog.show();
	}

	/**
	 * Above 1 only the integer part picks the label, so 3.7 shows as 3x. Below 1 the value is
	 * formatted to one decimal, and 0.1 to 0.9 map to slowdowns of 10x down to 2x. A value with no
	 * matching case leaves the previous text in place.
	 */
	public void updateSpeedLabel(double speed) {
		// Drops the fraction: 3.7 - 3.7 % 1 = 3.7 - 0.7 = 3.
		int intPart = (int) (speed - speed % 1);
		String str = String.format("%.1f", speed);
		if (speed > 1) {
			switch (intPart) {
			case 2:
				speedText.setText("加速2倍");
				break;
			case 3:
				speedText.setText("加速3倍");
				break;
			case 4:
				speedText.setText("加速4倍");
				break;
			case 5:
				speedText.setText("加速5倍");
				break;
			case 6:
				speedText.setText("加速6倍");
				break;
			case 7:
				speedText.setText("加速7倍");
				break;
			case 8:
				speedText.setText("加速8倍");
				break;
			case 9:
				speedText.setText("加速9倍");
				break;
			case 10:
				speedText.setText("加速10倍");
				break;
			case 11:
				speedText.setText("加速11倍");
				break;
			case 12:
				speedText.setText("加速12倍");
				break;
			case 13:
				speedText.setText("加速13倍");
				break;
			case 14:
				speedText.setText("加速14倍");
				break;
			case 15:
				speedText.setText("加速15倍");
				break;
			}
		}
		// Exact comparison, which matches the 1.0 written by the toggle.
		if (speed == 1.0)
			speedText.setText("原始速度");
		if (speed < 1) {
			switch (str) {
			case "0.1":
				speedText.setText("减速10倍");
				break;
			case "0.2":
				speedText.setText("减速9倍");
				break;
			case "0.3":
				speedText.setText("减速8倍");
				break;
			case "0.4":
				speedText.setText("减速7倍");
				break;
			case "0.5":
				speedText.setText("减速6倍");
				break;
			case "0.6":
				speedText.setText("减速5倍");
				break;
			case "0.7":
				speedText.setText("减速4倍");
				break;
			case "0.8":
				speedText.setText("减速3倍");
				break;
			case "0.9":
				speedText.setText("减速2倍");
				break;
			}
		}
	}
}
