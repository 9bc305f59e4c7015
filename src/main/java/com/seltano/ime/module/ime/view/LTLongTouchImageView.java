/*
 * Image view that keeps calling onLongTouch while a press lasts longer than 300 ms. ACTION_DOWN
 * records the time, raises clickdown and starts a task that sleeps mtime ms per loop. ACTION_UP or
 * ACTION_CANCEL lowers the flag and ends the loop, and callbacks reach the listener through
 * onProgressUpdate.
 */
package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class LTLongTouchImageView extends ImageView{

	/**
	 * Volatile so the background loop sees the change made by onTouchEvent.
	 */
	private volatile boolean clickdown = false;
	private int mtime = 100;
	private long mClickDownTime = 0;
	private LongTouchListener mListener;

	public LTLongTouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			clickdown = true;
			mClickDownTime = System.currentTimeMillis();
			new LongTouchTask().execute();
		} else if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL){
			clickdown = false;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 新建线程处理长按事件
	 */
	class LongTouchTask extends AsyncTask<Void, Integer, Void> {
		@Override
		protected Void doInBackground(Void... contents) {
			while (clickdown) {
				try {
					Thread.sleep(mtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// With the default 100 ms step, checks fall near 100, 200, 300 and 400 ms. The
				// first one past 300 publishes, so calls begin around 400 ms and then repeat about
				// every 100 ms.
				long longtime = System.currentTimeMillis() - mClickDownTime;
				if (longtime > 300) {
					publishProgress(0);
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// Checked again here, so a tick queued just before release does not fire after the
			// finger lifts.
			if (clickdown) {
				if(mListener != null){
					mListener.onLongTouch();
				}
			}
		}

		@Override
		protected void onPostExecute(Void result) {

		}
	}
	
	/**
	 * 长按滑动回调
	 *
	 */
	public interface LongTouchListener {
		public void onLongTouch();
	}

	/**
	 * 设置长按滑动回调和时间 ，默认为100
	 * @param mListener
	 * @param mtime
	 */
	public void setOnLongTouchListener(LongTouchListener mListener,int mtime) {
		this.mListener = mListener;
		this.mtime = mtime;
	}


	/**
	 * 设置长按滑动回调和时间，默认为100
	 * @param mListener
	 */
	public void setOnLongTouchListener(LongTouchListener mListener) {
		setOnLongTouchListener(mListener, 100);
	}
}
