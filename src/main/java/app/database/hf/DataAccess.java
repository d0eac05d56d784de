package app.database.hf;

import app.database.hf.query.QueryResult;
import app.text.context.DataSet;

/**
 * Accesso ai dati HF: fonti di file, query e parametri.
 *
 * @see app.text.context.DataSet
 */
public interface DataAccess extends DataSet
{
  /**
   * Recupera una fonte di file.
   *
   * @param assignment identificativo della fonte
   * @param options    opzioni della fonte
   * @return la fonte di file
   * @see app.database.hf.DatasourceConfig
   */
  DatasourceConfig getRecordSet(String assignment, SourceOptions options);

  /**
   * Recupera una query.
   *
   * @param query la query
   * @return risultato della query ({@link QueryResult})
   */
  QueryResult getQuery(String query);

  /**
   * Recupera una query indicando anche un secondo identificativo.
   *
   * @param query la query
   * @param name  identificativo della query
   * @return risultato della query ({@link QueryResult})
   */
  QueryResult getNamedQuery(String query, String name);

  /**
   * Imposta un parametro per nome.
   *
   * @param name nome del parametro da impostare
   * @param value valore del parametro
   */
  void setParameter(String name, String value);
}
