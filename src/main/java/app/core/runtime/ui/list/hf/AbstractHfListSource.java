/*
 * Binds a list to an HF data source opened by name, and tracks the key, search, filter and extra
 * columns resolved from it. The column names are kept in the names array (slot 0 source, 1 key, 2
 * search, 3 filter, 4 extra). openPage, refresh and resolveColumns use these names to find the
 * columns again after the source is reopened or a column is released. A non-empty filterValue is
 * applied to the key column with mode 2 by setContent, openPage and resolveColumns. refresh opens
 * the source from names[0] if needed, runs a query source that has no pending rows, resolves the
 * columns, recounts rows into rowCount and restores the current position.
 */
package app.core.runtime.ui.list.hf;

import common.text.StringDecoder;

import app.bridge.HfStrings;
import app.calendar.labels.StringUtils;
import app.database.hf.ColumnInfo;
import app.database.hf.DatasourceConfig;
import app.database.hf.query.RequestDatasource;
import app.grid.rows.RequestRowList;

import app.core.runtime.util.items.Request;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

import java.util.HashMap;

public
abstract class AbstractHfListSource implements HfListSource
{
    // FIELDS
    public DatasourceConfig dataSource;
    public ColumnInfo keyColumn;
    public ColumnInfo searchColumn;
    public ColumnInfo filterColumn;
    public ColumnInfo extraColumn;
    /**
     * Starts as five empty strings so the equals("") checks in openPage and resolveColumns work
     * before any setter runs; clear() sets the array to null.
     */
    public String[] names = new String[] { "", "", "", "", "" };
    /**
     * Cached row count, written only by resolveColumns; getRowCount and getCount both return it.
     */
    public int rowCount = 0;
    /**
     * Filter value stored by setContent and applied to the key column whenever it is not empty.
     */
    public WDChaine filterValue = new WDChaine();
    /**
     * Records whether the last key name set through setKeyColumn had no prefix; it is part of the
     * "same column" test there.
     */
    public boolean keyWithoutPrefix = true;

    // XOR-decodes a character table and hands it to the decoder
    static
    {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        if ( length == 1 )
        {
            chars[0] ^= 0x1a;
        }
        int charCount = chars.length;
        for ( ; charCount > index; index++ )
        {
            char ch = chars[index];
            int mod = index % 5;
            chars[index] = (char) ( ch ^ ( mod != 0 ? mod != 1 ? mod != 2 ? mod != 3 ? 26 : 46 : 24 : 31 : 40 ) );
        }
        StringDecoder.decode( chars );
    }

    public
    void removeRow( Integer position )
    {
        // position is an Integer and is unboxed here. The record is released first, and then its
        // entry is removed from the key column's index map so the map no longer holds that
        // position.
        if ( this.dataSource != null && position >= 0 )
        {
            this.dataSource.releaseRecord( position, this.dataSource.getMode(), false );
            if ( this.keyColumn != null && this.keyColumn.index != null )
            {
                HashMap entries = this.keyColumn.index.entries;
                if ( entries != null )
                {
                    entries.remove( position );
                }
            }
        }
    }

    public
    boolean setKeyColumn( String str )
    {
        // The name is stored even when no source is open, so openPage or resolveColumns can
        // resolve it later.
        this.names[1] = str;
        ColumnInfo column;
        if ( this.dataSource != null )
        {
            boolean startsWith = !"".isEmpty() && str.startsWith( "" );
            if ( startsWith )
            {
                str = str.substring( 1, str.length() );
            }
            // If the name matches the current key column case-insensitively and the prefix flag is
            // unchanged, the method returns false without resetting the prefetch.
            if ( this.keyColumn != null && this.keyColumn.getName().equalsIgnoreCase( str ) && this.keyWithoutPrefix == !startsWith )
            {
                return false;
            }
            if ( !str.equals( "" ) )
            {
                this.keyWithoutPrefix = !startsWith;
                column = this.dataSource.findColumn( str );
            }
            else
            {
                // An empty name selects the source's default column.
                column = this.dataSource.getDefaultColumn();
            }
        }
        else
        {
            column = null;
        }

        this.keyColumn = column;
        ( (RequestRowList) this ).resetPrefetch();
        // Returns true when a column was found, or when no source is open yet and the name is only
        // stored.
        return this.keyColumn != null || this.dataSource == null;
    }

    @Override
    public
    int getRowCount()
    {
        return this.rowCount;
    }

    @Override
    public
    boolean hasFilterColumn()
    {
        return this.filterColumn != null;
    }

    @Override
    public
    WDObjet readValue( Request request )
    {
        return request.getValue();
    }

    public
    boolean setContent( WDObjet value, boolean content )
    {
        try
        {
            if ( this.filterValue != null )
            {
                // The value is always stored; it is applied to the source only when content is
                // true.
                this.filterValue.setValeur( value );
            }
        }
        catch ( WDException e )
        {
            throw e;
        }

        if ( content )
        {
            if ( this.dataSource != null && this.keyColumn != null )
            {
                // An empty filter clears the source's values instead of applying an empty filter.
                if ( this.filterValue.opEgal( "" ) )
                {
                    this.dataSource.clearValues();
                    return true;
                }
                this.dataSource.setColumnValue( this.keyColumn, 2, this.filterValue );
                return true;
            }
            return false;
        }
        return false;
    }

    public
    void setRowState( int position, boolean keepPosition )
    {
        if ( position >= 0 )
        {
            // keepPosition selects mode 2, otherwise mode 0; negative positions are ignored.
            WDHF_Manager.a( position, keepPosition ? 2 : 0 );
        }
    }

    @Override
    public
    void load( String str )
    {
        openPage( str );
    }

    @Override
    public
    DatasourceConfig openSession()
    {
        if ( this.dataSource == null )
        {
            String str = this.names[0];
            if ( !StringUtils.isEmpty( str ) )
            {
                try
                {
                    // A failure to open leaves dataSource null, and the caller gets null instead
                    // of an exception; refresh rethrows in the same case.
                    this.dataSource = WDHF_Manager.a( str );
                }
                catch ( WDException e )
                {
                    this.dataSource = null;
                }
            }
        }
        return this.dataSource;
    }

    public
    boolean setSearchColumn( String str )
    {
        ( (RequestRowList) this ).resetPrefetch();
        // The search column is cleared first, so a source that lacks the column ends with
        // searchColumn null.
        this.names[2] = str;
        this.searchColumn = null;
        if ( this.dataSource != null )
        {
            if ( !str.equals( "" ) )
            {
                this.searchColumn = this.dataSource.findColumn( str );
            }
            else
            {
                // An empty name reuses the current key column, so the key column should be set
                // before this call.
                this.searchColumn = this.keyColumn;
            }
        }
        return this.searchColumn != null || this.dataSource == null;
    }

    public
    void releaseRow( int position )
    {
        if ( position >= 0 )
        {
            try
            {
                WDHF_Manager.a( position );
            }
            catch ( WDException e )
            {
                throw e;
            }
        }
    }

    public
    boolean openPage( String str )
    {
        ( (RequestRowList) this ).resetPrefetch();
        // An empty name closes the source and returns false.
        if ( str.equals( "" ) )
        {
            this.dataSource = null;
            return false;
        }

        // The name is lowercased and normalized before the lookup.
        this.dataSource = WDHF_Manager.a( StringUtils.normalize( str.toLowerCase() ) );
        // If the source is not ready in mode 3, an error is reported and the method throws.
        if ( !this.dataSource.isReady( null, 3 ) )
        {
            WDErreurManager.a( HfStrings.getContextString( 1089 )
                .getString(), new String[] { HfStrings.getContextString( 1070 )
                .getString() } );
            throw null;
        }

        // The filter is resolved from names[3], so setFilterColumn must run before openPage for it
        // to take effect.
        this.filterColumn = this.dataSource.findColumn( this.names[3] );
        if ( this.names[1].equals( "" ) )
        {
            this.keyColumn = this.dataSource.getDefaultColumn();
        }
        else
        {
            // Goes through setKeyColumn, which writes names[1] again and resets the prefetch.
            setKeyColumn( this.names[1] );
        }

        // Unlike setSearchColumn, an empty names[2] is not replaced here by the key column;
        // resolveColumns does that later when searchColumn is null.
        this.searchColumn = this.dataSource.findColumn( this.names[2] );
        if ( this.keyColumn == null )
        {
            return false;
        }
        // Fails only when a search name was given but not found.
        if ( this.searchColumn == null && !this.names[2].equals( "" ) )
        {
            return false;
        }

        if ( this.filterValue != null && !this.filterValue.opEgal( "" ) )
        {
            this.dataSource.setColumnValue( this.keyColumn, 2, this.filterValue );
        }

        return true;
    }

    @Override
    public
    void clear()
    {
        this.names = null;
        this.dataSource = null;
        this.keyColumn = null;
        this.searchColumn = null;
        this.filterColumn = null;
        this.extraColumn = null;
        this.filterValue = null;
    }

    public
    boolean setFilterColumn( String str )
    {
        this.names[3] = str;
        this.filterColumn = null;
        // Returns false when no source is open, whereas the key and search setters return true in
        // that case.
        if ( this.dataSource != null && !str.equals( "" ) )
        {
            this.filterColumn = this.dataSource.findColumn( str );
        }
        return this.filterColumn != null;
    }

    public
    long countRecords()
    {
        if ( this.dataSource == null )
        {
            return 0L;
        }
        return this.dataSource.getCount( 0, "", null, true );
    }

    @Override
    public
    String getSourceName()
    {
        return getTitle();
    }

    @Override
    public
    void refresh()
    {
        if ( this.dataSource == null )
        {
            String str = this.names[0];
            try
            {
                if ( !StringUtils.isEmpty( str ) )
                {
                    this.dataSource = WDHF_Manager.a( str );
                }
            }
            catch ( WDException e )
            {
                throw e;
            }
        }

        if ( this.dataSource != null )
        {
            // A query source is run only when it has no pending rows; if executeQuery returns
            // false, an error is reported and the method throws.
            if ( this.dataSource.isRequete() )
            {
                boolean hasRows = ( (RequestDatasource) this.dataSource ).hasPendingRows();
                if ( !hasRows && !( (RequestDatasource) this.dataSource ).executeQuery( "", 0, null, false ) )
                {
                    WDErreurManager.a( HfStrings.getContextString( 1089 )
                        .getString(), new String[] { HfStrings.getContextString( 1070 )
                        .getString() } );
                    throw null;
                }
            }
            WDHF_Contexte.w().a( this.dataSource, true );
            // The position is read before the recount and the prefetch restart, then reselected,
            // so the current row survives the refresh; for example, position 4 leads to
            // selectRow(4, 0).
            int position = getCurrentPosition();
            resolveColumns();
            ( (RequestRowList) this ).startPrefetch();
            if ( position >= 0 )
            {
                this.dataSource.selectRow( position, 0 );
            }
        }
    }

    public
    int getCount()
    {
        return this.rowCount;
    }

    public
    void resolveColumns()
    {
        // Columns are looked up again only when they are null or released, so columns that are
        // still valid keep their objects.
        if ( this.keyColumn == null || this.keyColumn.isReleased() )
        {
            if ( this.names[1].equals( "" ) )
            {
                this.keyColumn = this.dataSource.getDefaultColumn();
            }
            else
            {
                this.keyColumn = this.dataSource.findColumn( this.names[1] );
            }
        }

        if ( this.searchColumn == null || this.searchColumn.isReleased() )
        {
            // A search name that is empty or equal to the key name reuses the key column object.
            if ( !this.names[2].equals( this.names[1] ) && !StringUtils.isEmpty( this.names[2] ) )
            {
                this.searchColumn = this.dataSource.findColumn( this.names[2] );
            }
            else
            {
                this.searchColumn = this.keyColumn;
            }
        }

        // The filter and extra columns stay null when their names are empty.
        if ( this.filterColumn == null || this.filterColumn.isReleased() )
        {
            if ( !this.names[3].equals( "" ) )
            {
                this.filterColumn = this.dataSource.findColumn( this.names[3] );
            }
        }

        if ( this.extraColumn == null || this.extraColumn.isReleased() )
        {
            if ( !this.names[4].equals( "" ) )
            {
                this.extraColumn = this.dataSource.findColumn( this.names[4] );
            }
        }

        // The filter is applied again before counting, so rowCount reflects the filtered rows.
        if ( !this.filterValue.opEgal( "" ) )
        {
            this.dataSource.setColumnValue( this.keyColumn, 2, this.filterValue );
        }

        // The long count is narrowed to int.
        this.rowCount = (int) countRecords();
    }

    public
    int getCurrentPosition()
    {
        if ( this.dataSource != null )
        {
            // Returns -1 when no source is open.
            return this.dataSource.getPosition( this.keyColumn, 0 );
        }
        return -1;
    }

    public
    String getTitle()
    {
        if ( this.dataSource != null )
        {
            return this.dataSource.getName();
        }
        // Without an open source, the stored source name is used as the title.
        return this.names[0];
    }
}
