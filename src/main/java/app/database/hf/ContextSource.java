package app.database.hf;

import app.wd.types.sources.ValueSource;

/**
 * Fonte di valori del contesto HF.
 *
 * @see app.wd.types.sources.ValueSource
 */
public interface ContextSource extends ValueSource
{
}
