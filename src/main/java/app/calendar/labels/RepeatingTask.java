package app.calendar.labels;

import android.os.Handler;

public abstract class RepeatingTask extends Handler implements Runnable {
	public int interval = 0;
	public boolean running = false;

	public RepeatingTask(int delay) {
		super();
		interval = delay;
	}

	public final void start(int delay) {
		running = true;

		if (delay == 0)
			this.run();
		else
			this.postDelayed(this, delay);
	}

	public void onCancel() {
	}

	@Override
	public void run() {
		if (running)
			onTick();

		if (running)
			this.postDelayed(this, interval);
	}

	public abstract void onTick();
}
