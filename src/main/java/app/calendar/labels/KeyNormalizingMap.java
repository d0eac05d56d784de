package app.calendar.labels;

import java.util.HashMap;

public class KeyNormalizingMap<T> extends HashMap<String, T>
{

    public int mode = 0;

    public KeyNormalizingMap(int mode)
    {
        super();
        this.mode = mode;
    }

    @Override
    public T put(String key, T value)
    {
        return super.put(normalizeKey(key), value);
    }

    public final String normalizeKey(Object key)
    {
        return StringUtils.normalize(key.toString(), mode, 0);
    }

    @Override
    public boolean containsKey(Object key)
    {
        return super.containsKey(normalizeKey(key));
    }

    @Override
    public T get(Object key)
    {
        return super.get(normalizeKey(key));
    }

    @Override
    public T remove(Object key)
    {
        return super.remove(normalizeKey(key));
    }
}
