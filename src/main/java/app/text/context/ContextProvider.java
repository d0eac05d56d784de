package app.text.context;

/** Makes the data sets of one kind (e.g. the data engine's contexts) that the runtime keeps in ContextFactory.dataSets. */
public interface ContextProvider {

	DataSet createContext();
}
