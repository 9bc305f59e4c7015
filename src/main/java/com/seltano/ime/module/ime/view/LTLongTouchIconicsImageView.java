package com.seltano.ime.module.ime.view;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mikepenz.iconics.view.IconicsImageView;

/**
 * IconicsImageView that fires onLongTouch repeatedly while held. Once more than 300 ms have passed
 * since the press, it fires about once per mtime ms until ACTION_UP or ACTION_CANCEL.
 */
public class LTLongTouchIconicsImageView extends IconicsImageView{

	private volatile boolean clickdown = false;
	private int mtime = 100;
	private long mClickDownTime = 0;
	private LongTouchListener mListener;

	public LTLongTouchIconicsImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			clickdown = true;
			mClickDownTime = System.currentTimeMillis();
			// Every ACTION_DOWN starts a new background task. Its loop ends only when ACTION_UP
			// or ACTION_CANCEL clears clickdown.
			new LongTouchTask().execute();
		} else if(event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL){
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
			// With mtime 100, the checks fall near 100, 200, 300 and 400 ms. Firing starts on the
			// first check past 300 ms and then repeats every ~100 ms.
			while (clickdown) {
				try {
					Thread.sleep(mtime);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				long longtime = System.currentTimeMillis() - mClickDownTime;
				if (longtime > 300) {
					publishProgress(0);
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			// clickdown is checked again on the UI thread, so a tick published just before release
			// is dropped.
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
