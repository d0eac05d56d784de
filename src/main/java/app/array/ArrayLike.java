package app.array;

/**
 * An array value: the operations ArrayBase relies on that each concrete kind of array (simple,
 * dynamic, fixed…) does in its own way.
 */
public interface ArrayLike {

    /** True for a fixed-size array: its bounds do not change when a larger series is assigned. */
    boolean isTableauFixe();

    /** Gives the array new bounds, one per dimension, starting from dimension index {@code start}. */
    void setBounds(int[] bounds, int start);

    /** Makes this array a copy of {@code source}: same bounds, elements cloned. */
    void assign(ArrayLike source);

    /** The flag written after the bounds in the array's type description. */
    boolean getTypeInfoFlag();
}
