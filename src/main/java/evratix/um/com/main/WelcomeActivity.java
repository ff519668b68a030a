/*
 * Splash screen. It starts the background service, places the logo two fifths of the screen height
 * from the top and runs a three-second zoom on the background. After three seconds it opens
 * MainActivity and finishes itself. The delay uses a java.util.Timer, whose task runs on the
 * timer's own thread rather than the UI thread.
 */
package evratix.um.com.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Timer;
import java.util.TimerTask;

import evratix.um.com.service.ServiceUtils;
import evratix.um.ssp.fs.R;

public class WelcomeActivity extends Activity {

	ImageView img_bg;
	ImageView img_logo;
	Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		ServiceUtils.startService(this);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int height = dm.heightPixels;

		img_bg = (ImageView) this.findViewById(R.id.img_background);

		img_logo = (ImageView) this.findViewById(R.id.img_logo);

		// 修改Logo图标的位置
		int img_logo_height = dm.heightPixels * 2 / 5;
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) img_logo.getLayoutParams();
		// The top margin is heightPixels * 2 / 5 with integer division. For example, a screen 1920
		// pixels tall gives 768.
		p.topMargin = img_logo_height;
		img_logo.setLayoutParams(p);

		// Posting to img_bg runs the animation later from the UI thread's queue instead of inside
		// onCreate.
		img_bg.post(new AnimRunnable(width, height));
		timer = new Timer();
		// The 3000 ms delay matches the animation duration, so the switch to MainActivity comes as
		// the zoom ends.
		timer.schedule(new WelcomeTask(), 3000);
	}

	@Override
	protected void onDestroy() {
		// Leaving before the three seconds are up opens no main screen.
		timer.cancel();
		super.onDestroy();
	}

	class WelcomeTask extends TimerTask {
		public void run() {
			Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
			WelcomeActivity.this.startActivity(intent);
			WelcomeActivity.this.finish();
		}
	}

	class AnimRunnable implements Runnable {
		private int width;
		private int height;

		public AnimRunnable(int width, int height) {
			this.width = width;
			this.height = height;
		}

		@Override
		public void run() {
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0.5f);
			// Scales from 1.0 to 1.2 on both axes. With no pivot given, it scales around the
			// view's top-left corner. setFillAfter keeps the enlarged size once the three seconds
			// end.
			Animation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f);

			scaleAnimation.setDuration(3000);
			animation.setDuration(3000);

			// 只有缩放动画加入动画集合
			AnimationSet animationSet = new AnimationSet(true);
			animationSet.addAnimation(scaleAnimation);
			animationSet.setFillAfter(true);
			img_bg.setAnimation(animationSet);
			animationSet.startNow();

		}
	}

}
