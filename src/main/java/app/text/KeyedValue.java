package app.text;

/** A value filed under a key (a member of a collection): reads as the value it holds. */
public interface KeyedValue<K, V> {
    V getValeur();
}
