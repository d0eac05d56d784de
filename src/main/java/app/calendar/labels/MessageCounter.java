package app.calendar.labels;

/** How many message pumps wait for one message id (see MessageDispatcher). */
public final class MessageCounter {

	public int count;

	public MessageCounter(int count) {
		this.count = count;
	}
}
