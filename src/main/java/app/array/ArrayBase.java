/*
 * Provides the shared state and behaviour of a runtime array value with one or more dimensions,
 * whose elements sit either in a flat list of objects or in an array of nested sub-arrays.
 * Elements are read with 1-based indices through get, and getAt turns one 1-based flat position
 * into an index per dimension and then walks down nested get calls. Size queries flow from getSize
 * and getBound into getBounds, getTotalCount, getOccurrence and getVide. Every assignment funnels
 * through assign, which shares or copies a compatible array, clears the array for a null value, or
 * fills it from a series after reconciling its bounds.
 */
package app.array;

import app.annotations.BindsTo;
import app.bridge.XorStringTableB;
import app.calendar.labels.DataSink;
import app.calendar.labels.LittleEndianOutputStream;
import app.messages.MessageFormatter;
import app.text.TextConverter;
import app.wd.types.ValueBase;
import app.calendar.errors.EmailException;
import app.text.Evaluable;

import common.text.StringDecoder;
import platform.resources.messages.context.ContextHolder;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Concrete subclasses must supply getIndex and isCompatible, which get and assign depend on.
 */
@BindsTo({XorStringTableB.class, app.bridge.LabelTable.class})
public abstract class ArrayBase extends ValueBase implements ArrayLike, markers.Marker, Evaluable {
    // Messages are looked up by position elsewhere in this class (1, 10, 11, 19, 23, 24 and 30),
    // so reordering entries changes what each call site shows; each entry is built by toXorChars
    // followed by xorDecode during class initialisation.
    public static final String[] messages = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
    public IWDAllocateur allocator;
    public ArrayBase[] subItems;
    // Shown in the out-of-range message; in the plain-value error path a size of 1 selects
    // messages[10] and any other size selects messages[11] with size minus one.
    public int size;
    // Reported by getTypeCode and getNomType; codes 150 and 151 let a series carry one more
    // nesting level than dimensions during assign.
    public int typeCode;
    // With a value of 1, count holds the element count; with more, bounds holds one extent per
    // dimension.
    public int dimensions;
    // For a one-dimensional array, get accepts indices from 1 to count.
    public int count;
    public int cursor;
    // Read 1-based through getBound; a reference assignment makes two arrays hold the same int
    // array.
    public int[] bounds;
    // When null, elements come from subItems instead; every reader here checks items first.
    public ArrayList<WDObjet> items;
    // Bit 1 marks a set value (isValueSet, isNull), bit 2 lets get accept one index past count on
    // a one-dimensional array, and bit 4 makes isVariableInterne true.
    public int flags;

    public ArrayBase() {
        this.cursor = 0;
        this.flags = 0;
    }

    // Only a one-character input is altered, by XOR with 59; empty or longer strings come back
    // unchanged in the array from toCharArray.
    public static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 59);
        }
        return chars;
    }

    // Modifies data in place, XORing each character with a mask picked by its position modulo 5,
    // then passes the array to StringDecoder.decode.
    public static String xorDecode(char[] data) {
        int len = data.length;
        for (int i = 0; len > i; i++) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 29;
                    data[i] = (char) (data[i] ^ mask);
                    break;
                case 1:
                    mask = 57;
                    data[i] = (char) (data[i] ^ mask);
                    break;
                case 2:
                    mask = 83;
                    data[i] = (char) (data[i] ^ mask);
                    break;
                case 3:
                    mask = 42;
                    data[i] = (char) (data[i] ^ mask);
                    break;
                default:
                    mask = 59;
                    data[i] = (char) (data[i] ^ mask);
                    break;
            }
        }
        return StringDecoder.decode(data);
    }

    // get calls this as getIndex(null, 0) before it reads the slot one past count.
    public abstract int getIndex(WDObjet index, int bound);

    // A false result sends assign down the null, series or error path instead of copying or
    // sharing.
    public abstract boolean isCompatible(ArrayBase other);

    // Counts only the first level: the size of items if present, else the length of subItems, else
    // 0.
    public synchronized long getSize() {
        long size;

        if (this.items != null) {
            size = this.items.size();
        } else if (this.subItems == null) {
            return 0L;
        } else {
            size = this.subItems.length;
        }
        return size;
    }

    // Dimensions are 1-based; a one-dimensional array returns getSize for any index, and a null
    // bounds or an index outside 1..bounds.length gives 0.
    public synchronized long getBound(int index) {
        if (this.dimensions == 1) {
            return getSize();
        }
        if (this.bounds != null && index > 0 && index <= this.bounds.length) {
            return this.bounds[index - 1];
        }
        return 0L;
    }

    public void reset() {
    }

    public ArrayBase[] getSubItems() {
        return this.subItems;
    }

    public ArrayList<WDObjet> getItems() {
        return this.items;
    }

    // Calls reset while storage is still attached, then drops it; count, dimensions and flags keep
    // their values.
    @Override
    public void release() {
        reset();
        this.subItems = null;
        this.items = null;
        this.bounds = null;
    }

    @Override
    public IWDAllocateur getAllocator() {
        return null;
    }

    @Override
    public void opCopie(WDObjet ope) {
        assign(ope, true);
    }

    @Override
    public void opPriseReference(WDObjet objet) {
        assign(objet, false);
    }

    @Override
    public void setValeur(WDObjet objet) {
        // Copies only when the context option for assigning arrays by copy is on and the source is
        // not an internal variable; otherwise storage is shared.
        assign(objet, ContextHolder.getContexte().getOptions().isAffectationTableauParCopie() && !objet.isVariableInterne());
    }

    // One entry per dimension from getBound(1..dimensions); a one-dimensional array of 5 gives
    // {5}, and zero dimensions give an empty array.
    public int[] getBounds() {
        int[] bounds = new int[this.dimensions];
        for (int i = 1; i <= bounds.length; i++) {
            bounds[i - 1] = (int) getBound(i);
        }
        return bounds;
    }

    public boolean isValueSet() {
        return (this.flags & 1) > 0;
    }

    // Turns a 0-based offset into the 1-based position getAt expects, so offset 0 reads the first
    // element.
    @Override
    public WDObjet getAtOffset(long offset) {
        return getAt(1 + offset);
    }

    // Splits a flat position in row-major order: for each dimension but the last, the divisor is
    // the product of the later extents, the quotient is rounded up to give that index, and the
    // consumed part is subtracted. With bounds {3,4} and position 6: divisor 4, ceil(6/4)=2,
    // remainder 6-4=2, so offsets {2,2}. Positions below 1 or above getTotalCount return null.
    public WDObjet getAt(long absoluteIndex) {
        long[] offsets = null;
        if (absoluteIndex > 0 && absoluteIndex <= getTotalCount()) {
            int[] bounds = getBounds();
            offsets = new long[bounds.length];
            int index = 0;
            int indexOff = 0;
            while (index < bounds.length - 1) {
                double denominator = bounds[index + 1];
                int i = index + 2;
                while (i < bounds.length) {
                    denominator *= bounds[i];
                    i++;
                }
                int indexValue = (int) Math.ceil(absoluteIndex / denominator);
                offsets[indexOff] = indexValue;
                absoluteIndex = (long) (absoluteIndex - Math.max(0.0d, denominator * (indexValue - 1)));
                index++;
                indexOff++;
            }
            offsets[indexOff] = absoluteIndex;
        }
        if (offsets == null) {
            return null;
        }
        WDObjet element = null;
        int dimension = 0;
        // The first level is read from this array, and each later level from the element found one
        // level up.
        while (dimension < offsets.length) {
            element = element != null ? element.get(offsets[dimension]) : get(offsets[dimension]);
            dimension++;
        }
        return element;
    }

    // An incompatible or non-array value is cleared if null, filled from if a series, and
    // otherwise passed with messages[10] or messages[11] to WDErreurManager.a; a compatible array
    // is copied through the ArrayLike overload or shared.
    public final void assign(WDObjet objet, boolean clone) {
        ArrayBase array = objet.checkType(ArrayBase.class);
        if (array == null || !isCompatible(array)) {
            if (objet.isValeurNull()) {
                // Clears only bit 1, keeping bits 2 and 4, before every shape field returns to
                // zero and storage is dropped.
                this.flags &= -2;
                this.size = 0;
                this.cursor = 0;
                this.dimensions = 0;
                this.count = 0;
                this.bounds = null;
                reset();
                this.items = null;
                this.subItems = null;
            } else if (objet.isSerie()) {
                WDSerie serie = (WDSerie) objet;
                // At most 10 nesting levels are read; the -1 fill lets the loop below stop at the
                // first level the series left unset.
                int[] bornes = new int[10];
                Arrays.fill(bornes, -1);
                try {
                    serie.remplirBornes(bornes, 0, false);
                } catch (EmailException e) {
                    WDErreurManager.a(MessageFormatter.format(messages[23], new String[0]));
                }
                int iDim = 0;
                boolean error = false;
                for (int i = 0; i < 10; i++) {
                    if (bornes[i] <= -1) {
                        break;
                    }
                    iDim++;
                    if (iDim > this.dimensions) {
                        // Type codes 150 and 151 accept one more dimension than declared
                        if (this.typeCode == 150 || this.typeCode == 151) {
                            iDim--;
                        } else {
                            WDErreurManager.a(MessageFormatter.format(messages[24], String.valueOf(iDim), String.valueOf(this.dimensions)));
                        }
                    }
                    boolean larger;
                    if (this.dimensions == 1) {
                        larger = bornes[i] > this.count;
                    } else {
                        larger = this.dimensions > 1 && bornes[i] > this.bounds[iDim - 1];
                    }
                    // A larger series resizes a dynamic array; otherwise the current bound is kept
                    if (larger && !isTableauFixe()) {
                        error = true;
                    } else if (this.dimensions == 1) {
                        // Keeping the current extent means the later setBounds call, if any,
                        // leaves this level unchanged.
                        bornes[i] = this.count;
                    } else {
                        bornes[i] = this.bounds[iDim - 1];
                    }
                }

                // Checked after the loop too, so a series with fewer levels than the declared
                // dimensions also reaches messages[24].
                if (iDim != this.dimensions) {
                    WDErreurManager.a(MessageFormatter.format(messages[24], String.valueOf(iDim), String.valueOf(this.dimensions)));
                }
                // A dynamic one-dimensional array with count 2 given three values keeps
                // bornes[0]=3 and runs setBounds({3}, 0) before filling; a fixed array of 2 keeps
                // 2. Only the first dimensions entries are passed on.
                if (error) {
                    int[] bornesNew = new int[this.dimensions];
                    System.arraycopy(bornes, 0, bornesNew, 0, bornesNew.length);
                    setBounds(bornesNew, 0);
                }
                fillFromSerie(serie, this);
            } else {
                WDErreurManager.a(this.size == 1 ? MessageFormatter.format(messages[10], new String[0]) : MessageFormatter.format(messages[11], StringDecoder.newBuilder("").append(this.dimensions).toString(), StringDecoder.newBuilder("").append(this.size - 1).toString()));
            }
        } else if (clone) {
            assign((ArrayLike) array);
        } else {
            // The bounds array, items list and subItems array become the source's own objects, so
            // changes through either array show in both.
            this.size = array.size;
            this.cursor = array.cursor;
            this.dimensions = array.dimensions;
            this.count = array.count;
            this.bounds = array.bounds;
            this.typeCode = array.typeCode;
            this.subItems = array.subItems;
            this.items = array.items;
            // Bit 1 is only set here, never cleared, so a target already marked stays marked when
            // the source is not.
            if (array.isValueSet()) {
                this.flags |= 1;
            }
        }
    }

    // The index is raised before target.get, making reads 1-based; a nested series meeting an
    // array slot is filled recursively, and any other value goes to the slot through setValeur.
    public final void fillFromSerie(WDSerie serie, ArrayBase target) {
        WDObjet[] values = serie.valeurs;
        int length = values.length;
        int index = 0;
        while (index < length) {
            WDObjet value = values[index];
            index++;
            WDObjet element = target.get(index);
            if (value.isSerie() && element instanceof ArrayBase) {
                fillFromSerie((WDSerie) value, (ArrayBase) element);
                continue;
            }
            element.setValeur(value);
        }
    }

    // Resets each element in place, from items when present and otherwise from each sub-array;
    // with neither, nothing happens.
    @Override
    public void razVariable() {
        int i;
        if (this.items == null) {
            int length = this.subItems != null ? this.subItems.length : 0;
            for (i = 0; i < length; i++) {
                this.subItems[i].razVariable();
            }
            return;
        }
        int size = this.items.size();
        for (i = 0; i < size; i++) {
            this.items.get(i).razVariable();
        }
    }

    // Multiplies getSize by getBound(i) for each later dimension, so a first level of 3 and a
    // bound of 4 give 12; zero dimensions return 0.
    @Override
    public synchronized long getTotalCount() {
        long size = 0;
        int i = 1;
        while (true) {
            if (i > getDimensionCount()) {
                return size;
            }
            if (i == 1) {
                size = getSize();
            } else {
                size *= getBound(i);
            }
            i++;
        }
    }

    @Override
    public int getTypeVar() {
        return 34;
    }

    @Override
    public WDObjet getElement(String nom) {
        return getElement(nom, true);
    }

    // With throwError set, a name getPropertyAccessor does not know goes to WDErreurManager.a with
    // messages[1]; null is returned either way.
    @Override
    public WDObjet getElement(String nom, boolean throwError) {
        WDObjet element = getPropertyAccessor(nom);
        if (element == null && throwError) {
            WDErreurManager.a(MessageFormatter.format(messages[1], new String[0]));
        }
        return element;
    }

    @Override
    public synchronized int getDimensionCount() {
        return this.dimensions;
    }

    @Override
    public WDObjet get(int i) {
        // Only count+1 on a one-dimensional array with bit 2 set escapes this range check, by
        // calling getIndex(null, 0) first; any other index outside 1..count passes size, count and
        // i with messages[19] to WDErreurManager.a and returns null.
        if (i < 1 || i > this.count) {
            if (i == this.count + 1 && this.dimensions == 1 && (this.flags & 2) > 0) {
                getIndex(null, 0);
            } else {
                WDErreurManager.a(MessageFormatter.format(messages[19], StringDecoder.newBuilder("").append(this.size).toString(), StringDecoder.newBuilder("").append(this.count).toString(), "" + i));
                return null;
            }
        }
        if (this.items == null) {
            return this.subItems[TextConverter.toZeroBased(i)];
        }
        return this.items.get(TextConverter.toZeroBased(i));
    }

    @Override
    public boolean isTableau() {
        return true;
    }

    @Override
    public boolean isTableauAssociatif() {
        return false;
    }

    @Override
    public boolean isNull() {
        return !isValueSet();
    }

    @Override
    public WDObjet getValeur() {
        return this;
    }

    @Override
    public boolean isVariableInterne() {
        // setValeur reads this to choose between copying and sharing.
        return super.isVariableInterne() || (this.flags & 4) > 0;
    }

    @Override
    public WDEntier4 getOccurrence() {
        return new WDEntier4(getTotalCount());
    }

    // Each item and each sub-array is replaced by its own getClone result and bounds gets a
    // separate array; other fields are whatever super.getClone carries over.
    @Override
    public WDObjet getClone() {
        ArrayBase clone = (ArrayBase) super.getClone();
        int i;
        if (this.items != null) {
            i = this.items.size();
            clone.items = new ArrayList<>(i);
            for (int j = 0; j < i; j++) {
                clone.items.add(this.items.get(j).getClone());
            }
        }
        if (this.subItems != null) {
            clone.subItems = this.subItems.clone();
            i = this.subItems.length;
            for (int j = 0; j < i; j++) {
                clone.subItems[j] = (ArrayBase) this.subItems[j].getClone();
            }
        }
        if (this.bounds != null) {
            clone.bounds = this.bounds.clone();
        }
        return clone;
    }

    @Override
    public WDBooleen getVide() {
        // Any zero extent makes getTotalCount 0, so such a multi-dimensional array counts as
        // empty.
        return new WDBooleen(getTotalCount() == 0);
    }

    @Override
    public String getNomType() {
        // Formats messages[30] with the text TextConverter gives for typeCode.
        return MessageFormatter.format(messages[30], String.valueOf(TextConverter.getMessageForCode(this.typeCode)));
    }

    @Override
    public int getTypeCode() {
        return this.typeCode;
    }

    @Override
    public void dbgWriteInfoType(DataSink writer) throws IOException {
        super.dbgWriteInfoType(writer);
        LittleEndianOutputStream dos = (LittleEndianOutputStream) writer;
        dos.writeInt(this.dimensions);
        if (this.dimensions == 1) {
            dos.writeInt(this.count);
        } else {
            for (int bound : this.bounds) {
                dos.writeInt(bound);
            }
        }
        dos.writeBoolean(getTypeInfoFlag());
        dos.writeInt(this.typeCode);
    }

    @Override
    public boolean isEvaluable() {
        return false;
    }
}
