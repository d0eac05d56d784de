/*
 * Supplies a fresh WDHF_Contexte, built with a null argument, as the DataSet for each
 * createContext call.
 */
package app.database.hf;

import app.text.context.ContextProvider;
import app.text.context.DataSet;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

/**
 * Crea un nuovo contesto HF.
 */
public final class ContextFactory implements ContextProvider
{
    @Override
    public DataSet createContext()
    {
        return new WDHF_Contexte(null);
    }
}
