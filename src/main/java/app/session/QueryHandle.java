package app.session;

import android.database.Cursor;
import android.database.MatrixCursor;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.util.ArrayList;
import java.util.List;

/**
 * A named query of an EngineSession: its SQL text, run by the session's engine with its
 * parameters bound as values, and its result, read one row at a time (the current row).
 */
public class QueryHandle implements Handle
{
	private final EngineSession owner;
	private final String key;
	private final String request;
	private final List<WDObjet> parameters = new ArrayList<WDObjet>();
	private Cursor result = null;
	private boolean ready = false;
	private boolean modified = false;
	private boolean closed = false;
	private int index = 0;

	QueryHandle(EngineSession owner, String key, String request)
	{
		this.owner = owner;
		this.key = key;
		this.request = request;
	}

	/** Whether column i (from 0) of the current row holds a value (is not NULL). */
	@Override
	public boolean hasFlag(int i)
	{
		return isActive() && i >= 0 && i < result.getColumnCount() && !result.isNull(i);
	}

	/** The whole result as text: a row a line, its columns separated by tabs; run again first when refresh. */
	@Override
	public String getContent(boolean refresh)
	{
		if (refresh)
			refresh();
		StringBuilder text = new StringBuilder();
		if (result != null)
		{
			int current = result.getPosition();
			for (result.moveToFirst(); !result.isAfterLast(); result.moveToNext())
			{
				if (text.length() > 0)
					text.append('\n');
				for (int i = 0; i < result.getColumnCount(); i++)
					text.append(i > 0 ? "\t" : "").append(result.isNull(i) ? "" : result.getString(i));
			}
			result.moveToPosition(current);
		}
		return text.toString();
	}

	/** Whether a parameter changed since the query last ran. */
	@Override
	public boolean isModified()
	{
		return modified;
	}

	/** Frees the result; the session lets the query go. */
	@Override
	public void close()
	{
		free();
		closed = true;
		owner.forget(this);
	}

	/** Runs the query again with its parameters; the first row is the current row. */
	@Override
	public void refresh()
	{
		free();
		Object[] values = new Object[parameters.size()];
		for (int i = 0; i < values.length; i++)
			values[i] = engineValue(parameters.get(i));
		result = owner.run(request, values);
		ready = result != null;
		modified = false;
		if (result != null)
			result.moveToFirst();
	}

	/** Gives parameter i (from 0) this value for the next run. */
	@Override
	public void setParameter(int i, String value)
	{
		while (parameters.size() <= i)
			parameters.add(null);
		parameters.set(i, new WDChaine(value));
		modified = true;
	}

	@Override
	public void setIndex(int i)
	{
		index = i;
	}

	@Override
	public String getKey()
	{
		return key;
	}

	@Override
	public boolean isOpen()
	{
		return !closed;
	}

	/** Whether there is a current row. */
	@Override
	public boolean isActive()
	{
		return result != null && !result.isBeforeFirst() && !result.isAfterLast();
	}

	/** Whether the query's last run succeeded. */
	@Override
	public boolean isReady()
	{
		return ready;
	}

	/** Runs the query with these values as its parameters (none given: the parameters set). */
	@Override
	public void runWithArgs(WDObjet... args)
	{
		if (args != null)
		{
			parameters.clear();
			for (WDObjet arg : args)
				parameters.add(arg != null ? arg.getClone() : null);
		}
		refresh();
	}

	/** Whether the result has rows. */
	@Override
	public boolean isVisible()
	{
		return result != null && result.getCount() > 0;
	}

	/** The value of column position (from 0) of the current row; null when there is none (or it is NULL). */
	@Override
	public WDObjet getValue(int position)
	{
		if (!hasFlag(position))
			return null;
		switch (result.getType(position))
		{
			case Cursor.FIELD_TYPE_INTEGER:
				return new WDEntier8(result.getLong(position));
			case Cursor.FIELD_TYPE_FLOAT:
				return new WDReel(result.getDouble(position));
			default:
				return new WDChaine(result.getString(position));
		}
	}

	@Override
	public Session getOwner()
	{
		return owner;
	}

	@Override
	public void flush()
	{
		if (result != null)
			result.moveToNext();
	}

	@Override
	public void select(int i)
	{
		if (result != null)
			result.moveToPosition(i);
	}

	@Override
	public void clear()
	{
		parameters.clear();
		free();
		modified = false;
	}

	/** Copies the rows into memory and releases the engine's cursor; the current row stays. */
	@Override
	public void save()
	{
		if (result == null || result instanceof MatrixCursor)
			return;
		int current = result.getPosition();
		MatrixCursor copy = new MatrixCursor(result.getColumnNames(), result.getCount());
		for (result.moveToFirst(); !result.isAfterLast(); result.moveToNext())
		{
			Object[] row = new Object[result.getColumnCount()];
			for (int i = 0; i < row.length; i++)
			{
				switch (result.getType(i))
				{
					case Cursor.FIELD_TYPE_NULL:
						break;
					case Cursor.FIELD_TYPE_INTEGER:
						row[i] = result.getLong(i);
						break;
					case Cursor.FIELD_TYPE_FLOAT:
						row[i] = result.getDouble(i);
						break;
					case Cursor.FIELD_TYPE_BLOB:
						row[i] = result.getBlob(i);
						break;
					default:
						row[i] = result.getString(i);
				}
			}
			copy.addRow(row);
		}
		result.close();
		copy.moveToPosition(current);
		result = copy;
	}

	private void free()
	{
		if (result != null)
			result.close();
		result = null;
		ready = false;
	}

	/** A value as the engine binds it: null, a whole number, a real or a text. */
	private static Object engineValue(WDObjet value)
	{
		if (value == null)
			return null;
		if (!value.isNumerique())
			return value.getString();
		double d = value.getDouble();
		return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) value.getLong() : (Object) d;
	}
}
