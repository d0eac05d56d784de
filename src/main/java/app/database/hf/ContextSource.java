package app.database.hf;

import app.wd.types.source.ObjetSource;

/**
 * Fonte di valori del contesto HF.
 *
 * @see app.wd.types.source.ObjetSource
 */
public interface ContextSource extends ObjetSource
{
}
