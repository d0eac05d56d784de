package app.calendar.labels;

import java.util.Arrays;

import common.text.StringDecoder;

public class FloatList implements Cloneable
{

    static
    {
        // Unmasks the string data and hands it to the codec.
        char[] chars = "".toCharArray();
        if (chars.length == 1)
        {
            chars[0] ^= 0x72;
        }
        for (int i = 0; chars.length > i; i++)
        {
            int key = i % 5;
            chars[i] = (char) (chars[i] ^ (key != 0 ? key != 1 ? key != 2 && key != 3 ? 114 : 50 : 83 : 76));
        }
        StringDecoder.decode(chars);
    }

    public FloatList(final int initialCapacity)
    {
        super();
        fElements = new float[Math.max(4, initialCapacity)];
        if ((fill != 0.0F))
        {
            Arrays.fill(fElements, 0, fElements.length, fill);
        }
    }

    public void add(float object)
    {


        try
        {
            if (fTail == fElements.length-1)
            { // we're at the end of our storage
                compact(0);
            }
        }
        catch(ArrayIndexOutOfBoundsException e){ throw e;}
        fElements[++fTail] = object;
    }

    public final void compact(int minCapacity)
    {
        if (minCapacity == 0)
        {
            int usedCapacity = size();  // get a bit larger while we're at it
            minCapacity = usedCapacity + usedCapacity / 2;
        }
        if (minCapacity > fElements.length)
        { // compact into a bigger array
            float[] newData = new float[minCapacity];
            System.arraycopy(fElements, fHead, newData, 0, size());
            fElements = newData;
        }
        else
        { // compact into the same array
            System.arraycopy(fElements, fHead, fElements, 0, size());
        }



        try
        {
            fTail = fTail - fHead;
            fHead = 0;



            // fill with our fill (up to max)
            if (fill != 0.0F)
            {
                Arrays.fill(fElements, fTail+1, fElements.length, fill);
            }
        }
        catch(ArrayIndexOutOfBoundsException e){ throw e;}
    }

    public float get(int index)
    {


        try
        {
            if (index >= 0 && index < size())
            {
                return fElements[index + fHead];
            }
        }
        catch(ArrayIndexOutOfBoundsException e){ throw e;}



        throw new ArrayIndexOutOfBoundsException();
    }

    public int size()
    {
        return fTail - fHead + 1;
    }

    public float[] fElements;
    public float fill = 0.0F;
    public int fHead = 0;
    public int fTail = -1;

}
