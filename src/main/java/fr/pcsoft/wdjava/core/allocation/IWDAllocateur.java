package fr.pcsoft.wdjava.core.allocation;

/**
 * The allocator a variable may hold to create the values it contains (the elements of an array).
 * A plain value has none (WDObjet.getAllocator() is null).
 */
public interface IWDAllocateur {
}
