package app.calendar.labels;

import app.wd.types.source.ObjetSource;

import fr.pcsoft.wdjava.core.WDObjet;

import common.text.StringDecoder;

public class ObjetArrays
{

    static
    {
        // Unmasks the string data and hands it to the codec.
        char[] chars = "".toCharArray();
        if (chars.length == 1)
        {
            chars[0] ^= 0x7b;
        }
        for (int i = 0; chars.length > i; i++)
        {
            int key = i % 5;
            chars[i] = (char) (chars[i] ^ (key != 0 ? key != 1 ? key != 2 ? key != 3 ? 123 : 92 : 9 : 125 : 105));
        }
        StringDecoder.decode(chars);
    }

    public static final WDObjet[] toObjetArray(ObjetSource objetSource)
    {
        int size = (int) objetSource.count();
        WDObjet[] array = new WDObjet[size];
        for (int i = 0; i < array.length; i++)
        {
            array[i] = objetSource.get(i);
        }
        return array;
    }

}
